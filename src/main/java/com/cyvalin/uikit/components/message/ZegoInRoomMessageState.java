/*
 * The sending state of an in-room message: in progress, succeeded or failed.
 */
package com.cyvalin.uikit.components.message;

public enum ZegoInRoomMessageState {
    SENDING,
    SUCCESS,
    FAILED
}
