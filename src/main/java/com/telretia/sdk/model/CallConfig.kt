/*
 * Mutable call settings: three integer fields with defaults that any holder may overwrite.
 */
package com.telretia.sdk.model

class CallConfig {
    var audioSampleRate = 48
    var videoBitRate = 0
    var callReconnectionTimeout = 60
}
