/*
 * Receives events and asynchronous results from the native range-scene layer and routes them to
 * the Java listeners registered for the matching scene. Every static method takes an integer scene
 * handle and scans the shared ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler map for the
 * first entry whose stored handle equals it. It then calls the listener kept on that entry. Scene
 * and view events go to the entry's event handler, and stream and device events go to its stream
 * event handler. One-shot operation results go to a callback that is looked up by sequence number
 * and removed from a per-operation map. Calls whose handle matches no entry are dropped without
 * effect.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.ZegoRangeScene;
import im.zego.zegoexpress.callback.IZegoRangeSceneEventHandler;
import im.zego.zegoexpress.callback.IZegoRangeSceneGetUserCountCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneGetUserListInViewCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneLoginSceneCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneLogoutSceneCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneStreamEventHandler;
import im.zego.zegoexpress.constants.ZegoDeviceState;
import im.zego.zegoexpress.constants.ZegoSceneState;
import im.zego.zegoexpress.constants.ZegoStreamState;
import im.zego.zegoexpress.entity.ZegoPosition;
import im.zego.zegoexpress.entity.ZegoSceneConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * All members are static, so the native side can call them without holding a Java instance. The
 * only state used is the map owned by ZegoRangeSceneInternalImpl, which must already contain the
 * scene when its events arrive, or the events are lost.
 */
public class ZegoRangeSceneJniCallback {

