/*
 * Reports the outcome of an asynchronous add-contact request to an OnAddContactListener. It calls
 * onContactAddSuccess with the parsed JSON, or onContactAddFailed with a message. For a 2xx
 * response, the body's "status" field decides which. For any other HTTP response, the "message" in
 * the error body is used. For a transport failure, the throwable's message is used.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnAddContactListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AddContactCallback(private val listener: OnAddContactListener) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            try {
                // Gson turns the body back into JSON text so that org.json can read it as a
                // JSONObject.
                val response = JSONObject(Gson().toJson(response.body()))
                // The match ignores case, so "SUCCESS" also counts. A missing status reads as an
                // empty string and fails.
                if (response.optString("status").equals("success", ignoreCase = true)) {
                    listener.onContactAddSuccess(response)
                } else {
                    listener.onContactAddFailed(response.optString("message"))
                }
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }

        } else {
            if (null != response.errorBody()) {
                try {
                    // string() consumes the error body stream, so the body is read only once,
                    // here.
                    val jsonObject = JSONObject(response.errorBody()!!.string())
                    listener.onContactAddFailed(jsonObject.optString("message"))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    // The fallback message needs Telretia.instance.context to be set, or the !!
                    // throws.
                    listener.onContactAddFailed(Telretia.instance.context!!.getString(R.string.common_error_message))
                }

            } else {
                listener.onContactAddFailed(Telretia.instance.context!!.getString(R.string.common_error_message))
            }
        }
    }

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        // throwable.message may be null, and it is passed on as is.
        listener.onContactAddFailed(throwable.message)
    }
}
