/*
 * Forwards the reply of a recent-calls request to OnGetRecentCallListener. The whole parsed reply
 * goes to the success callback without a status check, so any status in it is left for the
 * listener to read. A null body or a transport failure goes to the error callback.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnGetRecentCallListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetRecentCallCallback(private val listener: OnGetRecentCallListener) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        response.body()?.let {
            try {
                val stringResponse = Gson().toJson(response.body())
                val jsonObject = JSONObject(stringResponse)
                listener.onGetRecentCallSuccess(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } ?: listener.onGetRecentCallError(Telretia.instance.context.getString(R.string.common_error_message))
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // The throwable's message may be null.
        listener.onGetRecentCallError(t.message)
    }
}
