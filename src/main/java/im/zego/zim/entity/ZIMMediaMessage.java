package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

/**
 * A message carrying a file. fileUID, fileName and fileSize are filled by ZIMBridge through
 * reflection, by name, so they stay declared on this class.
 */
public class ZIMMediaMessage extends ZIMMessage {
    private String fileLocalPath;
    private String fileDownloadUrl;
    private String fileUID;
    private String fileName;
    /**
     * fileSize is an int, so it cannot exceed 2,147,483,647.
     */
    private int fileSize;

    /**
     * fileLocalPath is set only here and read through its getter; fileDownloadUrl only through its
     * setter.
     */
    public ZIMMediaMessage(ZIMMessageType type, String fileLocalPath) {
        super(type);
        this.fileLocalPath = fileLocalPath;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileDownloadUrl(String fileDownloadUrl) {
        this.fileDownloadUrl = fileDownloadUrl;
    }
}
