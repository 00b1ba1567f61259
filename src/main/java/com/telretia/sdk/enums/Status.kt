package com.telretia.sdk.enums

/**
 * Possible user state variations
 */
enum class Status {
    /**
     * INVISIBLE lets a user stay connected while appearing offline to contacts.
     */
    ONLINE, BUSY, AWAY, INVISIBLE
}
