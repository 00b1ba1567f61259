/*
 * The plugin kinds; UIKitCore keys its installed plugins by them.
 */
package com.cyvalin.uikit.plugin.common;

public enum ZegoUIKitPluginType {
    SIGNALING
}
