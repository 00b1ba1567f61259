/*
 * Receives an operation's outcome as a single int error code.
 */
package com.cyvalin.uikit.service.defines;

public interface ZegoUIKitCallback {

    void onResult(int errorCode);
}
