package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

/**
 * videoFirstFrameLocalPath and videoFirstFrameDownloadUrl are filled by ZIMBridge through
 * reflection, by name.
 */
public class ZIMVideoMessage extends ZIMMediaMessage {
    /**
     * videoDuration is set only by the constructor, and nothing here reads it back.
     */
    private long videoDuration;
    private String videoFirstFrameLocalPath;
    private String videoFirstFrameDownloadUrl;

    public ZIMVideoMessage(String fileLocalPath, long videoDuration) {
        super(ZIMMessageType.VIDEO, fileLocalPath);
        this.videoDuration = videoDuration;
    }
}
