/*
 * Holds the string keys that tie the intent sender to ZPNsMessageReceiver, along with two enums
 * that map integer codes to command types and push sources. The action, the PUSH_MESSAGE extra key
 * and the PUSH_METHOD values must match exactly on both sides, or intents are silently ignored.
 */
package im.zego.zpns.enums;

/**
 * The constant of push which is used to describe the push logic.
 */

public class ZPNsConstants {

    public static final String KEY_PUSH_ID = "KEY_PUSH_ID";
    public static final String KEY_PUSH_ID_EXPIRE_TIME = "KEY_PUSH_ID_EXPIRE_TIME";
    public static final String PUSH_ID_PREFERENCE_NAME = "PUSH_ID_PREFERENCE_NAME";

    /**
     * On message push action
     */
    public static final String PUSH_ON_MESSAGE_ACTION = "im.zego.zim.zpns.intent.action.MESSAGE";

    /**
     * Intent extra key under which the serialized ZPNsMessage or ZPNsRegisterMessage is stored.
     */
    public static final String PUSH_MESSAGE = "zego_push_message";

    /**
     * Intent extra key whose value is one of the four PUSH_METHOD_ON_* strings below.
     */
    public static final String PUSH_METHOD = "method";

    /**
     * This value routes to onRegistered in the receiver.
     */
    public static final String PUSH_METHOD_ON_COMMAND_RESULT = "on_registered";

    public static final String PUSH_METHOD_ON_THROUGH_MESSAGE = "on_through_message";

    public static final String PUSH_METHOD_ON_NOTIFICATION_CLICKED = "on_notification_clicked";

    public static final String PUSH_METHOD_ON_NOTIFICATION_ARRIVED = "on_notification_arrived";

    public static final String PUSH_MESSAGE_STATISTICS_IMEI_KEY = "PUSH_MESSAGE_STATISTICS_IMEI_KEY";

    public enum PushCmdType {
        DEFAULT(0),
        REGISTER(1),
        UNREGISTER(2);

        PushCmdType(int code) {
            this.code = code;
        }

        private int code;

        public int code() {
            return this.code;
        }

        /**
         * Any code outside 1 and 2 maps to DEFAULT, so both 7 and -1 return DEFAULT.
         * fromValue(x.code()) returns x for each of the three constants.
         */
        public static PushCmdType fromValue(int code) {
            switch (code) {
                case 1:
                    return REGISTER;
                case 2:
                    return UNREGISTER;
                default:
                    return DEFAULT;
            }
        }
    }

    public enum PushSource {
        ZEGO(0),
        VIVO(1),
        XIAOMI(2),
        HUAWEI(3),
        OPPO(4),
        FCM(5);

        PushSource(int code) {
            this.code = code;
        }

        private int code;

        public int code() {
            return this.code;
        }

        /**
         * Codes 1 to 5 map one to one, and every other code, such as 9 or -1, falls through to
         * ZEGO. fromValue(s.code()) returns s for all six sources.
         */
        public static PushSource fromValue(int code) {
            switch (code) {
                case 1:
                    return VIVO;
                case 2:
                    return XIAOMI;
                case 3:
                    return HUAWEI;
                case 4:
                    return OPPO;
                case 5:
                    return FCM;
                case 0:
                default:
                    return ZEGO;
            }
        }
    }
}
