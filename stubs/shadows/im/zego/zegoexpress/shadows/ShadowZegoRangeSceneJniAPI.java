/*
 * Stands in for the native range-scene engine behind im.zego.zegoexpress.internal.ZegoRangeSceneJniAPI,
 * whose library can't be had: a Robolectric shadow of its native methods. One in-memory world is shared
 * by all the run's scene handles: each logged-in handle is a user with a position in a scene (by
 * sceneID); users within VIEW_RANGE of each other are in view, and a handle plays the streams (stream ID
 * = user ID) of the users within its receive range. Replies and events come later on the main looper,
 * as from the engine's own thread, through ZegoRangeSceneJniCallback, with the seq the request got.
 */
package im.zego.zegoexpress.shadows;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.constants.ZegoSceneState;
import im.zego.zegoexpress.constants.ZegoStreamState;
import im.zego.zegoexpress.entity.ZegoPosition;
import im.zego.zegoexpress.entity.ZegoSceneConfig;
import im.zego.zegoexpress.entity.ZegoSceneParam;
import im.zego.zegoexpress.entity.ZegoSeq;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.internal.ZegoRangeSceneJniAPI;
import im.zego.zegoexpress.internal.ZegoRangeSceneJniCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeMap;

@Implements(ZegoRangeSceneJniAPI.class)
public class ShadowZegoRangeSceneJniAPI {

    /** Users this close to each other are in view. */
    static final float VIEW_RANGE = 100f;
    /** The handle was destroyed or never created. */
    static final int NO_SCENE = 1019001;
    /** The request doesn't fit the login state: logging in twice, anything else while logged out. */
    static final int WRONG_STATE = 1019002;

    static class Member {
        final int handle;
        ZegoUser user; // null while logged out
        long sceneID;
        ZegoPosition position;
        float receiveRange;
        Set<String> inView = new LinkedHashSet<>();
        Set<String> playing = new LinkedHashSet<>();

        Member(int handle) {
            this.handle = handle;
        }
    }

    static final TreeMap<Integer, Member> members = new TreeMap<>();
    static int nextHandle;
    static int nextSeq;

    @Resetter
    public static void reset() {
        members.clear();
    }

    @Implementation
    protected static int createRangeSceneJni() {
        members.put(nextHandle, new Member(nextHandle));
        return nextHandle++;
    }

    @Implementation
    protected static int destroyRangeSceneJni(int handle) {
        if (members.remove(handle) == null) return NO_SCENE;
        refresh();
        return 0;
    }

    @Implementation
    protected static int loginScene(int handle, ZegoSeq seq, ZegoSceneParam param) {
        Member m = members.get(handle);
        if (m == null) return NO_SCENE;
        if (m.user != null) return WRONG_STATE;
        m.user = param.user;
        m.sceneID = param.sceneID;
        m.position = copy(param.position);
        int s = seq.seq = ++nextSeq;
        ZegoSceneConfig config = new ZegoSceneConfig();
        config.viewRange = VIEW_RANGE;
        post(() -> ZegoRangeSceneJniCallback.onSceneStateUpdate(handle, ZegoSceneState.LOGGED.ordinal(), 0));
        post(() -> ZegoRangeSceneJniCallback.onLoginSceneCallback(handle, s, 0, config));
        refresh();
        return 0;
    }

    @Implementation
    protected static int logoutScene(int handle, ZegoSeq seq) {
        int error = check(handle);
        if (error != 0) return error;
        members.get(handle).user = null;
        refresh();
        int s = seq.seq = ++nextSeq;
        post(() -> ZegoRangeSceneJniCallback.onSceneStateUpdate(handle, ZegoSceneState.LOGOUT.ordinal(), 0));
        post(() -> ZegoRangeSceneJniCallback.onLogoutSceneCallback(handle, s, 0));
        return 0;
    }

    @Implementation
    protected static int updateUserPosition(int handle, ZegoPosition position) {
        int error = check(handle);
        if (error != 0) return error;
        members.get(handle).position = copy(position);
        refresh();
        return 0;
    }

    /** Moves the user, then hands the status to the users who have it in view. */
    @Implementation
    protected static int updateUserStatus(int handle, ZegoPosition position, int channel, byte[] status) {
        int error = updateUserPosition(handle, position);
        if (error != 0) return error;
        String userID = members.get(handle).user.userID;
        for (Member o : members.values()) {
            if (o.inView.contains(userID)) {
                post(() -> ZegoRangeSceneJniCallback.onUserStatusUpdate(o.handle, userID, copy(position), channel, status));
            }
        }
        return 0;
    }

