/*
 * Two run modes for the SDK, debug and production.
 */
package com.telretia.sdk.enums

enum class TelretiaMode {
    DEBUG, PRODUCTION
}
