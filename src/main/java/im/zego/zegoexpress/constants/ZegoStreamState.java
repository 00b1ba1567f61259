package im.zego.zegoexpress.constants;

/**
 * State of another user's stream. The engine reports it by position (ordinal): keep the order.
 */
public enum ZegoStreamState {
    /**
     * Ordinal 0 and PLAYING is 1; inserting before PLAYING renumbers it.
     */
    STOPPED,
    PLAYING
}
