/*
 * Subscribes to the conference's mixed stream and shows it in the remote renderer. It scans the
 * joined conference's remote streams for the mixed one whose view is "common" and stores it on the
 * activity. It then builds video and audio constraints and subscribes through the conference
 * client. On success the subscription is kept and the stream is attached to the renderer. Without
 * conference info nothing happens.
 */
package com.telretia.sdk

import com.telretia.sdk.ibase.ActionCallback
import com.telretia.sdk.ibase.AudioCodecParameters
import com.telretia.sdk.ibase.MediaCodecs
import com.telretia.sdk.ibase.OwtError
import com.telretia.sdk.ibase.VideoCodecParameters
import com.telretia.sdk.iconference.RemoteMixedStream
import com.telretia.sdk.iconference.SubscribeOptions
import com.telretia.sdk.iconference.Subscription

class SubscribeMixedStreamTask internal constructor(private val activity: TelretiaCallActivity) :
    Runnable {
    override fun run() {
        if (activity.conferenceInfo != null) {
            for (remoteStream in activity.conferenceInfo!!.remoteStreams) {
                // The first match wins; if none matches, activity.remoteStream keeps its earlier
                // value, and that value is what gets subscribed.
                if (remoteStream is RemoteMixedStream && remoteStream.view == "common") {
                    activity.remoteStream = remoteStream
                    break
                }
            }
            // Captured before subscribing, so the success callback attaches the stream chosen here
            // even if activity.remoteStream changes in the meantime.
            val subscribeStream = activity.remoteStream
            // Requests 1280x720 at 24 fps and lists H264, VP8 and VP9 as acceptable video codecs.
            val videoOption = SubscribeOptions.VideoSubscriptionConstraints.builder()
                .setResolution(1280, 720)
                .setFrameRate(24)
                .addCodec(VideoCodecParameters(MediaCodecs.VideoCodec.H264))
                .addCodec(VideoCodecParameters(MediaCodecs.VideoCodec.VP8))
                .addCodec(VideoCodecParameters(MediaCodecs.VideoCodec.VP9))
                .build()
            val audioOption = SubscribeOptions.AudioSubscriptionConstraints.builder()
                .addCodec(AudioCodecParameters(MediaCodecs.AudioCodec.OPUS))
                .addCodec(AudioCodecParameters(MediaCodecs.AudioCodec.PCMU))
                .addCodec(AudioCodecParameters(MediaCodecs.AudioCodec.ISAC))
                .build()
            val options = SubscribeOptions.builder(true, true)
                .setAudioOption(audioOption)
                .setVideoOption(videoOption)
                .build()
            if (activity.conferenceClient != null) {
                activity.conferenceClient!!.subscribe(
                    activity.remoteStream, options,
                    object : ActionCallback<Subscription> {
                        override fun onSuccess(result: Subscription) {
                            activity.subscription = result
                            // Any local stream is first detached from the remote renderer, which
                            // leaves that renderer to the newly subscribed mixed stream.
                            if (activity.localStream != null) {
                                activity.localStream!!.detach(activity.remoteVideoRenderer)
                            }
                            subscribeStream?.attach(activity.remoteVideoRenderer)
                        }

                        override fun onFailure(error: OwtError) {
                        }
                    })
            }
        }
    }
}
