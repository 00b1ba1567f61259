/*
 * Forwards the response to a remove-members-from-group request to its listener, as a success with
 * the parsed JSON or as an error message. It decides only by the body's "status" field and does
 * not check the HTTP status code.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.listener.OnRemoveMembersFromGroupByUserIdListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RemoveMembersFromGroupByUserIdCallback(private val listener: OnRemoveMembersFromGroupByUserIdListener) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // For a non-2xx response, body() is null and Gson produces "null". JSONObject rejects
        // that, so the catch below reports the exception's message.
        val result = Gson().toJson(response.body())
        try {
            val jsonObject = JSONObject(result)
            if (jsonObject.optString("status").equals("success", ignoreCase = true)) {
                listener.onRemoveMemberFromGroupSuccess(jsonObject)
            } else {
                listener.onRemoveMemberFromGroupError(jsonObject.optString("message"))
            }
        } catch (exception: JSONException) {
            exception.printStackTrace()
            // The exception message may be null.
            listener.onRemoveMemberFromGroupError(exception.message)
        }

    }

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        listener.onRemoveMemberFromGroupError(throwable.message)
    }
}
