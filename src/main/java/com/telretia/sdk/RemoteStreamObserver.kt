/*
 * Watches a remote stream; when it ends, runs StreamEndedRunnable with this observer on the UI
 * thread, and updates are ignored.
 */
package com.telretia.sdk

import com.telretia.sdk.ibase.RemoteStream

class RemoteStreamObserver(val activity: TelretiaCallActivity) : RemoteStream.StreamObserver {
    override fun onEnded(stream: RemoteStream) {
        activity.runOnUiThread(StreamEndedRunnable(this))
    }

    override fun onUpdated(stream: RemoteStream) {
        /* no-op */
    }

}
