/*
 * Runnable that publishes the activity's screen stream with the given options and reports the
 * result to a PublishScreenCallback; without a conference client, running it does nothing.
 */
package com.telretia.sdk

import com.telretia.sdk.iconference.PublishOptions

class PublishScreenTask internal constructor(
    internal val activity: TelretiaCallActivity,
    private val options: PublishOptions
) : Runnable {
    override fun run() {
        if (activity.conferenceClient != null) {
            activity.conferenceClient!!.publish(
                activity.screenStream,
                options,
                PublishScreenCallback(
                    this
                )
            )
        }
    }
}
