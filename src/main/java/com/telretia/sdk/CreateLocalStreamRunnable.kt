/*
 * Builds a 1280x720, 30 fps video capturer and combines it with default audio track constraints
 * into the activity's local stream. It then attaches that stream to remoteVideoRenderer.
 */
package com.telretia.sdk

import com.telretia.sdk.ibase.LocalStream
import com.telretia.sdk.ibase.MediaConstraints
import com.telretia.sdk.icapturer.OwtVideoCapturer

class CreateLocalStreamRunnable(private val activity: TelretiaCallActivity) : Runnable {
  override fun run() {
    activity.capturer =
      OwtVideoCapturer.create(1280, 720, 30, true)
    activity.localStream =
      LocalStream(activity.capturer, MediaConstraints.AudioTrackConstraints())
    activity.localStream?.attach(activity.remoteVideoRenderer)
  }

}
