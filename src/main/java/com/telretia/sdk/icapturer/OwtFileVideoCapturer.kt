/*
 * Adapts WebRTC's FileVideoCapturer to the SDK's VideoCapturer interface, reporting a raw-file
 * source at a fixed 30 fps.
 */
package com.telretia.sdk.icapturer

import com.telretia.sdk.ibase.Stream
import com.telretia.sdk.ibase.VideoCapturer

import java.io.IOException

import org.webrtc.FileVideoCapturer

/**
 * Construction can throw IOException, which callers must handle.
 */
class OwtFileVideoCapturer @Throws(IOException::class) constructor(inputFile: String?) : FileVideoCapturer(inputFile), VideoCapturer {

  override fun getVideoSource(): Stream.StreamSourceInfo.VideoSourceInfo = Stream.StreamSourceInfo.VideoSourceInfo.RAW_FILE
  override fun getFps(): Int = 30
  override fun getHeight(): Int = 0
  override fun getWidth(): Int = 0
}
