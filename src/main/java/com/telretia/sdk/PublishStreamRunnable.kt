/*
 * Publishes the activity's local stream through the conference client, offering VP8, H.264 and VP9
 * video encodings. On success the publication is stored on the activity and its id goes to
 * mixStream. Failures are ignored, and nothing is published when the client is null.
 */
package com.telretia.sdk

import com.telretia.sdk.ibase.ActionCallback
import com.telretia.sdk.ibase.MediaCodecs
import com.telretia.sdk.ibase.OwtError
import com.telretia.sdk.ibase.VideoEncodingParameters
import com.telretia.sdk.iconference.Publication
import com.telretia.sdk.iconference.PublishOptions

class PublishStreamRunnable(private val activity: TelretiaCallActivity) : Runnable {
  override fun run() {
    val h264Params =
      VideoEncodingParameters(MediaCodecs.VideoCodec.H264)
    val vp8Params =
      VideoEncodingParameters(MediaCodecs.VideoCodec.VP8)
    val vp9Params =
      VideoEncodingParameters(MediaCodecs.VideoCodec.VP9)

    val publishOptions = PublishOptions.builder()
        .addVideoParameter(vp8Params)
        .addVideoParameter(h264Params)
        .addVideoParameter(vp9Params)
        .build()
    val callback: ActionCallback<Publication> = object : ActionCallback<Publication> {
      override fun onSuccess(result: Publication) {
        activity.publication = result
        // mixStream runs only once a publication id exists, so mixing never starts before
        // publishing succeeds.
        activity.mixStream(result.id())
      }

      override fun onFailure(error: OwtError) {}
    }

    if (activity.conferenceClient != null) {
      activity.conferenceClient!!.publish(activity.localStream, publishOptions, callback)
    }
  }

}
