package im.zego.zpns.callback;

import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;

/**
 * ZPNsPushEventHandler 是 SDK 事件处理接口, <br> 在 {@link im.zego.zpns.ZPNsManager#setEventHandler(ZPNsPushEventHandler)} 中设置。
 * <p>
 * 当错误发生时, SDK 使用 onError 进行通知.
 */

public abstract class ZPNsPushEventHandler {
    /**
     * ZegoPush 内部发生各种错误时回调
     *
     * @param errorCode 各种错误码
     * @param source    推送厂商类型
     */
    public void onError(ZPNsConstants.PushSource source, ZPNsErrorCode errorCode) {
    }
}
