/*
 * Lists the audio output routes: speaker, earpiece or wired headset.
 */
package com.telretia.sdk.enums

enum class AudioOutputType {
    SPEAKER, EARPIECE, WIRED_HEADSET
}
