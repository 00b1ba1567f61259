/*
 * Handles the join request's response by posting one of three runnables to the main looper, which
 * set the meeting's init flag and notify the listener there. A success status posts the result,
 * any other status posts an empty success, and HTTP errors or network failures post an error. The
 * runnables read meeting and listener back through this callback.
 */
package com.telretia.sdk.api_impl

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.telretia.sdk.listener.OnInitMeetingListener
import kotlin.text.equals
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * meeting and listener are public so the posted runnables can reach them.
 */
internal class UpdateIcsUserIdCallback(val meeting: TelretiaMeeting, val listener: OnInitMeetingListener) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val json = JSONObject(Gson().toJson(response.body()))
            if (json.getString("status").equals("success", true)) {
                try {
                    Handler(Looper.getMainLooper()).post(JoinSuccessRunnable(this, json))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    Handler(Looper.getMainLooper()).post(JoinEmptySuccessRunnable(this))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // An HTTP error status reports a failed join.
            Handler(Looper.getMainLooper()).post(JoinErrorRunnable(this))
        }
    }

    /**
     * A network failure is reported to the listener as a failed join.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Network failures report a failed join.
        Handler(Looper.getMainLooper()).post(JoinErrorRunnable(this))
    }
}
