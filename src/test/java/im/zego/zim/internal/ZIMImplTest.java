/*
 * Runs several ZIM clients in one process, each made by ZIMImpl.createZIM and logged in as its own
 * user by user(), and checks what one user's calls make the others see. Calls only queue their
 * callbacks; idle() runs them. Afterwards results holds each callback's line in the order the
 * calls were made, and events holds, per user, the lines a Recorder wrote from that user's event
 * handler. Each test asserts on both what the caller was told and what the other side received.
 * ShadowZIMBridge.reset() runs before each test.
 */
package im.zego.zim.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.*;
import im.zego.zim.enums.*;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import im.zego.zim.shadows.ShadowZIMBridge;

/** Each group of ZIM calls through ZIMImpl, ZIMBridge and the stand-in IM service. */
@RunWith(RobolectricTestRunner.class)
public class ZIMImplTest {
    /**
     * Maps a user id to that user's Recorder log; user() fills it.
     */
    private final Map<String, List<String>> events = new HashMap<>();
    /**
     * Lines from the test's own result callbacks; several tests assert on a subList of it to skip
     * the lines of an earlier stage.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowZIMBridge.reset();
    }

    @Test
    public void peerMessagesReachThePeerAndPageThroughHistory() {
        ZIM a = user("a"), b = user("b");
        // A null send config is accepted here, while b's send below passes an empty one.
        a.sendPeerMessage(text("hello"), "b", null, (m, e) -> results.add("sent " + e.code + " " + body(m)));
        ZIMCommandMessage command = new ZIMCommandMessage();
        command.message = "ping".getBytes();
        b.sendPeerMessage(command, "a", new ZIMMessageSendConfig(), (m, e) -> results.add("sent " + e.code + " " + body(m)));
        // The empty callback keeps this send out of results, so results holds just the two lines
        // asserted next.
        a.sendPeerMessage(text("third"), "b", null, (m, e) -> { });
        idle();
        assertEquals(List.of("sent SUCCESS hello", "sent SUCCESS ping"), results);
        assertTrue(events.get("b").containsAll(List.of("peer a hello", "peer a third")));
        assertTrue(events.get("a").contains("peer b ping"));

        ZIMMessageQueryConfig config = new ZIMMessageQueryConfig();
        config.count = 2;
        List<ZIMMessage> page = new ArrayList<>();
        a.queryHistoryMessage("b", ZIMConversationType.PEER, config, (id, type, list, e) -> page.addAll(list));
        idle();
        // With count 2 the page is the two newest messages, oldest first: ping, then third.
        assertEquals("ping third", body(page.get(0)) + " " + body(page.get(1)));
        config.nextMessage = page.get(0);
        config.reverse = true;
        // Paging from ping with reverse set gives the one message before it, hello.
        a.queryHistoryMessage("b", ZIMConversationType.PEER, config, (id, type, list, e) -> results.add("older " + body(list.get(0)) + " " + list.size()));
        ZIMMessageDeleteConfig delete = new ZIMMessageDeleteConfig();
        a.deleteMessages(List.of(page.get(1)), "b", ZIMConversationType.PEER, delete, (id, type, e) -> results.add("deleted " + e.code));
        config.nextMessage = null;
        // Same config with nextMessage cleared and reverse still set, queued after third is
        // deleted, so its first two messages are hello then ping.
        a.queryHistoryMessage("b", ZIMConversationType.PEER, config, (id, type, list, e) -> results.add("left " + body(list.get(0)) + " " + body(list.get(1))));
        idle();
        // subList(2, 5) skips the two send lines; the three queued calls report in the order they
        // were made.
        assertEquals(List.of("older hello 1", "deleted SUCCESS", "left hello ping"), results.subList(2, 5));
    }

    @Test
    public void roomsKeepMembersAttributesAndMessages() {
        ZIM a = user("a"), b = user("b");
        ZIMRoomInfo info = new ZIMRoomInfo();
        info.roomID = "r1";
        info.roomName = "Room one";
        ZIMRoomAdvancedConfig config = new ZIMRoomAdvancedConfig();
        config.roomAttributes = new HashMap<>(Map.of("topic", "stars"));
        a.createRoom(info, config, (room, e) -> results.add("created " + room.baseInfo.roomName + " " + e.code));
        // Joining a room nobody created fails with ROOM_DOES_NOT_EXIST; b then joins r1, and a's
        // handler reports it.
        b.joinRoom("nowhere", (room, e) -> results.add("join " + e.code));
        b.joinRoom("r1", (room, e) -> results.add("joined " + room.baseInfo.roomName));
        idle();
        assertEquals(List.of("created Room one SUCCESS", "join ROOM_DOES_NOT_EXIST", "joined Room one"), results);
        assertTrue(events.get("a").contains("joined r1 b"));

        ZIMRoomMemberQueryConfig members = new ZIMRoomMemberQueryConfig();
        members.nextFlag = "";
        members.count = 1;
        // One member per page: the first page is a, and the flag returned for the next page is 1.
        a.queryRoomMemberList("r1", members, (id, list, next, e) -> results.add("members " + list.get(0).userID + " next " + next));
        a.queryRoomOnlineMemberCount("r1", (id, count, e) -> results.add("online " + count));
        // b changes topic and adds mood: only mood is stored, the callback lists topic with a
        // partial-failure code, and a's events show SET with mood alone, so the later query still
        // shows topic=stars.
        b.setRoomAttributes(new HashMap<>(Map.of("topic", "moon", "mood", "calm")), "r1", null, (id, keys, e) -> results.add("set " + keys + " " + e.code));
        b.deleteRoomAttributes(List.of("mood"), "r1", new ZIMRoomAttributesDeleteConfig(), (id, keys, e) -> results.add("delete " + e.code));
        a.queryRoomAllAttributes("r1", (id, map, e) -> results.add("attributes " + map));
        a.sendRoomMessage(text("hi room"), "r1", null, (m, e) -> { });
        b.leaveRoom("r1", (id, e) -> results.add("left " + e.code));
        // Once b has left, a send to the room fails with USER_IS_NOT_IN_THE_ROOM and the online
        // count falls from 2 to 1.
        b.sendRoomMessage(text("late"), "r1", null, (m, e) -> results.add("late " + e.code));
        a.queryRoomOnlineMemberCount("r1", (id, count, e) -> results.add("online " + count));
        idle();
        assertEquals(List.of("members a next 1", "online 2", "set [topic] ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY", "delete SUCCESS",
                "attributes {topic=stars}", "left SUCCESS", "late USER_IS_NOT_IN_THE_ROOM", "online 1"), results.subList(3, 11));
        assertTrue(events.get("a").containsAll(List.of("attributes SET {mood=calm}", "attributes DELETE {mood=calm}", "left r1 b")));
        // The handler's last argument carries the room id here, so the line reads room r1 hi room.
        assertTrue(events.get("b").contains("room r1 hi room"));
    }

    @Test
    public void groupsKeepMembersRolesAndInfo() {
        ZIM a = user("a"), b = user("b"), c = user("c");
        ZIMGroupInfo info = new ZIMGroupInfo();
        info.groupID = "g1";
        info.groupName = "Stars";
        // ghost, which no client logged in as, comes back as the one error entry, while the member
        // list has two entries.
        a.createGroup(info, List.of("b", "ghost"), (group, list, errors, e) -> results.add("created " + group.baseInfo.groupName + " " + list.size() + " " + errors.get(0).userID));
        c.joinGroup("g1", (group, e) -> results.add("joined " + group.baseInfo.groupName));
        b.updateGroupName("Moons", "g1", (id, name, e) -> results.add("name " + name));
        b.updateGroupNotice("Be kind", "g1", (id, notice, e) -> results.add("notice " + notice));
        b.setGroupAttributes(new HashMap<>(Map.of("sign", "leo")), "g1", (id, keys, e) -> { });
        // b is a member but not the owner, so this kick fails with
        // NO_CORRESPONDING_OPERATION_AUTHORITY; the same kick by a succeeds below.
        b.kickGroupMembers(List.of("c"), "g1", (id, kicked, errors, e) -> results.add("kick " + e.code));
        a.setGroupMemberRole(2, "b", "g1", (id, user, role, e) -> results.add("role " + role));
        a.setGroupMemberNickname("Bee", "b", "g1", (id, user, name, e) -> results.add("nickname " + name));
        a.kickGroupMembers(List.of("c"), "g1", (id, kicked, errors, e) -> results.add("kicked " + kicked));
        // After ownership moves to b, b's role reads 1 instead of the 2 that a set.
        a.transferGroupOwner("b", "g1", (id, user, e) -> results.add("owner " + user));
        b.queryGroupInfo("g1", (group, e) -> results.add("info " + group.baseInfo.groupName + " " + group.groupNotice + " " + group.groupAttributes));
        b.queryGroupMemberInfo("b", "g1", (id, m, e) -> results.add("member " + m.memberNickname + " " + m.memberRole));
        b.queryGroupList((list, e) -> results.add("groups " + list.size() + " " + list.get(0).baseInfo.groupID));
        b.sendGroupMessage(text("hi group"), "g1", null, (m, e) -> { });
        // c was kicked, so its send fails with USER_IS_NOT_IN_THE_GROUP.
        c.sendGroupMessage(text("gone"), "g1", null, (m, e) -> results.add("outsider " + e.code));
        a.leaveGroup("g1", (id, e) -> { });
        ZIMGroupMemberQueryConfig page = new ZIMGroupMemberQueryConfig();
        page.count = 10;
        // After a leaves, only b is left, with role 1.
        b.queryGroupMemberList("g1", page, (id, list, next, e) -> results.add("left with " + list.size() + " role " + list.get(0).memberRole));
        idle();
        // The whole list is asserted, so every callback must run in the order its call was made.
        assertEquals(List.of("created Stars 2 ghost", "joined Stars", "name Moons", "notice Be kind", "kick NO_CORRESPONDING_OPERATION_AUTHORITY",
                "role 2", "nickname Bee", "kicked [c]", "owner b", "info Moons Be kind {sign=leo}", "member Bee 1", "groups 1 g1",
                "outsider USER_IS_NOT_IN_THE_GROUP", "left with 1 role 1"), results);
        assertTrue(events.get("b").containsAll(List.of("group ENTER INVITED g1", "member ENTER JOINED c")));
        // c was kicked after the rename, so it still saw the name change.
        assertTrue(events.get("c").containsAll(List.of("name Moons", "group QUIT KICKED_OUT g1")));
        assertTrue(events.get("a").containsAll(List.of("group attributes {sign=leo}", "group g1 hi group", "group QUIT LEFT g1")));
        assertTrue(events.get("b").contains("member QUIT LEFT a"));
    }

    @Test
    public void callInvitationsReachTheOtherSide() {
        ZIM a = user("a"), b = user("b");
        List<String> calls = new ArrayList<>();
        ZIMCallInviteConfig config = new ZIMCallInviteConfig();
        config.extendedData = "voice";
        for (int i = 0; i < 3; i++) {
            // Three invites go to b and to offline, which has no client; each result names offline
            // as the failed invitee with state OFFLINE, and calls gathers the call ids in order.
            a.callInvite(List.of("b", "offline"), config, (id, sent, e) -> {
                calls.add(id);
                results.add("sent " + sent.errorInvitees.get(0).userID + " " + sent.errorInvitees.get(0).state);
            });
        }
        idle();
        b.callAccept(calls.get(0), null, (id, e) -> results.add("accept " + e.code));
        b.callReject(calls.get(1), null, (id, e) -> results.add("reject " + e.code));
        a.callCancel(List.of("b"), calls.get(2), null, (id, invitees, e) -> results.add("cancel " + invitees));
        // After the cancel, b is no longer an invitee of the third call, and the inviter a is not
        // an invitee of the first, so both accepts fail with NOT_INVITEE.
        b.callAccept(calls.get(2), null, (id, e) -> results.add("late accept " + e.code));
        a.callAccept(calls.get(0), null, (id, e) -> results.add("inviter accept " + e.code));
        // config is reused with a 30 s timeout for a fourth call, whose id becomes calls.get(3).
        config.timeout = 30;
        a.callInvite(List.of("b"), config, (id, sent, e) -> calls.add(id));
        idle();
        // idle() runs only tasks already due; moving the looper clock on by 30 s lets the fourth
        // call time out, so b gets call timeout and a gets call unanswered [b].
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        // subList(3, 8) skips the three invite lines, whose content results.get(0) checks.
        assertEquals(List.of("accept SUCCESS", "reject SUCCESS", "cancel [b]", "late accept NOT_INVITEE", "inviter accept NOT_INVITEE"), results.subList(3, 8));
        assertEquals("sent offline OFFLINE", results.get(0));
        assertTrue(events.get("b").containsAll(List.of("call received " + calls.get(0) + " a voice", "call cancelled " + calls.get(2) + " a", "call timeout " + calls.get(3))));
        assertTrue(events.get("a").containsAll(List.of("call accepted " + calls.get(0) + " b", "call rejected " + calls.get(1) + " b", "call unanswered " + calls.get(3) + " [b]")));
    }

    @Test
    public void conversationsCountUnreadAndCanBeCleared() {
        ZIM a = user("a"), b = user("b"), c = user("c");
        b.sendPeerMessage(text("one"), "a", null, (m, e) -> { });
        b.sendPeerMessage(text("two"), "a", null, (m, e) -> { });
        c.sendPeerMessage(text("three"), "a", null, (m, e) -> { });
        ZIMConversationQueryConfig config = new ZIMConversationQueryConfig();
        config.count = 10;
        a.queryConversationList(config, (list, e) -> {
            // Newest conversation first: c with one unread, then b with two; the conversation name
            // is the sender's userName set in user().
            for (ZIMConversation conv : list) results.add(conv.conversationID + " " + conv.conversationName + " " + conv.unreadMessageCount + " " + body(conv.lastMessage));
        });
        a.clearConversationUnreadMessageCount("b", ZIMConversationType.PEER, (id, type, e) -> results.add("cleared " + e.code));
        a.setConversationNotificationStatus(ZIMConversationNotificationStatus.DO_NOT_DISTURB, "b", ZIMConversationType.PEER, (id, type, e) -> { });
        a.deleteConversation("c", ZIMConversationType.PEER, new ZIMConversationDeleteConfig(), (id, type, e) -> results.add("deleted " + e.code));
        // A conversation that never existed fails with CONVERSATION_DOES_NOT_EXIST.
        a.deleteConversation("nobody", ZIMConversationType.PEER, new ZIMConversationDeleteConfig(), (id, type, e) -> results.add("deleted " + e.code));
        a.queryConversationList(config, (list, e) -> results.add(list.size() + " " + list.get(0).unreadMessageCount + " " + list.get(0).notificationStatus));
        idle();
        assertEquals(List.of("c c name 1 three", "b b name 2 two", "cleared SUCCESS", "deleted SUCCESS", "deleted CONVERSATION_DOES_NOT_EXIST", "1 0 DO_NOT_DISTURB"), results);
        // Total unread as a sees it: 3 after the three messages, 1 once b's two are cleared, 0
        // once c's one is deleted.
        assertTrue(events.get("a").containsAll(List.of("unread 3", "unread 1", "unread 0")));
    }

    @Test
    public void callsBeforeLoginAnswerUserIsNotLogged() {
        // This client never logs in, so each call answers USER_IS_NOT_LOGGED through its callback.
        ZIM zim = ZIMImpl.createZIM(1, RuntimeEnvironment.getApplication());
        zim.sendPeerMessage(text("hi"), "b", null, (m, e) -> results.add("send " + e.code));
        zim.joinRoom("r1", (room, e) -> results.add("room " + e.code));
        zim.queryConversationList(new ZIMConversationQueryConfig(), (list, e) -> results.add("list " + e.code));
        idle();
        assertEquals(List.of("send USER_IS_NOT_LOGGED", "room USER_IS_NOT_LOGGED", "list USER_IS_NOT_LOGGED"), results);
    }

    /**
     * Creates a client and registers its Recorder before logging in, so events from login on are
     * kept; it then logs in with an empty token and idles until the login callback has run.
     */
    private ZIM user(String id) {
        ZIM zim = ZIMImpl.createZIM(1, RuntimeEnvironment.getApplication());
        List<String> log = new ArrayList<>();
        events.put(id, log);
        zim.setEventHandler(new Recorder(log));
        ZIMUserInfo user = new ZIMUserInfo();
        user.userID = id;
        user.userName = id + " name";
        zim.login(user, "", e -> log.add("login " + e.code));
        idle();
        assertTrue(log.contains("login SUCCESS"));
        return zim;
    }

