package im.zego.zegoexpress.constants;

/**
 * Login state of a range scene. The engine reports it by position (ordinal): keep the order.
 */
public enum ZegoSceneState {
    /**
     * Ordinal 0 and LOGGED is 1; reordering changes which state is reported.
     */
    LOGOUT,
    LOGGED
}
