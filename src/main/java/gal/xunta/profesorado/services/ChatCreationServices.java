/*
 * Sends chat-creation and warning requests to a backend as JSON POSTs through the app's shared
 * Volley queue, and reports each outcome to an IResponse callback. Each public method builds a
 * StringRequest inside an anonymous Runnable that it runs at once on the calling thread, and hands
 * that same Runnable to handleServiceError when a transport error occurs. Every reply first passes
 * through getOkErrorResponse. A body with an error value goes to onFailed. Anything else,
 * including a body that cannot be read as that object, drops into a catch block that parses the
 * method's own success type. Request bodies are serialized only when Volley asks for them, not
 * when the request is built.
 */
package gal.xunta.profesorado.services;

import android.app.Activity;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.services.base.BaseService;
import gal.xunta.profesorado.services.model.CheckWarningBody;
import gal.xunta.profesorado.services.model.ListWarningBody;
import gal.xunta.profesorado.services.model.OKFailResponse;
import gal.xunta.profesorado.services.model.WarningTypeDto;
import gal.xunta.profesorado.services.model.chat.CreateGroupBody;
import gal.xunta.profesorado.services.model.chat.CreateGroupResponse;
import gal.xunta.profesorado.services.model.chat.NewChatBody;
import gal.xunta.profesorado.services.model.chat.Responsible;
import gal.xunta.profesorado.services.model.chat.ResponsibleBody;
import gal.xunta.profesorado.services.model.chat.TeacherGroup;
import gal.xunta.profesorado.services.model.chat.TeacherGroupListBody;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.PreferenceUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatCreationServices extends BaseService {

    /**
     * Created lazily by getInstance and then reused for the life of the process, so the context
     * field holds whatever Context the first caller passed.
     */
    private static ChatCreationServices mInstance;
    private Context context;
    /**
     * Handed to onFailed as its second argument by getOkErrorResponse.
     */
    private String params;


    private ChatCreationServices(Context context) {
        this.context = context;

    }

    /**
     * Synchronized on the class so that two first callers racing cannot both see null and build
     * two instances; once the instance exists, the context argument of later calls is ignored.
     */
    public static synchronized ChatCreationServices getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ChatCreationServices(context);
        }
        return mInstance;
    }

    /**
     * Posts the caller's ResponsibleBody and, on success, delivers a List<Responsible>. The method
     * returns as soon as the request is queued, and the callback fires later.
     */
    public void getResponsibles(final Activity activity, final ResponsibleBody body, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                // This reference is what handleServiceError receives; calling run() on it again
                // would build and enqueue a fresh request with the same body and callback.
                final Runnable runnable = this;
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://backend.example/ws/AbalarMobil/list-responsibles-student",
                        response -> {
                            // getOkErrorResponse returns normally only after it has called
                            // onFailed. It throws when the reply is an object with no error, and
                            // also when the reply is a JSON array that Gson cannot read into the
                            // OKFailResponse object, so both land in the catch below.
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                // The anonymous TypeToken keeps the element type, so Gson builds
                                // Responsible objects rather than generic maps; a reply of []
                                // yields an empty list that is still reported as success.
                                iResponse.onSuccess((new Gson()).fromJson(response, new TypeToken<List<Responsible>>() {
                                }.getType()));
                            }
                        },
                        error -> handleServiceError(activity, error, iResponse, "", runnable)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        // Headers come from BaseService; every request in this class uses the same
                        // set.
                        return getDefaultHeaders();
                    }


                    @Override
                    public String getBodyContentType() {
                        // Declares the body as JSON; it has to agree with the UTF-8 bytes produced
                        // in getBody.
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() {
                        // Runs when Volley sends the request, so any change made to body before
                        // dispatch is sent. A default Gson leaves out null fields.
                        return (new Gson()).toJson(body).getBytes(StandardCharsets.UTF_8);
                    }
                };
                // Turns off Volley's response cache, so every call reaches the server instead of
                // reusing a stored reply.
                strRequest.setShouldCache(false);
                // In Volley's DefaultRetryPolicy a backoff multiplier of 1 adds the current
                // timeout to itself per retry. A timeout of T ms therefore gives a first attempt
                // of T and, with the default single retry, a second of 2T. A POST that timed out
                // is sent again.
                strRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The queue runs the request on Volley's worker threads and delivers both
                // listeners on the main thread, so this method returns before any callback.
                AppApplication.getInstance().addToRequestQueue(strRequest);
            }
        }.run();
    }

    /**
     * Takes no body from the caller: getBody assembles one from the current locale and the stored
     * user's code, and a success reply becomes a List<TeacherGroup>.
     */
    public void getTeacherGroupsList(final Activity activity, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable runnable = this;
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://backend.example/ws/AbalarMobil/list-group-msg",
                        response -> {
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                iResponse.onSuccess((new Gson()).fromJson(response, new TypeToken<List<TeacherGroup>>() {
                                }.getType()));
                            }
                        },
                        error -> handleServiceError(activity, error, iResponse, "", runnable)) {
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
                        // Built inside getBody, so the language and teacher code are read at send
                        // time, and read again on a retry.
                        TeacherGroupListBody body = new TeacherGroupListBody();
                        body.setLanguage(LocaleHelper.getLanguage(AppApplication.getContext()));
                        // Requires stored user data by the time the request is sent; if
                        // getUserData() returned null, this line would throw on Volley's thread.
                        body.setCodProfesor(PreferenceUtils.getUserData().getCodPersoa());
                        return (new Gson()).toJson(body).getBytes(StandardCharsets.UTF_8);
                    }
                };
                strRequest.setShouldCache(false);
                strRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppApplication.getInstance().addToRequestQueue(strRequest);
            }
        }.run();
    }

    /**
     * Posts a NewChatBody and, on success, reads the reply back into a NewChatBody, so the
     * callback receives the same type that was sent, filled from the server's fields.
     */
    public void createNewChat(final Activity activity, final NewChatBody newChatBody, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable runnable = this;
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://backend.example/ws/AbalarMobil/sendmessageteacher",
                        response -> {
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                // Gson fills only the NewChatBody fields present in the reply and
                                // leaves the rest at their defaults.
                                iResponse.onSuccess((new Gson()).fromJson(response, NewChatBody.class));
                            }
                        },
                        error -> handleServiceError(activity, error, iResponse, "", runnable)) {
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
                        return (new Gson()).toJson(newChatBody).getBytes(StandardCharsets.UTF_8);
                    }
                };
                strRequest.setShouldCache(false);
                strRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppApplication.getInstance().addToRequestQueue(strRequest);
            }
        }.run();
    }

    /**
     * A successful reply is a single JSON object. It is first read as OKFailResponse, where Gson
     * ignores the fields that class lacks, and comes here only when that read finds no error
     * value.
     */
    public void createGroup(final Activity activity, final CreateGroupBody createGroupBody, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable runnable = this;
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://backend.example/ws/AbalarMobil/create-group",
                        response -> {
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                // Parsed into CreateGroupResponse and passed on whole; callers
                                // cast the Object they receive.
                                iResponse.onSuccess((new Gson()).fromJson(response, CreateGroupResponse.class));
                            }
                        },
                        error -> handleServiceError(activity, error, iResponse, "", runnable)) {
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
                        return (new Gson()).toJson(createGroupBody).getBytes(StandardCharsets.UTF_8);
                    }
                };
                strRequest.setShouldCache(false);
                strRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppApplication.getInstance().addToRequestQueue(strRequest);
            }
        }.run();
    }

    /**
     * The reply is handed to onSuccess as the raw String, so reading it is left to the caller.
     */
    public void checkWarning(final Activity activity, final CheckWarningBody checkWarningBody, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable runnable = this;
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://backend.example/ws/AbalarMobil/comprobar-apercibimentos-activo",
                        response -> {
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                iResponse.onSuccess(response);
                            }
                        },
                        error -> handleServiceError(activity, error, iResponse, "", runnable)) {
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
                        return (new Gson()).toJson(checkWarningBody).getBytes(StandardCharsets.UTF_8);
                    }
                };
                strRequest.setShouldCache(false);
                strRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppApplication.getInstance().addToRequestQueue(strRequest);
            }
        }.run();
    }

    /**
     * Delivers the warning types as entities rather than DTOs, converted one by one after the
     * array is parsed.
     */
    public void listWarnings(final Activity activity, final ListWarningBody listWarningBody, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable runnable = this;
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://backend.example/ws/AbalarMobil/listar-tipos-apercibimento",
                        response -> {
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                List<WarningTypeDto> warningTypeDtoList = (new Gson()).fromJson(response, new TypeToken<List<WarningTypeDto>>() {
                                }.getType());
                                // Typed as List<Object> to match what onSuccess accepts; each
                                // element is whatever toEntity returns.
                                List<Object> warningTypeList = new ArrayList<>();
                                // Keeps the server's order, so the entity at index i comes from
                                // the DTO at index i; an empty array produces an empty list.
                                for (WarningTypeDto w : warningTypeDtoList) {
                                    warningTypeList.add(w.toEntity());
                                }
                                iResponse.onSuccess(warningTypeList);
                            }
                        },
                        error -> handleServiceError(activity, error, iResponse, "", runnable)) {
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
                        return (new Gson()).toJson(listWarningBody).getBytes(StandardCharsets.UTF_8);
                    }
                };
                strRequest.setShouldCache(false);
                strRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppApplication.getInstance().addToRequestQueue(strRequest);
            }
        }.run();
    }


    // Throws when the response carries no error, so the caller parses it as a success.
    private void getOkErrorResponse(String response, IResponse iResponse) throws Exception {
        // Gson fills only the fields it finds, so an object without an error member leaves
        // getError() null and takes the throwing branch.
        OKFailResponse okFailResponse = (new Gson()).fromJson(response, OKFailResponse.class);
        // Any non-null error value counts as failure, whatever other fields the reply carries.
        if (okFailResponse.getError() != null) {
            iResponse.onFailed(okFailResponse, params);
        } else {
            // The throw is the success signal: each caller's catch block does the parsing, so
            // turning this into a normal return would silently drop every success callback.
            throw new Exception();
        }
    }

}
