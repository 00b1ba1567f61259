/*
 * Mutable credential, token and user record that AppSession serializes with Gson as one JSON
 * string and rebuilds on each read; @JvmField members show to Java as bare fields.
 */
package com.telretia.sdk.session

class AppModel {
    @JvmField var appKey: String? = null
    @JvmField var appSecret: String? = null
    @JvmField var firebaseToken: String? = null
    var clientId: String? = null
    var accessToken: String = ""
    var refreshToken: String = ""
    var expireTime: String = ""
    @JvmField var sessionId: String? = null
    @JvmField var userId: String = ""
    var userEmail: String = ""
    var userName: String = ""
    @JvmField var expiryTime: String? = null
    @JvmField var timestamp: Long? = 0L
    var privateKey: String = ""
}
