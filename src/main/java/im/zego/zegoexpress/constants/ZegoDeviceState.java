package im.zego.zegoexpress.constants;

/**
 * State of another user's microphone, camera or speaker. The engine reports it by position
 * (ordinal): keep the order.
 */
public enum ZegoDeviceState {
    /**
     * Ordinal 0 and OPEN is 1; a constant inserted here shifts both.
     */
    CLOSE,
    OPEN
}
