/*
 * Handles user and contact presence status: the user's own status is pushed through the socket
 * singleton, while lookups for one user or for all contacts go through Retrofit and report back on
 * listener callbacks. Every lookup takes the same path: a successful HTTP body is re-serialized
 * with Gson into a JSONObject whose "status" field picks success or failure, an error response's
 * body is read for a "message", and a transport failure passes on the throwable's message. Live
 * status changes reach onStatusChange and are forwarded to the single listener stored by
 * setContactStatusChangeListener. Changes that arrive before that listener is set are dropped.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.api.TelretiaStatusManager
import com.telretia.sdk.comm.TelretiaStatusCommListener
import com.telretia.sdk.enums.Status
import com.telretia.sdk.listener.OnContactStatusChangeListener
import com.telretia.sdk.listener.OnFetchAllContactsStatusListener
import com.telretia.sdk.listener.OnFetchUserStatusListener
import com.telretia.sdk.retrofit.RetrofitHelper
import com.telretia.sdk.session.SocketImpl
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves both as the public status API and as the comm-side receiver of status events. The private
 * constructor means instances come only from newInstance.
 */
class TelretiaStatus private constructor() : TelretiaStatusManager, TelretiaStatusCommListener {

    /**
     * Holds at most one listener. It stays null until set, and each later call to the setter
     * replaces the previous listener.
     */
    private var onContactStatusChangeListener: OnContactStatusChangeListener? = null

    override fun setStatus(status: Status) {
        // Sends the enum constant's name string rather than its ordinal, so renaming a Status
        // constant changes what the socket transmits.
        SocketImpl.getInstance().updateMyStatus(status.name)
    }

