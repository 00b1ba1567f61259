/*
 * Builds the conference snapshot from the login answer. It holds the participant and stream lists
 * that ConferenceClient's notification handlers then change in place, and a missing array gives an
 * empty list. The getters return the live copy-on-write lists, so iterating sees a snapshot while
 * the socket thread adds or removes entries.
 */
package com.telretia.sdk.iconference;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conference as this participant sees it: who is in it and which streams it offers. Kept up
 * to date by the ConferenceClient while joined.
 */
public class ConferenceInfo {
    final String selfId;
    final List<Participant> participants = new CopyOnWriteArrayList<>();
    final List<RemoteStream> remoteStreams = new CopyOnWriteArrayList<>();

    ConferenceInfo(JSONObject loginResult) {
        selfId = loginResult.optString("id");
        JSONArray people = loginResult.optJSONArray("participants");
        for (int i = 0; people != null && i < people.length(); i++) {
            participants.add(new Participant(people.optJSONObject(i)));
        }
        JSONArray streams = loginResult.optJSONArray("streams");
        for (int i = 0; streams != null && i < streams.length(); i++) {
            remoteStreams.add(RemoteStream.from(streams.optJSONObject(i)));
        }
    }

    public String id() {
        return selfId;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public List<RemoteStream> getRemoteStreams() {
        return remoteStreams;
    }

    /**
     * Linear search by id. It returns null when no stream matches, which onStream uses to ignore
     * notices about unknown streams.
     */
    RemoteStream stream(String id) {
        for (RemoteStream stream : remoteStreams) {
            if (stream.id().equals(id)) return stream;
        }
        return null;
    }
}
