/*
 * Reports a delete-message reply to OnDeleteMessageInRoomListener. It logs on entry to each
 * callback, re-serialises the body with Gson and parses it with org.json. It then branches on a
 * case-insensitive success status.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.listener.OnDeleteMessageInRoomListener
import com.telretia.sdk.utils.L
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteMessageInRoomCallback internal constructor(private val listener: OnDeleteMessageInRoomListener) :
    Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        L.e("Fetch chat message success")
        // A null body becomes the text null, so parsing it throws and the listener gets the
        // JSONException message.
        val jsonString = Gson().toJson(response.body())

        try {
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.optString("status").equals("success", true)) {
                listener.onDeleteMessageInRoomSuccess(jsonObject)
            }
            else {
                // A missing message field throws here and is reported by the catch instead.
                listener.onDeleteMessageInRoomFailed(jsonObject.getString("message"))
            }
        }
        catch (je: JSONException) {
            je.printStackTrace()
            listener.onDeleteMessageInRoomFailed(je.message)
        }

    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        L.e("Fetch chat message fail")
        listener.onDeleteMessageInRoomFailed(t.message)
    }

}
