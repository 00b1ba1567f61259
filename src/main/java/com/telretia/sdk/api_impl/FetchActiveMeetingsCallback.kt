/*
 * Maps a Retrofit outcome onto an OnMeetingCallback. On HTTP success, the Gson-serialized body
 * must be a JSON object with a status field. Only a case-insensitive "success" reaches onSuccess
 * with the full object; otherwise the message field goes to onError. HTTP errors and failed calls
 * report an error string instead.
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

class FetchActiveMeetingsCallback(private val listener: OnMeetingCallback) : Callback<Any> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            val body = Gson().toJson(response.body())
            val obj = JSONObject(body)
            // Strict getString calls mean a body missing status, or missing message on the
            // non-success path, throws instead of reporting.
            if (obj.getString("status").equals("success", true)) {
                listener.onSuccess(obj)
            } else {
                val message = obj.getString("message")
                listener.onError(message)
            }
        } else {
            val responseBody = response.errorBody()
            // An error response whose body is missing or not JSON reports the generic message.
            val message: String = try {
                // Reading the body, casting a null body and parsing all happen inside the try, so
                // any of them failing falls back to the common error string.
                val obj = JSONObject(responseBody?.string() as String)
                obj.optString("message")
            } catch (e: Exception) {
                Telretia.instance.context.getString(R.string.common_error_message)
            }
            listener.onError(message)
        }
    }

    /**
     * Each call-level failure, whatever its cause, gets the same common error string.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val message = Telretia.instance.context.getString(R.string.common_error_message)
        listener.onError(message)
    }
}
