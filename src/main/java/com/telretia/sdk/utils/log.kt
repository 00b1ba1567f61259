package com.telretia.sdk.utils

/**
 * Writes a line to the SDK's log (see L).
 */
fun log(message: String) = L.e(message)

/**
 * Writes the receiver's text to the SDK's log.
 */
fun Any?.log() = L.e(toString())
