package com.telretia.sdk.enums

/**
 * Enumerator to denote type of call
 */
enum class CallType {
    /**
     * DIRECT is a one-to-one call, GROUP has more than two parties.
     */
    DIRECT, GROUP
}
