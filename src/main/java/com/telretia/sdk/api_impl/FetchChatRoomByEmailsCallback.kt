/*
 * Reports a fetch-room-by-emails reply to an optional OnFetchChatRoomListener; every call is
 * skipped when it is null. Successful HTTP replies are routed on the body's status field.
 * Unsuccessful ones are routed on the message in the error body. When no server text can be read,
 * the common_error_message resource is used, resolved through Telretia.instance.context.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnFetchChatRoomListener
import com.telretia.sdk.utils.L
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchChatRoomByEmailsCallback internal constructor(private val listener: OnFetchChatRoomListener?) :
    Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Separates 2xx replies, whose JSON is in body(), from other codes, whose JSON is only in
        // errorBody().
        if (response.isSuccessful) {
            if (response.body() != null) {
                val jsonString = Gson().toJson(response.body())
                val jsonObject = JSONObject(jsonString)

                if (jsonObject.optString("status").equals("success", true)) {
                    listener?.onFetchChatRoomSuccess(jsonObject)
                }
                else {
                    listener?.onFetchChatRoomFailed(jsonObject.optString("message"))
                }
            }
            else {
                // An empty successful reply gets a fixed text here, not the string resource used
                // by the other fallbacks.
                listener?.onFetchChatRoomFailed("Try later")
            }
        }
        else {
            if (response.errorBody() != null) {
                try {
                    // The error body can be read only once, so it is read a single time and parsed
                    // from the saved string.
                    val jsonString = response.errorBody()?.string()
                    val jsonObject = JSONObject(jsonString)
                    listener?.onFetchChatRoomFailed(jsonObject.optString("message"))
                }
                catch (e : Exception) {
                    e.printStackTrace()
                    // Any failure to read or parse the error body falls back to the shared
                    // resource text. If the context is null, the listener receives null.
                    listener?.onFetchChatRoomFailed(Telretia.instance.context?.getString(R.string.common_error_message))
                }
            }
            else {
                listener?.onFetchChatRoomFailed(Telretia.instance.context?.getString(R.string.common_error_message))
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        L.e("Fetch room failed email list")
        listener?.onFetchChatRoomFailed(t.message)
    }

}
