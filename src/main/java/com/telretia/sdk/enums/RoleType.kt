package com.telretia.sdk.enums

/**
 * Role of a participant in a meeting. type is the role value sent with streams and requests.
 */
enum class RoleType(val type: String) {
    /**
     * These capitalised values are sent, so compare against type, not name().
     */
    PRESENTER("Presenter"), VIEWER("Viewer")
}
