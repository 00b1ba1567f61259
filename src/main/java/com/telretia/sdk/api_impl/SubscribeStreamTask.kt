/*
 * Subscribes to one remote stream, shaping the request from the stream's extra subscription
 * capability. On success it records the subscription on the meeting and attaches the stream to a
 * view. Progress is logged to the socket under the meeting's callId at start, success and failure,
 * and listener callbacks are posted to the main looper.
 */
package com.telretia.sdk.api_impl

import android.os.Handler
import android.os.Looper
import com.telretia.sdk.ibase.ActionCallback
import com.telretia.sdk.ibase.AudioCodecParameters
import com.telretia.sdk.ibase.MediaCodecs
import com.telretia.sdk.ibase.OwtError
import com.telretia.sdk.iconference.RemoteStream
import com.telretia.sdk.iconference.SubscribeOptions
import com.telretia.sdk.iconference.Subscription
import com.telretia.sdk.listener.OnSubscribeStreamListener
import com.telretia.sdk.meet_class.StreamSubscription
import com.telretia.sdk.session.SocketImpl
import com.telretia.sdk.view.TelretiaVideoView

internal class SubscribeStreamTask(private val meeting: TelretiaMeeting, private val stream: RemoteStream, private val view: TelretiaVideoView, private val listener: OnSubscribeStreamListener):Runnable {
    override fun run() {
        SocketImpl.getInstance().sendCallEventLog("Subscribe remote stream started.",meeting.meetingParams.callId)

        var subscribeOptions: SubscribeOptions?

        val capability = stream.extraSubscriptionCapability
        // A null capability counts as having neither audio nor video.
        val hasVideo = capability?.videoSubscriptionCapabilities != null
        val hasAudio = capability?.audioSubscriptionCapabilities != null

        val videoConstraints = if (hasVideo) {
            SubscribeOptions.VideoSubscriptionConstraints.builder()
                .build()
        } else null

        val audioConstraints = if (hasAudio) {
            // Audio constraints list OPUS, PCMU and ISAC in that order. Video constraints carry
            // nothing beyond the builder defaults.
            SubscribeOptions.AudioSubscriptionConstraints.builder()
                .addCodec(AudioCodecParameters(MediaCodecs.AudioCodec.OPUS))
                .addCodec(AudioCodecParameters(MediaCodecs.AudioCodec.PCMU))
                .addCodec(AudioCodecParameters(MediaCodecs.AudioCodec.ISAC))
                .build()
        } else null

        // Options are built only when at least one kind is missing. Video only gives
        // builder(false, true) with a null audio option, and neither kind gives builder(false,
        // false). With both kinds present, null is passed to subscribe.
        subscribeOptions = if (!hasVideo || !hasAudio) {
            SubscribeOptions.builder(hasAudio, hasVideo)
                .setAudioOption(audioConstraints)
                .setVideoOption(videoConstraints)
                .build()
        } else null



        meeting.conferenceClient?.subscribe(stream, subscribeOptions, object : ActionCallback<Subscription> {
            override fun onSuccess(subscription: Subscription?) {
                // A null subscription ends here with no listener call or log. Otherwise it is
                // wrapped with the stream id, added to subscriptionList and attached to the view
                // on the callback thread before success is posted.
                subscription?.also {
                    val subscription = StreamSubscription()
                    subscription.subscription = it
                    subscription.streamId = stream.id()
                    meeting.subscriptionList.add(subscription)
                    meeting.attachStreamToView(view, stream)
                    Handler(Looper.getMainLooper()).post {
                        listener.onSubscribeStreamSuccessful(subscription)
                    }
                    SocketImpl.getInstance().sendCallEventLog("Subscribe remote stream success.",meeting.meetingParams.callId)
                }
            }

            override fun onFailure(error: OwtError?) {
                Handler(Looper.getMainLooper()).post {
                    // A null error or message is reported as an empty string, and the failure
                    // log follows.
                    listener.onSubscribeStreamError(error?.errorMessage ?: "")
                    SocketImpl.getInstance().sendCallEventLog("Subscribe remote stream failed. Ecode: ${error?.errorCode}, EMessage: ${error?.errorMessage}",meeting.meetingParams.callId)
                }
            }
        })
    }
}
