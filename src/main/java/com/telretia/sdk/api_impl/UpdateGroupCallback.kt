/*
 * Handles the server reply to a group update that adds members to an ongoing call. The same body
 * is read twice: into GroupUpdateResponse for the member list, and into a JSONObject for the raw
 * "result". On a "success" status the listener is notified first, and then that result goes to
 * prepareDataForOnTheFlyAddMembersIntoGroupCall. A null body, any other status or a transport
 * failure gives onAddMemberFailure with the common error message.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnAddMemberOnCallListener
import com.telretia.sdk.model.group_update.GroupUpdateResponse
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UpdateGroupCallback(
    private val telretiaCall: TelretiaCall,
    private val listener: OnAddMemberOnCallListener
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // The HTTP status code is not checked here, so any non-null body is parsed.
        if (response.body() != null) {
            val jsonResponse = Gson().toJson(response.body())
            try {
                val responseObj = JSONObject(jsonResponse)
                val response =
                    Gson().fromJson(jsonResponse, GroupUpdateResponse::class.java)
                if (response != null && response.status.equals("success", ignoreCase = true)) {
                    val members = response.result.members
                    listener.onAddMemberSuccess(members)
                    val result = responseObj.getJSONObject("result")
                    telretiaCall.prepareDataForOnTheFlyAddMembersIntoGroupCall(result)
                } else {
                    listener.onAddMemberFailure(Telretia.instance.context.getString(R.string.common_error_message))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            listener.onAddMemberFailure(Telretia.instance.context.getString(R.string.common_error_message))
        }
    }

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        listener.onAddMemberFailure(Telretia.instance.context.getString(R.string.common_error_message))
    }
}
