package com.valtefen.mibhagyaUser.interfaces;

/**
 * Implemented by the Activity that starts an AsyncRequest; receives the first line of the reply,
 * or null when the request failed.
 */
public interface OnAsyncRequestComplete {
    /**
     * Implementations must check for null before parsing, since null means the request failed.
     */
    void asyncResponse(String response);
}
