/*
 * Reports the outcome of an asynchronous fetch-contact-details request to an
 * OnFetchContactListener. It calls onFetchContactSuccess with the whole parsed JSON, or
 * onFetchContactFailed with a message. A 2xx body counts as a success only when its "status" is
 * "success", ignoring case. Non-2xx responses report the error body's "message". Transport
 * failures report the throwable's message.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnFetchContactListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FetchContactDetailsCallback(private val listener: OnFetchContactListener) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            try {
                // The Retrofit body is converted to JSON text with Gson and then parsed with
                // org.json.
                val response = JSONObject(Gson().toJson(response.body()))
                // For example, {"status":"error","message":"x"} leads to
                // onFetchContactFailed("x").
                if (response.optString("status").equals("success", ignoreCase = true)) {
                    listener.onFetchContactSuccess(response)
                } else {
                    listener.onFetchContactFailed(response.optString("message"))
                }
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }

        } else {
            if (null != response.errorBody()) {
                try {
                    // string() drains the error body stream, so it is read only here.
                    val jsonObject = JSONObject(response.errorBody()!!.string())
                    listener.onFetchContactFailed(jsonObject.optString("message"))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    // This is reached when the error body is not valid JSON or cannot be read. It
                    // requires Telretia.instance.context to be non-null.
                    listener.onFetchContactFailed(Telretia.instance.context!!.getString(R.string.common_error_message))
                }

            } else {
                listener.onFetchContactFailed(Telretia.instance.context!!.getString(R.string.common_error_message))
            }
        }
    }

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        listener.onFetchContactFailed(throwable.message)
    }
}
