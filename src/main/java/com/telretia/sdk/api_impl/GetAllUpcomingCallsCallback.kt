package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnGetScheduleMeetingListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes the whole parsed reply to the listener without checking its status field; a null body is
 * reported to the error callback.
 */
internal class GetAllUpcomingCallsCallback(private val listener: OnGetScheduleMeetingListener) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        response.body()?.let {
            try {
                val stringResponse = Gson().toJson(response.body())
                val jsonObject = JSONObject(stringResponse)
                listener.onGetUpcomingCallSuccess(jsonObject)

            } catch (e: JSONException) {
                e.printStackTrace()
                // JSON parse errors reach the error callback here.
                listener.onGetUpcomingCallError(e.message)
            }
        } ?: listener.onGetUpcomingCallError(Telretia.instance.context.getString(R.string.common_error_message))
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener.onGetUpcomingCallError(t.message)
    }
}
