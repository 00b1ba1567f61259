/*
 * Sets up the SDK's single entry object. It builds one implementation per feature area and exposes
 * it as a public manager; for calls, chat, status, connection and meetings, the same object also
 * serves as an internal communication listener. An app first calls one of the init overloads,
 * which stores the context, records production mode, passes app credentials to AppSession and,
 * when no user is logged in, starts RSA key generation. Internal code then uses refreshToken to
 * renew session tokens through the login service, and db to reach a shared DBHelper that depends
 * on the stored context.
 */
package com.telretia.sdk

import android.content.Context

import com.telretia.sdk.api.TelretiaCallManager
import com.telretia.sdk.api.TelretiaChatManager
import com.telretia.sdk.api.TelretiaConnectionManager
import com.telretia.sdk.api.TelretiaContactManager
import com.telretia.sdk.api.TelretiaMeetingManager
import com.telretia.sdk.api.TelretiaNotificationManager
import com.telretia.sdk.api.TelretiaStatusManager
import com.telretia.sdk.api.TelretiaUserManager
import com.telretia.sdk.api_impl.TelretiaCall
import com.telretia.sdk.api_impl.TelretiaChat
import com.telretia.sdk.api_impl.TelretiaConnection
import com.telretia.sdk.api_impl.TelretiaContact
import com.telretia.sdk.api_impl.TelretiaMeeting
import com.telretia.sdk.api_impl.TelretiaNotification
import com.telretia.sdk.api_impl.TelretiaStatus
import com.telretia.sdk.api_impl.TelretiaUser
import com.telretia.sdk.comm.TelretiaCallCommListener
import com.telretia.sdk.comm.TelretiaChatCommListener
import com.telretia.sdk.comm.TelretiaConnectionCommListener
import com.telretia.sdk.comm.TelretiaMeetingCommListener
import com.telretia.sdk.comm.TelretiaStatusCommListener
import com.telretia.sdk.enums.TelretiaMode
import com.telretia.sdk.model.user_login.UserLoginResponse
import com.telretia.sdk.retrofit.RetrofitHelper
import com.telretia.sdk.session.AppModel
import com.telretia.sdk.session.AppSession
import com.telretia.sdk.session.SocketImpl
import com.telretia.sdk.utils.DBHelper
import com.telretia.sdk.utils.Utils

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The private constructor keeps creation inside InstanceHolder, so every manager and listener
 * below is built once per process.
 */
class Telretia private constructor() {
    /**
     * Set by init or enableDebugMode; reading it, directly or through db, before either has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
        private set
    val callManager: TelretiaCallManager
    internal val telretiaCallCommListener: TelretiaCallCommListener
    val chatManager: TelretiaChatManager
    internal val telretiaChatCommListener: TelretiaChatCommListener
    val statusManager: TelretiaStatusManager
    internal val telretiaStatusCommListener: TelretiaStatusCommListener
    val connectionManager: TelretiaConnectionManager
    internal val telretiaConnectionCommListener: TelretiaConnectionCommListener
    val userManager: TelretiaUserManager
    val contactManager: TelretiaContactManager
    val notificationManager: TelretiaNotificationManager
    val meetingManager: TelretiaMeetingManager
    internal val telretiaMeetingCommListener: TelretiaMeetingCommListener
    private var dbHelper: DBHelper? = null

    /**
     * Each call rebuilds the AppModel and re-initialises AppSession, so calling init again
     * replaces the credentials given earlier.
     */
    fun init(context: Context, appId: String, appSecret: String, clientId: String) {
        enableDebugMode(context, false, TelretiaMode.PRODUCTION)
        this.context = context
        val appModel = AppModel()
        appModel.appKey = appId
        appModel.appSecret = appSecret
        appModel.clientId = clientId

        AppSession.instance.init(appModel)

        // Key generation runs on a background thread and only when no user is logged in. The key
        // pair may not be ready when init returns: signing in waits for it (keyPairThread).
        if (!userManager.isLoggedIn()) {
            val t = Thread(
                Runnable { Utils.generateRsaKeypair() })
            t.start()
            keyPairThread = t
        }
    }

    /**
     * Stays null when init found a logged-in user, and it is overwritten each time init starts a
     * new generator thread.
     */
    internal var keyPairThread: Thread? = null

