/*
 * Handles the reply to starting a group call for an existing group id, using the typed
 * GroupInvitationResponse. On a "success" status, matched without regard to case, the listener
 * becomes telretiaCall's onSetUpCallListener and the response goes to sendGroupCallMessageSocket.
 * Otherwise onError receives callParams with the server's message, or with the common error text
 * when the body is null.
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
 * Same flow as the email and room variants: the listener must be set on telretiaCall before sending
 * the group call message.
 */
internal class StartGroupCallWithGroupIdCallback(private val telretiaCall: TelretiaCall, private val listener: OnSetUpCallListener, private val callParams: CallParams) : Callback<GroupInvitationResponse> {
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
            // A null body covers both an empty reply and a reply whose HTTP code is not
            // successful, since Retrofit leaves body() null in that case.
            listener.onError(callParams, Telretia.instance.context.getString(R.string.common_error_message))
        }
    }

    override fun onFailure(call: Call<GroupInvitationResponse>, t: Throwable) {
        listener.onError(callParams, Telretia.instance.context.getString(R.string.common_error_message))
    }
}