    /**
     * Converts the native state code to a ZegoSceneState by ordinal and forwards it with the raw
     * error code to the scene's event handler.
     */
    public static void onSceneStateUpdate(int rangeSceneHandle, int state, int errorCode) {

        // The native code must be a valid ordinal: 1 selects the second declared ZegoSceneState
        // constant, while a negative or too-large value throws ArrayIndexOutOfBoundsException
        // before the map is searched.
        ZegoSceneState sceneState = ZegoSceneState.values()[state];

        // Linear scan over every registered scene; the handle, not the ZegoRangeScene key,
        // identifies the target, so the cost grows with the number of scenes.
        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            // Entries belonging to other scenes are skipped; if none matches, the loop ends and
            // the event is discarded.
            if (entry.getValue().rangeSceneHandle != rangeSceneHandle) {
                continue;
            }

            IZegoRangeSceneEventHandler eventHandler = entry.getValue().eventHandler;
            // A scene registered without an event handler still matches, but the event is dropped
            // instead of raising NullPointerException.
            if (eventHandler != null) {
                eventHandler.onSceneStateUpdate(entry.getKey(), sceneState, errorCode);
            }

            // Stops after the first match, so if two entries ever shared a handle, only the
            // earlier one in iteration order would be notified.
            break;
        }
    }

    /**
     * Reports a user entering the view, passing the native ZegoUser and ZegoPosition objects
     * through unchanged along with the matched scene.
     */
    public static void onEnterView(int rangeSceneHandle, ZegoUser user, ZegoPosition position) {


        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            if (entry.getValue().rangeSceneHandle != rangeSceneHandle) {
                continue;
            }

            IZegoRangeSceneEventHandler eventHandler = entry.getValue().eventHandler;
            if (eventHandler != null) {
                eventHandler.onEnterView(entry.getKey(), user, position);
            }

            break;
        }
    }

    /**
     * Reports a user leaving the view; only the user ID is supplied, with no position.
     */
    public static void onLeaveView(int rangeSceneHandle, String userID) {

        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            if (entry.getValue().rangeSceneHandle != rangeSceneHandle) {
                continue;
            }

            IZegoRangeSceneEventHandler eventHandler = entry.getValue().eventHandler;
            if (eventHandler != null) {
                eventHandler.onLeaveView(entry.getKey(), userID);
            }

            break;
        }
    }

    /**
     * Forwards a user's status bytes together with the channel and position; the array is handed
     * to the handler as received, without copying here.
     */
    public static void onUserStatusUpdate(int rangeSceneHandle, String userID, ZegoPosition position, int channel, byte[] status) {

        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            if (entry.getValue().rangeSceneHandle != rangeSceneHandle) {
                continue;
            }

            IZegoRangeSceneEventHandler eventHandler = entry.getValue().eventHandler;
            if (eventHandler != null) {
                eventHandler.onUserStatusUpdate(entry.getKey(), userID, position, channel, status);
            }

            break;
        }
    }

    /**
     * Same routing as onUserStatusUpdate, but for command bytes, delivered through the handler's
     * onUserCommandUpdate.
     */
    public static void onUserCommandUpdate(int rangeSceneHandle, String userID, ZegoPosition position, int channel, byte[] command) {

        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            if (entry.getValue().rangeSceneHandle != rangeSceneHandle) {
                continue;
            }

            IZegoRangeSceneEventHandler eventHandler = entry.getValue().eventHandler;
            if (eventHandler != null) {
                eventHandler.onUserCommandUpdate(entry.getKey(), userID, position, channel, command);
            }

            break;
        }
    }

    /**
     * Delivers a custom command payload for the scene, with no sender or channel attached.
     */
    public static void onCustomCommandUpdate(int rangeSceneHandle, byte[] data) {

        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            if (entry.getValue().rangeSceneHandle != rangeSceneHandle) {
                continue;
            }

            IZegoRangeSceneEventHandler eventHandler = entry.getValue().eventHandler;
            if (eventHandler != null) {
                eventHandler.onCustomCommandUpdate(entry.getKey(), data);
            }

            break;
        }
    }

    /**
     * Completes a loginScene request: seq selects which pending callback, stored per scene under
     * that number, receives the error code and the scene config.
     */
    public static void onLoginSceneCallback(int rangeSceneHandle, int seq, int errorCode, ZegoSceneConfig config) {

        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            if (entry.getValue().rangeSceneHandle != rangeSceneHandle) {
                continue;
            }

            // Fetching and then removing makes each pending callback fire at most once; a repeated
            // or unknown seq finds nothing.
            IZegoRangeSceneLoginSceneCallback callback = entry.getValue().loginSceneCallbackHashMap.get(seq);
            // Removal happens even when no callback was stored, so no entry is kept for a
            // completed seq.
            entry.getValue().loginSceneCallbackHashMap.remove(seq);
            if (callback == null) {
                // Returning here ends the search just as the break below would, since the matching
                // scene has already been found.
                return;
            }

            callback.onLoginSceneCallback(errorCode, config);

            break;
        }
    }

    /**
     * Completes a logoutScene request by seq, with the same fetch, remove and invoke order as
     * onLoginSceneCallback.
     */
    public static void onLogoutSceneCallback(int rangeSceneHandle, int seq, int errorCode) {


        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            if (entry.getValue().rangeSceneHandle != rangeSceneHandle) {
                continue;
            }

            IZegoRangeSceneLogoutSceneCallback callback = entry.getValue().logoutSceneCallbackHashMap.get(seq);
            entry.getValue().logoutSceneCallbackHashMap.remove(seq);
            if (callback == null) {
                return;
            }

            callback.onLogoutSceneCallback(errorCode);

            break;
        }
    }

    /**
     * Completes a user-count query; count is passed through as reported by the native layer,
     * together with errorCode.
     */
    public static void onGetUserCountCallback(int rangeSceneHandle, int seq, int errorCode, int count) {


        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            if (entry.getValue().rangeSceneHandle != rangeSceneHandle) {
                continue;
            }

            IZegoRangeSceneGetUserCountCallback callback = entry.getValue().getUserCountCallbackHashMap.get(seq);
            entry.getValue().getUserCountCallbackHashMap.remove(seq);
            if (callback == null) {
                return;
            }

            callback.onGetUserCountCallback(errorCode, count);

            break;
        }
    }

    /**
     * Completes a query for users in view, turning the native string array into an ArrayList of
     * user IDs.
     */
    public static void onGetUserListInViewCallback(int rangeSceneHandle, int seq, int errorCode, String[] userList) {

        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            if (entry.getValue().rangeSceneHandle != rangeSceneHandle) {
                continue;
            }

            IZegoRangeSceneGetUserListInViewCallback callback = entry.getValue().getUserListInViewCallbackHashMap.get(seq);
            entry.getValue().getUserListInViewCallbackHashMap.remove(seq);

            // Built before the callback check. A null userList yields an empty list, and an array
            // such as {"u1","u2"} yields a two-element list in the same order.
            ArrayList<String> userIDList = new ArrayList<>();
            if (userList != null) {
                for (int i = 0; i < userList.length; i++) {
                    userIDList.add(userList[i]);
                }
            }
            if (callback == null) {
                return;
            }

            callback.onGetUserListInViewCallback(errorCode, userIDList);

            break;
        }
    }

    /**
     * Completes a sendCustomCommand request; the sequence-keyed callback receives only the error
     * code.
     */
    public static void onSendCustomCommand(int rangeSceneHandle, int seq, int errorCode) {


        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            if (entry.getValue().rangeSceneHandle != rangeSceneHandle) {
                continue;
            }

            IZegoRangeSceneSendCustomCommandCallback callback = entry.getValue().sendCustomCommandCallbackHashMap.get(seq);
            entry.getValue().sendCustomCommandCallbackHashMap.remove(seq);
            if (callback == null) {
                return;
            }

            callback.onSendCustomCommandCallback(errorCode);

            break;
        }
    }

    /**
     * Stream events go to the scene's stream event handler, which
     * ZegoRangeSceneStreamInternalImpl.setEventHandler stores on the same map entry.
     */
    public static void onUserStreamStateUpdate(int rangeSceneHandle, String userID, String streamID, int state) {
        // The native int is read as a ZegoStreamState ordinal, so it must lie between 0 and the
        // constant count minus one.
        ZegoStreamState streamState = ZegoStreamState.values()[state];


        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            if (entry.getValue().rangeSceneHandle != rangeSceneHandle) {
                continue;
            }

            IZegoRangeSceneStreamEventHandler rangeSceneStreamEventHandler = entry.getValue().rangeSceneStreamEventHandler;
            if (rangeSceneStreamEventHandler != null) {
                rangeSceneStreamEventHandler.onUserStreamStateUpdate(entry.getKey(), userID, streamID, streamState);
            }

            break;
        }
    }

    /**
     * Maps the state ordinal to ZegoDeviceState and reports a user's microphone change to the
     * stream event handler.
     */
    public static void onUserMicUpdate(int rangeSceneHandle, String userID, int state) {
        ZegoDeviceState deviceState = ZegoDeviceState.values()[state];


        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            if (entry.getValue().rangeSceneHandle != rangeSceneHandle) {
                continue;
            }

            IZegoRangeSceneStreamEventHandler rangeSceneStreamEventHandler = entry.getValue().rangeSceneStreamEventHandler;
            if (rangeSceneStreamEventHandler != null) {
                rangeSceneStreamEventHandler.onUserMicUpdate(entry.getKey(), userID, deviceState);
            }

            break;
        }
    }

    /**
     * Camera counterpart of onUserMicUpdate, using the same ZegoDeviceState ordinal mapping.
     */
    public static void onUserCameraUpdate(int rangeSceneHandle, String userID, int state) {
        ZegoDeviceState deviceState = ZegoDeviceState.values()[state];


        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            if (entry.getValue().rangeSceneHandle != rangeSceneHandle) {
                continue;
            }

            IZegoRangeSceneStreamEventHandler rangeSceneStreamEventHandler = entry.getValue().rangeSceneStreamEventHandler;
            if (rangeSceneStreamEventHandler != null) {
                rangeSceneStreamEventHandler.onUserCameraUpdate(entry.getKey(), userID, deviceState);
            }

            break;
        }
    }

    /**
     * Speaker counterpart of onUserMicUpdate; an unmatched handle or an absent stream handler
     * drops the update.
     */
    public static void onUserSpeakerUpdate(int rangeSceneHandle, String userID, int state) {
        ZegoDeviceState deviceState = ZegoDeviceState.values()[state];


        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            if (entry.getValue().rangeSceneHandle != rangeSceneHandle) {
                continue;
            }

            IZegoRangeSceneStreamEventHandler rangeSceneStreamEventHandler = entry.getValue().rangeSceneStreamEventHandler;
            if (rangeSceneStreamEventHandler != null) {
                rangeSceneStreamEventHandler.onUserSpeakerUpdate(entry.getKey(), userID, deviceState);
            }

            break;
        }
    }
}
