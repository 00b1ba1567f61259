package com.valtefen.mibhagyaUser.manage_api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiClient once, on the app's backend, and hands out that one instance.
 */
public class RestManager {

    /**
     * Relative paths in ApiClient resolve against this, and Retrofit rejects a base URL without a
     * trailing slash.
     */
    public static final String BASE_URL = "https://service.example/API_V21/";

    private static ApiClient apiClient;

    /**
     * Synchronized, so two threads making the first call at once build only one client.
     */
    public static synchronized ApiClient getInstance() {
        if (apiClient == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    // replies reach the screens on the main thread, as Retrofit does on Android
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            apiClient = retrofit.create(ApiClient.class);
        }
        return apiClient;
    }
}
