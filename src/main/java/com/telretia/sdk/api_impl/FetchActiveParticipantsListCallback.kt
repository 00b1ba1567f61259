/*
 * Delivers a Retrofit result to an OnMeetingCallback as either the parsed JSON object or an error
 * message. Success requires both a 2xx code and a status of "success", compared without case.
 * Error bodies are read for a message, and the common error resource is used when no JSON can be
 * read.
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

class FetchActiveParticipantsListCallback(private val listener: OnMeetingCallback) : Callback<Any> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            val body = Gson().toJson(response.body())
            val obj = JSONObject(body)
            // getString requires status to be present, and message when status is not success; an
            // absent key raises JSONException.
            if (obj.getString("status").equals("success", true)) {
                listener.onSuccess(obj)
            } else {
                val message = obj.getString("message")
                listener.onError(message)
            }
        } else {
            val responseBody = response.errorBody()
            // An error response with no body or a non-JSON body reports the generic message.
            val obj = try {
                // A null errorBody fails the cast and lands in the catch with any parse error,
                // leaving obj null.
                JSONObject(responseBody?.string() as String)
            } catch (e: Exception) {
                null
            }
            // The elvis fallback applies only when obj is null; a JSON body lacking a message key
            // gives an empty string.
            val message: String = obj?.optString("message") ?: Telretia.instance.context.getString(R.string.common_error_message)
            listener.onError(message)
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val message = Telretia.instance.context.getString(R.string.common_error_message)
        listener.onError(message)
    }
}
