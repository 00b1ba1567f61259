/*
 * Error codes that report push failures. SUCCESS is 0, and each failure code is listed with its
 * own fixed integer.
 */
package im.zego.zpns.enums;

public enum ZPNsErrorCode {
    /**
     * 0.推送通道模块内部没有发生错误, 表示推送注册成功
     */
    SUCCESS(0),
    /**
     * 6000401.推送连接失败
     */
    CONNECT_FAILS(6000401),

    /**
     * 6000402.推送Appid、AppKey错误
     */
    APPID_KEY_ERROR(6000402),

    /**
     * 6000403.推送获取PushID失败
     */
    OBTAIN_PUSH_ID_FAILS(6000403),

    /**
     * 6000404.推送注册失败
     */
    REGISTER_FAILS(6000404),

    /**
     * 6000405.推送注销失败
     */
    UNREGISTER_FAILS(6000405);

    ZPNsErrorCode(int code) {
        this.code = code;
    }

    /**
     * The field initializer runs first, then the constructor body overwrites the 0, so
     * CONNECT_FAILS ends with 6000401.
     */
    public int code = 0;

    public int getCode() {
        return code;
    }
}
