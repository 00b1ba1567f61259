package com.telretia.sdk.enums

/**
 * Media of a call. type is the value sent to the server as callType.
 */
enum class MediaType(val type: String) {
    /**
     * The lowercase strings are what is sent, so renaming a constant leaves them unchanged.
     */
    AUDIO("audio"), VIDEO("video")
}
