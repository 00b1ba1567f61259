package com.telretia.sdk

import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IcsCallResourceCallback(private val activity: TelretiaCallActivity) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        try {
            // The body is re-serialized through Gson so untyped content can be read as JSON;
            // missing keys give empty strings.
            val jsonObject = JSONObject(Gson().toJson(response.body()))
            activity.icsCallResID = jsonObject.optString("ICSCallResourceId")
            // Joining runs even if the token is absent, using the empty string optString returns.
            activity.joinRoom(jsonObject.optString("token"))
        } catch (e: JSONException) {
            e.printStackTrace()
            activity.hangUpIcsCall()
        } catch (e: Exception) {
            e.printStackTrace()
            activity.hangUpIcsCall()
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // A transport failure hangs the call up, as does an unreadable body (no conference is
        // joined yet, so leaving it alone would end nothing).
        activity.hangUpIcsCall()
    }
}
