/*
 * A media message of type IMAGE that also keeps a thumbnail URL and a large-image URL; both are
 * private with no getters here, so they can only be written through their setters.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMImageMessage extends ZIMMediaMessage {
    private String thumbnailDownloadUrl;
    private String largeImageDownloadUrl;

    public ZIMImageMessage(String fileLocalPath) {
        super(ZIMMessageType.IMAGE, fileLocalPath);
    }

    public void setThumbnailDownloadUrl(String thumbnailDownloadUrl) {
        this.thumbnailDownloadUrl = thumbnailDownloadUrl;
    }

    public void setLargeImageDownloadUrl(String largeImageDownloadUrl) {
        this.largeImageDownloadUrl = largeImageDownloadUrl;
    }
}
