/*
 * Builds the local stream by creating a video capturer, wrapping it with audio constraints in a
 * LocalStream, and tagging the stream with the session user's attributes.
 */
package com.telretia.sdk.api_impl

import com.telretia.sdk.enums.RoleType
import com.telretia.sdk.ibase.LocalStream
import com.telretia.sdk.ibase.MediaConstraints
import com.telretia.sdk.icapturer.OwtVideoCapturer
import com.telretia.sdk.session.AppSession

/**
 * Creates the camera capturer and the local stream, and sets the user's attributes on the stream.
 */
internal class LocalStreamSetup(private val meeting: TelretiaMeeting): Runnable {

    override fun run() {
        // The capturer must be assigned before the next line, which reads it back with !!, and it
        // is created with fixed arguments.
        meeting.capturer = OwtVideoCapturer.create(1280, 720, 30,true)
        meeting.localStream = LocalStream(meeting.capturer!!,
                MediaConstraints.AudioTrackConstraints())
        // The attribute values come from AppSession. The role is always VIEWER, and the userName
        // key carries the session's userEmail value.
        val attributes: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        attributes.put("userId", AppSession.instance.data.userId)
        attributes.put("role", RoleType.VIEWER.type)
        attributes.put("userName", AppSession.instance.data.userEmail)
        meeting.localStream.setAttributes(attributes)
    }
}
