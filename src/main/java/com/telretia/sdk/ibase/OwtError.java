package com.telretia.sdk.ibase;

/**
 * Why a conference operation failed: a code (see the constants) and the text to show.
 */
public class OwtError {
    /**
     * SERVER_REFUSED also covers answers the client could not read.
     */
    public static final int CONNECTION_FAILED = 1100;
    public static final int NOT_CONNECTED = 1101;
    public static final int SERVER_REFUSED = 1102;
    public static final int WEBRTC_FAILED = 1103;
    public static final int INVALID_ARGUMENT = 1104;

    public final int errorCode;
    public final String errorMessage;

    public OwtError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        // For example "1101: Not in a conference.".
        return errorCode + ": " + errorMessage;
    }
}
