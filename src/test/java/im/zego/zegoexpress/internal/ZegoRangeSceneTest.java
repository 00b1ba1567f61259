/*
 * Runs several range-scene users in one process, all logged in to scene 7 so they share one scene,
 * and checks what each user's handler is told. Every handler appends a "name event" line to the
 * one events list, so assertions check both the content and the order of callbacks across users.
 * Callbacks are queued on the main looper, and each test calls idle() before asserting so they
 * have run.
 */
package im.zego.zegoexpress.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import im.zego.zegoexpress.ZegoRangeScene;
import im.zego.zegoexpress.ZegoRangeSceneStream;
import im.zego.zegoexpress.callback.IZegoRangeSceneEventHandler;
import im.zego.zegoexpress.callback.IZegoRangeSceneStreamEventHandler;
import im.zego.zegoexpress.constants.ZegoSceneState;
import im.zego.zegoexpress.constants.ZegoStreamState;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPosition;
import im.zego.zegoexpress.entity.ZegoSceneParam;
import im.zego.zegoexpress.entity.ZegoUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZegoRangeSceneTest {

    /**
     * One list for every handler in a test; JUnit makes a fresh instance, and so a fresh list, for
     * each test.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        // Destroys every scene and drains the looper, so no scene from this test is still
        // registered when the next test starts.
        ZegoRangeSceneInternalImpl.destroyAllRangeSceneInstance();
        idle();
    }

    @Test
    public void loginReportsStateAndSceneConfig() {
        login("alice", 0, 0);
        assertEquals(Arrays.asList("alice LOGGED", "alice login 0 100.0"), events);
    }

    @Test
    public void positionDecidesUsersInViewAndCount() {
        ZegoRangeScene alice = login("alice", 0, 0);
        ZegoRangeScene bob = login("bob", 30, 40);
        login("carol", 500, 0);
        // bob at (30,40) is 50 from alice, inside the 100 view range reported at login; carol at
        // (500,0) is 500 from alice and 470 from bob, so she sees nobody. Entries 0 to 3 are
        // alice's and bob's login lines.
        assertEquals(Arrays.asList("alice sees bob", "bob sees alice"), events.subList(4, 6));
        events.clear();
        alice.getUserCount((error, count) -> events.add("count " + error + " " + count));
        alice.getUserListInView((error, users) -> events.add("view " + users));
        idle();
        // The count includes carol even though she is out of view; the view list holds only bob.
        assertEquals(Arrays.asList("count 0 3", "view [bob]"), events);

        events.clear();
        // Moving bob to (480,0) puts him 480 from alice and 20 from carol, so alice and bob lose
        // each other and bob and carol meet; alice's view query then comes back empty.
        assertEquals(0, bob.updateUserPosition(at(480, 0)));
        alice.getUserListInView((error, users) -> events.add("view " + users));
        idle();
        assertEquals(Arrays.asList("alice lost bob", "bob sees carol", "bob lost alice", "carol sees bob", "view []"), events);
    }

    @Test
    public void customCommandReachesTheOtherUsersHandler() {
        ZegoRangeScene alice = login("alice", 0, 0);
        login("bob", 900, 0);
        events.clear();
        assertEquals(0, alice.sendCustomCommand("hi".getBytes(), error -> events.add("sent " + error)));
        idle();
        // bob is 900 away, outside alice's view, yet still receives the command, and his handler
        // runs before alice's send callback.
        assertEquals(Arrays.asList("bob got hi", "sent 0"), events);
    }

    @Test
    public void streamPlaysWithinReceiveRangeAndStops() {
        ZegoRangeScene alice = login("alice", 0, 0);
        login("bob", 50, 0);
        ZegoRangeSceneStream stream = alice.getRangeSceneStream();
        stream.setEventHandler(new IZegoRangeSceneStreamEventHandler() {
            @Override
            public void onUserStreamStateUpdate(ZegoRangeScene scene, String userID, String streamID, ZegoStreamState state) {
                events.add(userID + " " + streamID + " " + state);
            }
        });
        events.clear();
        assertEquals(0, stream.updatePlayingCanvas("bob", new ZegoCanvas(new View(RuntimeEnvironment.getApplication()))));
        // bob is 50 away, so a receive range of 60 covers him and his stream plays, while 10 does
        // not and it stops; the stream id reported equals the user id.
        assertEquals(0, stream.setReciveRange(60));
        idle();
        assertEquals(0, stream.setReciveRange(10));
        idle();
        assertEquals(Arrays.asList("bob bob PLAYING", "bob bob STOPPED"), events);
    }

    @Test
    public void logoutLeavesTheScene() {
        ZegoRangeScene alice = login("alice", 0, 0);
        ZegoRangeScene bob = login("bob", 10, 0);
        events.clear();
        assertEquals(0, alice.logoutScene(error -> events.add("logout " + error)));
        bob.getUserCount((error, count) -> events.add("count " + count));
        idle();
        // The view-leave lines come before alice's LOGOUT state and her logout callback, and bob's
        // count then drops to 1.
        assertEquals(Arrays.asList("alice lost bob", "bob lost alice", "alice LOGOUT", "logout 0", "count 1"), events);
    }

    @Test
    public void requestsWithoutCallbackAreSent() {
        login("bob", 10, 0);
        ZegoRangeScene alice = ZegoRangeSceneInternalImpl.createRangeScene();
        ZegoSceneParam param = new ZegoSceneParam();
        param.user = new ZegoUser("alice", "alice");
        param.sceneID = 7;
        param.position = at(0, 0);
        events.clear();
        // alice has no event handler, so only bob's lines are recorded; null callbacks still let
        // the login, command and logout take effect.
        assertEquals(0, alice.loginScene(param, null));
        idle();
        assertEquals(0, alice.sendCustomCommand("hi".getBytes(), null));
        assertEquals(0, alice.logoutScene(null));
        idle();
        assertEquals(Arrays.asList("bob sees alice", "bob got hi", "bob lost alice"), events);
    }

    @Test
    public void destroyedSceneIsNotRegistered() {
        ZegoRangeScene alice = login("alice", 0, 0);
        login("bob", 10, 0);
        events.clear();
        ZegoRangeSceneInternalImpl.destroyRangeSceneInstance(alice);
        // A destroyed scene answers with this code at once and runs none of the callbacks; the
        // only line is bob losing alice from view.
        assertEquals(1019001, alice.getUserCount((error, count) -> events.add("count " + count)));
        assertEquals(1019001, alice.sendCustomCommand(new byte[1], error -> events.add("sent " + error)));
        idle();
        assertEquals(Arrays.asList("bob lost alice"), events);
    }

    private ZegoRangeScene login(String name, float x, float y) {
        ZegoRangeScene scene = ZegoRangeSceneInternalImpl.createRangeScene();
        scene.setEventHandler(new IZegoRangeSceneEventHandler() {
            @Override
            public void onSceneStateUpdate(ZegoRangeScene s, ZegoSceneState state, int errorCode) {
                events.add(name + " " + state);
            }

            @Override
            public void onEnterView(ZegoRangeScene s, ZegoUser user, ZegoPosition position) {
                events.add(name + " sees " + user.userID);
            }

            @Override
            public void onLeaveView(ZegoRangeScene s, String userID) {
                events.add(name + " lost " + userID);
            }

            @Override
            public void onCustomCommandUpdate(ZegoRangeScene s, byte[] command) {
                events.add(name + " got " + new String(command));
            }
        });
        ZegoSceneParam param = new ZegoSceneParam();
        param.user = new ZegoUser(name, name);
        param.sceneID = 7;
        param.position = at(x, y);
        assertEquals(0, scene.loginScene(param, (error, config) -> events.add(name + " login " + error + " " + config.viewRange)));
        // Idling here lets each user's login callbacks finish before the next user logs in, which
        // fixes the event order the tests assert.
        idle();
        return scene;
    }

    private static ZegoPosition at(float x, float y) {
        ZegoPosition position = new ZegoPosition();
        // Coordinates are x, y, z; every test keeps z at 0.
        position.coordinate = new float[] {x, y, 0};
        return position;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
