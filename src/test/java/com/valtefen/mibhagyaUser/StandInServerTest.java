package com.valtefen.mibhagyaUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in backend over HTTPS by its host name (hosts file and trust store of the run). */
public class StandInServerTest {
    private static final OkHttpClient HTTP = new OkHttpClient();

    @BeforeClass
    public static void servers() {
        StandInServer.up();
    }

    static JsonObject post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url("https://service.example/API_V21/" + path).post(form.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    static String code(JsonObject reply) {
        return reply.get("responseCode").getAsString();
    }

    /** Registers a new user, verifies its OTP and returns {userId, hash_token}. */
    static String[] newUser(String mobile) throws IOException {
        JsonObject signUp = post("AuthApi/register", "first_name", "Test", "last_name", "User", "mobile", mobile,
                "email", mobile + "@mail.example", "password", "pass123", "user_type", "user", "referalCode", "");
        JsonObject session = post("AuthApi/otpVerification", "mobile", mobile, "otp", signUp.get("otp").getAsString());
        return new String[] {session.get("user_id").getAsString(), session.get("hash_token").getAsString()};
    }

    static String mobile() {
        return String.valueOf(7000000000L + System.nanoTime() % 999999999L);
    }

    @Test
    public void registerVerifyThenLogInByOtp() throws IOException {
        String mobile = mobile();
        String[] user = newUser(mobile);
        assertEquals("0", code(post("AuthApi/login_v2", "mobile", mobile, "password", "wrong")));
        JsonObject login = post("AuthApi/login_v2", "mobile", mobile, "password", "pass123");
        assertEquals("200", code(login));
        assertEquals("0", code(post("AuthApi/otpVerification", "mobile", mobile, "otp", "x")));
        JsonObject session = post("AuthApi/otpVerification", "mobile", mobile, "otp", login.get("otp").getAsString());
        assertEquals(user[0], session.get("user_id").getAsString());
        assertNotEquals(user[1], session.get("hash_token").getAsString());
        assertEquals("200", code(post("UsersApi/walletMoney", "userId", user[0], "hash_token", session.get("hash_token").getAsString())));
    }

    @Test
    public void unknownSessionAnswers401AndGuestIsAskedToLogIn() throws IOException {
        assertEquals("401", code(post("UsersApi/walletMoney", "userId", "1", "hash_token", "not-a-token")));
        assertEquals("100", code(post("UsersApi/walletMoney", "userId", "", "hash_token", "")));
    }

    @Test
    public void walletIsTheSumOfCreditsAndDebitsAndAFailedPaymentAddsNothing() throws IOException {
        String[] u = newUser(mobile());
        post("UsersApi/addMoney_v3", "userId", u[0], "hash_token", u[1], "amount", "150", "transaction_id", "pay_t1", "status", "success");
        post("UsersApi/addMoney_v3", "userId", u[0], "hash_token", u[1], "amount", "100", "transaction_id", "pay_t2", "status", "failed");
        JsonObject call = post("UsersApi/callNow", "userId", u[0], "hash_token", u[1], "counsellor_id", "1", "minute", "5", "amount", "150");
        assertEquals("200", code(call));
        assertEquals("50", post("UsersApi/walletMoney", "userId", u[0], "hash_token", u[1]).get("amount").getAsString());
    }

    @Test
    public void callNowWithTooLittleMoneyAnswers201WithTheShortfall() throws IOException {
        String[] u = newUser(mobile());
        JsonObject call = post("UsersApi/callNow", "userId", u[0], "hash_token", u[1], "counsellor_id", "1", "minute", "5", "amount", "0");
        assertEquals("201", code(call));
        assertEquals("100", call.get("less_balance").getAsString());
    }
}
