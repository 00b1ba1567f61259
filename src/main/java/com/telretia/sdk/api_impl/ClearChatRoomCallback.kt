/*
 * Reports a clear-chat-room reply to OnClearChatRoomListener. The body is re-serialised with Gson,
 * parsed with org.json, and routed on its status field. Parse errors and transport failures both
 * end in onClearChatRoomFailed.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.listener.OnClearChatRoomListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClearChatRoomCallback internal constructor(private val listener: OnClearChatRoomListener) :
    Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val jsonString = Gson().toJson(response.body())

        try {
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.optString("status").equals("success", true)) {
                listener.onClearChatRoomSuccess(jsonObject)
            }
            else {
                // getString throws when message is absent, so a non-success reply without a
                // message is reported through the catch with the exception's text.
                listener.onClearChatRoomFailed(jsonObject.getString("message"))
            }
        }
        catch (je: JSONException) {
            je.printStackTrace()
            listener.onClearChatRoomFailed(je.message)
        }

    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener.onClearChatRoomFailed(t.message)
    }

}
