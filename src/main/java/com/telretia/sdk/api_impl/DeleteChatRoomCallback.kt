/*
 * Reports a delete-chat-room reply to OnDeleteChatRoomListener. The body becomes a JSONObject by
 * way of Gson, and a case-insensitive success status selects the success callback. Every other
 * outcome calls onDeleteChatRoomFailed.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.listener.OnDeleteChatRoomListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteChatRoomCallback internal constructor(private val listener: OnDeleteChatRoomListener) :
    Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val jsonString = Gson().toJson(response.body())

        try {
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.optString("status").equals("success", true)) {
                listener.onDeleteChatRoomSuccess(jsonObject)
            }
            else {
                // Unlike optString, getString throws on a missing message, which moves the failure
                // report to the catch below.
                listener.onDeleteChatRoomFailed(jsonObject.getString("message"))
            }
        }
        catch (je: JSONException) {
            je.printStackTrace()
            listener.onDeleteChatRoomFailed(je.message)
        }

    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener.onDeleteChatRoomFailed(t.message)
    }

}
