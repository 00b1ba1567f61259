/*
 * Keeps one process-wide Socket.IO connection to the chat server and a second connection that
 * carries call event logs and stats. Every named event gets a listener object held in a field, and
 * outgoing actions are emits of JSON payloads. The "incomingMessage" event runs through
 * processOnMessageReceived, which drops a call message, answers busy, treats it as a participant
 * update or dispatches it as an incoming call; non-call messages are posted to the main thread.
 * Both sockets live in the companion object and are built by setUpSocket on a single-thread
 * executor, which runs from init and after restart has torn everything down.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import com.telretia.sdk.Telretia
import com.telretia.sdk.enums.CallType
import com.telretia.sdk.enums.MediaType
import com.telretia.sdk.retrofit.Urls
import com.telretia.sdk.utils.L
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.Calendar
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so the only instance is the one InstanceHolder builds, reached
 * through getInstance; building it runs init, which schedules the first connection.
 */
@Suppress("unused")
class SocketImpl private constructor() {
    
    companion object {

        /**
         * Lives in the companion, so it is shared by the whole process. It stays null until
         * setUpSocket succeeds and again after restart clears it; every emit goes through ?., so
         * sends made while it is null are dropped, not queued.
         */
        internal var mSocket: Socket? = null
        /**
         * Separate connection used only by sendLog and sendCallEventLog; restart creates and
         * clears it together with mSocket.
         */
        private var logSocket: Socket? = null

        private val lazyInstance: Lazy<SocketImpl> = lazy { InstanceHolder.getInstance() }
        @JvmStatic
        @Synchronized
        fun getInstance(): SocketImpl {
            return lazyInstance.value
        }

        /**
         * Answers an incoming call with a "userBusy" status, reusing the room and callId array
         * from the incoming payload. optJSONArray yields null when callId is missing or not an
         * array. If a put throws, the partly filled object is still logged and emitted.
         */
        private fun sendUserBusyMessage(data: JSONObject) {
            val sendObj = JSONObject()
            try {
                sendObj.put("room", data.optString("roomId"))
                sendObj.put("callId", data.optJSONArray("callId"))
                sendObj.put("requestType", "userBusy")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            L.e("Send User Busy Message Data : $sendObj")
            mSocket?.emit("call send_audio_video_call_status", sendObj)
        }

        /**
         * Hands the raw message and the chosen media type to the listener registered on Telretia.
         * processOnMessageReceived calls this directly on the socket's event thread, not through
         * the main-looper Handler used by its other branches.
         */
        internal fun dispatchIncomingCall(data: JSONObject, mediaType: MediaType) {
            Telretia.instance.telretiaCallCommListener.onIncomingCall(data, mediaType)
        }
    }

    /**
     * A single thread means setup scheduled from init and from restart runs in submission order
     * and never overlaps.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    /**
     * Holds the eager instance behind lazyInstance; SocketImpl() is built the first time this
     * object is touched.
     */
    private object InstanceHolder {
        private val instance = SocketImpl()
        fun getInstance(): SocketImpl {
            return instance
        }
    }

    /**
     * Handles chat messages.
     *
     */
    private val onReceiveMSG = Emitter.Listener { args ->
        L.e("GET INCOMING MSG : " + args[0])
        // Expects the first event argument to be a JSONObject; any other type throws
        // ClassCastException inside the listener.
        val data = args[0] as JSONObject
        processOnMessageReceived(data)
    }

    /**
     * Handles call status messages.
     *
     */
    private val onHandleAudioVideoCallStatus = CurrentCallStatusListener.instance

    /**
     * Handles delivered messages or no.
     *
     */
    private val onSentMSGDelivered = MessageDeliveredListener.instance

    /**
     * Handles users' status changes.
     *
     */
    private val onChangeUserStatus = StatusChangeListener.instance

    // Handles TO ACK on Login MSG
    private val onLoginACK: Emitter.Listener = OnLoginAckListener()

    /**
     * Disconnect from socket.
     *
     */
    fun disconnect() {
        // Closes the connection but keeps mSocket non-null and its listeners attached. setUpSocket
        // returns early while mSocket is set, so only restart can build a fresh connection.
        // logSocket is left untouched.
        if (mSocket != null) {
            mSocket?.disconnect()
            L.e("disconnect")
        }
    }

    /**
     * Restarts socket connection.
     *
     */
    fun restart() {
        // Detaches each listener with the same field instance that setUpSocket attached, since off
        // removes a handler only by that object. This is why every handler is stored in a field
        // and not created inline. When mSocket is null, teardown is skipped and setup is simply
        // scheduled again.
        if (mSocket != null) {
            mSocket?.off("ping", onSocketPing)
            mSocket?.off("pong", onSocketPong)
            mSocket?.off("connect", onSocketConnect)
            mSocket?.off("disconnect", onSocketDisconnect)
            mSocket?.off("close", onSocketClose)
            mSocket?.off("reconnect", onSocketReconnect)
            mSocket?.off("reconnect_attempt", onSocketReconnectAttempt)
            mSocket?.off("reconnecting", onSocketReconnecting)
            mSocket?.off("reconnect_error", onSocketReconnectError)
            mSocket?.off("reconnect_failed", onSocketReconnectFailed)
            mSocket?.off("login_ack", onLoginACK)
            mSocket?.off("get_user_status", onChangeUserStatus)
            mSocket?.off("messageDelivered", onSentMSGDelivered)
            mSocket?.off("call receive_audio_video_call_status", onHandleAudioVideoCallStatus)
            mSocket?.off("incomingMessage", onReceiveMSG)
            mSocket?.off("scheduler welcome_notification", onScheduleWelcomeMSG)
            mSocket?.off("scheduler receive_notification", onScheduleReceiveMSG)
            mSocket?.off("scheduler delete_notification", onDeleteScheduleCall)
            mSocket?.off("scheduler expire_notification", onExpireScheduleCall)
            mSocket?.off("chat receive_typing", onReceiveTyping)
            mSocket?.off("chat delete_msg_for_all", onDeleteMessage)
            mSocket?.off("call ended", onAllCallEnded)
            mSocket?.off("error_info", onErrorInfo)
            mSocket?.off("call presenters_updated", onTrainingPresentersUpdated)
            mSocket?.off("call admins_updated", onTrainingAdminsUpdated)
            mSocket?.off("call participant_muted", onTrainingParticipantMuted)
            mSocket?.off("call participant_dropped", onTrainingParticipantDropped)
            mSocket?.off("call participant_joined", onTrainingParticipantJoined)
            mSocket?.off("call participant_left", onTrainingParticipantLeft)
            mSocket?.off("call participant_status_updated", onTrainingParticipantStatusUpdated)
            mSocket?.off("call hand_raised", onTrainingHandRaised)
            mSocket?.off("meeting_ended", onMeetingEnded)
            mSocket?.off("call active_speaker", onCallActiveSpeaker)
            mSocket?.off("call relay_info", onCallRelayInfo)
            mSocket?.off("upload_recordings_s3", uploadRecordingsS3)
            // logSocket is turned off and disconnected here too, since setUpSocket assigns a new
            // one on every restart.
            logSocket?.off("connect", onLogSocketConnect)
            logSocket?.off("disconnect", onLogSocketDisconnect)
            logSocket?.off("close", onLogSocketClose)
            logSocket?.off("reconnect", onLogSocketReconnect)
            logSocket?.disconnect()
            logSocket = null
            mSocket?.disconnect()

            L.e("restart")
            // Clearing the reference is what lets setUpSocket pass its null check and build a new
            // socket.
            mSocket = null
        }
        // Setup runs later on the executor thread, so for a while after restart returns mSocket is
        // still null and sends are dropped.
        executor.execute { this.setUpSocket() }
    }

    /**
     * Initiate socket contection.
     *
     */
    private fun setUpSocket() {
        // Without session data or a non-empty access token nothing is created, and mSocket stays
        // null until restart is called again.
        if (AppSession.instance.data != null && !TextUtils.isEmpty(AppSession.instance.data.accessToken)) {
            if (mSocket == null) {
                // The device's ANDROID_ID is sent as the uniqueIdentifier query parameter.
                val deviceId = Settings.Secure.getString(Telretia.instance.context.contentResolver, Settings.Secure.ANDROID_ID)
                try {
                    val options = IO.Options()
                    options.reconnection = true
                    options.reconnectionAttempts = 0
                    options.reconnectionDelay = 2000L
                    options.reconnectionDelayMax = 3000L
                    options.timeout = 3000L
                    // forceNew gives this socket its own manager, so a rebuilt socket does not
                    // share a connection with the old one. Only the websocket transport is
                    // allowed. Reconnects wait between 2000 and 3000 ms, and the connect timeout
                    // is 3000 ms.
                    options.forceNew = true
                    options.transports = arrayOf("websocket")
                    // The token is appended straight after chatServerUrl, so that URL must already
                    // end where the token value goes. Only spaces are escaped: "Bearer abc"
                    // becomes "Bearer%20abc", while other characters pass through as they are.
                    // trim then strips only leading and trailing whitespace.
                    val url = Urls.chatServerUrl + AppSession.instance.data
                            .accessToken.replace(" ", "%20") + "&deviceCategory=mobile&uniqueIdentifier=" + deviceId + "&transport=websocket"
                    mSocket = IO.socket(url.trim(), options)
                    // The full url carries the access token, so only the server part is logged
                    L.e("Main SOCKET URL: " + Urls.chatServerUrl)
                    mSocket?.connect()

                    // Each registration here has a matching off in restart; a new event must be
                    // added to both places, or restart will leave its old handler attached.
                    mSocket?.on("ping", onSocketPing)
                    mSocket?.on("pong", onSocketPong)
                    mSocket?.on("connect", onSocketConnect)
                    mSocket?.on("disconnect", onSocketDisconnect)
                    mSocket?.on("close", onSocketClose)
                    mSocket?.on("reconnect", onSocketReconnect)
                    mSocket?.on("reconnect_attempt", onSocketReconnectAttempt)
                    mSocket?.on("reconnecting", onSocketReconnecting)
                    mSocket?.on("reconnect_error", onSocketReconnectError)
                    mSocket?.on("reconnect_failed", onSocketReconnectFailed)
                    mSocket?.on("login_ack", onLoginACK)
                    mSocket?.on("get_user_status", onChangeUserStatus)
                    mSocket?.on("messageDelivered", onSentMSGDelivered)
                    mSocket?.on("call receive_audio_video_call_status", onHandleAudioVideoCallStatus)
                    mSocket?.on("incomingMessage", onReceiveMSG)
                    mSocket?.on("scheduler welcome_notification", onScheduleWelcomeMSG)
                    mSocket?.on("scheduler receive_notification", onScheduleReceiveMSG)
                    mSocket?.on("scheduler delete_notification", onDeleteScheduleCall)
                    mSocket?.on("scheduler expire_notification", onExpireScheduleCall)
                    mSocket?.on("chat receive_typing", onReceiveTyping)
                    mSocket?.on("chat delete_msg_for_all", onDeleteMessage)
                    mSocket?.on("call ended", onAllCallEnded)


                    mSocket?.on("call presenters_updated", onTrainingPresentersUpdated)
                    mSocket?.on("call admins_updated", onTrainingAdminsUpdated)
                    mSocket?.on("call participant_muted", onTrainingParticipantMuted)
                    mSocket?.on("call participant_dropped", onTrainingParticipantDropped)
                    mSocket?.on("call participant_joined", onTrainingParticipantJoined)
                    mSocket?.on("call participant_left", onTrainingParticipantLeft)
                    mSocket?.on("call participant_status_updated", onTrainingParticipantStatusUpdated)
                    mSocket?.on("call hand_raised", onTrainingHandRaised)
                    mSocket?.on("meeting_ended", onMeetingEnded)
                    mSocket?.on("call active_speaker", onCallActiveSpeaker)
                    mSocket?.on("error_info", onErrorInfo )

                    mSocket?.on("call relay_info", onCallRelayInfo)
                    mSocket?.on("upload_recordings_s3", uploadRecordingsS3)


                    /* Call logs  */

                    try {
                        val options1 = IO.Options()
                        options1.reconnection = true
                        options1.reconnectionAttempts = 0
                        options1.reconnectionDelay = 2000L
                        options1.reconnectionDelayMax = 3000L
                        options1.timeout = 3000L
                        options1.forceNew = true
                        options1.transports = arrayOf("websocket")
                        // Its own try means a failure on the log connection leaves the already
                        // connected main socket in place.
                        logSocket = IO.socket("https://logs.example/".trim(), options1)
                        L.e("Log SOCKET URL: ${"https://logs.example/".trim()}")
                        logSocket?.connect()
                        logSocket?.on("connect", onLogSocketConnect)
                        logSocket?.on("disconnect", onLogSocketDisconnect)
                        logSocket?.on("close", onLogSocketClose)
                        logSocket?.on("reconnect", onLogSocketReconnect)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    // A failure while building the main socket is only printed. mSocket may then
                    // be null or set but unconnected, and nothing retries until restart.
                    e.printStackTrace()
                }
                // Logged whenever a token exists and mSocket was null at entry, even if creating
                // the socket threw.
                L.e("SocketImpl Static Block called")
            }
        }
    }


    /**
     * Returns an empty string when there is no socket or it is not connected, otherwise the id the
     * server gave this session.
     */
    val socketId: String
        get() {
            if (mSocket == null || !mSocket!!.connected()) {
                return ""
            }
            return mSocket!!.id()
        }

    /**
     * Checks socket connection.
     *
     * @return true if socket is connected else false.
     */
    fun isSocketOn(): Boolean {
        // True only when a socket exists and reports itself connected; a socket that is still
        // connecting or reconnecting counts as off.
        return mSocket != null && mSocket!!.connected()
    }

    /**
     * Sends a message.
     *
     * @param message to be sent.
     */
    fun sendChatMessage(message: String) {
        L.e("sendChatMessage $message")
        // The message string is emitted as it is, with no parsing; the caller builds the JSON
        // text.
        mSocket?.emit("send_message", message)
    }

    /**
     * Sends call status message.
     *
     * @param message (json string) to be sent.
     */
    fun sendCallMessage(message: String) {
        L.e("sendCallMessage $message")
        // sendCallMessage, acceptIncomingCall, rejectIncomingCall and notifyCallRinging all emit
        // on the same event, so the server can tell them apart only by the contents of the
        // message.
        mSocket?.emit("call send_audio_video_call_status", message)
    }


    /**
     * Emits on "call relay_info", the same event name that onCallRelayInfo listens to.
     */
    fun sendCallRelayInfo(message: String) {
        L.e("sendCallMessage $message")
        mSocket?.emit("call relay_info", message)
    }

    /**
     * Sends the accept status of an incoming call.
     *
     * @param message (json string) to be sent.
     */
    fun acceptIncomingCall(message: String) {
        L.e("acceptIncomingCall $message")
        mSocket?.emit("call send_audio_video_call_status", message)
    }

    /**
     * Sends the reject status of an incoming call.
     *
     * @param message (json string) to be sent.
     */
    fun rejectIncomingCall(message: String) {
        L.e("rejectIncomingCall $message")
        mSocket?.emit("call send_audio_video_call_status", message)
    }

    /**
     * Sends the ringing status of a call.
     *
     * @param message (json string) to be sent.
     */
    fun notifyCallRinging(message: String) {
        L.e("notifyCallRinging $message")
        mSocket?.emit("call send_audio_video_call_status", message)
    }

    /**
     * Handles single incoming messages.
     *
     * @param data incoming message object.
     */
    private fun processOnMessageReceived(data: JSONObject) {
        // Messages that arrive while no user is logged in are dropped entirely, including non-call
        // messages. Only messageType "CALL", in any letter case, goes through the call checks;
        // every other type goes to NewMessageRunnable.
        if (Telretia.instance.userManager.isLoggedIn()) {
            val messageType: String = data.optString("messageType")
            if (messageType.equals("CALL", ignoreCase = true)) {
                val message: String = data.optString("message")
                try {
                    // The "message" field is itself a JSON string. If it cannot be parsed, the
                    // outer catch prints the error and the message is dropped.
                    val messageObject = JSONObject(message)
                    val isScheduleCallResponse: Boolean = messageObject.optBoolean("isScheduleCallResponse")
                    val isCallForNewMemberInGroup: Boolean = messageObject.optBoolean("isCallForNewMemberinGroup")
                    val isCallForNewMemberInOneToOne: Boolean = messageObject.optBoolean("isCallForNewMemberinOneToOne")
                    val isInvitationResponse: Boolean = messageObject.optBoolean("isInvitationResponse")
                    val isJoiningOngoingCall: Boolean = messageObject.optBoolean("isJoiningOngoingCall")
                    val msgId: String = data.optString("messageId")
                    val callId: String = data.optString("callId")
                    val destinationId: String = data.optString("destinationId")
                    val busyUserList: JSONArray? = data.optJSONArray("busyUserList")
                    // The user id is searched for in the array's JSON text, not compared element
                    // by element. An empty TelretiaConstant.callId means no call is in progress,
                    // so a user listed as busy while idle ignores the message.
                    if (busyUserList!=null)  {
                        if (busyUserList.toString().contains(AppSession.instance.data.userId) && TelretiaConstant.callId.equals("",
                                        ignoreCase = true)) {
                            //Ignore busy people
                            return
                        }
                    }
                    // A new-participant update for a group is acted on only by users who are not
                    // themselves among the new participants. It records the message and call ids
                    // as current, then posts the UI update to the main thread.
                    if (isCallForNewMemberInGroup && !messageObject.optString("newParticipants").contains(AppSession.instance.data.userId)) {
                        L.e( "New Member added to the group call")
                        TelretiaConstant.callMessageId = msgId
                        TelretiaConstant.callId = callId
                        Handler(Looper.getMainLooper()).post( AddParticipantOnGroupRunnable(data))
                        return
                    }
                    // Same rule as the group case, for a one-to-one call that gains members.
                    if (isCallForNewMemberInOneToOne && !messageObject.optString("newParticipants").contains(AppSession.instance.data.userId)) {
                        L.e( "New Member added to the call")
                        TelretiaConstant.callMessageId = msgId
                        TelretiaConstant.callId = callId
                        Handler(Looper.getMainLooper()).post( AddParticipantRunnable(data))
                        return
                    }
                    // && binds tighter than ||. A schedule response is therefore always dropped,
                    // while an invitation response or join notice is dropped only when its callId
                    // matches the current call. Example: isInvitationResponse true with callId "A"
                    // while the current call is "B" falls through to the checks below.
                    if (isScheduleCallResponse || (isInvitationResponse || isJoiningOngoingCall) && callId.equals(TelretiaConstant.callId, ignoreCase = true)) {
                        return
                    } else if (data.getJSONObject("sender").optString("senderId").equals(AppSession.instance.data.userId, ignoreCase = true)) {
                        L.e( "Call For same user")
                        return
                    } else if (data.optBoolean("isGroup")) {
                        try {
                            val message = data.optString("message")
                            val messageObject = JSONObject(message)
                            // Reaching this point while listed as busy means the earlier busy
                            // check did not return, so a call is already in progress. The runnable
                            // is posted before the busy reply is sent.
                            if (busyUserList != null && busyUserList.toString().contains(AppSession.instance.data.userId)) {
                                //Ignore the call and reply them that im busy
                                L.e("Busy : send message that I am busy")
                                Handler(Looper.getMainLooper()).post( GroupIncomingCallRunnable(this, data))
                                sendUserBusyMessage(data)
                                return
                            }
                            try {
                                val callID:String = data.optString("callId")
                                // Logging failures are caught here so they never stop the call
                                // from being dispatched.
                                sendCallEventLog("new group incoming call.", callID)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // callType is set before dispatch so the listener can read it. Any
                            // mediaType other than "AUDIO" in any case, including a missing one,
                            // is treated as video.
                            TelretiaConstant.callType = CallType.GROUP
                            if (messageObject.optString("mediaType").equals("AUDIO", ignoreCase = true)) {
                                L.e("INCOMING AUDIO CALL?!")
                                dispatchIncomingCall(data, MediaType.AUDIO)
                                return
                            } else {
                                L.e( "INCOMING VIDEO CALL?!")
                                dispatchIncomingCall(data, MediaType.VIDEO)
                                return
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return

                    } else {
                        val message = data.optString("message")
                        // The busy reply for a direct call needs three things: the destination
                        // names this user, the call is not the current one, and the user appears
                        // in the busy list.
                        if (destinationId.contains(AppSession.instance.data.userId) && !callId.equals(TelretiaConstant.callId, ignoreCase = true)
                                && busyUserList != null && busyUserList.toString().contains(AppSession.instance.data.userId)) {
                            L.e("Busy : send message that I am busy")
                            sendUserBusyMessage(data)
                            return
                        }
                        try {

                            try {
                                val callID:String = data.optString("callId")
                                sendCallEventLog("new p2p incoming call (socket).", callID)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // This is the same string the outer block already parsed, so it does
                            // not throw here.
                            val messageObject = JSONObject(message)
                            TelretiaConstant.callType = CallType.DIRECT
                            if (messageObject.optString("mediaType").equals("AUDIO", ignoreCase = true)) {
                                L.e("INCOMING AUDIO CALL?!")
                                dispatchIncomingCall(data, MediaType.AUDIO)
                                return
                            } else {
                                L.e("INCOMING VIDEO CALL?!")
                                dispatchIncomingCall(data, MediaType.VIDEO)
                                return
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

            } else {
                // The Handler is built on the main looper, so NewMessageRunnable runs on the main
                // thread, not the socket's event thread.
                Handler(Looper.getMainLooper()).post( NewMessageRunnable(data))
                return
            }
        }
    }


    /**
     * Modifies user status.
     *
     * @param jsonObject status as a json string.
     */
    fun updateMyStatus(jsonObject: String?) {
        L.e(jsonObject)
        // The status string is logged and sent as it is; a null argument is passed to emit
        // unchanged.
        mSocket?.emit("update_my_status", jsonObject)
    }

    /**
     * Mark all messages read for a group.
     *
     * @param jsonObject json object.
     */
    fun markAllMessageAsRead(jsonObject: JSONObject?) {
        // markAllMessageAsRead and markSingleMessageAsRead emit the same event, and only the
        // payload the caller builds tells them apart.
        mSocket?.emit("chat message_seen_receiver", jsonObject)
    }

    /**
     * Mark all messages read for a chat.
     *
     * @param jsonObject json object.
     */
    fun markSingleMessageAsRead(jsonObject: JSONObject?) {
        mSocket?.emit("chat message_seen_receiver", jsonObject)
    }

    /**
     * Each listener field holds the shared instance of its class, so the object passed to on in
     * setUpSocket is the same one passed to off in restart.
     */
    private val onReceiveTyping = UserTypingListener.instance
    private val onErrorInfo = ErrorListener.instance

    /**
     * Send typing status of the current user.
     *
     * @param roomId id of the chat room.
     */
    fun sendTypingEvent(roomId: String?) {
        // Only the room id is sent; the server works out the sender from the connection.
        mSocket?.emit("chat send_typing", roomId)
    }

    private val onAllCallEnded = AllCallEndedListener.instance
    private val onDeleteMessage = MessageDeletedListener.instance

    /* FOR SCHEDULE CALL */
    private val onScheduleWelcomeMSG = Emitter.Listener { args ->
        L.e("GET SCHEDULE WELCOME MSG : " + args[0])
        val data = args[0] as JSONObject
        processScheduleWelcomeMessage(data)
    }

    private val onScheduleReceiveMSG = Emitter.Listener { args ->
        L.e("GET SCHEDULE JOIN MSG : " + args[0])
        val data = args[0] as JSONObject
        processScheduleReceiveMessage(data)
    }

    /**
     * Both schedule handlers check the login state on the socket thread, then post the UI work to
     * the main thread; while logged out the notification is dropped.
     */
    private fun processScheduleWelcomeMessage(data: JSONObject) {
        if (Telretia.instance.userManager.isLoggedIn())
            Handler(Looper.getMainLooper()).post( ScheduleWelcomeMessageRunnable(data))
    }

    private fun processScheduleReceiveMessage(data: JSONObject) {
        if (Telretia.instance.userManager.isLoggedIn())
            Handler(Looper.getMainLooper()).post( ScheduleJoinMessageRunnable(data))
    }

    private val onDeleteScheduleCall = ScheduleDeleteListener.instance // Notification that a scheduled call has been deleted
    private val onExpireScheduleCall = ScheduleExpireListener.instance // Notification that call has been expired


    /*
    * Training Socket Listeners
    * */
    fun sendActiveSpeaker(jsonObject: JSONObject){
        // Emits on "call active_speaker", the same event that onCallActiveSpeaker is registered
        // for.
        mSocket?.emit("call active_speaker",jsonObject)
    }


    private val onTrainingPresentersUpdated = PresentersUpdatedListener.instance
    private val onTrainingAdminsUpdated = CallAdminsUpdatedListener.instance
    private val onTrainingParticipantMuted = ParticipantMutedListener.instance
    private val onTrainingParticipantDropped = ParticipantDroppedListener.instance
    private val onTrainingParticipantJoined = ParticipantJoinedListener.instance
    private val onTrainingParticipantLeft = ParticipantLeftListener.instance
    private val onTrainingParticipantStatusUpdated = ParticipantStatusListener.instance
    private val onTrainingHandRaised = CallHandRaisedListener.instance
    private val onMeetingEnded = MeetingEndedListener.instance
    private val onCallActiveSpeaker = ActiveSpeakerListener.instance







    /*
    * Other Socket listeners
    * */


    private val onSocketPing = SilentListener.instance

    private val onSocketPong = IgnoringListener.instance
    /**
     * Each (re)connection is written to the log socket, tagged with the current call id, before
     * the main-thread connected work is posted.
     */
    private val onSocketConnect = Emitter.Listener {
        L.e("Main On Socket Connected ${mSocket?.id()}")

        sendCallEventLog("${mSocket?.id()} Connected",  TelretiaConstant.callId)

        Handler(Looper.getMainLooper()).post( ConnectedMainRunnable.instance)
    }
    /**
     * Mirrors onSocketConnect for a lost connection: it logs the socket id and current call id,
     * then posts the disconnected runnable.
     */
    private val onSocketDisconnect = Emitter.Listener {
        L.e("On Socket Disconnected")

        sendCallEventLog("${mSocket?.id()} Disconnected",  TelretiaConstant.callId)

        Handler(Looper.getMainLooper()).post( DisconnectedMainRunnable.instance)

    }
    private val onSocketClose = SocketCloseListener.instance
    private val onSocketReconnect = ReconnectListener.instance
    private val onSocketReconnectAttempt = NoOpListener.instance
    private val onSocketReconnecting = ReconnectionListener.instance
    private val onSocketReconnectError = ReconnectionErrorListener.instance
    private val onSocketReconnectFailed = ReconnectionFailedListener.instance
    private val onLogSocketConnect = LogSocketConnectListener.instance
    private val onLogSocketDisconnect = LogSocketDisconnectListener.instance
    private val onLogSocketClose = LogSocketCloseListener.instance
    private val onLogSocketReconnect = LogSocketReconnectListener.instance

    /**
     * Stats go only to the log connection; if it was never created or failed, they are dropped.
     */
    fun sendLog(jsonData: JSONObject) {
        logSocket?.emit("rtc_stats", jsonData)
    }


     /**
      * Builds an "rtc_logs" record with isError always false, a timestamp in epoch milliseconds,
      * the session's client and user ids, and the given call id. The text itself goes under
      * eventData.eventName. The payload is dropped when logSocket is null.
      */
     fun sendCallEventLog(message: String, callId: String ) {
        val eventData = JSONObject()
        eventData.put("eventName", message)
        val rtcLog = JSONObject()
        rtcLog.put("env", "production")
        rtcLog.put("y_ver", "6.1")
        rtcLog.put("clientId", AppSession.instance.data.clientId)
        rtcLog.put("isError", false)
        rtcLog.put("timestamp",  Calendar.getInstance().timeInMillis)
        rtcLog.put("currentUserId", AppSession.instance.data.userId)
        rtcLog.put("callId", callId)
        rtcLog.put("eventData", eventData)
        logSocket?.emit("rtc_logs", rtcLog)
    }


    private val uploadRecordingsS3 = UploadRecordingListener.instance

    /**
     * Sends on "upload_recordings_s3", the same event name that uploadRecordingsS3 is registered
     * to receive.
     */
    fun sendUploads3Event(message: JSONObject) {
        mSocket?.emit("upload_recordings_s3", message)
    }

    private val onCallRelayInfo = RelayInfoListener.instance

    // Connects once every listener above has been created
    init {
        // Kotlin runs property initializers and init blocks in declaration order, so this block
        // must stay below every listener field, or setUpSocket could register null handlers. Setup
        // runs on the executor, so getInstance returns before the socket exists.
        executor.execute { setUpSocket() }
    }

}
