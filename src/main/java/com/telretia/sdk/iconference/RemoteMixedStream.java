package com.telretia.sdk.iconference;

import org.json.JSONObject;

/**
 * A stream the conference server mixes from the published streams; view names the layout
 * (e.g. "common").
 */
public class RemoteMixedStream extends RemoteStream {
    public final String view;

    RemoteMixedStream(JSONObject info) {
        super(info);
        // An empty string when the info has no view.
        view = info.optString("view");
    }
}
