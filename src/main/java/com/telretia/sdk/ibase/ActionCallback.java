package com.telretia.sdk.ibase;

/**
 * Result of an asynchronous conference operation.
 */
public interface ActionCallback<T> {
    void onSuccess(T result);

    /**
     * Failures arrive as an OwtError rather than as a thrown exception.
     */
    void onFailure(OwtError error);
}
