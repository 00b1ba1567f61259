/*
 * Implements the chat manager on top of REST calls through RetrofitHelper and socket emits through
 * SocketImpl, and also receives socket chat events as the comm listener. Each request builds a
 * body, enqueues a call and reports through a callback object, either a named callback class or an
 * inline anonymous one. Socket events are decoded and passed to whichever listener the matching
 * setter stored last. Sending, fetching messages and handling incoming or delivered events all
 * look up the room key in Telretia.instance.db first; when it is missing they fetch it with
 * getRoomAesKey, store it, and continue the same work inside that response. Broadcast sends are
 * queued on one single-thread executor.
 */
package com.telretia.sdk.api_impl

import android.text.TextUtils
import com.google.gson.Gson
import com.telretia.sdk.Telretia
import com.telretia.sdk.api.TelretiaChatManager
import com.telretia.sdk.body.MeetingBody
import com.telretia.sdk.comm.TelretiaChatCommListener
import com.telretia.sdk.enums.MessageDeleteType
import com.telretia.sdk.listener.OnAddMembersInGroupByEmailListener
import com.telretia.sdk.listener.OnAddMembersInGroupByUserIdListener
import com.telretia.sdk.listener.OnBroadcastMessageListener
import com.telretia.sdk.listener.OnClearChatRoomListener
import com.telretia.sdk.listener.OnDeleteChatRoomListener
import com.telretia.sdk.listener.OnDeleteMessageInRoomListener
import com.telretia.sdk.listener.OnFetchChatListListener
import com.telretia.sdk.listener.OnFetchChatMessageListener
import com.telretia.sdk.listener.OnFetchChatRoomListener
import com.telretia.sdk.listener.OnGetContactLastSeenListener
import com.telretia.sdk.listener.OnGetMessageByRangeListener
import com.telretia.sdk.listener.OnGetRoomDetailsListener
import com.telretia.sdk.listener.OnMessageDeletedListener
import com.telretia.sdk.listener.OnMessageDeliveryListener
import com.telretia.sdk.listener.OnNewMessageReceivedListener
import com.telretia.sdk.listener.OnRemoveMembersFromGroupByEmailListener
import com.telretia.sdk.listener.OnRemoveMembersFromGroupByUserIdListener
import com.telretia.sdk.listener.OnTypingEventListener
import com.telretia.sdk.model.chat_fetch_list.TelretiaChatListModel
import com.telretia.sdk.retrofit.Body
import com.telretia.sdk.retrofit.RetrofitHelper
import com.telretia.sdk.session.AppSession
import com.telretia.sdk.session.SocketImpl
import com.telretia.sdk.utils.L
import com.telretia.sdk.utils.Utils
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

/**
 * Chat API and socket event sink for rooms whose text is AES-encrypted per room. Each room key
 * comes from the server RSA-wrapped, is unwrapped with Utils.rsaDecrypt and cached in
 * Telretia.instance.db under the roomId. Outgoing and incoming text is encrypted or decoded with
 * that cached key.
 */
class TelretiaChat private constructor() : TelretiaChatManager, TelretiaChatCommListener {

    /**
     * Set by setOnNewMessageReceivedListener; while null, decoded incoming messages are dropped
     * through the safe call.
     */
    private var onNewMessageReceivedListener: OnNewMessageReceivedListener? = null
    /**
     * Receives socket deletion events exactly as they arrive; while null they are ignored.
     */
    private var onMessageDeletedListener: OnMessageDeletedListener? = null
    private var onTypingEventListener: OnTypingEventListener? = null
    /**
     * Receives delivery events after any text in them is decoded; a later setter call replaces the
     * earlier listener.
     */
    private var onMessageDeliveryListener: OnMessageDeliveryListener? = null
    /**
     * Used only by broadcastMessage: with a single worker, the per-room sends it queues start one
     * after another in the order of the broadcastRooms array.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()


    /**
     * Emits the typing event on the shared socket only; nothing is returned and no listener hears
     * about the result.
     */
    override fun sendTypingStatus(roomId: String) {
        SocketImpl.getInstance().sendTypingEvent(roomId)
    }

    /**
     * Validates the user ID list, then asks the server for a room holding those users, passing
     * allowReuseOfRoom so the server decides whether an existing room may be returned. An empty
     * list fails on the listener without any request, and a broadcast needs at least two IDs.
     * Example: one ID with isBroadcast true fails at once; one ID with isBroadcast false sends a
     * request without a group name.
     */
    override fun fetchChatRoomByUserIds(userIdList: ArrayList<String>, allowReuseOfRoom: Boolean, isBroadcast: Boolean, groupName: String, listener: OnFetchChatRoomListener?) {
        if (userIdList.size > 0) {
            // Checked before the body is built, so a too-small broadcast never reaches the
            // network; with a null listener the safe call means no error is reported at all.
            if (isBroadcast && userIdList.size < 2) {
                listener?.onFetchChatRoomFailed("More than one user is needed to create broadcast group.")
                return
            }
            val rc = Body.FetchRoomModelUserId()
            rc.userIds = userIdList
            rc.allowReuseOfRoom = allowReuseOfRoom
            rc.isBroadcast = isBroadcast
            // groupName is attached only for two or more users and only when non-empty; for a
            // one-to-one room it is dropped even if given, and the body keeps its default.
            if(userIdList.size > 1){
                if(!TextUtils.isEmpty(groupName)) rc.groupName = groupName
            }
            val call = RetrofitHelper.getAllService().fetchChatRoomUserId(rc)
            // The callback object parses the result and reports to the listener, which may be
            // null.
            call.enqueue(FetchChatRoomByUserIdsCallback(listener))
        } else if (listener != null) {
            listener.onFetchChatRoomFailed("User Id List is empty.")
        }
    }

