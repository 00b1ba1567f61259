package im.zego.zegoexpress.entity;

/**
 * The scene's settings, reported on login: users within viewRange of each other are in view.
 */
public class ZegoSceneConfig {
    /**
     * Stays 0 until something assigns it.
     */
    public float viewRange;
}
