package im.zego.zegoexpress.entity;

/**
 * A user's place in the scene: x, y, z.
 */
public class ZegoPosition {
    /**
     * Length 3 by default, but public and not final, so a replacement may differ.
     */
    public float[] coordinate = new float[3];
}
