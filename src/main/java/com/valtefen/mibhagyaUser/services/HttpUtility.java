/*
 * Sends a form-encoded POST and reads the reply as lines through one static connection. The calls
 * must go in order: sendPostRequest, then readMultipleLinesRespone, then disconnect. Two requests
 * at once would overwrite each other's connection.
 */
package com.valtefen.mibhagyaUser.services;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Form-encoded POST over one HttpURLConnection at a time: send, read the reply's lines, disconnect.
 */
public class HttpUtility {

    private static HttpURLConnection httpConn;

    public static void sendPostRequest(String requestURL, Map<String, String> params, Activity context)
            throws IOException {
        httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

        // With no parameters no body is written and output stays off, so the request carries no
        // content.
        if (params != null && !params.isEmpty()) {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // Keys and values are UTF-8 URL-encoded, a null value becomes empty, and pairs
                // join with "&" in the map's iteration order, e.g. {"name":"a b","id":"7"} in that
                // order gives name=a+b&id=7.
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            httpConn.setDoOutput(true);
            OutputStream out = httpConn.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
        }
    }

    public static String[] readMultipleLinesRespone() throws IOException {
        int status = httpConn.getResponseCode();
        // Any status but 200, including other 2xx codes, throws instead of reading the body.
        if (status != HttpURLConnection.HTTP_OK) {
            throw new IOException("Server returned non-OK status: " + status);
        }
        List<String> response = new ArrayList<>();
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(httpConn.getInputStream(), StandardCharsets.UTF_8));
        String line;
        // readLine strips the line ends, so the lines come back without them.
        while ((line = reader.readLine()) != null) {
            response.add(line);
        }
        reader.close();
        return response.toArray(new String[0]);
    }

    public static void disconnect() {
        if (httpConn != null) {
            httpConn.disconnect();
        }
    }
}
