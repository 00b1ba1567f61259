package com.valtefen.mibhagyaUser.manage_api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HoroscopeApi once, on the horoscope, tarot and fortune-cookie host, and hands out
 * that one instance.
 */
public class RestManager2 {

    /**
     * HoroscopeApi paths resolve against this host root, and Retrofit rejects a base URL without a
     * trailing slash.
     */
    public static final String BASE_URL = "https://horoscope.example/";

    private static HoroscopeApi horoscopeApi;

    /**
     * Synchronized, so a race on the first call builds one instance rather than two.
     */
    public static synchronized HoroscopeApi getInstance() {
        if (horoscopeApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    // replies reach the screens on the main thread, as Retrofit does on Android
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            horoscopeApi = retrofit.create(HoroscopeApi.class);
        }
        return horoscopeApi;
    }
}
