/*
 * Reports a Retrofit result to an OnMeetingCallback, but unlike a plain message it hands onError
 * the full JSON text, whether from a non-success 2xx body or from an error body. Only a
 * case-insensitive "success" status reaches onSuccess. Transport failures and unreadable error
 * bodies report the common error string.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnMeetingCallback
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HostMeetingCallback(private val listener: OnMeetingCallback): Callback<Any> {
    /**
     * The Throwable is ignored, so every failure of the call reports the same common message.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val message = Telretia.instance.context.getString(R.string.common_error_message)
        listener.onError(message)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            val body = Gson().toJson(response.body())
            val obj = JSONObject(body)
            val status: String = obj.getString("status")
            if (status.equals("success", true)) {
                listener.onSuccess(obj)
            } else {
                // The whole response object is serialized as the error text, so the listener
                // receives the status, the message and any other fields together.
                listener.onError(obj.toString())
            }
        } else {
            val responseBody = response.errorBody()
            // An error response with no body or a non-JSON body is reported with the common message.
            try {
                // A null errorBody makes the cast throw, which is caught with any parse error
                // below.
                val obj = JSONObject(responseBody?.string() as String)
                listener.onError(obj.toString())
            } catch (e: Exception) {
                listener.onError(Telretia.instance.context.getString(R.string.common_error_message))
            }
        }
    }
}
