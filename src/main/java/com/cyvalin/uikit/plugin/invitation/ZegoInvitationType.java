/*
 * The call kinds an invitation can carry, each with a fixed code: voice 0, video 1.
 */
package com.cyvalin.uikit.plugin.invitation;

public enum ZegoInvitationType {
    VOICE_CALL(0),
    VIDEO_CALL(1);

    private final int value;

    ZegoInvitationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