    /**
     * Reports through exactly one listener call per request, on whichever thread Retrofit delivers
     * callbacks.
     */
    override fun getParticularUserStatusByEmail(email: String, listener: OnFetchUserStatusListener) {
        RetrofitHelper.getAllService().fetchStatusByEmail(email).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    try {
                        // The body is typed Any, so Gson turns the converter's object back into
                        // JSON text for org.json. A null body becomes the text "null", which
                        // JSONObject rejects with a JSONException, sending control to the catch
                        // below.
                        val jsonBody = JSONObject(Gson().toJson(response.body()))
                        // The comparison ignores case, so "Success" or "SUCCESS" both count. A
                        // missing "status" field reads as an empty string and is treated as
                        // failure.
                        if (jsonBody.optString("status").equals("success", true)) {
                            listener.onUserStatusFetchSuccess(jsonBody)
                        } else {
                            // optString yields an empty string when "message" is absent, so the
                            // listener may receive "" rather than null here.
                            listener.onUserStatusFetchFailed(jsonBody.optString("message"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // A malformed success body gets the localized common error text, which
                        // needs Telretia's context to be available.
                        listener.onUserStatusFetchFailed(Telretia.instance.context.getString(R.string.common_error_message))
                    }
                } else {
                    // Non-2xx responses try to surface the server's own message before falling
                    // back to the generic localized text.
                    if (response.errorBody() != null) {
                        try {
                            // string() consumes the error body stream. It throws IOException on
                            // read failure and JSONException on non-JSON text, and the broad catch
                            // handles both.
                            val jsonBody = JSONObject(response.errorBody()!!.string())
                            listener.onUserStatusFetchFailed(jsonBody.optString("message"))
                            // Returning here stops the fallback below from firing, keeping the
                            // listener to a single failure call.
                            return
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    listener.onUserStatusFetchFailed(Telretia.instance.context.getString(R.string.common_error_message))
                }
            }

            override fun onFailure(call: Call<Any>, throwable: Throwable) {
                // throwable.message can be null, so the failure callback's parameter has to accept
                // null.
                listener.onUserStatusFetchFailed(throwable.message)
            }

        })
    }

    /**
     * Follows the same response handling as the email lookup and differs only in the endpoint
     * called with the user id.
     */
    override fun getParticularUserStatusByUserId(userId: String, listener: OnFetchUserStatusListener) {
        RetrofitHelper.getAllService().fetchStatusByUserId(userId).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    try {
                        val jsonBody = JSONObject(Gson().toJson(response.body()))
                        if (jsonBody.optString("status").equals("success", true)) {
                            listener.onUserStatusFetchSuccess(jsonBody)
                        } else {
                            listener.onUserStatusFetchFailed(jsonBody.optString("message"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        listener.onUserStatusFetchFailed(Telretia.instance.context.getString(R.string.common_error_message))
                    }
                } else {
                    if (response.errorBody() != null) {
                        try {
                            val jsonBody = JSONObject(response.errorBody()!!.string())
                            listener.onUserStatusFetchFailed(jsonBody.optString("message"))
                            return
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    listener.onUserStatusFetchFailed(Telretia.instance.context.getString(R.string.common_error_message))
                }
            }

            override fun onFailure(call: Call<Any>, throwable: Throwable) {
                listener.onUserStatusFetchFailed(throwable.message)
            }
        })
    }

    /**
     * Same flow as the other single-user lookups, keyed by contact id instead.
     */
    override fun getParticularUserStatusByContactId(contactId: String, listener: OnFetchUserStatusListener) {
        RetrofitHelper.getAllService().fetchStatusByContactId(contactId).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    try {
                        val jsonBody = JSONObject(Gson().toJson(response.body()))
                        if (jsonBody.optString("status").equals("success", true)) {
                            listener.onUserStatusFetchSuccess(jsonBody)
                        } else {
                            listener.onUserStatusFetchFailed(jsonBody.optString("message"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        listener.onUserStatusFetchFailed(Telretia.instance.context.getString(R.string.common_error_message))
                    }
                } else {
                    if (response.errorBody() != null) {
                        try {
                            val jsonBody = JSONObject(response.errorBody()!!.string())
                            listener.onUserStatusFetchFailed(jsonBody.optString("message"))
                            return
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    listener.onUserStatusFetchFailed(Telretia.instance.context.getString(R.string.common_error_message))
                }
            }

            override fun onFailure(call: Call<Any>, throwable: Throwable) {
                listener.onUserStatusFetchFailed(throwable.message)
            }
        })
    }

    override fun setContactStatusChangeListener(listener: OnContactStatusChangeListener) {
        onContactStatusChangeListener = listener
    }

    /**
     * Takes no argument and uses the same success and error parsing, but reports on the
     * all-contacts listener's methods.
     */
    override fun fetchAllContactsStatus(listener: OnFetchAllContactsStatusListener) {
        RetrofitHelper.getAllService().fetchAllContactsStatus().enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    try {
                        val jsonBody = JSONObject(Gson().toJson(response.body()))
                        if (jsonBody.optString("status").equals("success", true)) {
                            listener.onFetchAllContactsStatusSuccess(jsonBody)
                        } else {
                            listener.onFetchAllContactsStatusFailed(jsonBody.optString("message"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        listener.onFetchAllContactsStatusFailed(Telretia.instance.context.getString(R.string.common_error_message))
                    }
                } else {
                    if (response.errorBody() != null) {
                        try {
                            val jsonBody = JSONObject(response.errorBody()!!.string())
                            listener.onFetchAllContactsStatusFailed(jsonBody.optString("message"))
                            return
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    listener.onFetchAllContactsStatusFailed(Telretia.instance.context.getString(R.string.common_error_message))
                }
            }

            override fun onFailure(call: Call<Any>, throwable: Throwable) {
                listener.onFetchAllContactsStatusFailed(throwable.message)
            }

        })
    }

    /**
     * Forwards the raw event JSON unchanged. Any parsing is left to the registered listener.
     */
    override fun onStatusChange(data: JSONObject) {
        // The safe call silently discards the event when no listener has been registered.
        onContactStatusChangeListener?.onContactStatusChange(data)
    }

    companion object {
        /**
         * Each call creates a separate instance with its own listener field. A listener set on one
         * instance is never notified of events delivered to another.
         */
        fun newInstance() = TelretiaStatus()
    }
}
