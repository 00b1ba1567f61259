package com.telretia.sdk.iconference;

import org.json.JSONObject;

/**
 * Someone in the conference: the conference's id for them, the user id they joined with and
 * their role.
 */
public class Participant {
    public final String id;
    public final String userId;
    public final String role;

    /**
     * Absent fields become empty strings, not null, since optString defaults to them.
     */
    Participant(JSONObject info) {
        id = info.optString("id");
        userId = info.optString("userId");
        role = info.optString("role");
    }
}
