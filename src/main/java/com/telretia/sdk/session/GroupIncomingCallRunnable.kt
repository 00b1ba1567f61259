package com.telretia.sdk.session

import com.telretia.sdk.enums.CallType
import com.telretia.sdk.enums.MediaType
import org.json.JSONObject

internal class GroupIncomingCallRunnable(private val impl: SocketImpl, private val data: JSONObject) : Runnable {

    override fun run() {
        // Any failure while logging is caught, so the incoming call is still set up below.
        try {
            // optString returns an empty string when callId is absent, so logging never fails on
            // that key.
            val callId = data.optString("callId")
            impl.sendCallEventLog("new group incoming call.", callId)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The call type must be GROUP before dispatchIncomingCall, so the incoming call is handled
        // as a group call.
        TelretiaConstant.callType = CallType.GROUP
        SocketImpl.dispatchIncomingCall(data, MediaType.VIDEO)
    }
}
