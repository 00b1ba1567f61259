/*
 * Converts a Retrofit response into onSuccess with the parsed body when status is success, and
 * onError with the server or common message otherwise.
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

internal class UpdatePresenterStatusCallback(private val listener: OnMeetingCallback) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // Gson re-encodes the untyped body so JSONObject can read status and message.
            val json = JSONObject(Gson().toJson(response.body()))
            if (json.getString("status").equals("success", true)) listener.onSuccess(json)
            else listener.onError(json.getString("message"))
        } else {
            // A missing, empty or non-JSON error body is reported with the common error message.
            val jsonError = try { JSONObject(response.errorBody()?.string() as String) } catch (e: Exception) { null }
            // If the error body parses but lacks message, optString gives an empty string and the
            // common message is not used.
            listener.onError(jsonError?.optString("message") ?: Telretia.instance.context.getString(R.string.common_error_message))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener.onError(Telretia.instance.context.getString(R.string.common_error_message))
    }
}
