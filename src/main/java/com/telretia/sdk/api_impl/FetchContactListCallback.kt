/*
 * Reports the outcome of an asynchronous fetch-contact-list request to an
 * OnFetchContactListListener. It calls onFetchContactListSuccess with the parsed JSON object, or
 * onFetchContactListFailed with a message. The listener gets the whole response object rather than
 * an extracted list. A 2xx body is judged by its "status". A non-2xx response is judged by its
 * error body's "message". A network failure passes on the throwable's message.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnFetchContactListListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FetchContactListCallback(private val listener: OnFetchContactListListener) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            try {
                // Gson writes the body back to JSON text so that org.json can parse it.
                val response = JSONObject(Gson().toJson(response.body()))
                // "success" is compared ignoring case. Any other or missing status goes to the
                // failure callback with the body's "message", or with an empty string.
                if (response.optString("status").equals("success", ignoreCase = true)) {
                    listener.onFetchContactListSuccess(response)
                } else {
                    listener.onFetchContactListFailed(response.optString("message"))
                }
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }

        } else {
            if (null != response.errorBody()) {
                try {
                    // The error body stream is consumed by string(), so it is read once.
                    val jsonObject = JSONObject(response.errorBody()!!.string())
                    listener.onFetchContactListFailed(jsonObject.optString("message"))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    // The generic message is read from Telretia.instance.context, which must be
                    // set.
                    listener.onFetchContactListFailed(Telretia.instance.context!!.getString(R.string.common_error_message))
                }

            } else {
                listener.onFetchContactListFailed(Telretia.instance.context!!.getString(R.string.common_error_message))
            }
        }
    }

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        // The message may be null.
        listener.onFetchContactListFailed(throwable.message)
    }
}