    /**
     * Same flow as fetchChatRoomByUserIds but keyed by email addresses and sent to the email
     * endpoint; the same two-entry minimum applies to broadcasts and the same empty-list failure
     * applies.
     */
    override fun fetchChatRoomByEmails(userEmail: ArrayList<String>, allowReuseOfRoom: Boolean, isBroadcast: Boolean, groupName: String, listener: OnFetchChatRoomListener?) {
        if (userEmail.size > 0) {
            if (isBroadcast && userEmail.size < 2) {
                listener?.onFetchChatRoomFailed("More than one email is needed to create broadcast group.")
                return
            }
            val rc = Body.FetchRoomModelEmail()
            rc.emails = userEmail
            rc.allowReuseOfRoom = allowReuseOfRoom
            rc.isBroadcast = isBroadcast
            // As with user IDs, a group name is kept only when there are at least two emails.
            if(userEmail.size > 1) {
                if(!TextUtils.isEmpty(groupName)) rc.groupName = groupName
            }
            val call = RetrofitHelper.getAllService().fetchChatRoomEmail(rc)
            call.enqueue(FetchChatRoomByEmailsCallback(listener))
        } else if (listener != null) {
            listener.onFetchChatRoomFailed("User Email list is empty.")
        }
    }

    /**
     * Requests the messages between two message IDs in a room; no argument is checked here, and
     * the callback is given roomId along with the listener.
     */
    override fun getMessageByRange(roomId: String, firstMessageId: String, lastMessageId: String, listener: OnGetMessageByRangeListener?) {
        val rc = Body.MessageRange()

        rc.roomId = roomId
        rc.firstMessageId = firstMessageId
        rc.lastMessageId = lastMessageId

        val call = RetrofitHelper.getAllService().getMessageRange(rc)
        call.enqueue(GetMessageByRangeCallback(listener, roomId))
    }

    /**
     * Checks message, then roomId, then messageIdentifier, and throws IllegalArgumentException on
     * the first that is empty, synchronously on the caller's thread. Example: an empty message and
     * an empty roomId report only the empty message. messageIdentifier becomes browserMessageId in
     * the socket payload.
     */
    override fun sendMessage(message: String, roomId: String, messageIdentifier: String, quotedMessageId : String?) {
        if (message.isEmpty()) {
            throw IllegalArgumentException("Message can't be empty.")
        } else if (TextUtils.isEmpty(roomId)) {
            throw IllegalArgumentException("roomId is required.")
        } else if (TextUtils.isEmpty(messageIdentifier)) {
            throw IllegalArgumentException("messageIdentifier is required.")
        } else
            sendEncryptedMessage(message, roomId, messageIdentifier, false, false, quotedMessageId)
    }

    /**
     * Same checks and order as sendMessage, but the payload is marked isForwarded and never
     * carries a quoted message; the text is encrypted with the key of the target roomId.
     */
    override fun forwardMessage(message: String, roomId: String, messageIdentifier: String) {
        if (message.isEmpty()) {
            throw IllegalArgumentException("Message can't be empty.")
        } else if (TextUtils.isEmpty(roomId)) {
            throw IllegalArgumentException("roomId is required.")
        } else if (TextUtils.isEmpty(messageIdentifier)) {
            throw IllegalArgumentException("messageIdentifier is required.")
        } else
            sendEncryptedMessage(message, roomId, messageIdentifier, true, false, null)
    }

