/*
 * Extra group settings: a notice text and a string-to-string attribute map, both null until set.
 */
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMGroupAdvancedConfig {
    public String groupNotice;
    public HashMap<String, String> groupAttributes;
}