    private static ZIMTextMessage text(String s) {
        ZIMTextMessage m = new ZIMTextMessage();
        m.message = s;
        return m;
    }

    /**
     * A text message gives its text; any other message is read as a command message and its bytes
     * are turned into a string.
     */
    private static String body(ZIMMessage m) {
        return m instanceof ZIMTextMessage ? ((ZIMTextMessage) m).message : new String(((ZIMCommandMessage) m).message);
    }

    /**
     * Runs the main looper's tasks that are due now, without moving its clock.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Turns each event it overrides into a short line in one user's log, and events it does not
     * override leave no line; several handlers read only the first list entry, which is all these
     * tests need.
     */
    private static class Recorder extends ZIMEventHandler {
        final List<String> log;

        Recorder(List<String> log) {
            this.log = log;
        }

        @Override
        public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> list, String from) {
            for (ZIMMessage m : list) log.add("peer " + from + " " + body(m));
        }

        @Override
        public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> list, String from) {
            for (ZIMMessage m : list) log.add("room " + from + " " + body(m));
        }

        @Override
        public void onReceiveGroupMessage(ZIM zim, ArrayList<ZIMMessage> list, String from) {
            for (ZIMMessage m : list) log.add("group " + from + " " + body(m));
        }

        @Override
        public void onRoomMemberJoined(ZIM zim, ArrayList<ZIMUserInfo> list, String roomID) {
            log.add("joined " + roomID + " " + list.get(0).userID);
        }

        @Override
        public void onRoomMemberLeft(ZIM zim, ArrayList<ZIMUserInfo> list, String roomID) {
            log.add("left " + roomID + " " + list.get(0).userID);
        }

        @Override
        public void onRoomAttributesUpdated(ZIM zim, ZIMRoomAttributesUpdateInfo info, String roomID) {
            log.add("attributes " + info.action + " " + info.roomAttributes);
        }

        @Override
        public void onGroupStateChanged(ZIM zim, ZIMGroupState state, ZIMGroupEvent event, ZIMGroupOperatedInfo by, ZIMGroupFullInfo group) {
            // Logs state, event and group id; the operator info is not kept.
            log.add("group " + state + " " + event + " " + group.baseInfo.groupID);
        }

        @Override
        public void onGroupMemberStateChanged(ZIM zim, ZIMGroupMemberState state, ZIMGroupMemberEvent event, ArrayList<ZIMGroupMemberInfo> list, ZIMGroupOperatedInfo by, String groupID) {
            log.add("member " + state + " " + event + " " + list.get(0).userID);
        }

        @Override
        public void onGroupNameUpdated(ZIM zim, String name, ZIMGroupOperatedInfo by, String groupID) {
            log.add("name " + name);
        }

        @Override
        public void onGroupAttributesUpdated(ZIM zim, ArrayList<ZIMGroupAttributesUpdateInfo> infos, ZIMGroupOperatedInfo by, String groupID) {
            log.add("group attributes " + infos.get(0).groupAttributes);
        }

        @Override
        public void onCallInvitationReceived(ZIM zim, ZIMCallInvitationReceivedInfo info, String callID) {
            log.add("call received " + callID + " " + info.inviter + " " + info.extendedData);
        }

        @Override
        public void onCallInvitationCancelled(ZIM zim, ZIMCallInvitationCancelledInfo info, String callID) {
            log.add("call cancelled " + callID + " " + info.inviter);
        }

        @Override
        public void onCallInvitationAccepted(ZIM zim, ZIMCallInvitationAcceptedInfo info, String callID) {
            log.add("call accepted " + callID + " " + info.invitee);
        }

        @Override
        public void onCallInvitationRejected(ZIM zim, ZIMCallInvitationRejectedInfo info, String callID) {
            log.add("call rejected " + callID + " " + info.invitee);
        }

        @Override
        public void onCallInvitationTimeout(ZIM zim, String callID) {
            log.add("call timeout " + callID);
        }

        @Override
        public void onCallInviteesAnsweredTimeout(ZIM zim, ArrayList<String> invitees, String callID) {
            log.add("call unanswered " + callID + " " + invitees);
        }

        @Override
        public void onConversationTotalUnreadMessageCountUpdated(ZIM zim, int count) {
            log.add("unread " + count);
        }
    }
}
