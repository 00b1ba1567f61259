/*
 * Maps the reply of a meeting-scheduling request onto OnMeetingListener. A null body fails at
 * once. Otherwise the body is written back out by Gson and parsed with org.json. A "success"
 * status, matched without regard to case, passes the whole parsed object to
 * onMeetingCreatedSuccessfully, and any other status passes its message to
 * onMeetingCreationFailure.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnMeetingListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ScheduleCallback(private val listener: OnMeetingListener) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.body() == null) {
            listener.onMeetingCreationFailure(Telretia.instance.context.getString(R.string.common_error_message))
            return
        }
        response.body()?.let {
            val stringResponse = Gson().toJson(response.body())
            // Declared nullable so the parse result can be checked after the try block; it stays
            // null only when the JSONObject constructor threw.
            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject(stringResponse)
            } catch (e: JSONException) {
                e.printStackTrace()
                listener.onMeetingCreationFailure(e.message)

            }
            if (jsonObject != null) {
                if (jsonObject.optString("status").equals("success", true)) {
                    listener.onMeetingCreatedSuccessfully(jsonObject)

                } else {
                    listener.onMeetingCreationFailure(jsonObject.optString("message"))
                }
            } else {
                listener.onMeetingCreationFailure(Telretia.instance.context.getString(R.string.common_error_message))
            }
        }
    }

    /**
     * A transport failure passes on the throwable's message, which may be null.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener.onMeetingCreationFailure(t.message)
    }
}
