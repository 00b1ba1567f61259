/*
 * Persists the SDK session in a private SharedPreferences file: an AppModel as Gson JSON under one
 * key, an RSAKey under another, plus the mode and log flags. Each update reads the stored model,
 * changes some fields and writes the whole object back with apply(). The constructor fills the
 * companion's preferences field, which every method here depends on.
 */
package com.telretia.sdk.session

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.telretia.sdk.Telretia
import com.telretia.sdk.enums.TelretiaMode
import com.telretia.sdk.utils.L
import com.telretia.sdk.utils.RSAKey
import com.telretia.sdk.utils.Utils

class AppSession constructor() {

    private object SessionHolder {
        val INSTANCE = AppSession()
    }

    companion object {
        private const val SP_NAME = "TelreTia_SDK"
        private const val DATA = "data"
        private const val RSA_KEY_PAIR = "rsa_key_pair"
        private const val TELRETIA_IS_LOG_ENABLED = "telretia_is_debug_mode"
        private const val TELRETIA_MODE = "telretia_mode"

        /**
         * Shared by all instances; because the constructor is public, each construction reassigns
         * it from the same file name.
         */
        private lateinit var sharedPreferences: SharedPreferences

        /**
         * Created lazily, on first access, so Telretia.instance.context must already be set up by
         * then.
         */
        @JvmStatic
        @get:Synchronized
        val instance: AppSession by lazy { SessionHolder.INSTANCE }

        private fun saveModel(model: AppModel) {
            sharedPreferences.edit().putString(DATA, Gson().toJson(model)).apply()
        }
    }

    init {
        sharedPreferences =
            Telretia.instance
            .context
            .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    fun init(appModel: AppModel?) {
        // Captures the previously stored model before it is overwritten, so the token and user
        // values handed to saveAccessToken come from that earlier model rather than from appModel;
        // expireTime is passed for both expiry arguments.
        val data = data
        sharedPreferences.edit().putString(DATA, Gson().toJson(appModel)).apply()
        saveAccessToken(
            data.accessToken,
            data.refreshToken,
            data.expireTime,
            data.userId,
            data.userName,
            data.userEmail,
            data.expireTime,
            data.privateKey
        )
        SocketImpl.getInstance()
    }

    fun saveAccessToken(
        token: String,
        refreshToken: String,
        tokenExpiry: String,
        userId: String,
        userName: String,
        email: String,
        expiryTime: String,
        privateKey: String
    ) {
        val data = data
        data.accessToken = token
        data.refreshToken = refreshToken
        data.expireTime = tokenExpiry
        data.userId = userId
        data.userName = userName
        data.userEmail = email
        data.expiryTime = expiryTime
        data.privateKey = privateKey
        saveModel(data)
        Telretia.instance.db.deleteAll()
        if (!TextUtils.isEmpty(token)) {
        }
    }

    val data: AppModel
        get() {
            // An empty or missing entry makes Gson return null, as does the text "null" written
            // when init gets a null model, so a fresh AppModel is returned. Each read parses anew,
            // so changes persist only through saveModel.
            return Gson().fromJson(
                sharedPreferences.getString(DATA, ""),
                AppModel::class.java
            ) ?: AppModel()
        }
    val auth2Data: String
        get() {
            // Kotlin concatenation turns a null key or secret into the text null, e.g. appKey "k"
            // with no secret encodes "k:null"; trim then strips surrounding spaces and control
            // characters from the header value.
            val token = "Basic " +
                    Utils.toBase64(data.appKey + ":" + data.appSecret)
            return token.trim { it <= ' ' }
        }

    fun logout() {
        // Clears only the access token; the refresh token, user fields and keys stay stored.
        val data = data
        data.accessToken = ""
        saveModel(data)
    }

    fun saveFirebaseToken(token: String?) {
        val data = data
        data.firebaseToken = token
        saveModel(data)
    }

    fun saveAfterRefreshToken(
        accessToken: String,
        refreshToken: String,
        expiresIn: String
    ) {
        val data = data
        data.accessToken = accessToken
        data.refreshToken = refreshToken
        data.expireTime = expiresIn
        saveModel(data)
    }

    fun saveRSA(rsaKey: RSAKey?) {
        sharedPreferences.edit().putString(RSA_KEY_PAIR, Gson().toJson(rsaKey)).apply()
        L.e("RSA Key Saved.")
    }

    /**
     * Unlike data, this has no fallback object, so it depends on saveRSA having stored a key
     * first.
     */
    val rsaKey: RSAKey
        get() = Gson().fromJson(
            sharedPreferences.getString(RSA_KEY_PAIR, ""),
            RSAKey::class.java
        )

    internal val expTime: Long?
        get() {
            // Parses the stored expireTime as a number; "3600" gives 3600, while an empty or
            // non-numeric value lands in the catch and gives 0.
            return try {
                val timestamp = data.expireTime
                timestamp.toLong()
            } catch (e: java.lang.Exception) {
                0
            }
        }

    internal fun saveTelretiaMode(isDebugMode: Boolean, telretiaMode: TelretiaMode) {
        sharedPreferences.edit().apply {
            putBoolean(TELRETIA_IS_LOG_ENABLED, isDebugMode)
            putString(TELRETIA_MODE, telretiaMode.name)
            apply()
        }
    }

    /**
     * With nothing saved, the default name matches, so the session counts as production until
     * saveTelretiaMode stores another mode.
     */
    internal val isProductionMode : Boolean
        get() = sharedPreferences.getString(TELRETIA_MODE, TelretiaMode.PRODUCTION.name) ==
                TelretiaMode.PRODUCTION.name
    internal val isLogEnabled : Boolean
        get() = sharedPreferences.getBoolean(TELRETIA_IS_LOG_ENABLED, false)
}
