/*
 * Pairs a user info JSON object with an access token for initialization.
 */
package com.telretia.sdk.model;

import org.json.JSONObject;

public class InitParam {
    public JSONObject userInfo;
    public String accessToken;
}
