/*
 * Wraps the chat mailbox endpoints: conversation, message, user and group lists, deletions, read
 * marks, participant sync, and several settings calls. Each is a JSON POST through the shared
 * Volley queue. Every public method has the same shape: an anonymous Runnable, run at once on the
 * calling thread, builds a StringRequest whose body is the caller's object serialized by Gson at
 * send time, then enqueues it. Replies pass through getOkErrorResponse, which sends bodies
 * carrying an error to onFailed and throws otherwise, so each method's catch block is where
 * success is handled. Methods differ only in endpoint, body type, and what success delivers: a
 * wrapper's result, a typed list, the raw string, or null.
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
import gal.xunta.profesorado.services.model.OKFailResponse;
import gal.xunta.profesorado.services.model.chat.AdmissionBody;
import gal.xunta.profesorado.services.model.chat.AllowResponseBody;
import gal.xunta.profesorado.services.model.chat.ChatCourses;
import gal.xunta.profesorado.services.model.chat.ChatGroupListWrapper;
import gal.xunta.profesorado.services.model.chat.ChatMessageListWrapper;
import gal.xunta.profesorado.services.model.chat.ChatUser;
import gal.xunta.profesorado.services.model.chat.DeleteBody;
import gal.xunta.profesorado.services.model.chat.DeleteChatBody;
import gal.xunta.profesorado.services.model.chat.GroupBody;
import gal.xunta.profesorado.services.model.chat.MailBoxBody;
import gal.xunta.profesorado.services.model.chat.MailBoxMessagesBody;
import gal.xunta.profesorado.services.model.chat.SetReadBody;
import gal.xunta.profesorado.services.model.chat.SyncParticipantsBody;
import gal.xunta.profesorado.services.model.chat.UserListBody;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

public class ChatServices extends BaseService {

    /**
     * Shared instance; getInstance creates it once, and every later call returns it regardless of
     * the Context it is given.
     */
    private static ChatServices mInstance;
    private Context context;
    /**
     * Passed to onFailed as its second argument whenever a reply carries an error.
     */
    private String params;


    private ChatServices(Context context) {
        this.context = context;

    }

    /**
     * Synchronized on the class so concurrent first calls cannot create two instances; only the
     * first Context is stored.
     */
    public static synchronized ChatServices getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ChatServices(context);
        }
        return mInstance;
    }


    /**
     * The mailbox reply is an object wrapping the list. Read as OKFailResponse it parses without
     * error, so it reaches the catch only when no error value is present. There it is re-read as
     * ChatGroupListWrapper, and only getResult() goes to the callback.
     */
    public void getMailBox(final Activity activity, final MailBoxBody mailBoxBody, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                // This Runnable is what handleServiceError receives; calling run() on it again
                // rebuilds the request from the same mailBoxBody and callback.
                final Runnable runnable = this;
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://backend.example/ws/AbalarMobil/list-messages",
                        response -> {
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                // The whole reply is parsed a second time here, now into the
                                // wrapper class; the OKFailResponse read above only served to
                                // detect an error.
                                iResponse.onSuccess((new Gson()).fromJson(response, ChatGroupListWrapper.class).getResult());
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
                        // Serialized on every send, including the retry, so both attempts carry
                        // the same JSON unless mailBoxBody is changed in between.
                        return (new Gson()).toJson(mailBoxBody).getBytes(StandardCharsets.UTF_8);
                    }
                };
                // Without this, Volley could hand back a stored reply instead of the current
                // mailbox state.
                strRequest.setShouldCache(false);
                // Volley's DefaultRetryPolicy with multiplier 1 doubles the timeout for the retry:
                // T ms for the first attempt, 2T for the second.
                strRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppApplication.getInstance().addToRequestQueue(strRequest);
            }
        }.run();
    }

    /**
     * Same wrapper handling as getMailBox, but posts MailBoxMessagesBody to its own endpoint and
     * delivers the result of a ChatMessageListWrapper.
     */
    public void getMailBoxMessages(final Activity activity, final MailBoxMessagesBody mailBoxMessagesBody, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable runnable = this;
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://backend.example/ws/AbalarMobil/list-messages-chat",
                        response -> {
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                // Like getMailBox, only getResult() reaches the caller; the
                                // wrapper object itself is dropped.
                                iResponse.onSuccess((new Gson()).fromJson(response, ChatMessageListWrapper.class).getResult());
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
                        return (new Gson()).toJson(mailBoxMessagesBody).getBytes(StandardCharsets.UTF_8);
                    }
                };
                strRequest.setShouldCache(false);
                strRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppApplication.getInstance().addToRequestQueue(strRequest);
            }
        }.run();
    }

    /**
     * A successful reply here is a bare JSON array. Gson cannot read an array as the
     * OKFailResponse object and throws, and that exception is what routes this reply to the catch
     * branch.
     */
    public void getUserList(final Activity activity, final UserListBody userListBody, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable runnable = this;
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://backend.example/ws/AbalarMobil/list-users-chat",
                        response -> {
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                // The TypeToken records ArrayList<ChatUser>, so Gson builds
                                // ChatUser elements in server order; [] gives an empty list that
                                // still counts as success.
                                iResponse.onSuccess((new Gson()).fromJson(response, new TypeToken<ArrayList<ChatUser>>() {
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
                        return (new Gson()).toJson(userListBody).getBytes(StandardCharsets.UTF_8);
                    }
                };
                strRequest.setShouldCache(false);
                strRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppApplication.getInstance().addToRequestQueue(strRequest);
            }
        }.run();
    }

    /**
     * Outcome-only call: a reply without an error produces onSuccess(null), so callers get no
     * payload and must not read one.
     */
    public void deleteMessage(final Activity activity, final DeleteBody deleteBody, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable runnable = this;
                // Posted with the caller's DeleteBody serialized as the whole request body.
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://backend.example/ws/AbalarMobil/delete-message",
                        response -> {
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                // Reached both when the reply is an object without an error and
                                // when it cannot be parsed at all, so either case is reported as a
                                // successful delete.
                                iResponse.onSuccess(null);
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
                        return (new Gson()).toJson(deleteBody).getBytes(StandardCharsets.UTF_8);
                    }
                };
                strRequest.setShouldCache(false);
                strRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppApplication.getInstance().addToRequestQueue(strRequest);
            }
        }.run();
    }
    /**
     * Same outcome-only handling as deleteMessage, posting a DeleteChatBody to its own endpoint.
     */
    public void deleteChat(final Activity activity, final DeleteChatBody deleteChatBody, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable runnable = this;
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://backend.example/ws/AbalarMobil/delete-chat",
                        response -> {
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                // No payload is passed; callers learn only that the server did not
                                // return an error value.
                                iResponse.onSuccess(null);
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
                        return (new Gson()).toJson(deleteChatBody).getBytes(StandardCharsets.UTF_8);
                    }
                };
                strRequest.setShouldCache(false);
                strRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppApplication.getInstance().addToRequestQueue(strRequest);
            }
        }.run();
    }

    /**
     * Outcome-only call that posts a SetReadBody. Because of the retry policy, a request that
     * timed out is sent again, so the server can receive the same read mark twice.
     */
    public void setMessageRead(final Activity activity, final SetReadBody setReadBody, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable runnable = this;
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://backend.example/ws/AbalarMobil/setMessageRead",
                        response -> {
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                // null tells the callback the call completed with no error value
                                // in the reply.
                                iResponse.onSuccess(null);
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
                        return (new Gson()).toJson(setReadBody).getBytes(StandardCharsets.UTF_8);
                    }
                };
                strRequest.setShouldCache(false);
                strRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppApplication.getInstance().addToRequestQueue(strRequest);
            }
        }.run();
    }

    /**
     * Like getUserList, a bare array reply fails the OKFailResponse read, lands in the catch, and
     * is delivered as ArrayList<ChatCourses>.
     */
    public void getUserGroups(final Activity activity, final GroupBody groupBody, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable runnable = this;
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://backend.example/ws/AbalarMobil/list-groups-chat",
                        response -> {
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                // An empty array gives an empty list, still passed to onSuccess.
                                iResponse.onSuccess((new Gson()).fromJson(response,  new TypeToken<ArrayList<ChatCourses>>() {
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
                        // The caller's GroupBody is serialized at send time, as in the other
                        // methods.
                        return (new Gson()).toJson(groupBody).getBytes(StandardCharsets.UTF_8);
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
        // An empty reply makes Gson return null; the getError() call below then throws, and that
        // also lands in the caller's success branch.
        OKFailResponse okFailResponse = (new Gson()).fromJson(response, OKFailResponse.class);
        // Only this branch returns normally, and the caller's try then ends without calling
        // onSuccess, so exactly one callback fires.
        if (okFailResponse.getError() != null) {
            iResponse.onFailed(okFailResponse, params);
        } else {
            // Carries no message because it only hands control to the caller's catch block.
            throw new Exception();
        }
    }

    /**
     * Posts an AllowResponseBody and reports onSuccess(null) when the reply has no error value;
     * otherwise onFailed receives the parsed OKFailResponse.
     */
    public void setAllowResponse(final Activity activity, final AllowResponseBody allowResponseBody, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable runnable = this;
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://backend.example/ws/AbalarMobil/set-response-chat",
                        response -> {
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                // As in the other outcome-only calls, no server data is forwarded.
                                iResponse.onSuccess(null);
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
                        return (new Gson()).toJson(allowResponseBody).getBytes(StandardCharsets.UTF_8);
                    }
                };
                strRequest.setShouldCache(false);
                strRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppApplication.getInstance().addToRequestQueue(strRequest);
            }
        }.run();
    }

    /**
     * Unlike the other state-changing calls, this passes the raw reply String to onSuccess, so the
     * caller decides how to read it.
     */
    public void syncParticipants(final Activity activity, final SyncParticipantsBody syncParticipantsBody, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable runnable = this;
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://backend.example/ws/AbalarMobil/sync-participants",
                        response -> {
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                // The string is the reply exactly as received, not re-serialized.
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
                        return (new Gson()).toJson(syncParticipantsBody).getBytes(StandardCharsets.UTF_8);
                    }
                };
                strRequest.setShouldCache(false);
                strRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppApplication.getInstance().addToRequestQueue(strRequest);
            }
        }.run();
    }

    /**
     * Posts an AdmissionBody and reports onSuccess(null) on a reply without an error value.
     */
    public void setGroupAdmission(final Activity activity, final AdmissionBody admissionBody, final IResponse iResponse) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable runnable = this;
                // The only URL built from Constants: server, base route, and service path are
                // concatenated with no separator added here, so any slashes must already be inside
                // those constants.
                StringRequest strRequest = new StringRequest(Request.Method.POST, Constants.API_SERVER + Constants.BASE_ROUTE + Constants.SERVICE_SET_GROUP_ADMISSION,
                        response -> {
                            try {
                                getOkErrorResponse(response, iResponse);

                            } catch (Exception e) {
                                // Success carries no payload, as with the other outcome-only
                                // calls.
                                iResponse.onSuccess(null);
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
                        return (new Gson()).toJson(admissionBody).getBytes(StandardCharsets.UTF_8);
                    }
                };
                strRequest.setShouldCache(false);
                strRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Queued like every other request; the callbacks arrive on the main thread after
                // this method has returned.
                AppApplication.getInstance().addToRequestQueue(strRequest);
            }
        }.run();
    }
}
