/*
 * Stand-in for the calling SDK's (com.telretia.sdk) REST API, served at
 * https://app-test.vendor.example/api_v2/ and https://connect.vendor.example/api_v2/, and the state
 * its socket.io chat server (ChatServer) and conference server (ConferenceServer) share: users and
 * their tokens, chat rooms with their AES keys (handed out RSA-wrapped with the user's public key),
 * messages, contacts, presence, calls, hosted meetings and scheduled meetings. In memory, seeded
 * with the "calling" users of seed.json. A reply is {status:"success"|"error", message, ...};
 * every request but sign-in and sign-up carries "Authorization: <access token>".
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

final class CallingApi implements StandIns.Handler {

    static final class User {
        final String id = newId(), name, email;
        String password, publicKey, privateKey, status = "ONLINE", pushToken = "";
        long lastSeen;
        final Map<String, Map<String, Object>> contacts = new LinkedHashMap<>();

        User(String name, String email, String password) {
            this.name = name;
            this.email = email;
            this.password = password;
        }
    }

    static final class Room {
        final String id = newId(), key = newKey();
        String groupId = "", name = "";
        boolean group, broadcast;
        final List<String> members = new ArrayList<>(), admins = new ArrayList<>(), broadcastRooms = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Map<String, Long> clearedAt = new HashMap<>();
        final Set<String> deletedFor = new HashSet<>();
        final long created = System.currentTimeMillis();
    }

    static final class Call {
        final String id = newId(), conferenceId = newId(), caller, type;
        String roomId = "", meetingTokenId = "", recording = "";
        boolean group, ended, keep; // keep: a meeting's or schedule's call, open until it is ended or expires
        final long start = System.currentTimeMillis();
        long end;
        final Set<String> invited = new LinkedHashSet<>(), joined = new LinkedHashSet<>(), declined = new HashSet<>();
        final Map<String, String> registered = new LinkedHashMap<>(); // user id -> call resource id, in joining order
        final Set<String> admins = new HashSet<>(), presenters = new HashSet<>(), hands = new HashSet<>(), muted = new HashSet<>();
        final Map<String, String> icsParticipants = new HashMap<>();

        Call(String caller, String type) {
            this.caller = caller;
            this.type = type;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(), refreshTokens = new HashMap<>(), tokenDevice = new HashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, Call> calls = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> meetings = new LinkedHashMap<>(), schedules = new LinkedHashMap<>(),
            recordings = new LinkedHashMap<>();
    final List<String> logs = new ArrayList<>();
    private final ScheduledExecutorService timers = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "scheduler");
        t.setDaemon(true);
        return t;
    });
    ChatServer chat;
    ConferenceServer conference;

    CallingApi(JsonObject seed) {
        if (seed.has("calling")) {
            seed.getAsJsonObject("calling").getAsJsonArray("users").forEach(e -> {
                JsonObject u = e.getAsJsonObject();
                User user = new User(u.get("name").getAsString(), u.get("email").getAsString(), u.get("password").getAsString());
                users.put(user.id, user);
            });
        }
    }

    @Override
    public Object[] handle(StandIns.Req r) {
        Object[] reply = answer(r);
        // the SDK's chat and group-member callbacks read a refusal from the body's status alone
        if (r.path.matches("(chat/|group/(add|remove)-members).*") && (int) reply[0] != 401) reply[0] = 200;
        return reply;
    }

    private Object[] answer(StandIns.Req r) {
        String path = r.path.replaceAll("/+$", "");
        if (path.equals("oauth2/token")) return token(r);
        if (path.equals("user/signup")) return signup(r);
        User me = userOf(r.authorization);
        if (me == null) return err(401, "Unauthorized.");
        String[] s = path.split("/");
        String arg = s.length > 2 ? s[2] : "";
        Room room = mine(rooms.get(r.p("roomId")), me);
        Call call = calls.get(r.p("callId"));
        switch (s[0] + "/" + (s.length > 1 ? s[1] : "")) {
            case "user/logout":
                String bare = bare(r.authorization);
                tokens.remove(bare);
                if (me.pushToken.equals(r.p("deviceToken"))) me.pushToken = "";
                if (chat != null) chat.logout(bare);
                return ok("Logged out.");
            case "user/register-push-token":
                me.pushToken = r.p("deviceToken");
                return ok("Push token registered.");
            case "user/get-contact-status": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> c : me.contacts.values()) {
                    User u = byEmail((String) c.get("email"));
                    if (u != null) list.add(status(u, (String) c.get("_id")));
                }
                return ok("Contacts' status.", "result", list);
            }
            case "user/get-particular-contact-status": {
                User u = r.p("userId").isEmpty() ? byEmail(r.p("email")) : users.get(r.p("userId"));
                Map<String, Object> c = me.contacts.get(r.p("contactId"));
                if (!r.p("contactId").isEmpty()) u = c == null ? null : byEmail((String) c.get("email"));
                return u == null ? err(404, "User not found.") : ok("User status.", "result", status(u, r.p("contactId")));
            }
            case "contact_book/list":
                return ok("Contacts.", "result", new ArrayList<>(me.contacts.values()));
            case "contact_book/details": {
                Map<String, Object> c = me.contacts.get(arg);
                return c == null ? err(404, "Contact not found.") : ok("Contact.", "result", c);
            }
            case "contact_book/add": {
                if (r.p("name").isEmpty() || r.p("email").isEmpty()) return err(400, "Name and email are required.");
                for (Map<String, Object> c : me.contacts.values()) {
                    if (r.p("email").equalsIgnoreCase((String) c.get("email"))) return err(409, "Contact already exists.");
                }
                Map<String, Object> c = m("_id", newId());
                for (String k : new String[]{"name", "email", "phoneNumber", "contactImage", "dob", "companyName", "address", "jobTitle", "notes"}) {
                    c.put(k, r.p(k));
                }
                User u = byEmail(r.p("email"));
                if (u != null) c.put("userId", u.id);
                me.contacts.put((String) c.get("_id"), c);
                return ok("Contact added.", "result", c);
            }
            case "contact_book/delete":
                return me.contacts.remove(r.p("contactId")) == null ? err(404, "Contact not found.") : ok("Contact deleted.");
            case "chat/fetchChatRoom":
                return fetchRoom(me, r);
            case "chat/roomList": {
                List<Object> list = new ArrayList<>();
                Map<String, Object> keys = new LinkedHashMap<>();
                for (Room each : rooms.values()) {
                    if (each.members.contains(me.id) && !each.deletedFor.contains(me.id)) {
                        list.add(roomJson(each, me));
                        keys.put(each.id, wrap(each, me));
                    }
                }
                return ok("Rooms.", "result", m("results", list, "keys", keys));
            }
            case "chat/getKeyForRoom": {
                if (room == null) return err(404, "Room not found.");
                return ok("Room key.", "result", wrap(room, me));
            }
            case "chat/get-messages":
            case "chat/getMessagesByRange": {
                if (!arg.isEmpty()) room = mine(rooms.get(arg), me);
                if (room == null) return err(404, "Room not found.");
                List<Map<String, Object>> seen = visible(room, me);
                int from, to;
                if (arg.isEmpty()) {
                    from = indexOf(seen, r.p("firstMessageId"));
                    to = indexOf(seen, r.p("lastMessageId")) + 1;
                    if (from < 0 || to <= from) return err(404, "Message not found.");
                } else {
                    to = Math.max(0, seen.size() - (int) num(r.p("skip")));
                    from = Math.max(0, to - 20);
                }
                return ok("Messages.", "result", m("result", m("messages", seen.subList(from, to), "total", seen.size())));
            }
            case "chat/delete-message": {
                Map<String, Object> msg = room == null ? null : find(room.messages, arg);
                if (msg == null) return err(404, "Message not found.");
                if ("deleteForAll".equals(r.p("deleteType"))) {
                    if (!me.id.equals(msg.get("senderId"))) return err(403, "Only the sender can delete a message for all.");
                    msg.put("isDeleted", true);
                    msg.put("message", "");
                    for (String id : room.members) {
                        if (!id.equals(me.id)) emit(id, "chat delete_msg_for_all", m("roomId", room.id, "messageId", arg, "deletedBy", me.id));
                    }
                } else {
                    set(msg, "deletedFor").add(me.id);
                }
                return ok("Message deleted.");
            }
            case "chat/delete-conversation":
            case "chat/clear-message-in-room": {
                room = mine(rooms.get(arg), me);
                if (room == null) return err(404, "Room not found.");
                room.clearedAt.put(me.id, System.currentTimeMillis());
                if (s[1].equals("delete-conversation")) room.deletedFor.add(me.id);
                return ok(s[1].equals("delete-conversation") ? "Conversation deleted." : "Messages cleared.");
            }
            case "chat/room-details": {
                if (room == null) return err(404, "Room not found.");
                return ok("Room details.", "result", m("roomDetails", roomJson(room, me)));
            }
            case "chat/add-member":
                return addMemberOnCall(me, r);
            case "group/group-details": {
                room = mine(group(arg), me);
                if (room == null) return err(404, "Group not found.");
                return ok("Group details.", "result", groupJson(room));
            }
            case "group/add-members":
            case "group/remove-members": {
                if (room == null) return err(404, "Room not found.");
                if (!room.group) return err(400, "Members can only be changed in a group.");
                List<User> who = resolve(list(r.p("emails")), list(r.p("userIds")));
                if (who == null || who.isEmpty()) return err(404, "User not found.");
                for (User u : who) {
                    room.members.remove(u.id);
                    if (s[1].equals("add-members")) room.members.add(u.id);
                }
                return ok(s[1].equals("add-members") ? "Members added." : "Members removed.", "result", roomJson(room, me));
            }
            case "group/group-update": {
                room = mine(group(r.p("groupId")), me);
                if (room == null) return err(404, "Group not found.");
                List<User> who = resolve(list(r.p("addMembers")), List.of());
                if (who == null) return err(404, "User not found.");
                if (!r.p("groupName").isEmpty()) room.name = r.p("groupName");
                for (User u : who) {
                    if (!room.members.contains(u.id)) room.members.add(u.id);
                    if (call != null) call.invited.add(u.id);
                }
                return ok("Group updated.", "result", groupJson(room));
            }
            case "group/call-invitation":
                return groupInvitation(me, r);
            case "invitation/one-to-one-call": {
                User callee;
                if (!r.p("roomId").isEmpty()) {
                    if (room == null || room.members.size() != 2) return err(404, "Room not found.");
                    callee = users.get(room.members.get(room.members.get(0).equals(me.id) ? 1 : 0));
                } else {
                    callee = byEmail(r.p("email"));
                }
                if (callee == null) return err(404, "User not found.");
                if (callee == me) return err(400, "You can't send an invitation to yourself");
                call = newCall(me, r.p("callType"));
                call.invited.add(callee.id);
                if (room != null) call.roomId = room.id;
                return ok("Invitation sent.", "result", m("callId", call.id, "conferenceId", call.conferenceId,
                        "callType", call.type, "mediaType", call.type, "callMode", 1, "message", r.p("message"),
                        "caller", info(me), "callee", info(callee), "initiator", me.id, "callOn", call.start));
            }
            case "call/register_in_direct_call":
            case "ics/register_ics_call_resource": {
                if (call == null || call.ended) return err(404, "Call not found.");
                String resource = newId();
                boolean ics = s[0].equals("ics");
                join(call, me, resource);
                if (!ics) {
                    return ok("Registered.", "result", m("roomId", call.roomId, "ranks", new ArrayList<>(call.registered.keySet()),
                            "callResourceId", resource));
                }
                String role = call.meetingTokenId.isEmpty() || call.presenters.contains(me.id) ? "presenter" : "viewer";
                return ok("Registered.", "ICSCallResourceId", resource, "token", conference.token(call.id, me.id, role));
            }
            case "call/deregister_in_direct_call":
            case "ics/hangup_ics_call":
            case "xms/hangup_call": {
                String resource = r.p(s[0].equals("call") ? "callResourceId" : "callResId");
                if (call == null || !resource.equals(call.registered.get(me.id))) return err(404, "Not registered in this call.");
                leave(call, me.id);
                return ok("Left the call.", "confParticipantsCount", call.registered.size());
            }
            case "call_history/list": {
                List<Object> list = new ArrayList<>();
                List<Call> mine = new ArrayList<>();
                for (Call c : calls.values()) {
                    if (c.invited.contains(me.id)) mine.add(0, c);
                }
                int skip = (int) num(r.p("skip"));
                for (Call c : mine.subList(Math.min(skip, mine.size()), Math.min(skip + 20, mine.size()))) {
                    List<Object> people = new ArrayList<>();
                    for (String id : c.invited) people.add(info(users.get(id)));
                    list.add(m("callId", c.id, "conferenceId", c.conferenceId, "roomId", c.roomId, "callType", c.type,
                            "isGroup", c.group, "caller", info(users.get(c.caller)), "participants", people,
                            "status", c.joined.size() > 1 ? (c.ended ? "ended" : "ongoing")
                                    : c.caller.equals(me.id) ? (c.declined.isEmpty() ? "unanswered" : "declined") : "missed",
                            "startTime", c.start, "endTime", c.end, "duration", c.ended ? (c.end - c.start) / 1000 : 0));
                }
                return ok("Recent calls.", "result", m("results", list, "total", mine.size()));
            }
            case "call/log":
                logs.add(r.p("callId") + ": " + r.p("logString"));
                return ok("Logged.");
            case "call/controls":
                return control(me, arg, r);
            case "ics/mix_stream":
                return conference.mix(r.p("callId"), r.p("streamId")) ? ok("Stream mixed.") : err(404, "Stream not found.");
            case "ics/getActiveCallParticipants": {
                if (call == null) return err(404, "Call not found.");
                List<Object> list = new ArrayList<>();
                for (String id : call.registered.keySet()) {
                    Map<String, Object> p = info(users.get(id));
                    p.putAll(m("isAdmin", call.admins.contains(id), "isPresenter", call.presenters.contains(id),
                            "isHandRaised", call.hands.contains(id), "isAudioMuted", call.muted.contains(id),
                            "icsParticipantId", call.icsParticipants.get(id)));
                    list.add(p);
                }
                return ok("Participants.", "result", list);
            }
            case "ics/updateIcsParticipantId": {
                if (call == null) return err(404, "Call not found.");
                call.icsParticipants.put(me.id, r.p("icsParticipantId"));
                return ok("Updated.", "result", m("isRecording", !call.recording.isEmpty(), "mongoId", call.recording));
            }
            case "ics/startCallRecording": {
                if (call == null || call.ended) return err(404, "Call not found.");
                Map<String, Object> rec = m("mongoId", newId(), "recordingId", newId(), "callId", call.id, "userId", me.id,
                        "streamId", r.p("streamId"), "type", r.p("type"), "streamType", r.p("streamType"),
                        "startTime", System.currentTimeMillis(), "status", "recording");
                recordings.put((String) rec.get("mongoId"), rec);
                if (!"screen".equals(r.p("streamType"))) call.recording = (String) rec.get("mongoId");
                return ok("Recording started.", "result", m("result", rec));
            }
            case "ics/stopCallRecording": {
                Map<String, Object> rec = recordings.get(r.p("mongoId"));
                if (rec == null || !"recording".equals(rec.get("status"))) return err(404, "Recording not found.");
                rec.put("status", "stopped");
                rec.put("endTime", System.currentTimeMillis());
                call = calls.get(rec.get("callId"));
                if (call.recording.equals(rec.get("mongoId"))) call.recording = "";
                return ok("Recording stopped.", "result", rec);
            }
            case "xms/register_call_resource": {
                if (call == null || call.ended) return err(404, "Call not found.");
                String resource = newId();
                join(call, me, resource);
                return ok("Registered.", "callId", resource, "sdp", ConferenceServer.answer(r.p("sdp"), call.id + "-common"));
            }
            case "xms/join_conference": {
                for (Call c : calls.values()) {
                    if (r.p("callResId").equals(c.registered.get(me.id))) return ok("Joined " + c.conferenceId + ".");
                }
                return err(404, "Call resource not found.");
            }
            case "meeting/hostMeeting":
            case "meeting/registerInMeeting":
            case "meeting/editMeeting":
            case "meeting/endMeeting":
            case "meeting/deleteMeeting":
            case "meeting/getAllMeetings":
                return meeting(me, s[1], r);
            case "scheduler/create_meeting":
            case "scheduler/meeting_delete":
            case "scheduler/upcoming_meetings":
                return scheduler(me, s[1], r);
            default:
                return err(404, "No such endpoint: " + path);
        }
    }

    // --- sign-in ---

    private Object[] signup(StandIns.Req r) {
        if (r.p("name").length() < 3 || !r.p("email").contains("@") || r.p("password").length() < 6) {
            return err(400, "Name, email and password are required.");
        }
        if (byEmail(r.p("email")) != null) return err(409, "Email is already registered.");
        User u = new User(r.p("name"), r.p("email"), r.p("password"));
        users.put(u.id, u);
        return ok("User created.", "result", info(u));
    }

    private Object[] token(StandIns.Req r) {
        User u;
        if ("refresh_token".equals(r.p("grant_type"))) {
            u = users.get(refreshTokens.remove(r.p("refreshToken")));
            if (u == null) return err(401, "Invalid refresh token.");
            tokens.remove(bare(r.p("accessToken")));
        } else {
            u = byEmail(r.p("username"));
            if (u == null || !u.password.equals(r.p("password"))) return err(401, "Invalid email or password.");
        }
        if (!r.p("publicKey").isEmpty()) {
            u.publicKey = r.p("publicKey");
            u.privateKey = r.p("privateKey");
        }
        keys(u);
        String access = newId() + newId(), refresh = newId() + newId();
        tokens.put(access, u.id);
        refreshTokens.put(refresh, u.id);
        long seconds = num(r.p("expiryTime")) > 0 ? num(r.p("expiryTime")) : 86400;
        return ok("Signed in.", "access_token", "Bearer " + access, "refresh_token", refresh, "tokenType", "Bearer",
                "expiresIn", String.valueOf(seconds), "result", m("user", m("_id", u.id, "name", u.name, "email", u.email,
                        "privateKey", u.privateKey, "mobile", "", "userType", "End User", "accountId", "standin", "image", "")));
    }

    User userOf(String authorization) {
        return authorization == null ? null : users.get(tokens.get(bare(authorization)));
    }

    static String bare(String token) {
        return token.startsWith("Bearer ") ? token.substring(7) : token;
    }

    /** A user without keys (not signed in with keys of their own yet) gets a pair made here. */
    private static void keys(User u) {
        if (u.publicKey != null) return;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            KeyPair pair = g.generateKeyPair();
            u.publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
            u.privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The room's AES key (Base64 text) wrapped with the user's RSA public key, as Base64. */
    private static String wrap(Room room, User u) {
        try {
            keys(u);
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(u.publicKey))));
            return Base64.getEncoder().encodeToString(rsa.doFinal(room.key.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // --- rooms and messages ---

    private Object[] fetchRoom(User me, StandIns.Req r) {
        List<User> who = resolve(list(r.p("emails")), list(r.p("userIds")));
        if (who == null || who.isEmpty()) return err(404, "User not found.");
        who.remove(me);
        if (who.isEmpty()) return err(400, "A room needs another member.");
        boolean broadcast = "true".equals(r.p("isBroadcast"));
        Room room = room(me, who, "true".equals(r.p("allowReuseOfRoom")), broadcast, r.p("groupName"));
        if (broadcast) {
            room.broadcastRooms.clear();
            for (User u : who) room.broadcastRooms.add(room(me, List.of(u), true, false, "").id);
        }
        return ok("Room.", "result", m("room", roomJson(room, me)));
    }

    /** The room of me and these users: an existing one with the same members if allowed, else a new one. */
    Room room(User me, List<User> who, boolean reuse, boolean broadcast, String groupName) {
        Set<String> ids = new HashSet<>();
        ids.add(me.id);
        for (User u : who) ids.add(u.id);
        boolean group = ids.size() > 2 || !groupName.isEmpty() && !broadcast;
        if (reuse) {
            for (Room room : rooms.values()) {
                if (room.broadcast == broadcast && room.group == group && new HashSet<>(room.members).equals(ids)) {
                    room.deletedFor.remove(me.id);
                    return room;
                }
            }
        }
        Room room = new Room();
        room.members.addAll(ids);
        room.members.remove(me.id);
        room.members.add(0, me.id);
        room.broadcast = broadcast;
        room.group = group;
        if (group) {
            room.groupId = newId();
            room.admins.add(me.id);
            StringBuilder names = new StringBuilder();
            for (User u : who) names.append(names.length() == 0 ? "" : ", ").append(u.name);
            room.name = groupName.isEmpty() ? names.toString() : groupName;
        }
        rooms.put(room.id, room);
        return room;
    }

    Map<String, Object> roomJson(Room room, User me) {
        List<Object> members = new ArrayList<>();
        for (String id : room.members) {
            Map<String, Object> i = info(users.get(id));
            i.put("isBlocked", false);
            members.add(i);
        }
        List<Map<String, Object>> seen = visible(room, me);
        int unread = 0;
        for (Map<String, Object> msg : seen) {
            if (!me.id.equals(msg.get("senderId")) && !set(msg, "readBy").contains(me.id)) unread++;
        }
        Map<String, Object> last = seen.isEmpty() ? null : seen.get(seen.size() - 1);
        return m("_id", room.id, "isGroupChat", room.group, "isBroadcast", room.broadcast, "broadcastRooms", room.broadcastRooms,
                "status", room.deletedFor.contains(me.id) ? 0 : 1, "groupId", room.groupId,
                "groupInfo", room.group ? groupJson(room) : null, "membersInfo", members,
                "unreadCount", List.of(m("messageCountId", m("unreadCount", unread))),
                "lastMessage", last == null ? null : m("messageType", last.get("messageType"), "message", last.get("message"),
                        "dateOfCreation", last.get("dateOfCreation"), "senderInfo", last.get("senderInfo")),
                "dateOfCreation", room.created, "dateOfModification", last == null ? room.created : last.get("dateOfCreation"));
    }

    private Map<String, Object> groupJson(Room room) {
        List<Object> members = new ArrayList<>();
        for (String id : room.members) members.add(info(users.get(id)));
        return m("_id", room.groupId, "roomId", room.id, "name", room.name, "image", "", "groupAdmins", room.admins,
                "members", members);
    }

    private static Room mine(Room room, User me) {
        return room != null && room.members.contains(me.id) ? room : null;
    }

    Room group(String groupId) {
        for (Room room : rooms.values()) {
            if (room.group && room.groupId.equals(groupId)) return room;
        }
        return null;
    }

    private static List<Map<String, Object>> visible(Room room, User me) {
        long cleared = room.clearedAt.getOrDefault(me.id, 0L);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> msg : room.messages) {
            if ((long) msg.get("dateOfCreation") > cleared && !set(msg, "deletedFor").contains(me.id)) list.add(msg);
        }
        return list;
    }

    /** Stores a message a member sends into a room; quotedMessageId brings the quoted message's text along. */
    Map<String, Object> store(Room room, User sender, Map<String, Object> sent) {
        Map<String, Object> msg = new LinkedHashMap<>(sent);
        long now = Math.max(System.currentTimeMillis(), room.messages.isEmpty() ? 0
                : (long) room.messages.get(room.messages.size() - 1).get("dateOfCreation") + 1);
        String id = newId();
        msg.putAll(m("_id", id, "messageId", id, "roomId", room.id, "senderId", sender.id, "senderInfo", info(sender),
                "dateOfCreation", now));
        Map<String, Object> quoted = sent.get("quotedMessageId") == null ? null : find(room.messages, (String) sent.get("quotedMessageId"));
        if (quoted != null) {
            msg.put("quotedMessage", m("_id", quoted.get("_id"), "content", quoted.get("message"),
                    "messageType", quoted.get("messageType"), "senderInfo", quoted.get("senderInfo")));
        }
        room.messages.add(msg);
        room.deletedFor.clear();
        return msg;
    }

    private static int indexOf(List<Map<String, Object>> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).get("_id"))) return i;
        }
        return -1;
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        int i = indexOf(list, id);
        return i < 0 ? null : list.get(i);
    }

    @SuppressWarnings("unchecked")
    static Set<String> set(Map<String, Object> msg, String key) {
        return (Set<String>) msg.computeIfAbsent(key, k -> new LinkedHashSet<String>());
    }

    // --- users ---

    User byEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email.trim())) return u;
        }
        return null;
    }

    /** The users these emails and ids name, or null when one of them is unknown. */
    private List<User> resolve(List<String> emails, List<String> ids) {
        List<User> list = new ArrayList<>();
        for (String e : emails) list.add(byEmail(e));
        for (String id : ids) list.add(users.get(id));
        if (list.contains(null)) return null;
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    static Map<String, Object> info(User u) {
        return m("_id", u.id, "name", u.name, "email", u.email, "image", "");
    }

    /** The status others see: OFFLINE without a connected socket or when invisible. */
    String visibleStatus(User u) {
        return chat == null || !chat.online(u.id) || "INVISIBLE".equals(u.status) ? "OFFLINE" : u.status;
    }

    private Map<String, Object> status(User u, String contactId) {
        return m("contactId", contactId.isEmpty() ? null : contactId, "userId", u.id, "email", u.email, "name", u.name,
                "status", visibleStatus(u), "lastSeen", u.lastSeen);
    }

    /** Users who see this user's status: those with them in their contacts or sharing a room. */
    Set<String> watchers(User u) {
        Set<String> ids = new LinkedHashSet<>();
        for (User o : users.values()) {
            for (Map<String, Object> c : o.contacts.values()) {
                if (u.email.equalsIgnoreCase((String) c.get("email"))) ids.add(o.id);
            }
        }
        for (Room room : rooms.values()) {
            if (room.members.contains(u.id)) ids.addAll(room.members);
        }
        ids.remove(u.id);
        return ids;
    }

    // --- calls ---

    Call newCall(User caller, String type) {
        Call call = new Call(caller.id, type.isEmpty() ? "VIDEO" : type.toUpperCase());
        call.invited.add(caller.id);
        calls.put(call.id, call);
        return call;
    }

    /** The call the user is in, other than this one. */
    Call busyIn(String userId, Call except) {
        for (Call c : calls.values()) {
            if (c != except && !c.ended && c.registered.containsKey(userId)) return c;
        }
        return null;
    }

    private void join(Call call, User me, String resource) {
        call.registered.remove(me.id);
        call.registered.put(me.id, resource);
        call.invited.add(me.id);
        call.joined.add(me.id);
        toCall(call, me.id, "call participant_joined", m("callId", call.id, "userId", me.id, "name", me.name));
    }

    void leave(Call call, String userId) {
        call.registered.remove(userId);
        toCall(call, userId, "call participant_left", m("callId", call.id, "userId", userId));
        if (call.registered.isEmpty() && !call.keep) end(call);
    }

    void end(Call call) {
        if (call.ended) return;
        call.ended = true;
        call.end = System.currentTimeMillis();
        for (String id : call.invited) emit(id, "call ended", m("callId", call.id, "roomId", call.roomId));
    }

    /** Sends an event to every user registered in the call, but one. */
    void toCall(Call call, String except, String event, Object data) {
        for (String id : call.registered.keySet()) {
            if (!id.equals(except)) emit(id, event, data);
        }
    }

    void emit(String userId, String event, Object data) {
        if (chat != null) chat.emit(userId, event, data);
    }

    private Object[] groupInvitation(User me, StandIns.Req r) {
        Room room;
        if (!r.p("groupId").isEmpty()) {
            room = group(r.p("groupId"));
        } else if (!r.p("roomId").isEmpty()) {
            room = rooms.get(r.p("roomId"));
        } else {
            List<User> who = resolve(list(r.p("members")), List.of());
            if (who == null) return err(404, "User not found.");
            who.remove(me);
            room = who.isEmpty() ? null : room(me, who, true, false, r.p("groupName"));
        }
        if (room == null || !room.members.contains(me.id)) return err(404, "Group not found.");
        Call call = newCall(me, r.p("callType"));
        call.group = true;
        call.roomId = room.id;
        call.invited.addAll(room.members);
        List<Object> callees = new ArrayList<>();
        for (String id : room.members) {
            if (!id.equals(me.id)) callees.add(m("_id", id));
        }
        return ok("Invitation sent.", "result", m("groupId", room.groupId, "callId", call.id, "conferenceId", call.conferenceId,
                "callType", call.type, "callMode", "1", "messageId", newId(), "caller", m("_id", me.id), "callee", callees,
                "initiator", me.id, "callOn", String.valueOf(call.start)));
    }

    private Object[] addMemberOnCall(User me, StandIns.Req r) {
        Call call = calls.get(r.p("callId"));
        if (call == null || call.ended || !call.invited.contains(me.id)) return err(404, "Call not found.");
        List<User> who = resolve(list(r.p("members")), List.of());
        User existing = r.p("existingMember").isEmpty() ? null : byEmail(r.p("existingMember"));
        if (who == null || who.isEmpty()) return err(404, "User not found.");
        Room room = group(r.p("groupId"));
        if (room == null) {
            if (existing == null) return err(404, "Group not found.");
            who.add(0, existing);
            who.remove(me);
            room = room(me, who, false, false, r.p("groupName").isEmpty() ? "Call group" : r.p("groupName"));
        }
        for (User u : who) {
            if (!room.members.contains(u.id)) room.members.add(u.id);
            call.invited.add(u.id);
        }
        call.roomId = room.id;
        call.group = true;
        return ok("Members added.", "result", m("roomId", room.id, "conferenceId", call.conferenceId, "callId", call.id,
                "groupInfo", groupJson(room)));
    }

    /** A call control: changes the call's admins, presenters, raised hands or muted users and tells the call. */
    @SuppressWarnings("unchecked")
    private Object[] control(User me, String what, StandIns.Req r) {
        Call call = calls.get(r.p("callId"));
        if (call == null || call.ended) return err(404, "Call not found.");
        if (!call.registered.containsKey(me.id)) return err(403, "Not in this call.");
        String user = r.p("userId");
        Map<String, Object> event = new LinkedHashMap<>(r.params);
        event.put("userId", user);
        Set<String> set = null;
        boolean on = false;
        for (Object[] c : new Object[][]{{"updateCallAdmins", call.admins, "isCallAdmin"}, {"updatePresenters", call.presenters, "isTempPresenter"},
                {"toggleHandRaise", call.hands, "raiseHand"}, {"toggleAudioForParticipant", call.muted, "audioStatus"}}) {
            if (!c[0].equals(what)) continue;
            set = (Set<String>) c[1];
            on = "true".equals(r.p((String) c[2])) != (set == call.muted);
            if (on) set.add(user);
            else set.remove(user);
        }
        if (what.equals("dropParticipant") && !call.registered.containsKey(user)) return err(404, "Participant not in this call.");
        String name = Map.of("updateCallAdmins", "admins_updated", "updatePresenters", "presenters_updated", "toggleHandRaise", "hand_raised",
                "toggleAudioForParticipant", "participant_muted", "updateCallParticipantStatus", "participant_status_updated",
                "dropParticipant", "participant_dropped").get(what);
        if (name == null) return err(404, "No such control: " + what);
        toCall(call, what.equals("updateCallParticipantStatus") ? me.id : null, "call " + name, event);
        if (what.equals("dropParticipant")) {
            conference.drop(call.id, user);
            leave(call, user);
        }
        return ok(set == null ? "Done." : on ? "Added." : "Removed.");
    }

    // --- hosted meetings ---

    private Object[] meeting(User me, String what, StandIns.Req r) {
        if (what.equals("hostMeeting")) {
            if (r.p("meetingName").isEmpty()) return err(400, "meetingName is required.");
            List<User> presenters = resolve(list(r.p("presenters")), List.of()), admins = resolve(list(r.p("callAdmins")), List.of());
            if (presenters == null || admins == null) return err(404, "User not found.");
            Call call = newCall(me, "VIDEO");
            call.keep = call.group = true;
            Room room = room(me, List.of(), false, false, r.p("meetingName"));
            call.roomId = room.id;
            call.meetingTokenId = newId();
            call.admins.add(me.id);
            call.presenters.add(me.id);
            for (User u : presenters) call.presenters.add(u.id);
            for (User u : admins) call.admins.add(u.id);
            long start = num(r.p("meetingStartTime")) > 0 ? num(r.p("meetingStartTime")) : call.start;
            Map<String, Object> mt = m("meetingTokenId", call.meetingTokenId, "meetingName", room.name, "hostId", me.id,
                    "callId", call.id, "roomId", room.id, "meetingStartTime", start, "accessType", "open",
                    "callMode", num(r.p("callMode")), "maxAllowedParticipant", num(r.p("maxAllowedParticipant")),
                    "meetingExpirationTime", start + Math.max(1, num(r.p("meetingExpireDuration"))) * 60_000L * 60,
                    "isCallAllowedWithoutInitiator", !"false".equals(r.p("isCallAllowedWithoutInitiator")),
                    "registered", new ArrayList<String>(), "isEnded", false);
            meetings.put(call.meetingTokenId, mt);
            return ok("Meeting hosted.", "result", mt);
        }
        if (what.equals("getAllMeetings")) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> mt : meetings.values()) {
                if (me.id.equals(mt.get("hostId")) || ((List<?>) mt.get("registered")).contains(me.id)) list.add(mt);
            }
            return ok("Meetings.", "result", list);
        }
        Map<String, Object> mt = meetings.get(r.p("meetingTokenId"));
        if (mt == null) return err(404, "Meeting not found.");
        Call call = calls.get(mt.get("callId"));
        boolean host = me.id.equals(mt.get("hostId")) || call.admins.contains(me.id);
        if (what.equals("registerInMeeting")) {
            @SuppressWarnings("unchecked") List<String> registered = (List<String>) mt.get("registered");
            long max = (long) mt.get("maxAllowedParticipant");
            if ((boolean) mt.get("isEnded") || System.currentTimeMillis() > (long) mt.get("meetingExpirationTime")) {
                return err(410, "The meeting has ended.");
            }
            if (max > 0 && !registered.contains(me.id) && registered.size() >= max) return err(403, "The meeting is full.");
            if (!registered.contains(me.id)) registered.add(me.id);
            Room room = rooms.get(call.roomId);
            if (!room.members.contains(me.id)) room.members.add(me.id);
            call.invited.add(me.id);
            String resource = newId();
            join(call, me, resource);
            String role = call.presenters.contains(me.id) ? "presenter" : "viewer";
            return ok("Registered in the meeting.", "result", m("meetingTokenId", mt.get("meetingTokenId"), "callId", call.id,
                    "roomId", call.roomId, "userId", me.id, "nickName", r.p("nickName"), "role", role,
                    "ICSCallResourceId", resource, "token", conference.token(call.id, me.id, role),
                    "mediaInfo", m("res", m("presRes", m("width", 1280, "height", 720), "subPresRes", m("width", 640, "height", 360)))));
        }
        if (!host) return err(403, "Only the host can do this.");
        switch (what) {
            case "editMeeting":
                if (!r.p("meetingName").isEmpty()) mt.put("meetingName", rooms.get(call.roomId).name = r.p("meetingName"));
                for (String k : new String[]{"callMode", "maxAllowedParticipant", "meetingExpirationTime", "meetingStartTime"}) {
                    if (num(r.p(k)) > 0) mt.put(k, num(r.p(k)));
                }
                mt.put("isCallAllowedWithoutInitiator", "true".equals(r.p("isCallAllowedWithoutInitiator")));
                for (String[] k : new String[][]{{"addCallAdmin", "removeCallAdmin"}, {"addPresenter", "removePresenter"}}) {
                    Set<String> set = k[0].equals("addCallAdmin") ? call.admins : call.presenters;
                    List<User> add = resolve(list(r.p(k[0])), List.of()), remove = resolve(list(r.p(k[1])), List.of());
                    if (add == null || remove == null) return err(404, "User not found.");
                    for (User u : add) set.add(u.id);
                    for (User u : remove) set.remove(u.id);
                }
                return ok("Meeting edited.", "result", mt);
            case "endMeeting":
                mt.put("isEnded", true);
                for (String id : call.invited) emit(id, "meeting_ended", m("meetingTokenId", mt.get("meetingTokenId"), "callId", call.id));
                for (String id : new ArrayList<>(call.registered.keySet())) conference.drop(call.id, id);
                call.registered.clear();
                end(call);
                return ok("Meeting ended.");
            default: // deleteMeeting
                meetings.remove(r.p("meetingTokenId"));
                end(call);
                return ok("Meeting deleted.");
        }
    }

    // --- scheduled meetings ---

    private Object[] scheduler(User me, String what, StandIns.Req r) {
        if (what.equals("upcoming_meetings")) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> sc : schedules.values()) {
                if (((List<?>) sc.get("members")).contains(me.id) && (long) sc.get("endTime") > System.currentTimeMillis()) list.add(sc);
            }
            list.sort((a, b) -> Long.compare((long) ((Map<?, ?>) a).get("startTime"), (long) ((Map<?, ?>) b).get("startTime")));
            return ok("Upcoming meetings.", "result", list);
        }
        if (what.equals("meeting_delete")) {
            Map<String, Object> sc = schedules.get(r.p("schedulerId"));
            if (sc == null || !sc.get("meetingEntryId").equals(r.p("meetingEntryId"))) return err(404, "Meeting not found.");
            if (!me.id.equals(sc.get("creatorId"))) return err(403, "Only the organiser can delete a meeting.");
            schedules.remove(r.p("schedulerId"));
            for (Object id : (List<?>) sc.get("members")) emit((String) id, "scheduler delete_notification", sc);
            return ok("Meeting deleted.");
        }
        long start;
        try {
            start = r.p("dateOfStart").matches("\\d+") ? Long.parseLong(r.p("dateOfStart"))
                    : LocalDateTime.parse(r.p("dateOfStart") + (r.p("time").isEmpty() ? "" : "T" + r.p("time")))
                    .atZone(r.p("timezone").isEmpty() ? ZoneId.of("UTC") : ZoneId.of(r.p("timezone"))).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return err(400, "dateOfStart (and time) must be epoch milliseconds or yyyy-MM-dd[THH:mm].");
        }
        Room room = rooms.get(r.p("roomId"));
        if (room == null) room = group(r.p("groupId"));
        List<User> who = room != null ? resolve(List.of(), room.members) : resolve(list(r.p("members")), List.of());
        if (who == null) return err(404, "User not found.");
        if (!who.contains(me)) who.add(0, me);
        Call call = newCall(me, r.p("schedulerMedia").isEmpty() ? "VIDEO" : r.p("schedulerMedia"));
        call.keep = call.group = true;
        if (room == null) room = room(me, new ArrayList<>(who.subList(1, who.size())), true, false, r.p("schedulerName"));
        call.roomId = room.id;
        List<String> ids = new ArrayList<>();
        for (User u : who) {
            ids.add(u.id);
            call.invited.add(u.id);
        }
        long duration = Math.max(1, num(r.p("duration"))) * 60_000L;
        Map<String, Object> sc = m("schedulerId", newId(), "meetingEntryId", newId(), "callId", call.id, "roomId", room.id,
                "groupId", room.groupId, "creatorId", me.id, "schedulerName", r.p("schedulerName"),
                "schedulerDescription", r.p("schedulerDescription"), "schedulerMedia", call.type, "startTime", start,
                "endTime", start + duration, "alertBeforeMeeting", r.p("alertBeforeMeeting"), "members", ids);
        schedules.put((String) sc.get("schedulerId"), sc);
        for (String id : ids) emit(id, "scheduler welcome_notification", sc);
        long now = System.currentTimeMillis();
        timers.schedule(() -> notifySchedule(sc, "scheduler receive_notification"), Math.max(0, start - now), TimeUnit.MILLISECONDS);
        timers.schedule(() -> notifySchedule(sc, "scheduler expire_notification"), Math.max(0, start + duration - now), TimeUnit.MILLISECONDS);
        return ok("Meeting scheduled.", "result", sc);
    }

    private synchronized void notifySchedule(Map<String, Object> sc, String event) {
        if (schedules.get(sc.get("schedulerId")) != sc) return;
        for (Object id : (List<?>) sc.get("members")) emit((String) id, event, sc);
    }

    // --- helpers ---

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    private static String newKey() {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return Base64.getEncoder().encodeToString(key);
    }

    /** A JSON array's strings, or a comma-separated list. */
    static List<String> list(String text) {
        List<String> list = new ArrayList<>();
        if (text.startsWith("[")) {
            JsonParser.parseString(text).getAsJsonArray().forEach(e -> list.add(e.getAsString().trim()));
        } else {
            for (String s : text.split(",")) list.add(s.trim());
        }
        list.removeIf(String::isEmpty);
        return list;
    }

    static long num(String text) {
        try {
            return (long) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static Object[] ok(String message, Object... kv) {
        Map<String, Object> reply = m("status", "success", "message", message);
        reply.putAll(m(kv));
        return new Object[]{200, reply};
    }

    static Object[] err(int code, String message) {
        return new Object[]{code, m("status", "error", "message", message)};
    }

    /** The analytics host: each record posted is kept (and counted) as sent. */
    static StandIns.Handler analytics(List<String> records) {
        return r -> {
            records.add(r.path + " " + StandIns.GSON.toJson(r.params));
            return ok("Recorded.", "count", records.size());
        };
    }
}