    @Implementation
    protected static int updateUserCommand(int handle, ZegoPosition position, int channel, byte[] command) {
        int error = updateUserPosition(handle, position);
        if (error != 0) return error;
        String userID = members.get(handle).user.userID;
        for (Member o : members.values()) {
            if (o.inView.contains(userID)) {
                post(() -> ZegoRangeSceneJniCallback.onUserCommandUpdate(o.handle, userID, copy(position), channel, command));
            }
        }
        return 0;
    }

    @Implementation
    protected static int getUserCount(int handle, ZegoSeq seq) {
        int error = check(handle);
        if (error != 0) return error;
        Member m = members.get(handle);
        int count = 0;
        for (Member o : members.values()) {
            if (o.user != null && o.sceneID == m.sceneID) count++;
        }
        int s = seq.seq = ++nextSeq, c = count;
        post(() -> ZegoRangeSceneJniCallback.onGetUserCountCallback(handle, s, 0, c));
        return 0;
    }

    @Implementation
    protected static int getUserListInView(int handle, ZegoSeq seq) {
        int error = check(handle);
        if (error != 0) return error;
        String[] users = members.get(handle).inView.toArray(new String[0]);
        int s = seq.seq = ++nextSeq;
        post(() -> ZegoRangeSceneJniCallback.onGetUserListInViewCallback(handle, s, 0, users));
        return 0;
    }

    /** Delivered to every other user of the scene. */
    @Implementation
    protected static int sendCustomCommand(int handle, ZegoSeq seq, byte[] command) {
        int error = check(handle);
        if (error != 0) return error;
        Member m = members.get(handle);
        for (Member o : members.values()) {
            if (together(m, o)) post(() -> ZegoRangeSceneJniCallback.onCustomCommandUpdate(o.handle, command));
        }
        int s = seq.seq = ++nextSeq;
        post(() -> ZegoRangeSceneJniCallback.onSendCustomCommand(handle, s, 0));
        return 0;
    }

    static int check(int handle) {
        Member m = members.get(handle);
        return m == null ? NO_SCENE : m.user == null ? WRONG_STATE : 0;
    }

    static boolean together(Member m, Member o) {
        return m != o && m.user != null && o.user != null && m.sceneID == o.sceneID;
    }

    /** Works out who each handle sees and plays now, and reports what changed to it. */
    static void refresh() {
        for (Member m : members.values()) {
            Set<String> inView = new LinkedHashSet<>();
            Set<String> playing = new LinkedHashSet<>();
            for (Member o : members.values()) {
                if (!together(m, o)) continue;
                String id = o.user.userID;
                double d = distance(m.position, o.position);
                if (d <= VIEW_RANGE) {
                    inView.add(id);
                    if (!m.inView.contains(id)) {
                        ZegoUser user = o.user;
                        ZegoPosition position = copy(o.position);
                        post(() -> ZegoRangeSceneJniCallback.onEnterView(m.handle, user, position));
                    }
                }
                if (d <= m.receiveRange) {
                    playing.add(id);
                    if (!m.playing.contains(id)) streamState(m.handle, id, ZegoStreamState.PLAYING);
                }
            }
            for (String id : m.inView) {
                if (!inView.contains(id)) post(() -> ZegoRangeSceneJniCallback.onLeaveView(m.handle, id));
            }
            for (String id : m.playing) {
                if (!playing.contains(id)) streamState(m.handle, id, ZegoStreamState.STOPPED);
            }
            m.inView = inView;
            m.playing = playing;
        }
    }

    static void streamState(int handle, String userID, ZegoStreamState state) {
        post(() -> ZegoRangeSceneJniCallback.onUserStreamStateUpdate(handle, userID, userID, state.ordinal()));
    }

    static double distance(ZegoPosition a, ZegoPosition b) {
        double sum = 0;
        for (int i = 0; i < 3; i++) {
            double d = a.coordinate[i] - b.coordinate[i];
            sum += d * d;
        }
        return Math.sqrt(sum);
    }

    static ZegoPosition copy(ZegoPosition p) {
        ZegoPosition c = new ZegoPosition();
        c.coordinate = p.coordinate.clone();
        return c;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
