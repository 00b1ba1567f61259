/*
 * Ends a running screen share, but only when a publication exists. It clears the started flag,
 * switches back the remote view, stops the publication, releases the capturer and stream, then
 * signals the share's end over the socket.
 */
package com.telretia.sdk

class StopScreenShareTask internal constructor(private val activity: TelretiaCallActivity) : Runnable {
    override fun run() {
        if (activity.screenPublication != null) {
            activity.isScreenCaptureStarted = false
            activity.switchRemoteStream()
            activity.screenPublication?.stop()
            activity.screenPublication = null
            if (activity.screenCapturer != null) {
                activity.screenCapturer!!.stopCapture()
            }
            if (activity.screenCapturer != null) {
                activity.screenCapturer!!.dispose()
            }
            activity.screenCapturer = null
            if (activity.screenStream != null) {
                activity.screenStream!!.dispose()
            }
            activity.screenStream = null
            // A failure to send the socket signal is printed and ignored, because local teardown
            // has already finished.
            try {
                TelretiaCallActivity.sendScreenSharingSocket(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
