/*
 * Logs a mix-stream request's outcome at error level: success, a non-success HTTP status and a
 * transport failure each give their own message, with no other effect.
 */
package com.telretia.sdk

import com.telretia.sdk.utils.L

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MixStreamCallback : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            L.e("Mixed stream successfully")
        } else {
            L.e("Mixed stream Failed")
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        L.e("Mixed stream Error")
    }
}
