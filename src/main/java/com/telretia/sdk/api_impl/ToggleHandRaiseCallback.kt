/*
 * Turns a Retrofit response into one listener call: onSuccess with the body on success status,
 * else onError.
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

internal class ToggleHandRaiseCallback(private val listener: OnMeetingCallback) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // Gson re-serializes the Any-typed body so its fields can be read as a JSONObject.
            val json = JSONObject(Gson().toJson(response.body()))
            // Status compares case-insensitively; getString throws uncaught if status, or message
            // on failure, is absent.
            if (json.getString("status").equals("success", true))
                listener.onSuccess(json)
            else {
                listener.onError(json.getString("message"))
            }
        } else {
            // A missing, empty or non-JSON error body is reported with the common error message.
            val jsonError = try { JSONObject(response.errorBody()?.string() as String) } catch (e: Exception) { null }
            // An absent message key yields an empty string rather than null, so the common text
            // covers only parse failures.
            listener.onError(jsonError?.optString("message") ?: Telretia.instance.context.getString(R.string.common_error_message))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener.onError(Telretia.instance.context.getString(R.string.common_error_message))
    }
}
