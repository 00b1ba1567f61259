/*
 * Logs the outcome of a stream-mixing request and does nothing else, since no listener is
 * notified.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.utils.log
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MixStreamCallback: Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val json = JSONObject(Gson().toJson(response.body()))
            // optString yields an empty string when status is absent, so a missing field is logged
            // as a failure rather than throwing.
            if (json.optString("status").equals("success", true)) {
                "Stream Mixed Successfully".log()
            } else {
                "Stream Mixing Failed".log()
            }
        } else {
            "Stream Mixing Failed".log()
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        "Stream Mixing onFailure".log()
    }
}
