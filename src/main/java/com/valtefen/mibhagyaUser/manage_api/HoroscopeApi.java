/*
 * Declares three Retrofit form-encoded POST endpoints for a daily horoscope, a fortune cookie and
 * a daily tarot. Each returns an unexecuted Call whose reply becomes the matching parser type, and
 * each relative path under 1.0/ resolves against the base URL of the Retrofit instance that builds
 * it.
 */
package com.valtefen.mibhagyaUser.manage_api;

import com.valtefen.mibhagyaUser.responseparsers.FortuneCookies.FortuneCookiesResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.Horoscope.HoroscopeResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.Tarot.TarotResponseParser;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HoroscopeApi {

    @FormUrlEncoded
    @POST("1.0/get_daily_horoscope.php")
    Call<HoroscopeResponseParser> getHoroscope(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("1.0/get_fortune_cookie.php")
    Call<FortuneCookiesResponseParser> getFortune(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("1.0/get_daily_tarot.php")
    Call<TarotResponseParser> getTarot(@FieldMap HashMap<String, String> param);
}
