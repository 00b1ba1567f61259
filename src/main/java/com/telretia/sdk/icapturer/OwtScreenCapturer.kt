package com.telretia.sdk.icapturer

import android.content.Intent
import android.media.projection.MediaProjection
import com.telretia.sdk.ibase.Stream
import com.telretia.sdk.ibase.VideoCapturer
import org.webrtc.ScreenCapturerAndroid

/**
 * Screen capturer built from the MediaProjection permission result, capturing at the given size
 * and 30 fps.
 */
class OwtScreenCapturer(data: Intent?, private val width: Int, private val height: Int) :
    ScreenCapturerAndroid(data, object : MediaProjection.Callback() {}), VideoCapturer {

    override fun getWidth(): Int = width

    override fun getHeight(): Int = height

    // The frame rate is always 30, whatever size is captured.
    override fun getFps(): Int = 30

    // Makes LocalStream report a screen-cast video source, which publish sends as the source.
    override fun getVideoSource(): Stream.StreamSourceInfo.VideoSourceInfo =
        Stream.StreamSourceInfo.VideoSourceInfo.SCREEN_CAST
}
