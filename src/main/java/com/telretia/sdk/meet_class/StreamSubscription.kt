/*
 * Wraps a conference Subscription together with the remote stream id it belongs to. Both fields
 * are internal, so code inside the module sets them and app code only reads the ids or calls mute,
 * unmute and stop. Those calls forward to the wrapped Subscription.
 */
package com.telretia.sdk.meet_class

import com.telretia.sdk.ibase.MediaConstraints
import com.telretia.sdk.iconference.Subscription

class StreamSubscription {
    internal var streamId: String? = null
    internal var subscription: Subscription? = null

    fun getSubscriptionId(): String? = subscription?.id

    fun getRemoteStreamId(): String? = streamId

    /**
     * Each MediaType maps to the TrackKind of the same name. While subscription is null nothing
     * happens and no error is reported, and unmute and stop behave the same way.
     */
    fun mute(mediaType: MediaType) {
        when (mediaType) {
            MediaType.AUDIO -> subscription?.mute(MediaConstraints.TrackKind.AUDIO, null)
            MediaType.VIDEO -> subscription?.mute(MediaConstraints.TrackKind.VIDEO, null)
            MediaType.AUDIO_AND_VIDEO -> subscription?.mute(
                MediaConstraints.TrackKind.AUDIO_AND_VIDEO,
                null
            )
        }
    }

    fun unmute(mediaType: MediaType) {
        when (mediaType) {
            MediaType.AUDIO -> subscription?.unmute(MediaConstraints.TrackKind.AUDIO, null)
            MediaType.VIDEO -> subscription?.unmute(MediaConstraints.TrackKind.VIDEO, null)
            MediaType.AUDIO_AND_VIDEO -> subscription?.unmute(
                MediaConstraints.TrackKind.AUDIO_AND_VIDEO,
                null
            )
        }
    }

    fun stop() {
        subscription?.stop()
    }
}
