/*
 * Base for streams received from other parties. It keeps the server's stream id, the publishing
 * participant and the publisher's attributes. Subclasses notify its observers through the two
 * trigger methods when the stream ends or changes.
 */
package com.telretia.sdk.ibase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A stream another party sends. Observers hear when it ends or its details change.
 */
public abstract class RemoteStream extends Stream {

    public interface StreamObserver {
        void onEnded(RemoteStream stream);

        void onUpdated(RemoteStream stream);
    }

    protected final String id;
    protected final String origin;
    /**
     * Copy-on-write, so an observer can add or remove itself during a notification without
     * disturbing the loop.
     */
    private final List<StreamObserver> observers = new CopyOnWriteArrayList<>();
    protected Map<String, String> attributes = new HashMap<>();

    protected RemoteStream(String id, String origin) {
        this.id = id;
        this.origin = origin;
    }

    @Override
    public String id() {
        return id;
    }

    /**
     * The participant who publishes it.
     */
    public String origin() {
        return origin;
    }

    /**
     * The attributes its publisher gave it.
     */
    public Map<String, String> getAttributes() {
        // Returns the live map, not a copy.
        return attributes;
    }

    public void addObserver(StreamObserver observer) {
        // Duplicates are skipped, so an observer added twice is still called only once.
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void removeObserver(StreamObserver observer) {
        observers.remove(observer);
    }

    protected void triggerEndedEvent() {
        for (StreamObserver observer : observers) observer.onEnded(this);
    }

    protected void triggerUpdatedEvent() {
        for (StreamObserver observer : observers) observer.onUpdated(this);
    }
}
