/*
 * Ignores successful responses and tells each non-null listener in meeting.listenerList when the
 * status update fails at HTTP or network level.
 */
package com.telretia.sdk.api_impl

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UpdateParticipantStatusCallback(private val meeting: TelretiaMeeting) :
    Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // The body, including any status field in it, is not read on success.
        if (!response.isSuccessful) {
            for (listener in meeting.listenerList) {
                listener?.onError("Unable to update audio video status.")
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        for (listener in meeting.listenerList) {
            listener?.onError("Unable to update audio video status.")
        }
    }
}
