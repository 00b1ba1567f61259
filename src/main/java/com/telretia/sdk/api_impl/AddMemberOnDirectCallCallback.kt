/*
 * Handles the server reply to a request that adds a member to a running one-to-one call. It turns
 * the untyped body into an org.json object and branches on its status field. A successful reply
 * hands its result object to telretiaCall, which goes on with the same senderId and listener. A
 * non-success status, an empty body or a transport failure goes to the listener's failure method.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnAddMemberOnCallListener
import com.telretia.sdk.session.TelretiaConstant
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the reply to adding a member to a one-to-one call; on success the shared call ids in
 * TelretiaConstant are overwritten before the call data is rebuilt.
 */
internal class AddMemberOnDirectCallCallback(private val telretiaCall: TelretiaCall, private val senderId: String, private val listener: OnAddMemberOnCallListener) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        response.body()?.let {
            // Gson writes the untyped body back out as JSON text so that org.json can read it.
            val stringResponse = Gson().toJson(response.body())
            try {
                val responseJSONObject = JSONObject(stringResponse)
                // The status match ignores case, so "SUCCESS" also counts, and a reply without a
                // status field falls into the failure branch.
                if (responseJSONObject.optString("status").equals("success", true)) {
                    val result = responseJSONObject.getJSONObject("result")
                    // These ids are written to the shared TelretiaConstant before the result is
                    // handed on, and any id missing from result is stored as optString's default.
                    TelretiaConstant.roomId = result.optString("roomId")
                    TelretiaConstant.conferenceId = result.optString("conferenceId")
                    TelretiaConstant.callId = result.optString("callId")
                    telretiaCall.prepareDataForOnTheFlyAddMembersIntoOneToOneCall(result.toString(), senderId, listener)

                } else {
                    listener.onAddMemberFailure(responseJSONObject.optString("message"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } ?: listener.onAddMemberFailure(Telretia.instance.context.getString(R.string.common_error_message))
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener.onAddMemberFailure(t.message)
    }

}
