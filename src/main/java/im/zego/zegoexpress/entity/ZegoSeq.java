package im.zego.zegoexpress.entity;

/**
 * Out parameter of an async request: the engine writes the request's sequence number into seq.
 */
public class ZegoSeq {
    /**
     * Stays 0 until the engine writes it.
     */
    public int seq;
}
