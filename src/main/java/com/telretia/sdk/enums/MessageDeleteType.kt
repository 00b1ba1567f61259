package com.telretia.sdk.enums

/**
 * Whom a deleted chat message is removed for. type is the deleteType form value.
 */
enum class MessageDeleteType(val type: String) {
    /**
     * The form value is type, never the constant name.
     */
    DELETE_FOR_ME("deleteForMe"), DELETE_FOR_ALL("deleteForAll")
}
