/*
 * Subscribes to a remote screen-share stream and switches the remote renderer from the regular
 * remote stream to it. The stream passed in is stored on the activity first. The task then
 * requests 1280x720 video at 30 fps and a five-codec audio list through the conference client. On
 * success it keeps the subscription, sets up remote stream observation, swaps the renderer and
 * sets the static screen-active flag; a failure is only logged.
 */
package com.telretia.sdk

import com.telretia.sdk.ibase.ActionCallback
import com.telretia.sdk.ibase.AudioCodecParameters
import com.telretia.sdk.ibase.MediaCodecs
import com.telretia.sdk.ibase.OwtError
import com.telretia.sdk.ibase.VideoCodecParameters
import com.telretia.sdk.iconference.RemoteStream
import com.telretia.sdk.iconference.SubscribeOptions
import com.telretia.sdk.iconference.Subscription
import com.telretia.sdk.utils.L

internal class SubscribeScreenStreamTask(
    private val activity: TelretiaCallActivity,
    private val screenStream: RemoteStream
) : Runnable {
    override fun run() {
        // Stored even when no conference client exists, so the activity records the screen stream
        // whether or not the subscription starts.
        activity.remoteScreenStream = screenStream
        // The frame rate here is 30, against 24 for the mixed-stream subscription.
        val videoOption = SubscribeOptions.VideoSubscriptionConstraints.builder()
            .setResolution(1280, 720)
            .setFrameRate(30)
            .addCodec(VideoCodecParameters(MediaCodecs.VideoCodec.H264))
            .addCodec(VideoCodecParameters(MediaCodecs.VideoCodec.VP8))
            .addCodec(VideoCodecParameters(MediaCodecs.VideoCodec.VP9))
            .build()
        val audioOption = SubscribeOptions.AudioSubscriptionConstraints.builder()
            .addCodec(AudioCodecParameters(MediaCodecs.AudioCodec.OPUS))
            .addCodec(AudioCodecParameters(MediaCodecs.AudioCodec.PCMU))
            .addCodec(AudioCodecParameters(MediaCodecs.AudioCodec.AAC))
            .addCodec(AudioCodecParameters(MediaCodecs.AudioCodec.ISAC))
            .addCodec(AudioCodecParameters(MediaCodecs.AudioCodec.AC3))
            .build()
        val options = SubscribeOptions.builder(true, true)
            .setAudioOption(audioOption)
            .setVideoOption(videoOption)
            .build()
        if (activity.conferenceClient != null) {
            activity.conferenceClient!!.subscribe(activity.remoteScreenStream, options,
                object : ActionCallback<Subscription> {
                    override fun onSuccess(result: Subscription) {
                        L.e("subscribeSingleScreenStream onSuccess")
                        activity.screenSubscription = result
                        activity.addRemoteStreamObserver()
                        // Detach comes before attach, so the renderer stops showing the mixed
                        // remote stream and shows the screen stream in its place.
                        if (activity.remoteStream != null) {
                            activity.remoteStream!!.detach(activity.remoteVideoRenderer)
                        }
                        if (activity.remoteScreenStream != null) {
                            activity.remoteScreenStream!!.attach(activity.remoteVideoRenderer)
                        }
                        // The flag is static, so it is read through the class rather than through
                        // one activity instance.
                        TelretiaCallActivity.isScreenStreamActive = true
                    }

                    override fun onFailure(error: OwtError) {
                        L.e("subscribeSingleScreenStream onFailure " + error.errorMessage)
                    }
                })
        }
    }

}
