/*
 * Only logs the outcome of an MCU join request. A body whose status is "success", ignoring case,
 * logs success; any other case, including a missing body or a network failure, logs that joining
 * failed.
 */
package com.telretia.sdk

import com.telretia.sdk.model.mcu.MCUJoinResponse
import com.telretia.sdk.utils.L

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JoinMcuCallCallback : Callback<MCUJoinResponse> {
  override fun onResponse(call: Call<MCUJoinResponse>, response: Response<MCUJoinResponse>) {
    if (response.body() != null && response.body()!!.status
        .equals("success", ignoreCase = true)
    ) {
      L.e("MCU call join success.")
    } else {
      L.e("Unable to join.")
    }
  }

  override fun onFailure(call: Call<MCUJoinResponse>, t: Throwable) {
    L.e("Unable to join.")
  }

}
