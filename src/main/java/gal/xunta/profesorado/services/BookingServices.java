/*
 * Sends the classroom-booking calls to a remote JSON service through Volley and turns their
 * replies into IResponse callbacks. Each public method builds a ByteRequest whose getBody
 * serializes a request object with Gson. It then queues that request on the application-wide queue
 * with caching off and one retry. Every success reply is first read as an OKFailResponse: a
 * non-null error goes to onFailed together with the JSON that was sent. Any other reply falls
 * through to handleBookingData, handleClassroomData or handleData for parsing, and transport
 * errors go to the inherited handleServiceError.
 */
package gal.xunta.profesorado.services;

import android.app.Activity;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.services.base.BaseService;
import gal.xunta.profesorado.services.model.OKFailResponse;
import gal.xunta.profesorado.services.model.booking.CancelBookBody;
import gal.xunta.profesorado.services.model.booking.ClasroomBookResponse;
import gal.xunta.profesorado.services.model.booking.ClasroomResponse;
import gal.xunta.profesorado.services.model.booking.EditBookBody;
import gal.xunta.profesorado.services.model.booking.GetCentreBookingBody;
import gal.xunta.profesorado.services.model.booking.GetClassroomBookingBody;
import gal.xunta.profesorado.services.model.booking.GetPersonBookingBody;
import gal.xunta.profesorado.services.model.booking.NewBookBody;
import gal.xunta.profesorado.utils.AbalarError;
import gal.xunta.profesorado.utils.ByteRequest;
import gal.xunta.profesorado.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * Process-wide singleton. The Context it keeps is only used to read the locale for request bodies
 * and to map classroom descriptions.
 */
public class BookingServices extends BaseService {

    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static BookingServices mInstance;
    private Context context;

    private BookingServices(Context context) {
        this.context = context;
    }

