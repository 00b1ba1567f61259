/*
 * Selects which tracks StreamSubscription mutes or unmutes: audio, video or both.
 */
package com.telretia.sdk.meet_class

enum class MediaType {
    AUDIO,
    VIDEO,
    AUDIO_AND_VIDEO
}
