/*
 * Handles the result of publishing the activity's screen stream, reaching the activity through the
 * task that started the publish. Success posts a notice to the UI thread and keeps the
 * publication; failure posts an error notice and tears down capture state.
 */
package com.telretia.sdk

import com.telretia.sdk.ibase.ActionCallback
import com.telretia.sdk.ibase.OwtError
import com.telretia.sdk.iconference.Publication
import com.telretia.sdk.utils.L

class PublishScreenCallback internal constructor(internal val task: PublishScreenTask) :
    ActionCallback<Publication> {
    override fun onSuccess(result: Publication) {
        L.e("startIntelMcuScreenCapturer onSuccess")
        task.activity.runOnUiThread(ScreenSharingSuccessRunnable(this))
        task.activity.screenPublication = result
    }

    override fun onFailure(error: OwtError) {
        L.e("startIntelMcuScreenCapturer error " + error.errorMessage)
        task.activity.runOnUiThread(ScreenSharingErrorRunnable(this, error))
        // The capturer is stopped before it is disposed, and every field is nulled afterwards, so
        // the activity holds no capturer or stream once publishing fails.
        if (task.activity.screenCapturer != null) {
            task.activity.screenCapturer!!.stopCapture()
        }
        if (task.activity.screenCapturer != null) {
            task.activity.screenCapturer!!.dispose()
        }
        task.activity.screenCapturer = null
        if (task.activity.screenStream != null) {
            task.activity.screenStream!!.dispose()
        }
        task.activity.screenStream = null
        task.activity.isScreenCaptureStarted = false
    }
}
