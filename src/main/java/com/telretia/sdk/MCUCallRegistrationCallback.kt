package com.telretia.sdk

import com.telretia.sdk.model.mcu.MCURegisterResponse.MCURegisterResponse
import com.telretia.sdk.utils.L

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MCUCallRegistrationCallback(private val activity: TelretiaCallActivity) :
    Callback<MCURegisterResponse> {
    override fun onResponse(call: Call<MCURegisterResponse>, response: Response<MCURegisterResponse>) {
        val resp = response.body()
        // Status is compared case-insensitively; a null body counts as failure, nothing is
        // joined and the call is hung up.
        if (resp != null && resp.status.equals("success", ignoreCase = true)) {
            activity.mcuCallJoin(resp)
        } else {
            L.e("Unable to register MCU call.")
            activity.hangUpCall(false)
        }
    }

    override fun onFailure(call: Call<MCURegisterResponse>, t: Throwable) {
        L.e("Unable to register MCU call.")
        activity.hangUpCall(false)
    }
}
