/*
 * Reports the outcome of an asynchronous delete-contact request to an OnDeleteContactListener. It
 * calls onContactDeleteSuccess with the parsed JSON, or onContactDeleteFailed with a message. A
 * 2xx body is judged by its "status" field. A non-2xx response yields the "message" from its error
 * body. A network failure yields the throwable's message.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnDeleteContactListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DeleteContactCallback(private val listener: OnDeleteContactListener) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            try {
                // Re-serializing with Gson lets org.json parse the body as a JSONObject.
                val response = JSONObject(Gson().toJson(response.body()))
                // Any status other than "success", in any letter case, is treated as a failure.
                // The server's message is passed along, or an empty string if it is absent.
                if (response.optString("status").equals("success", ignoreCase = true)) {
                    listener.onContactDeleteSuccess(response)
                } else {
                    listener.onContactDeleteFailed(response.optString("message"))
                }
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }

        } else {
            if (null != response.errorBody()) {
                try {
                    // Reading string() consumes the error body, so it happens once and inside the
                    // try.
                    val jsonObject = JSONObject(response.errorBody()!!.string())
                    listener.onContactDeleteFailed(jsonObject.optString("message"))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    // A body that cannot be read or parsed falls back to the common error string,
                    // which needs Telretia.instance.context.
                    listener.onContactDeleteFailed(Telretia.instance.context!!.getString(R.string.common_error_message))
                }

            } else {
                listener.onContactDeleteFailed(Telretia.instance.context!!.getString(R.string.common_error_message))
            }
        }
    }

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        listener.onContactDeleteFailed(throwable.message)
    }
}
