/*
 * Wraps a native range-scene instance behind the ZegoRangeScene API; the instance is identified by
 * an int handle. createRangeScene gets the handle and registers the instance in a static map. Each
 * registered instance maps to a HandleAndHandler that holds its event handlers and five
 * per-request callback maps. Request methods look up that entry, call the native API with a fresh
 * ZegoSeq, and on a zero result store the callback under the sequence number. The destroy methods
 * clear the handlers and callback maps, release the native handle and unregister the instance,
 * after which those lookups find nothing.
 */
package im.zego.zegoexpress.internal;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.ZegoRangeScene;
import im.zego.zegoexpress.ZegoRangeSceneStream;
import im.zego.zegoexpress.callback.IZegoRangeSceneEventHandler;
import im.zego.zegoexpress.callback.IZegoRangeSceneGetUserCountCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneGetUserListInViewCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneLoginSceneCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneLogoutSceneCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneStreamEventHandler;
import im.zego.zegoexpress.entity.ZegoPosition;
import im.zego.zegoexpress.entity.ZegoSceneParam;
import im.zego.zegoexpress.entity.ZegoSeq;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ZegoRangeSceneInternalImpl extends ZegoRangeScene {

    /**
     * Asks native for a new handle; a negative handle is treated as failure, and null is returned
     * with nothing registered. On success the five callback maps are created before the entry is
     * put in the registry, so a registered entry starts with all of them ready.
     */
    public static ZegoRangeScene createRangeScene()
    {
        int rangeSceneHandle = ZegoRangeSceneJniAPI.createRangeSceneJni();
        if(rangeSceneHandle >= 0) {
            ZegoRangeSceneInternalImpl rangeSceneInternal = new ZegoRangeSceneInternalImpl(rangeSceneHandle);
            HandleAndHandler handleAndHandler = new HandleAndHandler(rangeSceneHandle);
            handleAndHandler.loginSceneCallbackHashMap = new ConcurrentHashMap<Integer, IZegoRangeSceneLoginSceneCallback>();
            handleAndHandler.logoutSceneCallbackHashMap = new ConcurrentHashMap<Integer, IZegoRangeSceneLogoutSceneCallback>();
            handleAndHandler.getUserCountCallbackHashMap = new ConcurrentHashMap<Integer, IZegoRangeSceneGetUserCountCallback>();
            handleAndHandler.getUserListInViewCallbackHashMap = new ConcurrentHashMap<Integer, IZegoRangeSceneGetUserListInViewCallback>();
            handleAndHandler.sendCustomCommandCallbackHashMap = new ConcurrentHashMap<Integer, IZegoRangeSceneSendCustomCommandCallback>();
            ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.put(rangeSceneInternal,handleAndHandler);
            return rangeSceneInternal;
        }
        return null;
    }

    /**
     * Scans the registry for the entry whose key is this exact object, using reference comparison
     * rather than equals. It then detaches both event handlers, empties and drops each callback
     * map, releases the native handle and unregisters the entry. A null or unregistered argument
     * matches no key, so the method returns without effect.
     */
    public static void destroyRangeSceneInstance(ZegoRangeScene rangeScene)
    {
        for (Map.Entry<ZegoRangeScene, HandleAndHandler> entry : rangeSceneToHandleAndHandler.entrySet())
        {
            if(entry.getKey() == rangeScene) {
                entry.getValue().eventHandler = null;
                entry.getValue().rangeSceneStreamEventHandler = null;
                // Removing through the iterator drops every pending callback stored for this
                // scene; ConcurrentHashMap iterators allow removal during iteration.
                Iterator iter = entry.getValue().loginSceneCallbackHashMap.entrySet().iterator();
                while(iter.hasNext()){
                    iter.next();
                    iter.remove();
                }
                entry.getValue().loginSceneCallbackHashMap = null;
                Iterator iter1 = entry.getValue().logoutSceneCallbackHashMap.entrySet().iterator();
                while(iter1.hasNext()){
                    iter1.next();
                    iter1.remove();
                }
                entry.getValue().logoutSceneCallbackHashMap = null;
                Iterator iter2 = entry.getValue().getUserCountCallbackHashMap.entrySet().iterator();
                while(iter2.hasNext()){
                    iter2.next();
                    iter2.remove();
                }
                entry.getValue().getUserCountCallbackHashMap = null;
                Iterator iter3 = entry.getValue().getUserListInViewCallbackHashMap.entrySet().iterator();
                while(iter3.hasNext()){
                    iter3.next();
                    iter3.remove();
                }
                entry.getValue().getUserListInViewCallbackHashMap = null;
                Iterator iter4 = entry.getValue().sendCustomCommandCallbackHashMap.entrySet().iterator();
                while(iter4.hasNext()){
                    iter4.next();
                    iter4.remove();
                }
                entry.getValue().sendCustomCommandCallbackHashMap = null;
                // The native handle is released only after the Java side has let go of every
                // handler and callback tied to it.
                ZegoRangeSceneJniAPI.destroyRangeSceneJni(entry.getValue().rangeSceneHandle);
                // Once the entry is gone, request methods called on this object find no entry and
                // return 1019001 without reaching native code.
                rangeSceneToHandleAndHandler.remove(entry.getKey());
                // Registry keys are unique, so the scan can stop at the first match.
                break;
            }
        }
    }

    /**
     * Applies the same teardown as destroyRangeSceneInstance to every registered scene. Removing
     * entries while iterating is permitted because ConcurrentHashMap iterators are weakly
     * consistent. An empty registry leaves nothing to do.
     */
    public static void destroyAllRangeSceneInstance()
    {
        for (Map.Entry<ZegoRangeScene, HandleAndHandler> entry : rangeSceneToHandleAndHandler.entrySet())
        {
            entry.getValue().eventHandler = null;
            entry.getValue().rangeSceneStreamEventHandler = null;
            Iterator iter = entry.getValue().loginSceneCallbackHashMap.entrySet().iterator();
            while(iter.hasNext()){
                iter.next();
                iter.remove();
            }
            entry.getValue().loginSceneCallbackHashMap = null;
            Iterator iter1 = entry.getValue().logoutSceneCallbackHashMap.entrySet().iterator();
            while(iter1.hasNext()){
                iter1.next();
                iter1.remove();
            }
            entry.getValue().logoutSceneCallbackHashMap = null;
            Iterator iter2 = entry.getValue().getUserCountCallbackHashMap.entrySet().iterator();
            while(iter2.hasNext()){
                iter2.next();
                iter2.remove();
            }
            entry.getValue().getUserCountCallbackHashMap = null;
            Iterator iter3 = entry.getValue().getUserListInViewCallbackHashMap.entrySet().iterator();
            while(iter3.hasNext()){
                iter3.next();
                iter3.remove();
            }
            entry.getValue().getUserListInViewCallbackHashMap = null;
            Iterator iter4 = entry.getValue().sendCustomCommandCallbackHashMap.entrySet().iterator();
            while(iter4.hasNext()){
                iter4.next();
                iter4.remove();
            }
            entry.getValue().sendCustomCommandCallbackHashMap = null;
            ZegoRangeSceneJniAPI.destroyRangeSceneJni(entry.getValue().rangeSceneHandle);
            rangeSceneToHandleAndHandler.remove(entry.getKey());
        }
    }

    /**
     * Registry of live scenes. Request methods check membership here before calling native, and
     * each value holds that scene's handlers and pending callbacks.
     */
    public static ConcurrentHashMap<ZegoRangeScene, HandleAndHandler> rangeSceneToHandleAndHandler = new ConcurrentHashMap<ZegoRangeScene, HandleAndHandler>();
    /**
     * Bound to the main thread's Looper, so any Runnable posted to it runs on the UI thread.
     */
    public static Handler mUIHandler = new Handler(Looper.getMainLooper());

    @Override
    public ZegoRangeSceneStream getRangeSceneStream() {
        // Created on the first call and cached, so every later call returns the same stream
        // object, which shares this scene's native handle.
        if(rangeSceneStream == null) {
            rangeSceneStream = new ZegoRangeSceneStreamInternalImpl(rangeSceneHandle);
        }
        return rangeSceneStream;
    }

    @Override
    public int getRangeSceneHandle()
    {
        return rangeSceneHandle;
    }

    @Override
    public boolean setEventHandler(IZegoRangeSceneEventHandler eventHandler) {
        // The handler is stored on the registry entry, not on this object. If the scene is not
        // registered, the handler is dropped, yet true is still returned. Passing null clears a
        // previously set handler.
        ZegoRangeSceneInternalImpl.HandleAndHandler handleAndHandler = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.get(this);
        if(handleAndHandler != null) {
            handleAndHandler.eventHandler = eventHandler;
        }

        return true;
    }

    @Override
    public int loginScene(ZegoSceneParam param, IZegoRangeSceneLoginSceneCallback callback)
    {
        // Request flow shared by the callback-taking methods: registry lookup, a fresh ZegoSeq, a
        // native call with the handle and seq, then the callback keyed by the seq.seq value read
        // afterwards. A nonzero native result is returned as is and no callback is stored. An
        // unregistered scene returns 1019001 without calling native.
        ZegoRangeSceneInternalImpl.HandleAndHandler handleAndHandler = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.get(this);
        if (handleAndHandler != null) {
            ZegoSeq seq = new ZegoSeq();
            int errorCode = ZegoRangeSceneJniAPI.loginScene(handleAndHandler.rangeSceneHandle, seq, param);
            if(errorCode == 0 && callback != null) {
                // ConcurrentHashMap rejects null values, so a null callback is not stored.
                handleAndHandler.loginSceneCallbackHashMap.put(seq.seq, callback);
            }
            return errorCode;
        }
        return 1019001;
    }
    @Override
    public int logoutScene(IZegoRangeSceneLogoutSceneCallback callback)
    {
        // Same flow as loginScene, storing into the logout map only when native returns 0 and a
        // callback was given.
        ZegoRangeSceneInternalImpl.HandleAndHandler handleAndHandler = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.get(this);
        if (handleAndHandler != null) {
            ZegoSeq seq = new ZegoSeq();
            int errorCode = ZegoRangeSceneJniAPI.logoutScene(handleAndHandler.rangeSceneHandle, seq);
            if(errorCode == 0 && callback != null) {
                handleAndHandler.logoutSceneCallbackHashMap.put(seq.seq, callback);
            }
            return errorCode;
        }
        return 1019001;
    }
    @Override
    public int updateUserStatus(ZegoPosition position, int channel, byte[] status)
    {
        // The update methods take no callback. They pass the handle stored on this object straight
        // to native and return its result without consulting the registry.
        return ZegoRangeSceneJniAPI.updateUserStatus(rangeSceneHandle, position, channel, status);
    }
    @Override
    public int updateUserCommand(ZegoPosition position, int channel, byte[] command)
    {
        return ZegoRangeSceneJniAPI.updateUserCommand(rangeSceneHandle, position, channel, command);
    }
    @Override
    public int updateUserPosition(ZegoPosition position)
    {
        return ZegoRangeSceneJniAPI.updateUserPosition(rangeSceneHandle, position);
    }
    @Override
    public int getUserCount(IZegoRangeSceneGetUserCountCallback callback)
    {
        // Same flow as loginScene; the callback goes into the user-count map under the seq number
        // read after the native call.
        ZegoRangeSceneInternalImpl.HandleAndHandler handleAndHandler = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.get(this);
        if (handleAndHandler != null) {
            ZegoSeq seq = new ZegoSeq();
            int errorCode = ZegoRangeSceneJniAPI.getUserCount(handleAndHandler.rangeSceneHandle, seq);
            if(errorCode == 0 && callback != null) {
                handleAndHandler.getUserCountCallbackHashMap.put(seq.seq, callback);
            }
            return errorCode;
        }
        return 1019001;
    }
    @Override
    public int getUserListInView(IZegoRangeSceneGetUserListInViewCallback callback)
    {
        // Same flow again, keyed into the in-view user list map; a null callback still issues the
        // native request but stores nothing.
        ZegoRangeSceneInternalImpl.HandleAndHandler handleAndHandler = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.get(this);
        if (handleAndHandler != null) {
            ZegoSeq seq = new ZegoSeq();
            int errorCode = ZegoRangeSceneJniAPI.getUserListInView(handleAndHandler.rangeSceneHandle, seq);
            if(errorCode == 0 && callback != null) {
                handleAndHandler.getUserListInViewCallbackHashMap.put(seq.seq, callback);
            }
            return errorCode;
        }
        return 1019001;
    }

    @Override
    public int sendCustomCommand(byte[] command, IZegoRangeSceneSendCustomCommandCallback callback)
    {
        ZegoRangeSceneInternalImpl.HandleAndHandler handleAndHandler = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.get(this);
        if (handleAndHandler != null) {
            ZegoSeq seq = new ZegoSeq();
            // The command bytes are handed to native as given; the callback is kept only on a zero
            // result.
            int errorCode = ZegoRangeSceneJniAPI.sendCustomCommand(handleAndHandler.rangeSceneHandle, seq, command);
            if(errorCode == 0 && callback != null) {
                handleAndHandler.sendCustomCommandCallbackHashMap.put(seq.seq, callback);
            }
            return errorCode;
        }
        return 1019001;
    }

    /**
     * Fixed at construction; the same value is also copied into this scene's HandleAndHandler
     * entry.
     */
    private int rangeSceneHandle;
    private ZegoRangeSceneStream rangeSceneStream;

    ZegoRangeSceneInternalImpl(int rangeSceneHandle)
    {
        this.rangeSceneHandle = rangeSceneHandle;
    }

    /**
     * Per-scene state kept in the registry rather than on the scene object: the handle, the scene
     * and stream event handlers, and the callback maps keyed by sequence number. Destroy sets the
     * handlers and maps to null before removing the entry.
     */
    static class HandleAndHandler {
        int rangeSceneHandle;
        IZegoRangeSceneEventHandler eventHandler;
        IZegoRangeSceneStreamEventHandler rangeSceneStreamEventHandler;
        ConcurrentHashMap<Integer, IZegoRangeSceneLoginSceneCallback> loginSceneCallbackHashMap;
        ConcurrentHashMap<Integer, IZegoRangeSceneLogoutSceneCallback> logoutSceneCallbackHashMap;
        ConcurrentHashMap<Integer, IZegoRangeSceneGetUserCountCallback> getUserCountCallbackHashMap;
        ConcurrentHashMap<Integer, IZegoRangeSceneGetUserListInViewCallback> getUserListInViewCallbackHashMap;
        ConcurrentHashMap<Integer, IZegoRangeSceneSendCustomCommandCallback> sendCustomCommandCallbackHashMap;
        HandleAndHandler(int rangeSceneHandle) {
            this.rangeSceneHandle = rangeSceneHandle;
        }
    }
}
