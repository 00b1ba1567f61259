/*
 * Republishes the local camera stream for a given meeting role, run as a Runnable. It first
 * unpublishes the current camera stream, then resizes capture, tags the meeting's shared
 * localStream with session user and role attributes, and publishes it with VP8, H264 and VP9 video
 * parameters. The publish result goes to PublicationCallback, which receives this task, so the
 * listener is not called directly here.
 */
package com.telretia.sdk.api_impl

import com.telretia.sdk.enums.RoleType
import com.telretia.sdk.ibase.MediaCodecs
import com.telretia.sdk.ibase.VideoEncodingParameters
import com.telretia.sdk.iconference.PublishOptions
import com.telretia.sdk.listener.OnPublishStreamListener
import com.telretia.sdk.session.AppSession
import com.telretia.sdk.utils.L

internal class CameraPublishTask(val meeting: TelretiaMeeting, val roleType: RoleType, val listener: OnPublishStreamListener):Runnable {
    override fun run() {

        //Unpublish existing stream
        meeting.unpublishCameraStream()
        if (roleType == RoleType.PRESENTER) {

            //Change dimensions
            meeting.capturer?.changeCaptureFormat(1280, 720, 30)

        } else {
            // A zero width or height falls back independently to 320 or 240, so width 0 and height
            // 480 capture at 320x480, always at 30 fps.
            meeting.capturer?.changeCaptureFormat(if (meeting.subPresenterWidth == 0) 320 else meeting.subPresenterWidth,
                if (meeting.subPresenterHeight == 0) 240 else meeting.subPresenterHeight,
                30)
        }

        val localStream = meeting.localStream
        localStream.attributes.put("userId",AppSession.instance.data.userId)
        localStream.attributes.put("role",roleType.type)
        localStream.attributes.put("userName",AppSession.instance.data.userEmail)
        localStream.attributes.put("streamType","user")

        L.e("Stream ID: ${localStream.audioTrackId()} ${localStream.videoTrackId()} ${localStream.id()}")
        //Do publish
        val h264Parameters = VideoEncodingParameters(MediaCodecs.VideoCodec.H264)
        val vp8Parameters = VideoEncodingParameters(MediaCodecs.VideoCodec.VP8)
        val vp9Parameters = VideoEncodingParameters(MediaCodecs.VideoCodec.VP9)

        val publishOption = PublishOptions.builder()
            .addVideoParameter(vp8Parameters)
            .addVideoParameter(h264Parameters)
            .addVideoParameter(vp9Parameters)

            .build()

        // With no conferenceClient nothing is published and no callback runs.
        meeting.conferenceClient?.publish(localStream, publishOption, PublicationCallback(this))
    }
}
