/*
 * Reads each stats report from a publication and signals the meeting whether the local user is
 * speaking. It uses the audio level of sender track entries, and only when local audio is enabled.
 * A failure that says the publication has stopped halts the stats timer, which ends polling.
 */
package com.telretia.sdk.api_impl

import com.telretia.sdk.ibase.ActionCallback
import com.telretia.sdk.ibase.OwtError
import com.telretia.sdk.utils.log
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.webrtc.RTCStatsReport

class PublicationStatsCallback(private val meeting: TelretiaMeeting) : ActionCallback<RTCStatsReport> {

    override fun onSuccess(result: RTCStatsReport?) {
        if (result == null) return
        result.statsMap.forEach { entry ->
            if (entry.key.contains("RTCMediaStreamTrack_sender")) {
                val pubStream = entry.value
                // forEach is inline, so this return leaves onSuccess itself, and entries after the
                // first sender without audioLevel are skipped.
                val audioLevel = pubStream.members["audioLevel"] as Double? ?: return
                var level = audioLevel.toDouble()
                val df = DecimalFormat("0.000", DecimalFormatSymbols(Locale.US))
                level =  df.format(level).toDouble()
                if (meeting.localStream.isAudioEnabled) {
                    // The threshold is strict: 0.0104 rounds to 0.01 and sends false, while 0.0106
                    // rounds to 0.011 and sends true, on every report.
                    if (level > .01) {
                        meeting.sendActiveSpeakerSocket(true)
                    } else {
                        meeting.sendActiveSpeakerSocket(false)
                    }
                }
            }
        }
    }

    override fun onFailure(error: OwtError?) {
        error?.log()
        // A null error gives null here, and Kotlin's nullable equals returns false, so the timer
        // keeps running.
        if (error?.errorMessage.equals("Publication has stopped.", true)) {
            meeting.stopStatsTimer()
        }
    }
}
