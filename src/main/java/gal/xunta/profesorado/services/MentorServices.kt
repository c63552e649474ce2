/*
 * Sends mentoring appointment calls (list, confirm, cancel, check and pending info) as JSON POST
 * requests through the app's shared Volley queue and reports each result to an IResponse callback.
 * Each public method hands off to a private builder that makes a StringRequest with BaseService's
 * default headers, a UTF-8 JSON body, caching off and a retry policy, then adds it to the queue.
 * Every reply is first read as an OKFailResponse: one with an error goes to onFailed, and anything
 * else falls through to the success branch. Network failures go to handleServiceError along with a
 * closure that rebuilds and re-sends the same request.
 */
package gal.xunta.profesorado.services

import android.app.Activity

import com.android.volley.DefaultRetryPolicy
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import gal.xunta.profesorado.activity.IResponse
import gal.xunta.profesorado.common.AppApplication
import gal.xunta.profesorado.common.Constants
import gal.xunta.profesorado.services.base.BaseService
import gal.xunta.profesorado.services.model.CancelAppointmentBody
import gal.xunta.profesorado.services.model.CheckAppointmentBody
import gal.xunta.profesorado.services.model.ConfirmAppointmentBody
import gal.xunta.profesorado.services.model.ListAppointmentBody
import gal.xunta.profesorado.services.model.MentorSession
import gal.xunta.profesorado.services.model.OKFailResponse
import gal.xunta.profesorado.services.model.PendingProfileNotifications
import gal.xunta.profesorado.services.model.PendingSessionsBody
import gal.xunta.profesorado.utils.LocaleHelper
import gal.xunta.profesorado.utils.PreferenceUtils

import java.nio.charset.StandardCharsets

/**
 * Singleton with a private constructor, so callers reach it only through getInstance.
 */
class MentorServices private constructor() : BaseService() {
    companion object {
        /**
         * The getter builds the instance on first read and checks again inside a lock on the
         * companion, so two threads racing on the first call do not each construct one.
         */
        private var mInstance: MentorServices? = null
            get() {
                if (field == null) {
                    synchronized(this) {
                        if (field == null) {
                            field = MentorServices()
                        }
                    }
                }
                return field
            }

        @JvmStatic
        fun getInstance() = mInstance!!
    }

