package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.listener.OnGetScheduleMeetingListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes the whole parsed reply to the listener without checking its status field; a null body is
 * silently ignored.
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
                // Only JSON parse errors reach the error callback here.
                listener.onGetUpcomingCallError(e.message)
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener.onGetUpcomingCallError(t.message)
    }
}
