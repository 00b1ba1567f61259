/*
 * On the main thread, hands the stored payload to Telretia's meeting listener through its
 * active-speaker callback.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia
import org.json.JSONObject

internal class ActiveSpeakerRunnable(private val data: JSONObject) : Runnable {

    override fun run() {
        val onActiveSpeakerListener = Telretia.instance.telretiaMeetingCommListener
        onActiveSpeakerListener.onCallActiveSpeaker(data)
    }

}