    /**
     * Same steps as the other overload, but no app id, secret or client id is supplied by the
     * caller.
     */
    fun init(context: Context) {
        enableDebugMode(context, false, TelretiaMode.PRODUCTION)
        this.context = context
        val appModel = AppModel()
        appModel.appKey = ""
        appModel.appSecret = ""
        appModel.clientId = ""
        AppSession.instance.init(appModel)

        if (!userManager.isLoggedIn()) {
            val t = Thread(
                Runnable { Utils.generateRsaKeypair() })
            t.start()
            keyPairThread = t
        }
    }

    /**
     * Both init overloads call this with logging off and PRODUCTION, so a call made before init is
     * followed by that one; to use other settings, call it after init.
     */
    fun enableDebugMode(context: Context, enableLog: Boolean, telretiaMode: TelretiaMode) {
        this.context = context
        AppSession.instance.saveTelretiaMode(enableLog, telretiaMode)
    }

    /**
     * Sends the stored refresh token, access token, expiry and RSA key pair to the login service
     * asynchronously; the outcome arrives only through the callback below.
     */
    internal fun refreshToken() {
        val expiryTime = AppSession.instance.data.expiryTime
        // An expiry of "0", in any letter case, skips the request and leaves the session
        // unchanged.
        if ("0".equals(expiryTime, ignoreCase = true)) return
        val call = RetrofitHelper.loginService
            .createSessionUsingRefreshToken(
                "refresh_token",
                AppSession.instance.data.refreshToken,
                AppSession.instance.data.accessToken,
                expiryTime,
                "mobile",
                true,
                AppSession.instance.rsaKey.publicKey,
                AppSession.instance.rsaKey.privateKey
            )
        // Retrofit gives a null body for non-2xx replies, so an HTTP error logs the user out just
        // as a network failure does.
        call.enqueue(object : Callback<UserLoginResponse> {
            override fun onResponse(
                call: Call<UserLoginResponse>,
                response: Response<UserLoginResponse>
            ) {
                val userLoginResponse = response.body()
                if (userLoginResponse != null) {
                    AppSession.instance.saveAfterRefreshToken(
                        userLoginResponse.accessToken,
                        userLoginResponse.refreshToken,
                        userLoginResponse.expiresIn
                    )
                    // The socket is restarted only after the new tokens are saved, so it
                    // reconnects with the refreshed session.
                    SocketImpl.getInstance().restart()
                } else userManager.logout()
            }

            override fun onFailure(call: Call<UserLoginResponse>, t: Throwable) {
                userManager.logout()
            }
        })
    }

    internal fun onError(data: JSONObject) {
    }

    /**
     * The synchronized getter makes threads that reach it at the same time share one DBHelper
     * rather than each creating its own.
     */
    @get:Synchronized
    internal val db: DBHelper
        get() {
        if (dbHelper == null) dbHelper = DBHelper(context)
        return dbHelper!!
    }

    /**
     * The holder's companion creates Telretia when it is first accessed, and the lazy delegate
     * below reads it from there.
     */
    private class InstanceHolder {
        companion object {
            val instance = Telretia()
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use Telretia.getInstance() without going through Companion.
         */
        @JvmStatic
        val instance : Telretia by lazy {InstanceHolder.instance}

    }

    /**
     * Runs when the singleton is created, before any init call, so the managers exist even though
     * context is not yet set.
     */
    init {
        // Each implementation serves both as the public manager and as the internal listener
        val call = TelretiaCall.newInstance()
        callManager = call
        telretiaCallCommListener = call
        val chat = TelretiaChat.newInstance()
        chatManager = chat
        telretiaChatCommListener = chat
        val status = TelretiaStatus.newInstance()
        statusManager = status
        telretiaStatusCommListener = status
        val connection = TelretiaConnection.newInstance()
        connectionManager = connection
        telretiaConnectionCommListener = connection
        userManager = TelretiaUser.newInstance()
        contactManager = TelretiaContact.newInstance()
        notificationManager = TelretiaNotification.newInstance()
        val meeting = TelretiaMeeting.newInstance()
        meetingManager = meeting
        telretiaMeetingCommListener = meeting
    }
}
