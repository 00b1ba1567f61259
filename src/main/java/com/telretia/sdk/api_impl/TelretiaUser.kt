/*
 * Handles the user-account side of the SDK: registering an account, opening a session from
 * credentials or from a token the host app already holds, registering a push token, checking login
 * state and logging out. Input checks run first. Retrofit calls are then enqueued, and their
 * outcome becomes the listener's success or failure call. Failures carry the shared error status
 * string plus either the server's "message" field or the generic error message. AppSession is the
 * shared state: both session paths write the access token and user data into it and then restart
 * the socket, while push registration and logout read it back, so a session has to exist before
 * either of those is called.
 */
package com.telretia.sdk.api_impl

import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.api.TelretiaUserManager
import com.telretia.sdk.listener.OnCreateSessionListener
import com.telretia.sdk.listener.OnCreateSessionViaTokenListener
import com.telretia.sdk.listener.OnCreateUserListener
import com.telretia.sdk.listener.OnRegisterFirebaseTokenListener
import com.telretia.sdk.model.InitParam
import com.telretia.sdk.model.user_login.UserLoginResponse
import com.telretia.sdk.model.user_reg.UserRegistrationResponse
import com.telretia.sdk.retrofit.Body
import com.telretia.sdk.retrofit.RetrofitHelper
import com.telretia.sdk.session.AppSession
import com.telretia.sdk.session.SocketImpl
import com.telretia.sdk.utils.L

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TelretiaUser private constructor() : TelretiaUserManager {

    companion object {

        /**
         * The constructor is private, so this internal factory is the only way to get an instance,
         * and only code in the same module can call it.
         */
        internal fun newInstance() = TelretiaUser()

    }

    override fun createUser(
        name: String, email: String,
        password: String,
        listener: OnCreateUserListener
    ) {
        // Checks run in this order and stop at the first failure, reporting it synchronously on
        // the calling thread with no network call. The name is trimmed first, so "  ab " counts as
        // 2 characters and fails.
        if (name.trim().length < 3) {
            val response = UserRegistrationResponse()
            response.status = Telretia.instance.context.getString(R.string.common_error_status)
            response.message = "Name must have a minimum of 3 characters."
            listener.onAccountCreateFailure(response)
            return
        }

        // Uses the Android platform's email pattern, matched against the whole string.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            val response = UserRegistrationResponse()
            response.status = Telretia.instance.context.getString(R.string.common_error_status)
            response.message = "Email address is not valid."
            listener.onAccountCreateFailure(response)
            return
        }

        // Only the space character is checked, so a tab or newline passes. Because this runs
        // before the length check, "ab c" reports the whitespace message rather than the length
        // one.
        if (password.contains(" ")) {
            val response = UserRegistrationResponse()
            response.status = Telretia.instance.context.getString(R.string.common_error_status)
            response.message = "Password should not contain any whitespace."
            listener.onAccountCreateFailure(response)
            return
        }

        // Length counts every character, so "abc12" (5) fails and "abc123" (6) passes.
        if (password.length < 6) {
            val response = UserRegistrationResponse()
            response.status = Telretia.instance.context.getString(R.string.common_error_status)
            response.message = "Password must have a minimum of 6 characters."
            listener.onAccountCreateFailure(response)
            return
        }

        // The two "End User" strings and the trailing true are fixed arguments. The client id is
        // read from AppSession's data.
        RetrofitHelper.loginService.createUser(
            name,
            email,
            password,
            "End User",
            "End User",
            AppSession.instance.data.clientId,
            true
        ).enqueue(object : Callback<UserRegistrationResponse> {

            override fun onResponse(
                call: Call<UserRegistrationResponse>,
                response: Response<UserRegistrationResponse>
            ) {
                if (response.isSuccessful) {
                    val responseUser = response.body()
                    if (responseUser != null) {
                        // A 2xx reply can still carry a failure. Only a status equal to "success",
                        // ignoring case, counts; otherwise the server's own response object goes
                        // to the failure callback unchanged.
                        if (responseUser.status.equals("success", true))
                            listener.onAccountCreateSuccess(responseUser)
                        else
                            listener.onAccountCreateFailure(responseUser)
                    } else {
                        // A 2xx reply with no body is reported with the generic error message.
                        val failure = UserRegistrationResponse()
                        failure.status = Telretia.instance.context.getString(R.string.common_error_status)
                        failure.message = Telretia.instance.context.getString(R.string.common_error_message)
                        listener.onAccountCreateFailure(failure)
                    }

                } else {
                    // For a non-2xx reply the error body is parsed as JSON to pick up its
                    // "message". optString yields an empty string when that key is absent.
                    if (response.errorBody() != null) {
                        try {
                            val errorResponse =
                                JSONObject(response.errorBody()!!.string())
                            val errorModel = UserRegistrationResponse()
                            errorModel.status = Telretia.instance.context.getString(R.string.common_error_status)
                            errorModel.message = errorResponse.optString("message")
                            listener.onAccountCreateFailure(errorModel)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val errorModel = UserRegistrationResponse()
                            errorModel.status = Telretia.instance.context.getString(R.string.common_error_status)
                            errorModel.message = Telretia.instance.context.getString(R.string.common_error_message)
                            listener.onAccountCreateFailure(errorModel)
                        }
                    } else {
                        val errorModel = UserRegistrationResponse()
                        errorModel.status = Telretia.instance.context.getString(R.string.common_error_status)
                        errorModel.message = Telretia.instance.context.getString(R.string.common_error_message)
                        listener.onAccountCreateFailure(errorModel)
                    }
                }
            }

            // Network errors and other failures to get a response end here, and the throwable's
            // details are dropped.
            override fun onFailure(call: Call<UserRegistrationResponse>, t: Throwable) {
                val errorModel = UserRegistrationResponse()
                errorModel.status = Telretia.instance.context.getString(R.string.common_error_status)
                errorModel.message = Telretia.instance.context.getString(R.string.common_error_message)
                listener.onAccountCreateFailure(errorModel)
            }
        })

    }

    override fun createSessionViaCredentials(
        email: String,
        password: String,
        expiryTime: String,
        listener: OnCreateSessionListener
    ) {
        // The grant type "password" and the category "mobile" are fixed. The session's RSA key
        // pair is sent along with the credentials, once init has made it.
        Telretia.instance.keyPairThread?.join()
        // The join above blocks the calling thread until the key pair thread ends, so the RSA keys
        // read below are set. When that thread is null there is no wait.
        RetrofitHelper.loginService.createSession(
            "password",
            email,
            password,
            expiryTime,
            "mobile",
            true,
            AppSession.instance.rsaKey.publicKey,
            AppSession.instance.rsaKey.privateKey
        ).enqueue(object : Callback<UserLoginResponse> {

            override fun onResponse(
                call: Call<UserLoginResponse>,
                response: Response<UserLoginResponse>
            ) {
                // isSuccessful is not checked here. Retrofit leaves the body null for a non-2xx
                // reply, so such replies fall to the error-body branch below. A non-null body
                // whose status is not "success" goes to the failure callback as is.
                val responseUserLogin = response.body()
                if (responseUserLogin != null) {
                    if (responseUserLogin.status.equals("success", true)) {
                        // The expiry time the caller asked for is stored alongside the server's
                        // own expiresIn, and the private key comes from the user record in the
                        // reply.
                        AppSession.instance.saveAccessToken(
                            responseUserLogin.accessToken,
                            responseUserLogin.refreshToken,
                            responseUserLogin.expiresIn,
                            responseUserLogin.result.user.id,
                            responseUserLogin.result.user.name,
                            responseUserLogin.result.user.email,
                            expiryTime,
                            responseUserLogin.result.user.privateKey
                        )

                        // The socket restart comes after the token is saved, and the listener
                        // hears of success only after both steps.
                        SocketImpl.getInstance().restart()
                        listener.onSessionCreateSuccess(responseUserLogin)

                    } else
                        listener.onSessionCreateFailure(responseUserLogin)
                } else {
                    // Example: a 401 reply with body {"message":"Invalid credentials"} gives a
                    // failure whose message is that text. A body that is not JSON lands in the
                    // catch and gets the generic message.
                    if (response.errorBody() != null) {
                        try {
                            val errorBody = JSONObject(response.errorBody()!!.string())
                            val errorModel = UserLoginResponse()
                            errorModel.status = Telretia.instance.context.getString(R.string.common_error_status)
                            errorModel.message = errorBody.optString("message")
                            listener.onSessionCreateFailure(errorModel)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            val errorModel = UserLoginResponse()
                            errorModel.status = Telretia.instance.context.getString(R.string.common_error_status)
                            errorModel.message = Telretia.instance.context.getString(R.string.common_error_message)
                            listener.onSessionCreateFailure(errorModel)
                        }
                    } else {
                        val errorModel = UserLoginResponse()
                        errorModel.status = Telretia.instance.context.getString(R.string.common_error_status)
                        errorModel.message = Telretia.instance.context.getString(R.string.common_error_message)
                        listener.onSessionCreateFailure(errorModel)
                    }
                }
            }

            override fun onFailure(call: Call<UserLoginResponse>, t: Throwable) {
                val errorModel = UserLoginResponse()
                errorModel.status = Telretia.instance.context.getString(R.string.common_error_status)
                errorModel.message = Telretia.instance.context.getString(R.string.common_error_message)
                listener.onSessionCreateFailure(errorModel)
            }
        })
    }

    override fun registerFirebaseToken(
        token: String,
        listener: OnRegisterFirebaseTokenListener
    ) {
        // ANDROID_ID is sent as the device id. The same value is read again at logout and sent in
        // its body.
        val deviceId = Settings.Secure.getString(
            Telretia.instance.context.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        val registerPush = Body.RegisterPushBody()
        registerPush.deviceType = "android"
        registerPush.deviceId = deviceId
        registerPush.deviceToken = token
        registerPush.voipDeviceToken = ""
        // The login check comes before the token check, so with no stored access token the caller
        // gets the login message even when the token is also empty.
        if (AppSession.instance.data != null && !TextUtils.isEmpty(AppSession.instance.data.accessToken)) {
            if (TextUtils.isEmpty(token)) {
                listener.onRegisterTokenFail("Firebase token can't be null.")
                return
            }

            RetrofitHelper.allService.registerPushToken(registerPush)
                .enqueue(object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                try {
                                    // The body is typed as Any, so Gson serializes it back to JSON
                                    // and JSONObject parses that to read the "status" field.
                                    val body = JSONObject(Gson().toJson(response.body()))
                                    if (body.optString("status").equals("success", true)) {
                                        // The token is stored only after the server accepts it.
                                        // Logout later sends this stored value as the device
                                        // token.
                                        AppSession.instance.saveFirebaseToken(token)
                                        listener.onRegisterTokenSuccess("Firebase token registered successfully.")
                                    }else{
                                        listener.onRegisterTokenFail(Telretia.instance.context.getString(R.string.common_error_message))
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    listener.onRegisterTokenFail(Telretia.instance.context.getString(R.string.common_error_message))
                                }
                            }
                        } else {
                            // When the error body parses, its "message" is reported and the return
                            // skips the generic failure below. A parse or read error falls through
                            // to that generic failure instead, so only one failure call is made.
                            if (response.errorBody() != null) {
                                try {
                                    val errorBody =
                                        JSONObject(response.errorBody()!!.string())
                                    listener.onRegisterTokenFail(errorBody.optString("message"))
                                    return
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            listener.onRegisterTokenFail(Telretia.instance.context.getString(R.string.common_error_message))
                        }
                    }

                    override fun onFailure(call: Call<Any>, throwable: Throwable) {
                        listener.onRegisterTokenFail(Telretia.instance.context.getString(R.string.common_error_message))
                    }
                })
        } else {
            listener.onRegisterTokenFail("You need to login first before registering firebase token.")
        }
    }

    override fun createSessionViaToken(
        initParam: InitParam,
        listener: OnCreateSessionViaTokenListener
    ) {
        // Nothing is sent to the server here; the session is built only from the access token and
        // user info the host app passes in.
        if (initParam.userInfo == null || TextUtils.isEmpty(initParam.accessToken)) {
            listener.onCreateSessionViaTokenError("Make sure you are passing valid data!")
        } else {
            try {
                // There is no refresh token, so an empty string is stored, and "0" is stored for
                // both the server expiry and the requested expiry.
                AppSession.instance.saveAccessToken(
                    initParam.accessToken,
                    "",
                    "0",
                    initParam.userInfo.getString("_id"),
                    initParam.userInfo.getString("name"),
                    initParam.userInfo.getString("email"),
                    "0",
                    initParam.userInfo.getString("privateKey")
                )

                // As in the credentials path, the socket restart follows the save, and success is
                // reported only after both.
                SocketImpl.getInstance().restart()
                listener.onCreateSessionViaTokenSuccess()
            } catch (e: Exception) {
                e.printStackTrace()
                listener.onCreateSessionViaTokenError("Make sure you are passing valid data!")
            }
        }
    }

    override fun isLoggedIn(): Boolean {
        // Any exception while reading the session data counts as logged out, as does an empty
        // access token.
        return try {
            AppSession.instance.data.accessToken.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    override fun logout() {
        val deviceId = Telretia.instance.context.contentResolver.let {
            Settings.Secure.getString(
                it,
                Settings.Secure.ANDROID_ID
            )
        }

        // The body is filled before the socket is disconnected and the session's logout runs. It
        // therefore carries the socket id, user id and stored push token as they were at that
        // moment.
        val logout = Body.LogOut()
        logout.userId = AppSession.instance.data.userId
        logout.deviceCategory = "mobile"
        logout.deviceType = "android"
        logout.deviceId = deviceId
        logout.voipDeviceToken = ""
        logout.socketId = SocketImpl.getInstance().socketId
        logout.deviceToken = AppSession.instance.data.firebaseToken
        // The reply only reaches L.e and no listener is told. The request is enqueued and the
        // local teardown below runs at once, without waiting for the server.
        RetrofitHelper.allService.logout(logout)
            .enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    try {
                        // Parsing mirrors push registration: the Any body is serialized with Gson
                        // and read as JSON for its status.
                        val body = JSONObject(Gson().toJson(response.body()))
                        if (body.optString("status").equals("success", true))
                            L.e("Logout successful")
                        else
                            L.e("Logout error")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<Any?>, throwable: Throwable) {
                    L.e("Logout error" + throwable.message)
                }
            })
        SocketImpl.getInstance().disconnect()
        AppSession.instance.logout()
    }

}
