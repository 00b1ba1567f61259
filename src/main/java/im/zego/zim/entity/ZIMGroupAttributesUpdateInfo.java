/*
 * Reports group attributes that were set or deleted, together with the action and the key-value
 * pairs.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupAttributesUpdateAction;

import java.util.HashMap;

public class ZIMGroupAttributesUpdateInfo {
    public ZIMGroupAttributesUpdateAction action;
    public HashMap<String, String> groupAttributes;
}
