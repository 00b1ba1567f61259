/*
 * Turns the reply of a delete-meeting request into one of the two OnDeleteMeetingListener
 * callbacks. The body is written back out by Gson and parsed with org.json. Only a "success"
 * status, matched without regard to case, reaches the success callback, which gets the whole
 * parsed object.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.listener.OnDeleteMeetingListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports success only when the reply status is "success"; a null body is reported as an error.
 */
internal class DeleteMeetingCallback(private val listener: OnDeleteMeetingListener) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.body() == null) {
            listener.onDeleteMeetingError("Try again.")
            return
        }
        response.body()?.let {
            try {
                val stringResponse = Gson().toJson(response.body())
                val jsonObject = JSONObject(stringResponse)
                if (jsonObject.optString("status").equals("success", true)) {
                    listener.onDeleteMeetingSuccess(jsonObject)
                } else {
                    // A reply without a message falls back to the same "Try again." text used for
                    // a null body.
                    listener.onDeleteMeetingError(jsonObject.optString("message", "Try again."))

                }

            } catch (e: JSONException) {
                e.printStackTrace()
                // A parse error is reported with the exception's own message.
                listener.onDeleteMeetingError(e.message)
            }


        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener.onDeleteMeetingError(t.message)
    }

}
