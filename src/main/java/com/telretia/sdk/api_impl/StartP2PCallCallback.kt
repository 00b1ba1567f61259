/*
 * Handles the first reply when a one-to-one call is started. A successful reply whose status is
 * "success", matched without regard to case, stores the listener on telretiaCall. It then starts
 * the room lookup with the callId, conferenceId, result object and callee email taken from the
 * result. Every failure here is reported to the given listener with callParams and a numbered
 * error code.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnSetUpCallListener
import com.telretia.sdk.model.CallParams
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class StartP2PCallCallback(private val telretiaCall: TelretiaCall, private val listener: OnSetUpCallListener, private val callParams: CallParams) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        try {
            if (response.isSuccessful && response.body() != null) {
                val stringResponse = Gson().toJson(response.body())
                val jsonObject = JSONObject(stringResponse)
                // getString, unlike optString, throws when status is absent, so such a reply ends
                // in the catch with code 902. A result that lacks callId, conferenceId or
                // callee.email ends there too.
                if (jsonObject.getString("status").equals("success", true)) {
                    telretiaCall.onSetUpCallListener = listener
                    telretiaCall.getRoomIdForP2PCall(jsonObject.getJSONObject("result").getString("callId"), jsonObject.getJSONObject("result").getString("conferenceId"), jsonObject.getJSONObject("result"), jsonObject.getJSONObject("result").getJSONObject("callee").getString("email"))
                } else {
                    listener.onError(callParams, jsonObject.optString("message"))

                }
            } else {
                listener.onError(callParams, Telretia.instance.context.getString(R.string.common_error_message) + " Error Code: 901")

            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onError(callParams, Telretia.instance.context.getString(R.string.common_error_message) + " Error Code: 902")

        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Codes 901, 902 and 903 mark, in turn, a non-successful or empty reply, a parse or
        // missing-field error, and a transport failure.
        listener.onError(callParams, Telretia.instance.context.getString(R.string.common_error_message) + " Error Code: 903")
    }
}
