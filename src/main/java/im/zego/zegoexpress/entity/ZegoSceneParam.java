package im.zego.zegoexpress.entity;

/**
 * Who logs in to which scene, and where.
 */
public class ZegoSceneParam {
    public ZegoUser user;
    /**
     * A long defaulting to 0; user starts null while position starts non-null.
     */
    public long sceneID;
    public ZegoPosition position = new ZegoPosition();
}
