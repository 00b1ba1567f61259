package com.telretia.sdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import com.telretia.sdk.Telretia
import com.telretia.sdk.session.AppSession
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Keys and chat content:
 * - the user's key pair is RSA 2048, kept as Base64 of X.509 (public) and PKCS#8 (private);
 * - a room's AES key reaches the client wrapped with the user's public key:
 *   Base64(RSA/ECB/PKCS1Padding(UTF-8 text of the AES key)), and the AES key text is itself the
 *   Base64 of 16, 24 or 32 key bytes;
 * - a message is Base64(16-byte IV followed by AES/CBC/PKCS5Padding of its UTF-8 text).
 */
object Utils {
    private const val RSA = "RSA/ECB/PKCS1Padding"
    private const val AES = "AES/CBC/PKCS5Padding"

    /**
     * Makes a new key pair and stores it in the session.
     */
    @JvmStatic
    fun generateRsaKeypair() {
        val generator = KeyPairGenerator.getInstance("RSA")
        generator.initialize(2048)
        val pair = generator.generateKeyPair()
        AppSession.instance.saveRSA(
            RSAKey(
                Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP),
                Base64.encodeToString(pair.private.encoded, Base64.NO_WRAP)
            )
        )
    }

    /**
     * Encodes the text's UTF-8 bytes as one Base64 line with no breaks (NO_WRAP), so "hi" gives
     * "aGk=".
     */
    @JvmStatic
    fun toBase64(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /**
     * Unwraps a room key with the private key the server keeps for the user (saved at login).
     */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun rsaDecrypt(wrapped: String): String {
        // Bad Base64 in the stored private key or in the wrapped text raises
        // IllegalArgumentException, which is rethrown below as GeneralSecurityException so callers
        // handle one exception type.
        try {
            val keySpec = PKCS8EncodedKeySpec(Base64.decode(AppSession.instance.data.privateKey, Base64.DEFAULT))
            val cipher = Cipher.getInstance(RSA)
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(keySpec))
            return String(cipher.doFinal(Base64.decode(wrapped, Base64.DEFAULT)), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("Not Base64", e)
        }
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun encrypt(key: String, plain: String): String {
        // Each message gets a fresh random 16-byte IV, placed in front of the ciphertext, so the
        // same text under the same key never gives the same output.
        val iv = ByteArray(16)
        SecureRandom().nextBytes(iv)
        val cipher = Cipher.getInstance(AES)
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(key), IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /**
     * Text that can't be decoded with the key (no key, or not encrypted) is returned as it came.
     */
    @JvmStatic
    fun decodeMessage(key: String?, encoded: String): String {
        // With no key, the text is taken as plain and returned unchanged.
        if (key.isNullOrEmpty()) return encoded
        return try {
            val bytes = Base64.decode(encoded, Base64.DEFAULT)
            val cipher = Cipher.getInstance(AES)
            // Bytes 0 to 15 are the IV and the rest is the ciphertext. Input shorter than 16
            // bytes, a wrong key or bad padding throws, and the catch then returns the input
            // unchanged.
            cipher.init(Cipher.DECRYPT_MODE, aesKey(key), IvParameterSpec(bytes, 0, 16))
            String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
        } catch (e: Exception) {
            encoded
        }
    }

    /**
     * The key text must decode to 16, 24 or 32 bytes, or cipher.init throws.
     */
    private fun aesKey(key: String) = SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES")

    /**
     * With no active network, activeNetworkInfo is null, which counts as off.
     */
    @JvmStatic
    fun isInternetOn(): Boolean = connectivity()?.activeNetworkInfo?.isConnected == true

    /**
     * The active network's kind: WIFI, MOBILE, ETHERNET, OTHER, or NONE.
     */
    @JvmStatic
    fun getConnectionType(): String {
        val info = connectivity()?.activeNetworkInfo
        if (info == null || !info.isConnected) return "NONE"
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "WIFI"
            ConnectivityManager.TYPE_MOBILE -> "MOBILE"
            ConnectivityManager.TYPE_ETHERNET -> "ETHERNET"
            else -> "OTHER"
        }
    }

    /**
     * A timestamp in milliseconds: server times given in seconds are scaled up.
     */
    @JvmStatic
    fun getTimeStamp(timestamp: Long): Long =
        if (timestamp < 100_000_000_000L) timestamp * 1000 else timestamp

    /**
     * The cast is nullable, so if the service is missing, both callers report no network.
     */
    private fun connectivity() = Telretia.instance.context
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
}
