package com.telretia.sdk.utils

/**
 * The user's RSA key pair, stored as JSON by AppSession: Base64 of the X.509 public key and of the
 * PKCS#8 private key.
 */
data class RSAKey(val publicKey: String, val privateKey: String)
