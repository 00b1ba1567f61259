/*
 * Declares the contract for a real-time audio and video room service: initialization, a login
 * session, joining a room, per-user camera and microphone control, shared room properties, in-room
 * messages, plugins and event listeners. Results come back as return values, through a
 * ZegoUIKitCallback, or through the registered listeners.
 */
package zego;

import android.app.Application;

import com.cyvalin.uikit.plugin.common.IZegoUIKitPlugin;
import com.cyvalin.uikit.plugin.common.IZegoUIKitSignalingPlugin;
import com.cyvalin.uikit.plugin.common.ZegoUIKitPluginType;
import com.cyvalin.uikit.service.defines.ZegoAudioOutputDeviceChangedListener;
import com.cyvalin.uikit.service.defines.ZegoAudioVideoUpdateListener;
import com.cyvalin.uikit.service.defines.ZegoCameraStateChangeListener;
import com.cyvalin.uikit.service.defines.ZegoInRoomMessage;
import com.cyvalin.uikit.service.defines.ZegoInRoomMessageListener;
import com.cyvalin.uikit.service.defines.ZegoMicrophoneStateChangeListener;
import com.cyvalin.uikit.service.defines.ZegoOnlySelfInRoomListener;
import com.cyvalin.uikit.service.defines.ZegoRoomPropertyUpdateListener;
import com.cyvalin.uikit.service.defines.ZegoScenario;
import com.cyvalin.uikit.service.defines.ZegoSoundLevelUpdateListener;
import com.cyvalin.uikit.service.defines.ZegoUIKitCallback;
import com.cyvalin.uikit.service.defines.ZegoUIKitRoom;
import com.cyvalin.uikit.service.defines.ZegoUIKitUser;
import com.cyvalin.uikit.service.defines.ZegoUserUpdateListener;

import java.util.List;
import java.util.Map;

public interface UIKitService {

    String getVersion();

    /**
     * Returns a boolean instead of taking a callback, so whether initialization succeeded is known
     * on return; appID is a boxed Long, so null is expressible in the type.
     */
    boolean init(Application application, Long appID, String appSign, ZegoScenario scenario);

    /**
     * Returns nothing and takes a callback, so any outcome reaches the caller only through that
     * callback; joinRoom follows the same pattern.
     */
    void login(String userID, String userName, ZegoUIKitCallback callback);

    void logout();

    void joinRoom(String roomID, ZegoUIKitCallback callback);

    void leaveRoom();

    ZegoUIKitUser getLocalUser();

    ZegoUIKitUser getUser(String userID);

    /**
     * A single flag chooses the audio route, so only two routes can be expressed through this
     * method.
     */
    void setAudioOutputToSpeaker(boolean audioRoute);
    /**
     * Both take a userID, so the contract allows addressing users other than the local one;
     * isCameraOn and isMicrophoneOn are the matching per-user queries.
     */
    void turnCameraOn(String userID, boolean isOn);
    void turnMicrophoneOn(String userID, boolean isOn);

    boolean isCameraOn(String userID);

    boolean isMicrophoneOn(String userID);

    List<ZegoUIKitUser> getAllUsers();

    ZegoUIKitRoom getRoom();

    /**
     * setRoomProperty writes one string entry and updateRoomProperties a whole map; readers use
     * getRoomProperties or a room property update listener.
     */
    void setRoomProperty(String key, String value);

    void updateRoomProperties(Map<String, String> properties);

    Map<String, String> getRoomProperties();

    List<ZegoInRoomMessage> getInRoomMessages();

    void sendInRoomMessage(String message);

    void useFrontFacingCamera(boolean isFrontFacing);

    IZegoUIKitSignalingPlugin getSignalingPlugin();

    IZegoUIKitPlugin getPlugin(ZegoUIKitPluginType pluginType);

    void installPlugins(List<IZegoUIKitPlugin> plugins);

    void startPlayingAllAudioVideo();

    void stopPlayingAllAudioVideo();

    /**
     * Each add method has a remove method taking the same listener type, so callers can unregister
     * exactly what they registered.
     */
    void addUserUpdateListener(ZegoUserUpdateListener listener);

    void removeUserUpdateListener(ZegoUserUpdateListener listener);

    void addInRoomMessageReceivedListener(ZegoInRoomMessageListener listener);

    void removeInRoomMessageReceivedListener(ZegoInRoomMessageListener listener);

    void addRoomPropertyUpdateListener(ZegoRoomPropertyUpdateListener listener);

    void removeRoomPropertyUpdateListener(ZegoRoomPropertyUpdateListener listener);

    void addOnOnlySelfInRoomListener(ZegoOnlySelfInRoomListener listener);

    void removeOnOnlySelfInRoomListener(ZegoOnlySelfInRoomListener listener);

    void addMicrophoneStateListener(ZegoMicrophoneStateChangeListener listener);

    void removeMicrophoneStateListener(ZegoMicrophoneStateChangeListener listener);

    void addCameraStateListener(ZegoCameraStateChangeListener listener);

    void removeCameraStateListener(ZegoCameraStateChangeListener listener);

    void addAudioOutputDeviceChangedListener(ZegoAudioOutputDeviceChangedListener listener);

    void removeAudioOutputDeviceChangedListener(ZegoAudioOutputDeviceChangedListener listener);

    void addAudioVideoUpdateListener(ZegoAudioVideoUpdateListener listener);
    void removeAudioVideoUpdateListener(ZegoAudioVideoUpdateListener listener);
    void addSoundLevelUpdatedListener(ZegoSoundLevelUpdateListener listener);
    void removeSoundLevelUpdatedListener(ZegoSoundLevelUpdateListener listener);
}
