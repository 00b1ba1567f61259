/*
 * Controls one subscription by its server id. mute and unmute pass their operation, the kind and
 * the caller's callback straight to the client's control request, without touching any local
 * track. stop sends the unsubscribe together with the channel. After stop, control calls fail at
 * once with INVALID_ARGUMENT.
 */
package com.telretia.sdk.iconference;

import com.telretia.sdk.ibase.ActionCallback;
import com.telretia.sdk.ibase.MediaConstraints;
import com.telretia.sdk.ibase.OwtError;

/**
 * A remote stream this participant receives, under the id the server gave the subscription.
 */
public class Subscription {
    public final String id;
    private final ConferenceClient client;
    private final PeerConnectionChannel channel;
    /**
     * Only stop writes this, and it is volatile so other threads see the change.
     */
    private volatile boolean stopped;

    Subscription(String id, ConferenceClient client, PeerConnectionChannel channel) {
        this.id = id;
        this.client = client;
        this.channel = channel;
    }

    /**
     * Asks the server to stop sending the track kind; callback may be null.
     */
    public void mute(MediaConstraints.TrackKind trackKind, ActionCallback<Void> callback) {
        control("pause", trackKind, callback);
    }

    public void unmute(MediaConstraints.TrackKind trackKind, ActionCallback<Void> callback) {
        control("play", trackKind, callback);
    }

    private void control(String operation, MediaConstraints.TrackKind trackKind, ActionCallback<Void> callback) {
        if (stopped) {
            ConferenceClient.fail(callback, new OwtError(OwtError.INVALID_ARGUMENT, "Subscription has stopped."));
            return;
        }
        client.control("subscription-control", id, operation, trackKind, callback);
    }

    public void stop() {
        // Repeated stop calls return here without sending a second unsubscribe.
        if (stopped) return;
        stopped = true;
        client.end("unsubscribe", id, channel);
    }
}
