package com.telretia.sdk.retrofit

import android.os.Handler
import android.os.Looper
import com.telretia.sdk.Telretia
import com.telretia.sdk.session.AppSession
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The REST services on Urls.baseUrl. loginService (sign-in and sign-up) sends the app's Basic
 * credentials, allService the user's access token as stored (e.g. "Bearer abc"); a 401 to a
 * logged-in user starts a token refresh. A service is built again when the base URL changes with
 * the mode. Callbacks run on the main thread, as Retrofit runs them on Android (the callers start
 * timers and touch views there).
 */
object RetrofitHelper {
    private var loginBaseUrl: String? = null
    private var login: ApiHelper? = null
    private var allBaseUrl: String? = null
    private var all: ApiHelper? = null

    val loginService: ApiHelper
        /**
         * Synchronized, so two threads never build two services at once; a changed base URL builds
         * a new service.
         */
        @Synchronized get() {
            val baseUrl = Urls.baseUrl
            if (login == null || baseUrl != loginBaseUrl) {
                // Basic credentials are read from auth2Data on every call.
                login = create(baseUrl, false) { AppSession.instance.auth2Data }
                loginBaseUrl = baseUrl
            }
            return login!!
        }

    /**
     * JvmName keeps the getter from clashing with the JVM signature of the getAllService function.
     */
    @get:JvmName("allService")
    val allService: ApiHelper
        get() = getAllService()

    @JvmStatic
    @Synchronized
    fun getAllService(): ApiHelper {
        val baseUrl = Urls.baseUrl
        if (all == null || baseUrl != allBaseUrl) {
            all = create(baseUrl, true) { AppSession.instance.data.accessToken }
            allBaseUrl = baseUrl
        }
        return all!!
    }

    private fun create(baseUrl: String, refreshOn401: Boolean, authorization: () -> String): ApiHelper {
        val builder = OkHttpClient.Builder()
        if (refreshOn401) {
            // Added before logging, so this interceptor is outermost and sees the response after
            // LoggingInterceptor has.
            builder.addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                // The 401 response is still returned as it is; the call is not retried here.
                if (response.code() == 401 && Telretia.instance.userManager.isLoggedIn()) {
                    Telretia.instance.refreshToken()
                }
                response
            }
        }
        val client = builder.addInterceptor(LoggingInterceptor()).build()
        // The header is read when a call is made, so a call queued before a logout still carries
        // the token it was made with.
        val calls = okhttp3.Call.Factory { request ->
            client.newCall(request.newBuilder().header("Authorization", authorization()).build())
        }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .callFactory(calls)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiHelper::class.java)
    }
}
