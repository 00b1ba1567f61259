/*
 * Handles the server reply to a request that starts a peer-to-peer call. On a successful HTTP
 * reply whose body has status "success", it registers the listener on TelretiaCall and passes the
 * call id, conference id, result object and callee email to getRoomIdForP2PCall. Any other outcome
 * reaches the listener through onError with callParams and a code: 907 for a failed or empty
 * reply, 908 for an exception while reading it, and 909 for a transport failure.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnSetUpCallListener
import com.telretia.sdk.model.CallParams
import com.telretia.sdk.model.start_call_p2p.StartCallModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class StartP2PCallWithRoomCallback(
    private val telretiaCall: TelretiaCall,
    private val listener: OnSetUpCallListener,
    private val callParams: CallParams
) : Callback<StartCallModel> {

    override fun onResponse(call: Call<StartCallModel>, response: Response<StartCallModel>) {
        try {
            if (response.isSuccessful && response.body() != null) {
                // The typed body is turned back into JSON with Gson and parsed with org.json, so
                // the fields below are read by key rather than through model properties.
                val jsonObject = JSONObject(Gson().toJson(response.body())!!)
                if (jsonObject.optString("status").equals("success", ignoreCase = true)) {
                    // The listener is set on telretiaCall before getRoomIdForP2PCall so that later
                    // steps of call setup can report through it.
                    telretiaCall.onSetUpCallListener = listener
                    val callId =
                        jsonObject.getJSONObject("result").optString("callId")
                    val conferenceId =
                        jsonObject.getJSONObject("result").optString("conferenceId")
                    val result = jsonObject.getJSONObject("result")
                    // getJSONObject throws when "result" or "callee" is absent, which ends in the
                    // catch with code 908, while optString yields an empty string for a missing
                    // key.
                    val calleeEmailId =
                        jsonObject.getJSONObject("result").getJSONObject("callee")
                            .optString("email")
                    telretiaCall.getRoomIdForP2PCall(
                        callId, conferenceId, result,
                        calleeEmailId
                    )

                } else {
                    // If the reply has no "message" key, the listener receives an empty string.
                    listener.onError(callParams, jsonObject.optString("message"))
                }
            } else {
                listener.onError(
                    callParams,
                    Telretia.instance.context.getString(R.string.common_error_message) + " Error Code: 907"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onError(
                callParams,
                Telretia.instance.context.getString(R.string.common_error_message) + " Error Code: 908"
            )
        }
    }

    override fun onFailure(call: Call<StartCallModel>, t: Throwable) {
        listener.onError(
            callParams,
            Telretia.instance.context.getString(R.string.common_error_message) + " Error Code: 909"
        )
    }
}
