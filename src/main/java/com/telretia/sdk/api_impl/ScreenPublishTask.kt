/*
 * Publishes the meeting's screen stream with options supplied by the caller and keeps the
 * meeting's screen-sharing state in step with the result. Success records the publication and
 * turns the flag on; failure tears down the capturer and stream and clears the flag.
 */
package com.telretia.sdk.api_impl

import android.os.Handler
import android.os.Looper
import com.telretia.sdk.ibase.ActionCallback
import com.telretia.sdk.ibase.OwtError
import com.telretia.sdk.iconference.Publication
import com.telretia.sdk.iconference.PublishOptions
import com.telretia.sdk.listener.OnPublishStreamListener

internal class ScreenPublishTask(private val meeting: TelretiaMeeting, private val options:PublishOptions, private val listener: OnPublishStreamListener):Runnable {
    override fun run() {

        meeting.conferenceClient?.publish(meeting.screenStream, options, object : ActionCallback<Publication> {
            override fun onSuccess(result: Publication?) {
                // Both success posts go to the same main-looper queue, so the sharing socket
                // message runs before the listener hears of success. An exception from it is only
                // printed.
                Handler(Looper.getMainLooper()).post {
                    try {
                        meeting.sendScreenSharingSocket(true)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                meeting.screenPublication = result
                meeting.isScreenSharingOn = true
                Handler(Looper.getMainLooper()).post {
                    listener.onPublishStreamSuccessful()
                }
            }

            override fun onFailure(error: OwtError) {
                // Capture is stopped before disposal, and both fields are nulled. Unlike on
                // success, the off message is sent directly on the callback thread.
                meeting.screenCapturer?.stopCapture()
                meeting.screenCapturer?.dispose()
                meeting.screenCapturer = null
                meeting.screenStream?.dispose()
                meeting.screenStream = null
                meeting.isScreenSharingOn = false
                meeting.sendScreenSharingSocket(false)
                Handler(Looper.getMainLooper()).post {
                    listener.onPublishStreamError(error.errorMessage ?: "")
                }
            }
        })
    }
}
