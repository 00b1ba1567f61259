package push.enums;

/**
 * Kind of a push message: a pass-through (data) message, a click on its notification, or the
 * notification's arrival.
 */
public enum ZPNsType {
    /**
     * Unlike the ZIM enums, these carry no int codes; only name and ordinal identify a constant.
     */
    NOTIFICATION_THROUGH,
    NOTIFICATION_CLICK,
    NOTIFICATION_ARRIVED
}