    /**
     * Fetches the chat list and reshapes each raw room into the flat form TelretiaChatListModel
     * expects. It then unwraps each room's key, caches it, and decodes the last text message
     * before handing the list back.
     */
    override fun fetchChatList(listListener: OnFetchChatListListener) {
        // The request takes no page, so only the first page as the server defines it is fetched.
        val call = RetrofitHelper.getAllService().fetchChatList()
        // Listener calls below all happen on the thread Retrofit delivers its callbacks on.
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: retrofit2.Response<Any>) {
                L.e("Fetch chat list success")
                // A null body, as Retrofit gives for a non-success HTTP status, falls through to
                // the fixed failure message below.
                if (response.body() != null) {
                    try {
                        // Round-trips the untyped body through Gson into org.json so the rooms can
                        // be rewritten in place before Gson maps the whole response back to
                        // TelretiaChatListModel.
                        val resp = JSONObject(Gson().toJson(response.body()))
                        if (resp.optString("status").equals("success", ignoreCase = true)) {

                            // When result lacks results or keys, the reshape is skipped and Gson
                            // below maps whatever the response already holds.
                            val result = resp.optJSONObject("result")

                            // Rebuilds each results object into the chat list format, including its room key.
                            if (result != null && result.has("results") && result.has("keys")) {
                                // keys maps each roomId to its wrapped key; a room with no entry
                                // gets an empty string from optString.
                                val keys = result.getJSONObject("keys")
                                val resultsArray = result.getJSONArray("results")
                                // Any exception while reshaping one room aborts the whole list:
                                // the listener gets the error and the callback returns, so no
                                // partial list is delivered.
                                try {
                                    for (i in 0 until resultsArray.length()) {
                                        // The flattened object replaces the raw one in the same
                                        // array slot at the end of each pass, so the Gson mapping
                                        // below sees only the new shape.
                                        val dataObj = resultsArray.optJSONObject(i)
                                        val json = JSONObject()
                                        var isGroup = false
                                        // Decides whether name and image come from groupInfo or
                                        // from the other member of a one-to-one room.
                                        isGroup = dataObj.optBoolean("isGroupChat")

                                        // Broadcast rooms are only included for broadcast chats.
                                        if (dataObj.optBoolean("isBroadcast")) {
                                            json.put("isBroadcast", true)
                                            // A broadcast room without a broadcastRooms array
                                            // makes getJSONArray throw, which fails the whole
                                            // list.
                                            json.put("broadcastRooms", dataObj.getJSONArray("broadcastRooms"))
                                        }
                                        json.put("roomId", dataObj.optString("_id"))
                                        // Status 1 means active; any other value, including a
                                        // missing status read as 0, marks the room deleted.
                                        json.put("isDeleted", !(dataObj.optInt("status") == 1))

                                        json.put("members", dataObj.optJSONArray("membersInfo"))
                                        if (isGroup) {
                                            // Group rooms must carry groupInfo; getJSONObject
                                            // throws otherwise, failing the whole list.
                                            json.put("name", dataObj.getJSONObject("groupInfo").optString("name"))
                                            // For groups, _id holds the group ID while roomId
                                            // holds the room's own _id.
                                            json.put("_id", dataObj.optString("groupId"))
                                            json.put("image", dataObj.getJSONObject("groupInfo").optString("image"))
                                            json.put("isGroupChat", true)
                                            json.put("groupAdmins", dataObj.getJSONObject("groupInfo").optJSONArray("groupAdmins"))
                                        } else {
                                            // In a one-to-one room, a member whose _id differs
                                            // from the current user supplies name, email, image
                                            // and contactUserId, and the current user's own entry
                                            // supplies isBlocked; if several other members exist,
                                            // the last one wins because put overwrites.
                                            for (x in 0 until dataObj.getJSONArray("membersInfo").length()) {
                                                if (!dataObj.getJSONArray("membersInfo").optJSONObject(x).optString("_id").equals(AppSession.instance.data.userId, ignoreCase = true)) {
                                                    json.put("name", dataObj.getJSONArray("membersInfo").optJSONObject(x).optString("name"))
                                                    json.put("email", dataObj.getJSONArray("membersInfo").optJSONObject(x).optString("email"))
                                                    json.put("image", dataObj.getJSONArray("membersInfo").optJSONObject(x).optString("image"))
                                                    json.put("contactUserId", dataObj.getJSONArray("membersInfo").optJSONObject(x).optString("_id"))
                                                } else {
                                                    json.put("isBlocked", dataObj.getJSONArray("membersInfo").optJSONObject(x).optString("isBlocked"))
                                                }
                                            }
                                        }
                                        // Sums unreadCount across every messageCountId entry, with
                                        // a missing count adding 0. Example: entries of 2 and 3
                                        // give 5. An entry without messageCountId throws and
                                        // aborts the list through the catch above.
                                        var count = 0
                                        val unreadMessageCountArray = dataObj.optJSONArray("unreadCount")
                                        if (unreadMessageCountArray != null) {
                                            for (z in 0 until unreadMessageCountArray.length()) {
                                                count += unreadMessageCountArray.optJSONObject(z).getJSONObject("messageCountId").optInt("unreadCount", 0)
                                            }
                                        }
                                        json.put("unreadMessageCount", count)
                                        // Stores the room's wrapped key taken from keys, or an
                                        // empty string when the room has no entry.
                                        json.put("key", keys.optString(dataObj.optString("_id")))
                                        // buildLastMessage picks the newer of the member-level and
                                        // room-level last message and returns it in the flat
                                        // messageType, messageTime, message, senderInfo form.
                                        json.put("lastMessage", buildLastMessage(dataObj))
                                        resultsArray.put(i, json)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    listListener.onFetchChatListFailed(e.message)
                                    return
                                }

                            }

                            // This mapping runs outside the reshape guard, so a shape mismatch is
                            // caught by the outer catch and reported there.
                            val data = Gson().fromJson(resp.toString(), TelretiaChatListModel::class.java)
                            // For each room, unwraps and caches the key, then decodes a text last
                            // message. A GeneralSecurityException skips only that room: it keeps
                            // its encoded last message and gets no cached key, but is still
                            // returned in the list.
                            for (i in data.result.results.indices) {
                                try {
                                    val aesDecoded = Utils.rsaDecrypt(data.result.results[i].aKey)
                                    Telretia.instance.db.insertAes(
                                        data.result.results[i].roomId,
                                        aesDecoded
                                    )
                                    // Only text last messages are decoded; other types keep their
                                    // message field as the server sent it.
                                    if (!TextUtils.isEmpty(data.result.results[i].lastMessage.messageType) && data.result.results[i].lastMessage.messageType.equals("text", ignoreCase = true)) {
                                        data.result.results[i].lastMessage.message = Utils.decodeMessage(
                                            aesDecoded,
                                            data.result.results[i].lastMessage.message
                                        )
                                    }
                                } catch (e: GeneralSecurityException) {
                                    e.printStackTrace()
                                }
                            }
                            listListener.onFetchChatListSuccess(data.result.results)
                        } else {
                            // A non-success status passes on the server's message field, or an
                            // empty string when it is absent.
                            listListener.onFetchChatListFailed(resp.optString("message"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        listListener.onFetchChatListFailed(e.message)
                    }

                } else {
                    // Without a parsed body the listener gets a fixed message instead of any
                    // server detail.
                    listListener.onFetchChatListFailed("Try later")
                }
            }

            // Network or conversion failure; the throwable's message may itself be null.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                L.e("Fetch chat list fail")
                listListener.onFetchChatListFailed(t.message)
            }
        })
    }

