package im.zego.zpns.util;

/**
 * Plain mutable settings for each vendor channel. Every channel is off and every credential is ""
 * until set. The setters return this, so calls can be chained.
 */
public class ZPNsConfig {

    public boolean hw_push = false;

    public boolean xiaomi_push = false;

    public boolean vivo_push = false;

    public boolean oppo_push = false;

    public boolean fcm_push = false;

    /**
     * The vendor ID and key fields keep "" when not set, never null, unless a setter is passed
     * null.
     */
    public String miAppID = "";
    public String miAppKEY = "";

    public String oppoAppID = "";
    public String oppoAppSecret = "";
    public String oppoAppKey = "";

    public String vivoAppID = "";
    public String vivoAppKey = "";

    public String hwAppID = "";

    /**
     * Whether the message is pushed to the FCM, default is false.//是否推送消息到FCM，默认为false（不推送）
     */
    public ZPNsConfig enableFCMPush(boolean enable) {
        fcm_push = enable;
        return this;
    }

    /**
     * Whether the message is pushed to the Huawei, default is false.//是否推送消息到华为，默认为false（不推送）
     */
    public ZPNsConfig enableHWPush(boolean enable) {
        hw_push = enable;
        return this;
    }

    /**
     * Whether the message is pushed to the XiaoMi, default is false.//是否推送消息到小米，默认为false（不推送）
     */
    public ZPNsConfig enableMiPush(boolean enable) {
        xiaomi_push = enable;
        return this;
    }

    /**
     * Whether the message is pushed to the Vivo, default is false.//是否推送消息到Vivo，默认为false（不推送）
     */
    public ZPNsConfig enableVivoPush(boolean enable) {
        vivo_push = enable;
        return this;
    }

    /**
     * Whether the message is pushed to the Oppo, default is false.//是否推送消息到Oppo，默认为false（不推送）
     */
    public ZPNsConfig enableOppoPush(boolean enable) {
        oppo_push = enable;
        return this;
    }

    /**
     * hwAppID to push
     */
    public ZPNsConfig setHwAppID(String hwAppID) {
        this.hwAppID = hwAppID;
        return this;
    }

    /**
     * vivoAppID to push
     */
    public ZPNsConfig setVivoAppID(String vivoAppID, String vivoAppKey) {
        this.vivoAppID = vivoAppID;
        this.vivoAppKey = vivoAppKey;
        return this;
    }

    /**
     * oppoAppID to push
     */
    public ZPNsConfig setOppoAppID(String oppoAppID, String oppoAppKey, String oppoAppSecret) {
        this.oppoAppID = oppoAppID;
        this.oppoAppSecret = oppoAppSecret;
        this.oppoAppKey = oppoAppKey;
        return this;
    }

    /**
     * miAppID to push
     */
    public ZPNsConfig setMiAppID(String miAppID, String miAppKEY) {
        this.miAppID = miAppID;
        this.miAppKEY = miAppKEY;
        return this;
    }


}