    private fun makeListAppointmentsRequest(
        services: MentorServices,
        callback: IResponse,
        activity: Activity?
    ) {
        // A reply such as {"error": ...} ends in onFailed, while a JSON array makes the
        // OKFailResponse parse throw and lands in the catch, where it is read as the list of
        // sessions.
        val resultado = Response.Listener<String> {
            try {
                services.getOkErrorResponse(it, callback)
            } catch (e: Exception) {
                // If the array cannot be parsed either, the caller gets a ParseError, and
                // return@Listener skips onSuccess so the callback fires only once.
                val data: List<MentorSession>? = try {
                    Gson().fromJson(it, object : TypeToken<List<MentorSession>>() {}.type)
                } catch (pe: Exception) {
                    callback.onFailed(ParseError(pe), "")
                    return@Listener
                }
                callback.onSuccess(data)
            }
        }

        // Error callback
        val callFailed = Response.ErrorListener {
            // The closure repeats this same call with the same arguments; handleServiceError
            // decides whether and when it runs.
            services.handleServiceError(activity, it, callback, "") {
                makeListAppointmentsRequest(services, callback, activity)
            }
        }

        // build your request
        val getRequest =
            object : StringRequest(Request.Method.POST, "https://mentoring.example/ws/AbalarMobil/listar-citas", resultado, callFailed) {

                override fun getHeaders(): MutableMap<String, String> {
                    return services.getDefaultHeaders()
                }

                override fun getBodyContentType(): String {
                    return "application/json; charset=utf-8"
                }

                // Volley calls getBody when it sends the request, so user data and language are
                // read at that moment rather than when listAppointments was called. The last field
                // is always true.
                override fun getBody(): ByteArray {
                    val body = ListAppointmentBody()
                    body.profesorId = PreferenceUtils.getUserData().codPersoa
                    body.language = LocaleHelper.getLanguage(activity)
                    body.obterTodasTitorias = true
                    return Gson().toJson(body).toByteArray(StandardCharsets.UTF_8)
                }
            }
        // Caching is off, so each call reaches the server and never sees a stored list.
        getRequest.setShouldCache(false)
        // One extra attempt is allowed. With a backoff of 1.0 the retry's timeout is the first
        // timeout plus itself, for example 10000 ms and then 20000 ms. This Volley retry happens
        // before the ErrorListener sees the error.
        getRequest.setRetryPolicy(DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f))
        AppApplication.getInstance().addToRequestQueue(getRequest)
    }

    fun listAppointments(
        activity: Activity?,
        callback: IResponse
    ) {
        makeListAppointmentsRequest(this, callback, activity)
    }

    // Reports a server-side error to the callback; throws when the response carries none
    @Throws(Exception::class)
    private fun getOkErrorResponse(response: String, callback: IResponse) {
        // A reply that is not a JSON object, such as an array, an empty body or plain text, makes
        // this parse throw or yield null. Callers treat that exception the same as a reply with no
        // error.
        val res = Gson().fromJson(response, OKFailResponse::class.java)
        // Only a non-null error field counts as a server-side failure. A reply with no error field
        // takes the success path in the caller.
        if (res.error != null) {
            callback.onFailed(res, "")
        } else throw Exception()
    }

    private fun makeConfirmAppointmentRequest(
        services: MentorServices,
        callback: IResponse,
        activity: Activity?,
        body: ConfirmAppointmentBody?) {
        // Confirming has no payload to return, so any reply without an error field, even an empty
        // one, is reported as onSuccess(null).
        val resultado = Response.Listener<String> {
            try {
                services.getOkErrorResponse(it, callback)
            } catch (e: Exception) {
                callback.onSuccess(null)
            }
        }

        // Error callback
        val callFailed = Response.ErrorListener {
            services.handleServiceError(activity, it, callback, "") {
                // The retry sends the same body object, so changes made to it before the retry
                // runs go into the re-sent request.
                makeConfirmAppointmentRequest(services, callback, activity, body)
            }
        }

        // build your request
        val getRequest =
            object : StringRequest(Request.Method.POST, "https://mentoring.example/ws/AbalarMobil/confirmar-cita", resultado, callFailed) {

                override fun getHeaders(): MutableMap<String, String> {
                    return services.getDefaultHeaders()
                }

                override fun getBodyContentType(): String {
                    return "application/json; charset=utf-8"
                }

                // A null body is serialized by Gson as the text null and sent as it stands.
                override fun getBody(): ByteArray {
                    return Gson().toJson(body).toByteArray(StandardCharsets.UTF_8)
                }
            }
        getRequest.setShouldCache(false)
        getRequest.setRetryPolicy(DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f))
        AppApplication.getInstance().addToRequestQueue(getRequest)
    }

    fun comfirmAppointment(
        activity: Activity?,
        body: ConfirmAppointmentBody?,
        callback: IResponse
    ) {
        makeConfirmAppointmentRequest(this, callback, activity, body)
    }

    private fun makeCancelAppointmentRequest(
        services: MentorServices,
        callback: IResponse,
        activity: Activity?,
        body: CancelAppointmentBody?) {
        // Same outcome rule as confirming: an error field gives onFailed, and any other reply
        // gives onSuccess(null).
        val resultado = Response.Listener<String> {
            try {
                services.getOkErrorResponse(it, callback)
            } catch (e: Exception) {
                callback.onSuccess(null)
            }
        }

        // Error callback
        val callFailed = Response.ErrorListener {
            services.handleServiceError(activity, it, callback, "") {
                // The retry reuses the caller's cancel body unchanged.
                makeCancelAppointmentRequest(services, callback, activity, body)
            }
        }

        // build your request
        val getRequest =
            object : StringRequest(Request.Method.POST, "https://mentoring.example/ws/AbalarMobil/anular-cita", resultado, callFailed) {

                override fun getHeaders(): MutableMap<String, String> {
                    return services.getDefaultHeaders()
                }

                override fun getBodyContentType(): String {
                    return "application/json; charset=utf-8"
                }

                override fun getBody(): ByteArray {
                    return Gson().toJson(body).toByteArray(StandardCharsets.UTF_8)
                }
            }
        getRequest.setShouldCache(false)
        getRequest.setRetryPolicy(DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f))
        AppApplication.getInstance().addToRequestQueue(getRequest)
    }

    fun cancelAppointment(
        activity: Activity?,
        body: CancelAppointmentBody?,
        callback: IResponse
    ) {
        makeCancelAppointmentRequest(this, callback, activity, body)
    }

    private fun makeCheckAppointmentRequest(
        services: MentorServices,
        callback: IResponse,
        activity: Activity?
    ) {
        // Any reply without an error field gives onSuccess(null), so the reply's own contents
        // never reach the caller.
        val resultado = Response.Listener<String> {
            try {
                services.getOkErrorResponse(it, callback)
            } catch (e: Exception) {
                callback.onSuccess(null)
            }
        }

        // Error callback
        val callFailed = Response.ErrorListener {
            services.handleServiceError(activity, it, callback, "") {
                makeCheckAppointmentRequest(services, callback, activity)
            }
        }

        // build your request
        val getRequest =
            object : StringRequest(Request.Method.POST, "https://mentoring.example/ws/AbalarMobil/consultar-cita", resultado, callFailed) {

                override fun getHeaders(): MutableMap<String, String> {
                    return services.getDefaultHeaders()
                }

                override fun getBodyContentType(): String {
                    return "application/json; charset=utf-8"
                }

                // Only the language is set here, and it is read when the request is sent.
                override fun getBody(): ByteArray {
                    val body = CheckAppointmentBody()
                    body.language = LocaleHelper.getLanguage(activity)
                    return Gson().toJson(body).toByteArray(StandardCharsets.UTF_8)
                }
            }
        getRequest.setShouldCache(false)
        getRequest.setRetryPolicy(DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f))
        AppApplication.getInstance().addToRequestQueue(getRequest)
    }

    fun checkAppointment(
        activity: Activity?,
        callback: IResponse
    ) {
        makeCheckAppointmentRequest(this, callback, activity)
    }

    private fun makePendingSessionsRequest(
        services: MentorServices,
        callback: IResponse,
        activity: Activity?,
        codProfesor: Long?
    ) {
        val resultado = Response.Listener<String> {
            try {
                services.getOkErrorResponse(it, callback)
            } catch (e: Exception) {
                // This reply is read as a single object, not a list. A parse failure gives a
                // ParseError and ends the listener before onSuccess.
                val data: PendingProfileNotifications? = try {
                    Gson().fromJson(it, PendingProfileNotifications::class.java)
                } catch (pe: Exception) {
                    callback.onFailed(ParseError(pe), "")
                    return@Listener
                }
                callback.onSuccess(data)
            }
        }

        // Error callback
        val callFailed = Response.ErrorListener {
            services.handleServiceError(activity, it, callback, "") {
                // The retry keeps the same codProfesor, including a null one.
                makePendingSessionsRequest(services, callback, activity, codProfesor)
            }
        }

        // build your request
        val getRequest =
            object : StringRequest(Request.Method.POST, "https://mentoring.example/ws/AbalarMobil/consultar-info-pendente", resultado, callFailed) {

                override fun getHeaders(): MutableMap<String, String> {
                    return services.getDefaultHeaders()
                }

                override fun getBodyContentType(): String {
                    return "application/json; charset=utf-8"
                }

                override fun getBody(): ByteArray {
                    // With Gson's default settings a null codProfesor is left out of the JSON
                    // instead of being written as null.
                    val body = PendingSessionsBody()
                    body.language = LocaleHelper.getLanguage(activity)
                    body.codProfesor = codProfesor
                    return Gson().toJson(body).toByteArray(StandardCharsets.UTF_8)
                }
            }
        getRequest.setShouldCache(false)
        getRequest.setRetryPolicy(DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f))
        AppApplication.getInstance().addToRequestQueue(getRequest)
    }

    fun checkPendingSessions(
        activity: Activity?,
        codProfesor: Long?,
        callback: IResponse
    ) {
        // The caller chooses the teacher code. Unlike the list call, this one does not read it
        // from stored user data.
        makePendingSessionsRequest(this, callback, activity, codProfesor)
    }
}
