/*
 * Serves sendMediaMessage with two methods, both required since this is an interface: upload
 * progress as current and total sizes in longs, and the result.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMediaMessage;

public interface ZIMMediaMessageSentCallback {
    void onMessageSent(ZIMMediaMessage message, ZIMError errorInfo);

    void onMediaUploadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize);
}
