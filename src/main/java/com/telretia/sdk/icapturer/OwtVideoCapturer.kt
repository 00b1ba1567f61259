/*
 * Wraps WebRTC's Camera1Capturer as an SDK VideoCapturer that reports a camera source. The private
 * constructor forces construction through create, which picks a device name from Camera1Enumerator
 * and then stores the requested width, height and fps on the new instance; the getters only report
 * those stored values back.
 */
package com.telretia.sdk.icapturer

import com.telretia.sdk.ibase.Stream
import com.telretia.sdk.ibase.VideoCapturer

import org.webrtc.Camera1Capturer
import org.webrtc.Camera1Enumerator
import org.webrtc.CameraEnumerator

/**
 * No camera events handler is supplied to Camera1Capturer.
 */
class OwtVideoCapturer private constructor(
    deviceName: String,
    captureToTexture: Boolean
) : Camera1Capturer(deviceName, null, captureToTexture), VideoCapturer {
    private var width = 0
    private var height = 0
    private var fps = 0

    override fun getWidth(): Int {
        return width
    }

    override fun getHeight(): Int {
        return height
    }

    override fun getFps(): Int {
        return fps
    }

    override fun getVideoSource(): Stream.StreamSourceInfo.VideoSourceInfo {
        return Stream.StreamSourceInfo.VideoSourceInfo.CAMERA
    }

    fun switchCamera() {
        // Passes null as the switch handler, so the caller gets no result of the switch.
        super.switchCamera(null)
    }

    override fun dispose() {
        super.dispose()
    }

    companion object {
        // Prefers the first front-facing camera.
        fun create(width: Int, height: Int, fps: Int, captureToTexture: Boolean): OwtVideoCapturer {
            val cameraEnumerator: CameraEnumerator = Camera1Enumerator(captureToTexture)
            val deviceNames = cameraEnumerator.deviceNames
            var cameraName: String? = null
            for (deviceName in deviceNames) {
                if (cameraEnumerator.isFrontFacing(deviceName)) {
                    cameraName = deviceName
                    break
                }
            }
            // With no front-facing camera, the first listed device is used.
            if (cameraName == null) { // default to first device
                cameraName = cameraEnumerator.deviceNames[0]
            }
            val capturer = OwtVideoCapturer(cameraName, captureToTexture)
            capturer.width = width
            capturer.height = height
            capturer.fps = fps
            return capturer
        }
    }
}
