/*
 * Turns a Retrofit admin-change response into listener calls, treating a successful HTTP reply as
 * success only when its status field reads success.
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

class MakeOrRevokeAdminCallback(private val listener: OnMeetingCallback):
    Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {

            // The untyped body is serialized back to JSON with Gson so org.json can read it.
            // Status is compared ignoring case, and any other value reports the body's message.
            val responseMap = Gson().toJson(response.body())
            val json = JSONObject(responseMap)
            if (json.getString("status").equals("success", true)) {
                listener.onSuccess(json)
            } else listener.onError(json.getString("message"))
        } else {
            // A missing or non-JSON error body falls back to the generic resource message.
            val json = try { JSONObject(response.errorBody()?.string() as String) } catch (e: Exception) { null }
            listener.onError(json?.optString("message") ?: Telretia.instance.context.getString(R.string.common_error_message))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Network or conversion failures report only the generic resource message.
        listener.onError(Telretia.instance.context.getString(R.string.common_error_message))
    }
}
