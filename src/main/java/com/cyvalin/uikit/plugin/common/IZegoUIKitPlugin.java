package com.cyvalin.uikit.plugin.common;

/** A plugin handed in through installPlugins; its type is the key it is looked up by. */
public interface IZegoUIKitPlugin {

    /**
     * Two plugins with the same type overwrite each other in UIKitCore.
     */
    ZegoUIKitPluginType getPluginType();
}
