/*
 * Handles the reply to starting a group call by email invitation. Retrofit delivers a typed
 * GroupInvitationResponse, so no JSON parsing happens here. A "success" status, matched without
 * regard to case, hands the whole response to telretiaCall for the socket step. Any other status,
 * a null body or a transport failure calls onError on the given listener with the original
 * callParams.
 */
package com.telretia.sdk.api_impl

import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnSetUpCallListener
import com.telretia.sdk.model.CallParams
import com.telretia.sdk.model.group_invite.GroupInvitationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * On success the listener is stored on telretiaCall before the socket message is sent, so later
 * socket events can reach it.
 */
internal class StartGroupCallWithEmailCallback(private val telretiaCall: TelretiaCall, private val listener: OnSetUpCallListener, private val callParams: CallParams) : Callback<GroupInvitationResponse> {
    override fun onResponse(call: Call<GroupInvitationResponse>, response: Response<GroupInvitationResponse>) {
        val groupResponse = response.body()
        if (groupResponse != null) {
            if (groupResponse.status.equals("success", true)) {
                telretiaCall.onSetUpCallListener = listener
                telretiaCall.sendGroupCallMessageSocket(groupResponse)
            } else {
                listener.onError(callParams, groupResponse.message)
            }
        } else {
            listener.onError(callParams, Telretia.instance.context.getString(R.string.common_error_message))
        }
    }

    override fun onFailure(call: Call<GroupInvitationResponse>, t: Throwable) {
        // The throwable is not passed on, so every transport failure yields the same common error
        // text.
        listener.onError(callParams, Telretia.instance.context.getString(R.string.common_error_message))
    }
}
