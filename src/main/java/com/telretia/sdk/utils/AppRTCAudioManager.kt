/*
 * Manages call audio through a pair of calls. init saves the mode, speakerphone and
 * microphone-mute settings, takes transient voice-call focus, switches to communication mode and
 * starts listening for headset plugs. close undoes these steps. setAudioDevice and the headset
 * receiver both update selectedAudioDevice. The initialized flag makes a repeated init or close do
 * nothing.
 */
package com.telretia.sdk.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build

/**
 * Routes call audio: puts the device in communication mode for the call, switches between
 * speaker, earpiece and a wired headset, follows the headset being plugged in or out, and gives
 * the device its earlier audio settings back on close.
 */
class AppRTCAudioManager private constructor(private val context: Context) {

    enum class AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var initialized = false
    private var savedAudioMode = AudioManager.MODE_NORMAL
    private var savedIsSpeakerPhoneOn = false
    private var savedIsMicrophoneMute = false
    private var deviceBeforeHeadset = AudioDevice.EARPIECE

    var selectedAudioDevice: AudioDevice = AudioDevice.EARPIECE
        private set

    /**
     * The plug broadcast's state extra is 1 when a headset is plugged in. For example, with
     * SPEAKER_PHONE selected, plugging in stores SPEAKER_PHONE and selects WIRED_HEADSET, and
     * unplugging selects SPEAKER_PHONE again. A plug event while the headset is already selected
     * changes nothing.
     */
    private val headsetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val plugged = intent.getIntExtra("state", 0) == 1
            if (plugged && selectedAudioDevice != AudioDevice.WIRED_HEADSET) {
                deviceBeforeHeadset = selectedAudioDevice
                setAudioDevice(AudioDevice.WIRED_HEADSET)
            } else if (!plugged && selectedAudioDevice == AudioDevice.WIRED_HEADSET) {
                setAudioDevice(deviceBeforeHeadset)
            }
        }
    }

    fun init() {
        if (initialized) return
        savedAudioMode = audioManager.mode
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn
        savedIsMicrophoneMute = audioManager.isMicrophoneMute
        @Suppress("DEPRECATION")
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isMicrophoneMute = false
        @Suppress("DEPRECATION")
        setAudioDevice(if (audioManager.isWiredHeadsetOn) AudioDevice.WIRED_HEADSET else AudioDevice.EARPIECE)
        val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        // The overload that takes a flag exists from API 33 on; earlier versions use the plain
        // one.
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(headsetReceiver, filter, Context.RECEIVER_EXPORTED)
        else context.registerReceiver(headsetReceiver, filter)
        initialized = true
    }

    fun setAudioDevice(device: AudioDevice) {
        // Only the speakerphone flag is set here. Earpiece and wired headset both just turn it off
        // and leave the route to the system.
        audioManager.isSpeakerphoneOn = device == AudioDevice.SPEAKER_PHONE
        selectedAudioDevice = device
    }

    fun close() {
        if (!initialized) return
        // The receiver is unregistered first so that no plug event moves the speaker after the
        // saved settings are restored.
        context.unregisterReceiver(headsetReceiver)
        audioManager.isSpeakerphoneOn = savedIsSpeakerPhoneOn
        audioManager.isMicrophoneMute = savedIsMicrophoneMute
        audioManager.mode = savedAudioMode
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(null)
        initialized = false
    }

    companion object {
        @JvmStatic
        fun create(context: Context): AppRTCAudioManager = AppRTCAudioManager(context)
    }
}