    /**
     * Uses the cached room key when present and non-empty; otherwise fetches the wrapped key,
     * unwraps and caches it, and only then fetches the messages.
     */
    override fun fetchChatMessages(roomId: String, skip: String, listener: OnFetchChatMessageListener) {
        // A stored value that is non-null but empty counts as missing here and triggers a fresh
        // key request.
        if (Telretia.instance.db.getAesKey(roomId) != null && !TextUtils.isEmpty(Telretia.instance.db.getAesKey(roomId))) {
            fetchAndDecryptMessages(roomId, skip, listener)
        } else {
            val call = RetrofitHelper.getAllService().getRoomAesKey(roomId)
            call.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: retrofit2.Response<Any>) {
                    try {
                        val obj = JSONObject(Gson().toJson(response.body()))
                        if (obj.optString("status").equals("success", ignoreCase = true)) {
                            // rsaDecrypt can throw; the broad catch below reports that to the
                            // listener instead of fetching messages.
                            val aesDecoded = Utils.rsaDecrypt(obj.optString("result"))
                            Telretia.instance.db.insertAes(roomId, aesDecoded)
                            // Must come after insertAes, because fetchAndDecryptMessages reads the
                            // key back from the store rather than taking it as a parameter.
                            fetchAndDecryptMessages(roomId, skip, listener)
                        } else {
                            L.error("Unable to load message. Try again. Error Code: 75896")
                            listener.onFetchChatMessageFailed("Unable to load message. Try again.")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        listener.onFetchChatMessageFailed(e.message)
                    }

                }

                override fun onFailure(call: Call<Any>, throwable: Throwable) {
                    L.error("Unable to load message. Try again. Error Code: 84655")
                    listener.onFetchChatMessageFailed(throwable.message)
                }
            })
        }
    }

    /**
     * Marks every message in the room read over the socket; nothing reaches the caller, and a JSON
     * error is only printed.
     */
    override fun markMessagesReadInRoom(roomId: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("roomId", roomId)
            SocketImpl.getInstance().markAllMessageAsRead(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Marks one message read over the socket; the payload carries both messageId and roomId, and
     * nothing is reported back.
     */
    override fun markSingleMessageAsReadInRoom(roomId: String, messageId: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("messageId", messageId)
            jsonObject.put("roomId", roomId)

            SocketImpl.getInstance().markSingleMessageAsRead(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * messageDeleteType.type selects the server-side deletion mode; arguments go to the service in
     * the order messageId, type, roomId.
     */
    override fun deleteMessageInRoom(roomId: String, messageId: String, messageDeleteType: MessageDeleteType, listListener: OnDeleteMessageInRoomListener) {
        val call = RetrofitHelper.getAllService().deleteMessageInRoom(messageId, messageDeleteType.type, roomId)
        call.enqueue(DeleteMessageInRoomCallback(listListener))
    }

    /**
     * Clearing or deleting a room leaves its cached key in the local store untouched.
     */
    override fun clearChatRoom(roomId: String, listListener: OnClearChatRoomListener) {
        RetrofitHelper.getAllService().clearChatRoom(roomId).enqueue(ClearChatRoomCallback(listListener))
    }

    override fun deleteChatRoom(roomId: String, listListener: OnDeleteChatRoomListener) {
        RetrofitHelper.getAllService().deleteChatRoom(roomId).enqueue(DeleteChatRoomCallback(listListener))
    }

    /**
     * The endpoint is chosen from AppSession.instance.isProductionMode at call time; both variants
     * report through the same callback class.
     */
    override fun getUserLastSeen(userId: String, listener: OnGetContactLastSeenListener) {
        val call : Call<Any>?
        call = if (AppSession.instance.isProductionMode) {
            RetrofitHelper.getAllService().fetchLastSeenProduction(userId)
        } else {
            RetrofitHelper.getAllService().fetchLastSeenDev(userId)
        }
        call.enqueue(GetUserLastSeenCallback(listener))
    }

    /**
     * Each setter keeps one listener; a new one replaces the old, and these methods take no null,
     * so a listener cannot be cleared through them.
     */
    override fun setMessageDeliveryListener(listener: OnMessageDeliveryListener) {
        onMessageDeliveryListener = listener
    }

    override fun setOnMessageDeletedListener(listener: OnMessageDeletedListener) {
        this.onMessageDeletedListener = listener
    }

    override fun setOnTypingEventListener(listener: OnTypingEventListener) {
        this.onTypingEventListener = listener
    }

    override fun setOnNewMessageReceivedListener(listener: OnNewMessageReceivedListener) {
        onNewMessageReceivedListener = listener
    }

    override fun addMembersInGroupByEmail(roomId: String, emailList: ArrayList<String>, listener: OnAddMembersInGroupByEmailListener) {
        val body = Body.AddMemberInGroupByEmailBody()
        body.roomId = roomId
        body.emails = emailList
        val call = RetrofitHelper.getAllService().addMemberInGroupByEmail(body)
        call.enqueue(AddMembersInGroupByEmailCallback(listener))
    }

    override fun addMembersInGroupByUserId(roomId: String, userIdList: ArrayList<String>, listener: OnAddMembersInGroupByUserIdListener) {
        val body = Body.AddMemberInGroupByUserBody()
        body.roomId = roomId
        body.userId = userIdList
        val call = RetrofitHelper.getAllService().addMemberInGroupByUserId(body)
        call.enqueue(AddMembersInGroupByUserIdCallback(listener))
    }

    override fun removeMembersFromGroupByUserId(roomId: String, userIdList: ArrayList<String>, listener: OnRemoveMembersFromGroupByUserIdListener) {
        val body = Body.AddMemberInGroupByUserBody()
        body.roomId = roomId
        body.userId = userIdList
        val call = RetrofitHelper.getAllService().removeMemberFromGroupByUserId(body)
        call.enqueue(RemoveMembersFromGroupByUserIdCallback(listener))
    }

    override fun removeMembersFromGroupByEmail(roomId: String, emailList: ArrayList<String>, listener: OnRemoveMembersFromGroupByEmailListener) {
        val body = Body.AddMemberInGroupByEmailBody()
        body.roomId = roomId
        body.emails = emailList
        val call = RetrofitHelper.getAllService().removeMemberFromGroupByEmail(body)
        call.enqueue(RemoveMembersFromGroupByEmailCallback(listener))
    }

    /**
     * Encrypts with the room's key and emits the JSON over the socket. With a cached key the emit
     * happens synchronously on the calling thread; otherwise the key is fetched and the emit
     * happens later in the response callback, so the method returns before the message goes out.
     */
    private fun sendEncryptedMessage(message: String, roomId: String, uniqueMessageId: String, isForward: Boolean, isBroadcast : Boolean, quotedMessageId: String?) {
        val aesKey = Telretia.instance.db.getAesKey(roomId)
        // Only null triggers the key request here; unlike fetchChatMessages, an empty stored key
        // is used as is.
        if (aesKey != null) {
            val aesEncoded = Utils.encrypt(aesKey, message)
            sendRawMessage(buildSendMessageJson(aesEncoded, roomId, uniqueMessageId, isForward, isBroadcast, quotedMessageId))
        } else {
            val call = RetrofitHelper.getAllService().getRoomAesKey(roomId)
            call.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: retrofit2.Response<Any>) {
                    try {
                        val obj = JSONObject(Gson().toJson(response.body()))
                        // A non-success status ends here without sending and without any log.
                        if (obj.optString("status").equals("success", ignoreCase = true)) {
                            val aesDecoded = Utils.rsaDecrypt(obj.optString("result"))
                            Telretia.instance.db.insertAes(roomId, aesDecoded)
                            val aesEncoded = Utils.encrypt(aesDecoded, message)
                            sendRawMessage(buildSendMessageJson(aesEncoded, roomId, uniqueMessageId, isForward, isBroadcast, quotedMessageId))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: GeneralSecurityException) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(call: Call<Any>, throwable: Throwable) {
                    L.error("Unable to send message.")
                }
            })
        }
    }

    /**
     * Decodes an incoming socket message before passing it on. Text messages have message and any
     * quotedMessage.content decoded; other types keep message as is but still get
     * quotedMessage.content decoded. Without a cached key, the key is fetched first and the event
     * is forwarded only if that succeeds.
     */
    override fun onNewMessageReceived(data: JSONObject) {
        if (data.optString("messageType").equals("text", ignoreCase = true)) {
            val roomId = data.optString("roomId")
            val aesKey = Telretia.instance.db.getAesKey(roomId)
            if (aesKey != null) {
                // data is edited in place, so the listener receives the same object with plaintext
                // in message.
                val message = Utils.decodeMessage(aesKey, data.optString("message"))
                try {
                    data.put("message", message)
                    val quotedMessage = data.optJSONObject("quotedMessage")
                    if (quotedMessage != null) {
                        quotedMessage.put("content", Utils.decodeMessage(aesKey, quotedMessage.optString("content")))
                    }
                    onNewMessageReceivedListener?.onNewMessageReceived(data)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                // Key fetch for a room with no cached key; on a request failure or a non-success
                // status the event is never forwarded.
                val call = RetrofitHelper.getAllService().getRoomAesKey(roomId)
                call.enqueue(object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: retrofit2.Response<Any>) {
                        try {
                            val obj = JSONObject(Gson().toJson(response.body()))
                            if (obj.optString("status").equals("success", ignoreCase = true)) {
                                val aesDecoded = Utils.rsaDecrypt(obj.optString("result"))
                                // The key is cached before decoding, so later events for this room
                                // take the synchronous branch above.
                                Telretia.instance.db.insertAes(roomId, aesDecoded)
                                val message = Utils.decodeMessage(aesDecoded, data.optString("message"))
                                try {
                                    data.put("message", message)
                                    val quotedMessage = data.optJSONObject("quotedMessage")
                                    if (quotedMessage != null) {
                                        quotedMessage.put("content", Utils.decodeMessage(aesDecoded, quotedMessage.optString("content")))
                                    }
                                    onNewMessageReceivedListener?.onNewMessageReceived(data)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: GeneralSecurityException) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(call: Call<Any>, throwable: Throwable) {}
                })
            }
        } else {
            // Non-text messages, such as files, keep message untouched; only quoted content is
            // decoded.
            val roomId = data.optString("roomId")
            val aesKey = Telretia.instance.db.getAesKey(roomId)
            if (aesKey != null) {
                try {
                    val quotedMessage = data.optJSONObject("quotedMessage")
                    if (quotedMessage != null) {
                        quotedMessage.put("content", Utils.decodeMessage(aesKey, quotedMessage.optString("content")))
                    }
                    onNewMessageReceivedListener?.onNewMessageReceived(data)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            } else {
                // Same key fetch as the text branch, but only the quoted content is decoded once
                // the key arrives.
                val call = RetrofitHelper.getAllService().getRoomAesKey(roomId)
                call.enqueue(object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: retrofit2.Response<Any>) {
                        try {
                            val obj = JSONObject(Gson().toJson(response.body()))
                            if (obj.optString("status").equals("success", ignoreCase = true)) {
                                val aesDecoded = Utils.rsaDecrypt(obj.optString("result"))
                                Telretia.instance.db.insertAes(roomId, aesDecoded)
                                try {
                                    val quotedMessage = data.optJSONObject("quotedMessage")
                                    if (quotedMessage != null) {
                                        quotedMessage.put("content", Utils.decodeMessage(aesDecoded, quotedMessage.optString("content")))
                                    }
                                    onNewMessageReceivedListener?.onNewMessageReceived(data)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: GeneralSecurityException) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(call: Call<Any>, throwable: Throwable) {}
                })
            }
        }
    }

    /**
     * Forwarded exactly as received; nothing in a deletion event is decoded.
     */
    override fun onMessageDeleted(data: JSONObject) {
        onMessageDeletedListener?.onMessageDeleted(data)
    }

    /**
     * Same decode steps as onNewMessageReceived, but only for messageType TEXT matched
     * case-insensitively; any other type is forwarded without touching its quotedMessage.
     */
    override fun onMessageDelivered(jsonObject: JSONObject) {
        if (jsonObject.optString("messageType").equals("TEXT", ignoreCase = true)) {
            val aesKey = Telretia.instance.db.getAesKey(jsonObject.optString("roomId"))
            if (aesKey != null) {
                val message = Utils.decodeMessage(aesKey, jsonObject.optString("message"))
                try {
                    jsonObject.put("message", message)

                    val quotedMessage = jsonObject.optJSONObject("quotedMessage")
                    if (quotedMessage != null) {
                        quotedMessage.put("content", Utils.decodeMessage(aesKey, quotedMessage.optString("content")))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Called after the try, so in this branch a JSON error still delivers the event,
                // possibly only partly decoded.
                onMessageDeliveryListener?.onMessageDeliverySuccess(jsonObject)
            } else {
                // roomId is read from the event each time; the same value serves as the request
                // argument and the cache key.
                val call = RetrofitHelper.getAllService().getRoomAesKey(jsonObject.optString("roomId"))
                call.enqueue(object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: retrofit2.Response<Any>) {
                        try {
                            val obj = JSONObject(Gson().toJson(response.body()))
                            if (obj.optString("status").equals("success", ignoreCase = true)) {
                                val aesDecoded = Utils.rsaDecrypt(obj.optString("result"))
                                // Cached before decoding so later delivery events for this room
                                // find the key directly.
                                Telretia.instance.db.insertAes(jsonObject.optString("roomId"), aesDecoded)
                                val message = Utils.decodeMessage(aesDecoded, jsonObject.optString("message"))
                                try {
                                    jsonObject.put("message", message)
                                    val quotedMessage = jsonObject.optJSONObject("quotedMessage")
                                    if (quotedMessage != null) {
                                        quotedMessage.put("content", Utils.decodeMessage(aesDecoded, quotedMessage.optString("content")))
                                    }
                                    onMessageDeliveryListener?.onMessageDeliverySuccess(jsonObject)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: GeneralSecurityException) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(call: Call<Any>, throwable: Throwable) {}
                })
            }
        } else
            onMessageDeliveryListener?.onMessageDeliverySuccess(jsonObject)
    }

    /**
     * Forwarded as received to the typing listener, if one is set.
     */
    override fun onUserTypingEvent(jsonObject: JSONObject) {
        onTypingEventListener?.onUserTypingInRoom(jsonObject)
    }

    /**
     * Used by callers directly and by broadcastMessage, which passes its own listener wrapper.
     */
    override fun getRoomDetails(roomId: String, listener: OnGetRoomDetailsListener) {
        val body = MeetingBody.RoomDetailsBody()
        body.roomId = roomId
        RetrofitHelper.getAllService().getRoomDetails(body)
            .enqueue(GetRoomDetailsCallback(listener))
    }

    /*
    This function will fetch room details and get the broadcast rooms.
    Then send multiple messages on room basis iteratively.
    */
    override fun broadcastMessage(broadcastRoomId: String, message: String, uniqueMessageId: String, listener: OnBroadcastMessageListener) {
        // Room details decide whether the ID names a broadcast room and list the member rooms to
        // send to.
        getRoomDetails(broadcastRoomId, object : OnGetRoomDetailsListener{
            override fun onGetRoomDetailsSuccess(jsonObject: JSONObject) {
                try {
                    // getJSONObject and getBoolean throw when any level is missing, and the catch
                    // turns that into a failure message.
                    if(jsonObject.getJSONObject("result").getJSONObject("roomDetails").getBoolean("isBroadcast")) {
                        val jsonArray = jsonObject.getJSONObject("result").getJSONObject("roomDetails").getJSONArray("broadcastRooms")
                        for(x in 0 until jsonArray.length()) {
                            val roomId = jsonArray.getString(x)
                            // Each room send is queued on the single-thread executor; when a
                            // room's key must be fetched, its emit happens later on the Retrofit
                            // callback instead. The same uniqueMessageId goes to every room.
                            executor.execute {
                                sendEncryptedMessage(message, roomId, uniqueMessageId, false, true, null)
                            }
                        }
                        // Reported once all sends are queued, before any socket emit or key fetch
                        // completes; errors inside individual room sends are not reported here.
                        listener.onBroadcastMessageSuccess(uniqueMessageId)
                    } else {
                        listener.onBroadcastMessageFailed("The roomId is not for broadcast message.")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener.onBroadcastMessageFailed("Unable to broadcast message.")
                }
            }

            override fun onGetRoomDetailsError(error: String?) {
                // Any room-details error collapses into the same fixed message; the original error
                // text is not passed on.
                listener.onBroadcastMessageFailed("Unable to broadcast message.")
            }
        })
    }

    companion object {
        /**
         * The constructor is private, so instances come only from here, and internal keeps this
         * inside the module.
         */
        internal fun newInstance(): TelretiaChat {
            return TelretiaChat()
        }

        /**
         * Chooses the chat list's last message from two sources: the current user's entry in
         * membersInfo and the room's own lastMessage. The member entry wins only when its
         * dateOfCreation is strictly later. Example: member time 1700 and room time 1650 pick the
         * member entry; equal times pick the room entry. When neither source exists, both times
         * stay 0 and the result holds empty strings, time 0 and an empty senderInfo.
         */
        private fun buildLastMessage(result: JSONObject): JSONObject {
            val membersInfo = result.optJSONArray("membersInfo")
            var lastMessageMU = ""
            var lastMessageDateOfCreationMU: Long = 0
            var lastMessageMessageMU = ""
            var senderInfoMU = JSONObject()
            if (membersInfo != null) {
                for (i in 0 until membersInfo.length()) {
                    val memberObj = membersInfo.optJSONObject(i)
                    // Only the current user's member entry counts, and the first one with a real
                    // lastMessage ends the scan.
                    if (memberObj.optString("_id").equals(AppSession.instance.data.userId, true)) {
                        if (memberObj.has("lastMessage")) {
                            // optString reads a JSON null as the string "null", so this skips
                            // entries whose lastMessage is null.
                            if (!memberObj.optString("lastMessage").equals("null", true)) {
                                lastMessageMU = memberObj.getJSONObject("lastMessage").optString("messageType")
                                lastMessageDateOfCreationMU = memberObj.getJSONObject("lastMessage").optLong("dateOfCreation")
                                lastMessageMessageMU = memberObj.getJSONObject("lastMessage").optString("message")
                                senderInfoMU = memberObj.getJSONObject("lastMessage").optJSONObject("senderInfo")
                                break
                            }
                        }
                    }
                }
            }
            var lastMessageMessageType = ""
            var lastMessageMessageTime: Long = 0
            var lastMessageMessage = ""
            var senderInfo = JSONObject()
            // Room-level values are used when lastMessage is an object; getJSONObject throws if
            // its senderInfo is missing, which in fetchChatList aborts the reshape of the whole
            // list.
            if (result.optJSONObject("lastMessage") != null) {
                lastMessageMessageType = result.optJSONObject("lastMessage")!!.optString("messageType")
                lastMessageMessageTime = result.optJSONObject("lastMessage")!!.optLong("dateOfCreation")
                lastMessageMessage = result.optJSONObject("lastMessage")!!.optString("message")
                senderInfo = result.optJSONObject("lastMessage")!!.getJSONObject("senderInfo")
            }

            val resultLastMessage = JSONObject()
            if (lastMessageDateOfCreationMU > lastMessageMessageTime) {
                resultLastMessage.put("messageType", lastMessageMU)
                resultLastMessage.put("messageTime", lastMessageDateOfCreationMU)
                resultLastMessage.put("message", lastMessageMessageMU)
                resultLastMessage.put("senderInfo", senderInfoMU)
            } else {
                resultLastMessage.put("messageType", lastMessageMessageType)
                resultLastMessage.put("messageTime", lastMessageMessageTime)
                resultLastMessage.put("message", lastMessageMessage)
                resultLastMessage.put("senderInfo", senderInfo)
            }
            return resultLastMessage
        }

        /*
      This function is used to send message as raw text.
       */
        private fun sendRawMessage(message: String) {
            // Sends the finished JSON string unchanged; encryption has already been done by the
            // caller.
            SocketImpl.getInstance().sendChatMessage(message)
        }

        /*
        buildSendMessageJson function is used to convert normal message to some pre defined format which will be
        utilised to send message to telretia server.
         */
        private fun buildSendMessageJson(message: String, roomId: String, browserMessageId: String, isForward: Boolean, isBroadcast: Boolean, quotedMessageId: String?): String {
            // Every payload is typed text and marked isEncrypted, so message must already be
            // ciphertext. isBroadcast and quotedMessageId are added only when set, so ordinary
            // sends omit those keys entirely.
            val json = JSONObject()
            try {
                json.put("roomId", roomId)
                json.put("browserMessageId", browserMessageId)
                json.put("messageType", "text")
                json.put("message", message)
                json.put("isEncrypted", true)
                json.put("isForwarded", isForward)
                if(isBroadcast) {
                    json.put("isBroadcast", true)
                }
                if(quotedMessageId != null) {
                    json.put("quotedMessageId", quotedMessageId)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return json.toString()
        }

        /**
         * Fetches one page of messages starting at skip, decodes them in place and hands the whole
         * response object to the listener. It reads the key from the store itself, so callers must
         * cache the key first. With a null listener the response is ignored.
         */
        private fun fetchAndDecryptMessages(roomId: String, skip: String, listener: OnFetchChatMessageListener?) {
            val call = RetrofitHelper.getAllService().fetchChatMessages(roomId, skip)
            call.enqueue(object : Callback<Any> {

                override fun onResponse(call: Call<Any>, response: retrofit2.Response<Any>) {
                    L.e("Fetch chat message success")
                    if (listener != null) {
                        val json = Gson().toJson(response.body())
                        // Read once and used for every message on the page.
                        val aesKey = Telretia.instance.db.getAesKey(roomId)
                        try {
                            val obj = JSONObject(json)
                            if (obj.optString("status").equals("success", ignoreCase = true)) {
                                val decryptedObj = obj.getJSONObject("result")
                                // The response nests result.result.messages; a missing level skips
                                // decoding and still reports success with the raw object.
                                if (decryptedObj.has("result")) {
                                    val decryptedResultObj = decryptedObj.getJSONObject("result")
                                    if (decryptedResultObj.has("messages")) {
                                        val messagesObj = decryptedResultObj.getJSONArray("messages")
                                        for (x in 0 until messagesObj.length()) {
                                            val messageObj = messagesObj.optJSONObject(x)
                                            // check whether the message is text type or not.
                                            if (messageObj.optString("messageType").equals("text", ignoreCase = true)) {
                                                messageObj.put("message", Utils.decodeMessage(aesKey, messageObj.optString("message")))
                                                val quotedMessageObj = messageObj.optJSONObject("quotedMessage")
                                                if(quotedMessageObj != null) {
                                                    quotedMessageObj.put("content", Utils.decodeMessage(aesKey, quotedMessageObj.optString("content")))
                                                }
                                            } else if (messageObj.optString("messageType").equals("file", ignoreCase = true)) {
                                                val quotedMessageObj = messageObj.optJSONObject("quotedMessage")
                                                if(quotedMessageObj != null) {
                                                    quotedMessageObj.put("content", Utils.decodeMessage(aesKey, quotedMessageObj.optString("content")))
                                                }
                                            }
                                        }
                                    }
                                }
                                // The listener gets the full response with messages decoded in
                                // place, not a parsed model.
                                listener.onFetchChatMessageSuccess(obj)
                            } else {
                                // getString throws when message is absent, and the catch below
                                // then reports the exception text instead.
                                listener.onFetchChatMessageFailed(obj.getString("message"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            listener.onFetchChatMessageFailed(e.message)
                        }

                    }
                }

                // Network or conversion failure; the safe call means a null listener hears
                // nothing.
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    L.e("Fetch chat message fail")
                    listener?.onFetchChatMessageFailed(t.message)
                }
            })
        }
    }
}
