/*
 * Handles the reply to the room lookup made while a one-to-one call is set up. On a successful
 * reply it takes the room's _id and passes it to telretiaCall's socket step. The callId,
 * conferenceId and result captured when this callback was built go along with it. Any other
 * outcome is reported through the listener stored on telretiaCall, and if that listener is null
 * nothing is reported.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.utils.L
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetRoomIdForP2PCallCallback(private val telretiaCall: TelretiaCall, private val callId: String, private val conferenceId: String, private val result: JSONObject) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        L.e("Fetch room success email list")
        try {
            // isSuccessful holds for HTTP codes 200 to 299, and any other code or an empty body
            // yields error code 904.
            if (response.isSuccessful && response.body() != null) {
                val stringResponse = Gson().toJson(response.body())
                val jsonObject = JSONObject(stringResponse)
                if (jsonObject.optString("status").equals("success", true)) {
                    // getJSONObject and getString throw when result, room or _id is missing, which
                    // lands in the catch with code 905.
                    val room = jsonObject.getJSONObject("result").getJSONObject("room")
                    val rId: String = room.getString("_id")
                    telretiaCall.sendCallMessageSocket(callId, conferenceId, result, rId)
                } else {
                    telretiaCall.onSetUpCallListener?.onError(telretiaCall.savedCallParams, jsonObject.optString("message"))
                }

            } else {
                telretiaCall.onSetUpCallListener?.onError(telretiaCall.createDirectCallParams(), Telretia.instance.context.getString(R.string.common_error_message) + " Error Code: 904")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            telretiaCall.onSetUpCallListener?.onError(telretiaCall.createDirectCallParams(), Telretia.instance.context.getString(R.string.common_error_message) + " Error Code: 905")

        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {

        telretiaCall.onSetUpCallListener?.onError(telretiaCall.savedCallParams, Telretia.instance.context.getString(R.string.common_error_message) + " Error Code: 906")
    }

}
