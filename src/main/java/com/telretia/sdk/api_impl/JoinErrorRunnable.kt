/*
 * Clears meeting init-done before reporting a failed join, so the listener already sees the flag
 * false.
 */
package com.telretia.sdk.api_impl

internal class JoinErrorRunnable(private val callback: UpdateIcsUserIdCallback) : Runnable {
    override fun run() {
        callback.meeting.isInitDone = false
        try {
            callback.listener.onJoinMeetingError("Unable to join meeting.")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
