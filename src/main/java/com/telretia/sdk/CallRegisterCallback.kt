/*
 * Handles the reply to a call-register request for a call activity and measures the response time
 * against the time passed in at construction. On a successful response whose status is "success",
 * it stores the call resource id on the activity. It then passes every ranked user except the
 * session user to setupPeerConnectionForOffer. Every other outcome logs an event over the socket,
 * clears isReconnecting and isForceConnectCalled, and reports onCallReconnectionFailed: an HTTP
 * error, a missing body, another status or a network failure.
 */
package com.telretia.sdk

import com.telretia.sdk.model.call_register.CallRegister
import com.telretia.sdk.session.AppSession
import com.telretia.sdk.session.SocketImpl
import com.telretia.sdk.session.TelretiaConstant
import com.telretia.sdk.utils.L

import java.util.ArrayList
import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallRegisterCallback(private val activity: TelretiaCallActivity, private val time: Long) :
  Callback<CallRegister> {
  override fun onResponse(call: Call<CallRegister>, response: Response<CallRegister>) {
    L.e("callRegisterToRoom onResponse")
    if (response.isSuccessful) {
      // Elapsed epoch milliseconds since the request; for example, time 1000 and a reply at 1250
      // give 250.
      val timeTaken =
        Calendar.getInstance().timeInMillis - time
      SocketImpl.getInstance().sendCallEventLog(
        "Register In Call Response Success. Response Time: "
            + timeTaken.toString(), TelretiaConstant.callId
      )
      val callRegister = response.body()
      if (callRegister != null && callRegister.status.equals("success", ignoreCase = true)) {
        val allUserExceptMe = ArrayList<String>()
        activity.p2pCallResourceId = callRegister.result.callResourceId
        // The match ignores case, so a rank "ABC" is skipped when the session user id is "abc".
        // Repeated other ids are kept as repeated entries, and if only the session user is ranked,
        // an empty list is passed on.
        for (i in callRegister.result.ranks.indices) {
          if (!callRegister.result.ranks[i].equals(
              AppSession.instance.data.userId,
              ignoreCase = true
            )
          ) {
            allUserExceptMe.add(callRegister.result.ranks[i])
            L.e(
              """
                  Register User ID: ${callRegister.result.ranks[i]}
                  ${AppSession.instance.data.userId}
                  """.trimIndent()
            )
          }
        }
        activity.setupPeerConnectionForOffer(allUserExceptMe)
      } else {
        L.e("callRegisterToRoom onResponse else")
        SocketImpl.getInstance().sendCallEventLog(
          "Register In Call Response Data Parse Failed",
          TelretiaConstant.callId
        )
        activity.isReconnecting = false
        activity.isForceConnectCalled = false
        Telretia.instance.telretiaCallCommListener.onCallReconnectionFailed()
      }
    } else {
      SocketImpl.getInstance().sendCallEventLog(
        "Register In Call Response Error",
        TelretiaConstant.callId
      )
      activity.isReconnecting = false
      activity.isForceConnectCalled = false
      Telretia.instance.telretiaCallCommListener.onCallReconnectionFailed()
    }
  }

  override fun onFailure(call: Call<CallRegister>, t: Throwable) {
    L.e("callRegisterToRoom onFailure")
    SocketImpl.getInstance().sendCallEventLog(
      "Register In Call No Response / Timeout / Internet Issue",
      TelretiaConstant.callId
    )
    activity.isReconnecting = false
    activity.isForceConnectCalled = false
    Telretia.instance.telretiaCallCommListener.onCallReconnectionFailed()
  }

}
