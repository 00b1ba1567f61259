/*
 * One eagerly made instance holds a HashMap from plugin type to plugin, with no locking.
 * installPlugins fills it in list order, and getSignalingPlugin reads the SIGNALING entry back,
 * cast to the signaling interface.
 */
package com.cyvalin.uikit.service.internal;

import com.cyvalin.uikit.plugin.common.IZegoUIKitPlugin;
import com.cyvalin.uikit.plugin.common.IZegoUIKitSignalingPlugin;
import com.cyvalin.uikit.plugin.common.ZegoUIKitPluginType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Holds the plugins the app installs, one per type; a later plugin of a type replaces the earlier. */
public class UIKitCore {

    private static final UIKitCore INSTANCE = new UIKitCore();

    private final Map<ZegoUIKitPluginType, IZegoUIKitPlugin> plugins = new HashMap<>();

    private UIKitCore() {
    }

    public static UIKitCore getInstance() {
        return INSTANCE;
    }

    public void installPlugins(List<IZegoUIKitPlugin> plugins) {
        for (IZegoUIKitPlugin plugin : plugins) {
            this.plugins.put(plugin.getPluginType(), plugin);
        }
    }

    public IZegoUIKitSignalingPlugin getSignalingPlugin() {
        // Null until a signaling plugin is installed; a plugin that reports SIGNALING without
        // implementing that interface makes the cast throw.
        return (IZegoUIKitSignalingPlugin) plugins.get(ZegoUIKitPluginType.SIGNALING);
    }
}
