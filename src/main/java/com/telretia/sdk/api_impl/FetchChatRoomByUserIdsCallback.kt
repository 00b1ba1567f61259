/*
 * Reports a fetch-room-by-user-ids reply to an optional OnFetchChatRoomListener. 2xx replies are
 * re-serialised with Gson and routed on their status field. Other codes are read from the error
 * body's message. Missing or unreadable content falls back to the common_error_message resource
 * from Telretia.instance.context, or to null when that context is null.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnFetchChatRoomListener
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchChatRoomByUserIdsCallback internal constructor(private val listener: OnFetchChatRoomListener?) :
    Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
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
                // A successful reply with no body is reported with the shared resource text.
                listener?.onFetchChatRoomFailed(Telretia.instance.context?.getString(R.string.common_error_message))
            }
        }
        else {
            if (response.errorBody() != null) {
                try {
                    // errorBody() holds the server's JSON for non-2xx codes; it is read once into
                    // a string before parsing.
                    val jsonString = response.errorBody()?.string()
                    val jsonObject = JSONObject(jsonString)
                    listener?.onFetchChatRoomFailed(jsonObject.optString("message"))
                }
                catch (e : Exception) {
                    e.printStackTrace()
                    // Covers an error body that is not JSON, or one that fails to read, without
                    // dropping the callback.
                    listener?.onFetchChatRoomFailed(Telretia.instance.context?.getString(R.string.common_error_message))
                }

            }
            else {
                listener?.onFetchChatRoomFailed(Telretia.instance.context?.getString(R.string.common_error_message))
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener?.onFetchChatRoomFailed(t.message)
    }

}
