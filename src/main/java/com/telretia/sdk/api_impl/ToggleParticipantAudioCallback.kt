/*
 * Reports a Retrofit call's outcome to the listener: the parsed body on a success status, or an
 * error message otherwise, including on transport failure.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnMeetingCallback
import kotlin.text.equals
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ToggleParticipantAudioCallback(private val listener: OnMeetingCallback) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // Gson round-trips the untyped body into JSON text that JSONObject can parse.
            val json = JSONObject(Gson().toJson(response.body()))
            if (json.getString("status").equals("success", true))
                listener.onSuccess(json)
            else {
                // Non-success statuses must carry a message, or getString throws.
                listener.onError(json.getString("message"))
            }
        } else {
            // A missing, empty or non-JSON error body is reported with the common error message.
            val jsonError = try { JSONObject(response.errorBody()?.string() as String) } catch (e: Exception) { null }
            listener.onError(jsonError?.optString("message") ?: Telretia.instance.context.getString(R.string.common_error_message))
        }
    }

    /**
     * The Throwable is dropped; every transport failure gets the same common message.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener.onError(Telretia.instance.context.getString(R.string.common_error_message))
    }
}