    /**
     * synchronized so that two threads calling at once cannot build two instances. Only the
     * context from the first call is stored; later calls get the same object whatever context they
     * pass.
     */
    public static synchronized BookingServices getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new BookingServices(context);
        }
        return mInstance;
    }

    /**
     * Lists bookings filtered by person, centre, classroom, classroom type, date and time range.
     * Replies without an error go through handleBookingData.
     */
    public void getBookingPerson(final Activity activity,
                                 final Long codPersoa,
                                 final Long codCentro,
                                 final Long codAula,
                                 final Long codTipoAula,
                                 final String data,
                                 final String horaInicio,
                                 final String horaFin,
                                 final IResponse response) {
        // The anonymous Runnable is run at once on the caller's thread, and no thread is started.
        // Wrapping the request in it gives the error lambda a Runnable to pass on as this.
        new Runnable() {
            @Override
            public void run() {
                // The JSON of this request's most recently built body, handed to onFailed and
                // handleServiceError as the request parameters. It is "" until Volley asks for
                // the body.
                final String[] params = {""};
                final ByteRequest request = new ByteRequest(Request.Method.POST, "https://xadews.edu.xunta.gal/xadews/AbalarMobil/buscar-reservas-profesor",
                        bytes -> {
                            try {

                                // The reply is decoded as UTF-8 whatever charset the server
                                // declares.
                                String responseString = new String(bytes, StandardCharsets.UTF_8);

                                // Gson returns null for an empty body, so ok.getError() then
                                // throws NullPointerException and the reply is treated as data.
                                // Malformed JSON throws a parse exception with the same effect.
                                OKFailResponse ok = new Gson().fromJson(responseString, OKFailResponse.class);
                                if (ok.getError() != null) {
                                    response.onFailed(ok, params[0]);
                                } else {
                                    // This throw is only a jump: it sends a reply that has no
                                    // error field into the catch below, which is the data path.
                                    throw new Exception();
                                }
                            } catch (Exception e) {
                                // Every exception from the try lands here, so bytes that fit
                                // neither shape still reach handleBookingData, which then reports
                                // the generic error.
                                handleBookingData(bytes, response);
                            }
                        },
                        error -> handleServiceError(activity, error, response, params[0], this)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        // Headers come from BaseService and are fetched each time Volley asks for
                        // them.
                        return getDefaultHeaders();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() {
                        // A new body is built on each getBody call, so the language follows the
                        // locale at send time. Gson leaves out null fields by default, so a null
                        // filter such as codAula is missing from the JSON rather than sent as
                        // null.
                        GetPersonBookingBody body = new GetPersonBookingBody();
                        body.setLanguage(Utils.getLocale(context).getLanguage());
                        body.setCodPersoa(codPersoa);
                        body.setCodCentro(codCentro);
                        body.setCodAula(codAula);
                        body.setCodTipoAula(codTipoAula);
                        body.setFecha(data);
                        body.setHoraInicio(horaInicio);
                        body.setHoraFin(horaFin);
                        String json = new Gson().toJson(body);
                        // Stored before returning so that both listeners can report exactly what
                        // was sent.
                        params[0] = json;
                        return json == null ? null : json.getBytes(StandardCharsets.UTF_8);
                    }
                };
                // Every call goes to the network; nothing is stored in or served from Volley's
                // cache.
                request.setShouldCache(false);
                // Volley's DefaultRetryPolicy takes an initial timeout, a retry count and a
                // multiplier by which the timeout grows. With timeout T, the first try waits T and
                // the single retry waits T + T×1.0 = 2T before the error listener runs.
                request.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
                // Queuing is asynchronous, so this method returns before any callback fires.
                AppApplication.getInstance().addToRequestQueue(request);
            }
        }.run();
    }

    /**
     * Parses a booking list and rewrites each reservation's aulaDesc through
     * Utils.mapClassroomDesc, using its codAula and the stored context. An empty body parses to
     * null, which is passed to onSuccess as null. A reply with no reservas list makes size()
     * throw; like malformed JSON, that is reported as AbalarError(1, R.string.error_info) with
     * empty params.
     */
    private void handleBookingData(byte[] bytes, IResponse response) {
        ClasroomBookResponse bookings;

        try {
            bookings = new Gson().fromJson(new String(bytes, StandardCharsets.UTF_8), ClasroomBookResponse.class);
            if (bookings != null) {
                // The list is changed in place, so the object handed to onSuccess already carries
                // the mapped descriptions.
                for (int i = 0; i < bookings.getReservas().size(); i++) {
                    bookings.getReservas().get(i).setAulaDesc(Utils.mapClassroomDesc(bookings.getReservas().get(i).getAulaDesc(), bookings.getReservas().get(i).getCodAula(), context));
                }
            }
            // An exception thrown by onSuccess itself is also caught below and becomes an onFailed
            // call with the generic error.
            response.onSuccess(bookings);
        } catch (Exception e) {
            response.onFailed(new AbalarError(1, R.string.error_info), "");
        }
    }

    /**
     * Fetches the classrooms that can be booked at codCentro. The request and reply flow matches
     * getBookingPerson, but replies without an error go to handleClassroomData.
     */
    public void getAllClasrooms(final Activity activity, final Long codCentro, final IResponse response) {
        new Runnable() {
            @Override
            public void run() {
                final String[] params = {""};
                final ByteRequest request = new ByteRequest(Request.Method.POST, "https://xadews.edu.xunta.gal/xadews/AbalarMobil/obter-aulas-reservables-profesor",
                        bytes -> {
                            try {

                                String responseString = new String(bytes, StandardCharsets.UTF_8);

                                // Same error-envelope check as in getBookingPerson: a non-null
                                // error goes to onFailed and anything else to the data path.
                                OKFailResponse ok = new Gson().fromJson(responseString, OKFailResponse.class);
                                if (ok.getError() != null) {
                                    response.onFailed(ok, params[0]);
                                } else {
                                    throw new Exception();
                                }
                            } catch (Exception e) {
                                handleClassroomData(bytes, response);
                            }
                        },
                        error -> handleServiceError(activity, error, response, params[0], this)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        return getDefaultHeaders();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() {
                        GetClassroomBookingBody body = new GetClassroomBookingBody();
                        body.setLanguage(Utils.getLocale(context).getLanguage());
                        body.setCodCentro(codCentro);
                        // codPerfil is fixed at 2 here rather than taken from a parameter.
                        body.setCodPerfil(2);
                        String json = new Gson().toJson(body);
                        params[0] = json;
                        return json == null ? null : json.getBytes(StandardCharsets.UTF_8);
                    }
                };
                request.setShouldCache(false);
                request.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
                AppApplication.getInstance().addToRequestQueue(request);
            }
        }.run();
    }

    /**
     * Unlike handleBookingData, this maps no descriptions. An empty body gives onSuccess(null),
     * and malformed JSON or a throwing onSuccess gives the generic error.
     */
    private void handleClassroomData(byte[] bytes, IResponse response) {
        ClasroomResponse bookings;

        try {
            bookings = new Gson().fromJson(new String(bytes, StandardCharsets.UTF_8), ClasroomResponse.class);
            response.onSuccess(bookings);
        } catch (Exception e) {
            response.onFailed(new AbalarError(1, R.string.error_info), "");
        }
    }

    /**
     * Lists a centre's bookings for one date and person. Replies go through handleBookingData, so
     * these reservations get the same description mapping as those from getBookingPerson.
     */
    public void getBookingCentre(final Activity activity,
                                 final Long codCentro,
                                 final String data,
                                 final Long codPersoa,
                                 final IResponse response) {
        new Runnable() {
            @Override
            public void run() {
                final String[] params = {""};
                final ByteRequest request = new ByteRequest(Request.Method.POST, "https://xadews.edu.xunta.gal/xadews/AbalarMobil/buscar-reservas-centro-profesor",
                        bytes -> {
                            try {

                                String responseString = new String(bytes, StandardCharsets.UTF_8);

                                OKFailResponse ok = new Gson().fromJson(responseString, OKFailResponse.class);
                                if (ok.getError() != null) {
                                    response.onFailed(ok, params[0]);
                                } else {
                                    throw new Exception();
                                }
                            } catch (Exception e) {
                                handleBookingData(bytes, response);
                            }
                        },
                        error -> handleServiceError(activity, error, response, params[0], this)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        return getDefaultHeaders();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() {
                        // Built anew for each getBody call; null arguments are left out of the
                        // JSON by Gson's default settings.
                        GetCentreBookingBody body = new GetCentreBookingBody();
                        body.setLanguage(Utils.getLocale(context).getLanguage());
                        body.setCodCentro(codCentro);
                        body.setFecha(data);
                        body.setCodPersoa(codPersoa);
                        String json = new Gson().toJson(body);
                        params[0] = json;
                        return json == null ? null : json.getBytes(StandardCharsets.UTF_8);
                    }
                };
                request.setShouldCache(false);
                request.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
                AppApplication.getInstance().addToRequestQueue(request);
            }
        }.run();
    }


    /**
     * Creates a booking. codAula is a String here, unlike the Long in getBookingPerson, and the
     * success reply is passed on as a raw JSONObject by handleData.
     */
    public void newBook(final Activity activity,
                        final Long codCentro,
                        final String codAula,
                        final Long codPersoa,
                        final String doiParaQuenReserva,
                        final String fecha,
                        final String horaInicio,
                        final String horaFin,
                        final IResponse response) {
        new Runnable() {
            @Override
            public void run() {
                final String[] params = {""};
                final ByteRequest request = new ByteRequest(Request.Method.POST, "https://xadews.edu.xunta.gal/xadews/AbalarMobil/reservar-profesor",
                        bytes -> {
                            try {

                                String responseString = new String(bytes, StandardCharsets.UTF_8);

                                OKFailResponse ok = new Gson().fromJson(responseString, OKFailResponse.class);
                                if (ok.getError() != null) {
                                    response.onFailed(ok, params[0]);
                                } else {
                                    throw new Exception();
                                }
                            } catch (Exception e) {
                                // Any reply without an error, including an empty one, is handed to
                                // handleData.
                                handleData(bytes, response);
                            }
                        },
                        error -> handleServiceError(activity, error, response, params[0], this)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        return getDefaultHeaders();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() {
                        NewBookBody body = new NewBookBody();
                        body.setLanguage(Utils.getLocale(context).getLanguage());
                        body.setCodCentro(codCentro);
                        body.setCodAula(codAula);
                        body.setCodPersoa(codPersoa);
                        body.setDoiParaQuenReserva(doiParaQuenReserva);
                        body.setFecha(fecha);
                        // codPerfil is fixed at 3 and observacions is always empty; neither comes
                        // from a parameter.
                        body.setCodPerfil(3);
                        body.setObservacions("");
                        body.setHoraInicio(horaInicio);
                        body.setHoraFin(horaFin);

                        String json = new Gson().toJson(body);
                        params[0] = json;
                        return json == null ? null : json.getBytes(StandardCharsets.UTF_8);
                    }
                };
                // Same cache and retry settings as the other calls: no caching, one retry with a
                // doubled timeout.
                request.setShouldCache(false);
                request.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
                AppApplication.getInstance().addToRequestQueue(request);
            }
        }.run();
    }


    /**
     * Changes the classroom, date and hours of booking codReserva, sending codAlumno with them.
     * Success replies go through handleData.
     */
    public void editBook(final Activity activity,
                         final String codAula,
                         final Long codReserva,
                         final String horaInicio,
                         final String horaFin,
                         final String fecha,
                         final Long codAlumno,
                         final IResponse response) {
        new Runnable() {
            @Override
            public void run() {
                final String[] params = {""};
                final ByteRequest request = new ByteRequest(Request.Method.POST, "https://xadews.edu.xunta.gal/xadews/AbalarMobil/actualizar-reserva-profesor",
                        bytes -> {
                            try {

                                String responseString = new String(bytes, StandardCharsets.UTF_8);

                                OKFailResponse ok = new Gson().fromJson(responseString, OKFailResponse.class);
                                if (ok.getError() != null) {
                                    response.onFailed(ok, params[0]);
                                } else {
                                    throw new Exception();
                                }
                            } catch (Exception e) {
                                // Replies without an error reach handleData, so onSuccess gets a
                                // JSONObject, or null for an empty body.
                                handleData(bytes, response);
                            }
                        },
                        error -> handleServiceError(activity, error, response, params[0], this)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        return getDefaultHeaders();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() {
                        // Null arguments such as codAlumno are omitted from the JSON rather than
                        // sent as null.
                        EditBookBody body = new EditBookBody();
                        body.setLanguage(Utils.getLocale(context).getLanguage());
                        body.setCodAula(codAula);
                        body.setCodReserva(codReserva);
                        body.setHoraInicio(horaInicio);
                        body.setHoraFin(horaFin);
                        body.setFecha(fecha);
                        body.setCodAlumno(codAlumno);
                        String json = new Gson().toJson(body);
                        params[0] = json;
                        return json == null ? null : json.getBytes(StandardCharsets.UTF_8);
                    }
                };
                request.setShouldCache(false);
                request.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
                AppApplication.getInstance().addToRequestQueue(request);
            }
        }.run();
    }


    /**
     * Cancels booking codReserva, sending codAlumno in the body. Success replies go through
     * handleData, so onSuccess gets null when the reply is empty.
     */
    public void cancelBook(final Activity activity,
                           final Long codReserva,
                           final Long codAlumno,
                           final IResponse response) {
        new Runnable() {
            @Override
            public void run() {
                final String[] params = {""};
                final ByteRequest request = new ByteRequest(Request.Method.POST, "https://xadews.edu.xunta.gal/xadews/AbalarMobil/anular-reserva-profesor",
                        bytes -> {
                            try {

                                String responseString = new String(bytes, StandardCharsets.UTF_8);

                                // A non-null error reports the failure with the JSON sent; an
                                // empty or error-free reply counts as success.
                                OKFailResponse ok = new Gson().fromJson(responseString, OKFailResponse.class);
                                if (ok.getError() != null) {
                                    response.onFailed(ok, params[0]);
                                } else {
                                    throw new Exception();
                                }
                            } catch (Exception e) {
                                handleData(bytes, response);
                            }
                        },
                        error -> handleServiceError(activity, error, response, params[0], this)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        return getDefaultHeaders();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() {
                        // Built when Volley first asks for the body, and params[0] is set at that
                        // moment.
                        CancelBookBody body = new CancelBookBody();
                        body.setLanguage(Utils.getLocale(context).getLanguage());
                        body.setCodReserva(codReserva);
                        body.setCodAlumno(codAlumno);
                        String json = new Gson().toJson(body);
                        params[0] = json;
                        return json == null ? null : json.getBytes(StandardCharsets.UTF_8);
                    }
                };
                request.setShouldCache(false);
                // One retry, with the timeout doubled by the 1.0 multiplier, then the error
                // listener runs.
                request.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
                AppApplication.getInstance().addToRequestQueue(request);
            }
        }.run();
    }

    /**
     * Shared success path for newBook, editBook and cancelBook. The body reaches onSuccess as a
     * JSONObject, or null when empty. Any parse or callback exception becomes the generic error.
     */
    private void handleData(byte[] bytes, IResponse response) {
        // Holds the parsed reply, which stays null for an empty or all-whitespace body.
        JSONObject bookings;

        try {
            String body = new String(bytes, StandardCharsets.UTF_8);
            // trim() makes a body of only spaces or newlines count as empty instead of failing the
            // JSONObject parse.
            bookings = body.trim().isEmpty() ? null : new JSONObject(body);
            response.onSuccess(bookings);
        } catch (Exception e) {
            // The params string is empty here because the sent JSON is not passed to this method.
            response.onFailed(new AbalarError(1, R.string.error_info), "");
        }
    }

}
