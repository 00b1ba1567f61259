/*
 * Implements the SDK's call manager on top of three channels: REST requests through
 * RetrofitHelper, chat messages over the SocketImpl socket, and the live call activity held in
 * TelretiaConstant.activity. Outgoing calls start with setUpCall, which saves the params and sends
 * a REST request; callbacks then reach sendCallMessageSocket or sendGroupCallMessageSocket, and
 * the server's delivery echo arrives in onCallMessageDelivered, which fills the shared
 * TelretiaConstant call state and tells onSetUpCallListener whether to start. Incoming calls must
 * first be stored through onIncomingCall or setIncomingCallData, because acceptIncomingCall,
 * rejectIncomingCall, timeOutIncomingCall and notifyRinging return early without a saved message.
 * Media, camera and screen commands go straight to the activity and do nothing when none is set,
 * while socket-side call events are passed on to whichever listeners have been registered.
 */
package com.telretia.sdk.api_impl

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Patterns
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.TelretiaCallActivity
import com.telretia.sdk.api.TelretiaCallManager
import com.telretia.sdk.comm.TelretiaCallCommListener
import com.telretia.sdk.enums.AudioOutputType
import com.telretia.sdk.enums.CallType
import com.telretia.sdk.enums.MediaType
import com.telretia.sdk.listener.CallHangupEventListener
import com.telretia.sdk.listener.MediaToggleEventListener
import com.telretia.sdk.listener.OnAddMemberOnCallListener
import com.telretia.sdk.listener.OnCallEventListener
import com.telretia.sdk.listener.OnDeleteMeetingListener
import com.telretia.sdk.listener.OnGetRecentCallListener
import com.telretia.sdk.listener.OnGetScheduleMeetingListener
import com.telretia.sdk.listener.OnIncomingCallAbortedListener
import com.telretia.sdk.listener.OnIncomingCallEventListener
import com.telretia.sdk.listener.OnJoinOngoingCallListener
import com.telretia.sdk.listener.OnJoinScheduleCallListener
import com.telretia.sdk.listener.OnMeetingListener
import com.telretia.sdk.listener.OnMemberAddedOnCallListener
import com.telretia.sdk.listener.OnScheduleCallEventsListener
import com.telretia.sdk.listener.OnScreenSharingListener
import com.telretia.sdk.listener.OnSetUpCallListener
import com.telretia.sdk.model.CallConfig
import com.telretia.sdk.model.CallParams
import com.telretia.sdk.model.group_invite.GroupInvitationResponse
import com.telretia.sdk.retrofit.Body
import com.telretia.sdk.retrofit.RetrofitHelper
import com.telretia.sdk.session.AppSession
import com.telretia.sdk.session.SocketImpl
import com.telretia.sdk.session.TelretiaConstant
import com.telretia.sdk.utils.L
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Callback
import java.util.ArrayList
import java.util.Calendar
import kotlin.TypeCastException

/**
 * Serves as both the inbound event sink (TelretiaCallCommListener) and the public API
 * (TelretiaCallManager). The constructor is private, so instances come only from newInstance. Call
 * state that other classes read lives in TelretiaConstant, not here.
 */
internal class TelretiaCall private constructor() : TelretiaCallCommListener, TelretiaCallManager {

    /**
     * Started by sendCallMessageSocket and cancelled by onCallMessageDelivered. If no delivery
     * echo arrives within its 10 seconds, InitCallTimer reports an error to onSetUpCallListener.
     */
    internal var initCallCountDownTimer: InitCallTimer? = null

    private var onIncomingCallEventListener: OnIncomingCallEventListener? = null

    /**
     * Set by setIncomingCallData. While it is null, accept, reject, timeout and ringing all return
     * early. acceptIncomingCall may add a "destination" object to it before it is copied into
     * TelretiaConstant.incomingCallObj.
     */
    private var savedIncomingCallMessage: JSONObject? = null

    /**
     * Read only by createDirectCallParams, which falls back to VIDEO when it is null.
     */
    private var savedMediaType: MediaType? = null

    /**
     * Written by setUpCall, joinMeeting and joinOngoingCall, then copied into
     * TelretiaConstant.callParams when onCallMessageDelivered runs. It is overwritten on each new
     * request, so only the latest request's params survive.
     */
    internal var savedCallParams: CallParams? = null

    private var onCallEventListener: OnCallEventListener? = null

    private var onIncomingCallAbortedListener: OnIncomingCallAbortedListener? = null

    private var onMemberAddedOnCallListener: OnMemberAddedOnCallListener? = null

    private var mediaToggleEventListener: MediaToggleEventListener? = null

    private var callHangupEventListener: CallHangupEventListener? = null

    private var callEndedObject: JSONObject? = null

    // Schedule Call
    private var onScheduleCallEventsListener: OnScheduleCallEventsListener? = null

    /**
     * Read by onCallMessageDelivered and InitCallTimer. setUpCall passes its listener to the REST
     * callbacks rather than assigning it here, which is why the field is internal.
     */
    internal  var onSetUpCallListener: OnSetUpCallListener? = null

    private var onJoinScheduleCallListener: OnJoinScheduleCallListener? = null

    private var onJoinOngoingCallListener: OnJoinOngoingCallListener? = null

    /**
     * Chooses the ongoing-call listener over the scheduled-call listener in the join branch of
     * onCallMessageDelivered, and is reset there after use.
     */
    private var isJoinOngoingCall = false

    /**
     * When true, the next onCallMessageDelivered is handled as the answer to a join request rather
     * than as a newly placed call. It is reset to false after that message.
     */
    private var isJoinCall = false

    /**
     * Does nothing when no call activity is set. Success or failure is reported separately through
     * onCallHangUp.
     */
    override fun hangUpCall() {
        TelretiaConstant.activity?.hangUpCall(true)
    }

    override fun stopVideoSource() {
        TelretiaConstant.activity?.stopVideoSource()
    }

    override fun startVideoSource() {
        TelretiaConstant.activity?.startVideoSource()
    }

    /**
     * Maps the flag to one of two activity methods. Like every activity command here, it is a
     * no-op while TelretiaConstant.activity is null.
     */
    override fun setVideoEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            TelretiaConstant.activity?.enableVideo()
        } else {
            TelretiaConstant.activity?.disableVideo()
        }
    }

    override fun setAudioEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            TelretiaConstant.activity?.enableAudio()
        } else {
            TelretiaConstant.activity?.disableAudio()
        }
    }

    override fun switchCamera() {
        TelretiaConstant.activity?.switchCamera()
    }

    /**
     * The when covers SPEAKER, EARPIECE and WIRED_HEADSET, each routed to its own activity method.
     */
    override fun setAudioOutputType(audioOutputType: AudioOutputType) {
        when (audioOutputType) {
            AudioOutputType.SPEAKER -> {
                TelretiaConstant.activity?.enableSpeaker()
            }
            AudioOutputType.EARPIECE -> {
                TelretiaConstant.activity?.enableEarPiece()
            }
            AudioOutputType.WIRED_HEADSET -> {
                TelretiaConstant.activity?.enableWiredHeadSet()
            }
        }
    }

    /**
     * Only forwards the config to the current activity, so a call made before an activity exists
     * leaves the config unapplied.
     */
    override fun init(callConfig: CallConfig?) {
        TelretiaConstant.activity?.init(callConfig)
    }

    /**
     * Chooses one REST start request from the params. Group calls try groupId, then a non-empty
     * groupEmailList, then roomId. Direct calls use a valid invitee email, or else roomId. Each
     * request's callback gets this instance, the listener and the params so it can continue the
     * flow. Example: isGroup=false, inviteeEmail="bad", roomId="r1" fails the email check and
     * starts through startP2PCallWithRoomId.
     */
    override fun setUpCall(callParams: CallParams, listener: OnSetUpCallListener) {

        // Saved before any validation, so a request that ends in onError still replaces the
        // previously saved params.
        savedCallParams = callParams
        // group call
        if (callParams.isGroup) {
            // groupId wins even when an email list or roomId is also supplied; those are only
            // consulted when groupId is empty.
            if (!TextUtils.isEmpty(callParams.groupId)) {
                val groupId = callParams.groupId

                RetrofitHelper.allService.startGroupCallWithGroupId(
                    callParams.groupName, callParams.invitationMessage,
                    callParams.mediaType.type, groupId
                )
                        .enqueue(StartGroupCallWithGroupIdCallback(this, listener, callParams))

            } else if (callParams.groupEmailList != null && callParams.groupEmailList.isNotEmpty()) {
                val groupEmailModel = Body.GroupEmailModel()
                groupEmailModel.group_name = callParams.groupName
                groupEmailModel.callType = callParams.mediaType.type
                groupEmailModel.message = callParams.invitationMessage
                groupEmailModel.members = callParams.groupEmailList

                RetrofitHelper.allService.startGroupCallWithEmails(groupEmailModel)
                        .enqueue(StartGroupCallWithEmailCallback(this, listener, callParams))

            } else if (!TextUtils.isEmpty(callParams.roomId)) {

                val groupRoomModel = Body.GroupRoomModel()
                groupRoomModel.groupName = callParams.groupName
                groupRoomModel.callType = callParams.mediaType.type
                groupRoomModel.message = callParams.invitationMessage
                groupRoomModel.roomId = callParams.roomId

                RetrofitHelper.allService.startGroupCallWithRoom(groupRoomModel)
                        .enqueue(StartGroupCallWithRoomCallback(this, listener, callParams))

            } else {
                // None of the three group identifiers was usable, so no request is sent and the
                // failure is reported synchronously.
                listener.onError(callParams, "Group id or Group Email list or Room Id is needed to start group call")
            }
        }
        // Direct call
        else {
            // Both the empty check and the Patterns.EMAIL_ADDRESS match must pass. An address that
            // fails either one falls through to the roomId branch instead of raising an error.
            if (!TextUtils.isEmpty(callParams.inviteeEmail) && Patterns.EMAIL_ADDRESS.matcher(callParams.inviteeEmail).matches()) {
                // The name is trimmed, so a whitespace-only name counts as empty. A valid email
                // with a blank name ends in this error even when roomId is set, because the roomId
                // branch is only reached when the email check fails.
                if (!TextUtils.isEmpty(callParams.inviteeName.trim())) {
                    if (callParams.inviteeEmail.equals(AppSession.instance.data.userEmail, true)) {
                        listener.onError(callParams, "You can't send an invitation to yourself")
                        return
                    }
                    RetrofitHelper.allService.startP2PCall(callParams.inviteeName,
                            callParams.inviteeEmail, callParams.invitationMessage, callParams.mediaType.type
                    )
                            .enqueue(StartP2PCallCallback(this, listener, callParams))

                } else {
                    listener.onError(callParams, "Invitee Name is needed to start a direct call using email.")
                }
            } else if (!TextUtils.isEmpty(callParams.roomId)) {
                RetrofitHelper.allService.startP2PCallWithRoomId(callParams.inviteeName,
                        callParams.roomId, callParams.invitationMessage, callParams.mediaType.type
                )
                        .enqueue(StartP2PCallWithRoomCallback(this, listener, callParams))

            } else {
                listener.onError(callParams, "Invitee Email or Room Id is needed to start a call")
            }
        }
    }

    /**
     * Sends no REST request. It sends a join message over the socket and sets isJoinCall, so the
     * server's delivery echo is routed to the join branch of onCallMessageDelivered, which calls
     * onJoinSuccess on the listener stored here.
     */
    override fun joinMeeting(callId: String, mediaType: MediaType, listener: OnJoinScheduleCallListener) {
        val callParams = CallParams()
        callParams.mediaType = mediaType
        onJoinScheduleCallListener = listener
        savedCallParams = callParams
        isJoinCall = true
        val joinMsg = createJoinScheduledCallMessage(callId, mediaType)
        SocketImpl.getInstance().sendChatMessage(joinMsg.toString())
    }

    /**
     * Same flow as joinMeeting, but isJoinOngoingCall makes onCallMessageDelivered call
     * onJoinOngoingCallSuccess and then clear that flag.
     */
    override fun joinOngoingCall(callId: String, mediaType: MediaType, listener: OnJoinOngoingCallListener) {
        val callParams = CallParams()
        callParams.mediaType = mediaType
        savedCallParams = callParams
        onJoinOngoingCallListener = listener
        isJoinCall = true
        isJoinOngoingCall = true
        val joinMsg = createJoinOngoingCallMessage(callId, mediaType)
        SocketImpl.getInstance().sendChatMessage(joinMsg.toString())
    }

    /**
     * Overwrites five repeat and time-zone fields in the caller's own JSONObject, because put
     * mutates it, and then maps the whole object onto ScheduleCallBody with Gson. A JSONException
     * from put is only printed, and the request is still sent.
     */
    override fun scheduleMeeting(jsonObject: JSONObject, listener: OnMeetingListener) {
        val paramObject: Body.ScheduleCallBody
        try {
            jsonObject.put("frequency", "0")
            jsonObject.put("isRepeat", "false")
            jsonObject.put("repeatInterval", "-1")
            jsonObject.put("shortTimeZone", "")
            jsonObject.put("offsetName", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Gson fills only the ScheduleCallBody fields whose names match keys in the JSON text.
        // Extra keys in the caller's object are ignored by the mapping.
        paramObject = Gson().fromJson(jsonObject.toString(), Body.ScheduleCallBody::class.java)
        RetrofitHelper.allService.scheduleCall(paramObject)
                .enqueue(ScheduleCallback(listener))
    }

    override fun getAllUpcomingCalls(listener: OnGetScheduleMeetingListener) {
        RetrofitHelper.allService.getUpcomingCall()
                .enqueue(GetAllUpcomingCallsCallback(listener))
    }

    override fun deleteMeeting(jsonObject: JSONObject, listener: OnDeleteMeetingListener) {
        // The caller's JSON is mapped to DeleteScheduleCallBody by field name, with no local
        // validation before the request.
        val paramObject = Gson().fromJson(jsonObject.toString(), Body.DeleteScheduleCallBody::class.java)
        RetrofitHelper.allService.deleteScheduleCall(paramObject)
                .enqueue(DeleteMeetingCallback(listener))
    }

    /**
     * The skip string is passed through as is; its paging meaning depends on the service.
     */
    override fun getRecentCall(skip: String, listener: OnGetRecentCallListener) {
        RetrofitHelper.allService.getRecentCall(skip)
                .enqueue(GetRecentCallCallback(listener))
    }

    // Add member while on call
    override fun addMemberOnCall(userEmail: ArrayList<String>, groupName: String, listener: OnAddMemberOnCallListener) {
        // Adding members requires an active call, recognised by a non-empty
        // TelretiaConstant.callId. Without one the method throws before any network work.
        if (TelretiaConstant.callId.isEmpty()) {
            throw IllegalStateException("You can only add member while on call.")
        }
        val body = Body.GroupUpdateModel()
        body.members = userEmail
        // isOnFly, conferenceId and callId mark the request as a change to the running call rather
        // than a standalone group edit.
        body.isOnFly = "true"
        body.conferenceId = TelretiaConstant.conferenceId
        body.callId = TelretiaConstant.callId
        // Iterate backwards so removing the own email does not shift unchecked entries
        for (i in body.members.size - 1 downTo 0) {
            val member = body.members[i]
            if (member.trim().lowercase().equals(AppSession.instance.data.userEmail.trim().lowercase(), true)) {
                body.members.remove(member)
            }
        }
        when {
            // Branch order matters: a P2P call, including a two-person group call flagged as P2P,
            // is upgraded through addMember. Otherwise an incoming call object is required, and a
            // real group is then edited through updateGroup.
            TelretiaConstant.isP2PCall -> {
                var existingGroupName: String?

                if (!TelretiaConstant.isActualGroupCall) {
                    // A plain direct call has no group yet, so the caller's name creates one. It
                    // must be non-empty and at least 3 characters after trimming, so "ab " throws.
                    if (TextUtils.isEmpty(groupName)) {
                        throw IllegalStateException("Group name can't be null")
                    } else if (groupName.trim().length < 3) {
                        throw IllegalStateException("Group must be at least of 3 characters")
                    }

                    existingGroupName = groupName
                } else {
                    // A two-person group call already has a group, so its existing name is reused.
                    // optString yields "" for a missing key, which means the throw fires only when
                    // incomingCallObj or its "group" object is null.
                    existingGroupName = TelretiaConstant.incomingCallObj?.optJSONObject("group")?.optString("name")
                            ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")
                }

                val members = body.members

                val destinationId: String?
                val existingGroupId: String?
                val existingMember = if (TelretiaConstant.incomingCallObj?.optJSONObject("destination")?.optString("destinationId").equals(AppSession.instance.data.userId, true)) {
                    destinationId = TelretiaConstant.incomingCallObj?.optJSONObject("sender")?.optString("senderId")
                            ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")

                    val senderEmail = TelretiaConstant.incomingCallObj?.optJSONObject("sender")?.optString("email")
                            ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")

                    senderEmail
                } else {
                    destinationId = TelretiaConstant.incomingCallObj?.optJSONObject("destination")?.optString("destinationId")
                            ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")

                    val destinationEmail = TelretiaConstant.incomingCallObj?.optJSONObject("destination")?.optString("email")
                            ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")

                    destinationEmail
                }

                val addParticipantsBody = Body.AddMemberOnCallBody()
                addParticipantsBody.type = "call"
                addParticipantsBody.callId = TelretiaConstant.callId
                addParticipantsBody.conferenceId = TelretiaConstant.conferenceId
                addParticipantsBody.groupName = existingGroupName
                addParticipantsBody.members = members
                // A two-person group call sends its groupId. A plain direct call instead sends the
                // other party's email as existingMember so the server can build the group around
                // them.
                if (TelretiaConstant.isActualGroupCall) {
                    existingGroupId = TelretiaConstant.incomingCallObj?.optJSONObject("group")?.optString("groupId")
                            ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")

                    addParticipantsBody.groupId = existingGroupId
                } else {
                    addParticipantsBody.existingMember = existingMember
                }

                // destinationId travels with the callback so the other party can be told apart
                // from the newly added members later.
                RetrofitHelper.allService.addMember(addParticipantsBody)
                    .enqueue(AddMemberOnDirectCallCallback(this, destinationId, listener))

            }
            // Outside a P2P call, the group data comes from incomingCallObj, so its absence is an
            // error that uses the shared common message resource.
            TelretiaConstant.incomingCallObj == null -> throw java.lang.IllegalStateException(Telretia.instance.context.getString(R.string.common_error_message))
            else -> {
                try {
                    // optString gives "" rather than null for a missing key, but if the "group"
                    // object itself is missing, both values become null.
                    body.groupName = TelretiaConstant.incomingCallObj?.optJSONObject("group")?.optString("name")
                    body.groupId = TelretiaConstant.incomingCallObj?.optJSONObject("group")?.optString("groupId")

                    val updateGroup = Body.UpdateGroup()
                    updateGroup.groupId = body.groupId
                    updateGroup.groupName = body.groupName
                    updateGroup.isOnFly = "true"
                    updateGroup.callId = body.callId
                    updateGroup.conferenceId = body.conferenceId
                    // addMembers gets the list already stripped of the own email above.
                    updateGroup.addMembers = body.members

                    RetrofitHelper.allService.updateGroup(updateGroup)
                            .enqueue(UpdateGroupCallback(this, listener))
                } catch (e: Exception) {
                    throw java.lang.IllegalStateException(Telretia.instance.context.getString(R.string.common_error_message))
                }
            }
        }
    }

    override fun setOnIncomingCallEventListener(listener: OnIncomingCallEventListener) {
        onIncomingCallEventListener = listener
    }

    /**
     * Without a registered listener, the incoming message is neither saved nor delivered, so the
     * later accept, reject and ringing calls will return early. The listener is always invoked on
     * the main thread.
     */
    override fun onIncomingCall(data: JSONObject, mediaType: MediaType) {

        L.e("onIncomingCall " + data.toString())
        if (onIncomingCallEventListener != null) {
            setIncomingCallData(mediaType, data)
            Handler(Looper.getMainLooper()).post { onIncomingCallEventListener?.onIncomingCall(data) }
        }
    }

    /**
     * Requires a saved incoming message and a listener. It derives the call kind, copies ids from
     * the message into TelretiaConstant, sends callAccepted over the socket, and only then
     * publishes incomingCallObj and posts the success callback to the main thread.
     */
    override fun acceptIncomingCall() {
        if (savedIncomingCallMessage == null || onIncomingCallEventListener == null) {
            return
        }

        // TelretiaConstant.callType is not set in this class; both flags are derived from it, and
        // each is overwritten on every accept.
        TelretiaConstant.isActualGroupCall = TelretiaConstant.callType == CallType.GROUP
        TelretiaConstant.isP2PCall = TelretiaConstant.callType == CallType.DIRECT

        if (TelretiaConstant.isActualGroupCall) {
            val receivers = savedIncomingCallMessage?.optJSONArray("receivers")
            // A group call with exactly two receivers is run as a 1-1 call. The receiver whose _id
            // is not the own user becomes the "destination", mirroring what a direct call message
            // carries. Example: receivers [me, B] gives destination.destinationId = B's _id.
            if (receivers?.length() == 2) { // faking 1-1 group call
                TelretiaConstant.isP2PCall = true
                receivers?.let {
                    for (i in 0 until it.length()) {
                        val userObj = it.optJSONObject(i)
                        if (!userObj.optString("_id").equals(AppSession.instance.data.userId, true)) {
                            // Add dummy destination object in case of 1-1 using group method
                            try {
                                // These puts write into the receiver entry itself, so that entry
                                // inside "receivers" also gains a destinationId field, and the
                                // same object is then stored as "destination".
                                userObj.put("destinationId", userObj.optString("_id"))
                                userObj.put("name", userObj.optString("name"))
                                userObj.put("email", userObj.optString("email"))
                                userObj.put("image", userObj.optString("image"))
                                savedIncomingCallMessage?.put("destination", userObj)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }

        // The accepting side is never the host; onCallMessageDelivered sets isHost to true for
        // calls started from this device.
        TelretiaConstant.isHost = false
        // optString returns "" for a missing key, and the message was checked for null above, so
        // the ?: throw cannot fire here. Missing ids simply become empty strings.
        TelretiaConstant.callId = savedIncomingCallMessage?.optString("callId")
                ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")
        TelretiaConstant.callMessageId = savedIncomingCallMessage?.optString("messageId")
                ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")
        TelretiaConstant.roomId = savedIncomingCallMessage?.optString("roomId")
                ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")
        TelretiaConstant.conferenceId = savedIncomingCallMessage?.optString("conferenceId")
                ?: throw TypeCastException(
                        "null cannot be cast to non-null type kotlin.String"
                )

        // An accepted call always gets direct-call params, with media taken from the saved
        // incoming media type and VIDEO as the default.
        TelretiaConstant.callParams = createDirectCallParams()

        val callAcceptMsgObj = JSONObject()
        try {
            callAcceptMsgObj.put("callId", TelretiaConstant.callId)
            callAcceptMsgObj.put("requestType", "callAccepted")
            callAcceptMsgObj.put("room", TelretiaConstant.roomId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The accept is sent before incomingCallObj is published and before the listener runs, so
        // the success callback sees call state that is already complete.
        SocketImpl.getInstance().acceptIncomingCall(callAcceptMsgObj.toString())
        TelretiaConstant.incomingCallObj = savedIncomingCallMessage
        Handler(Looper.getMainLooper()).post { onIncomingCallEventListener?.onIncomingCallAcceptSuccess() }
    }

    /**
     * Copies callId and roomId into shared state only long enough to build the callTimeout
     * message. The JSON is built before TelretiaConstant.clear(), so the clear does not empty the
     * values that are sent.
     */
    override fun timeOutIncomingCall() {
        if (savedIncomingCallMessage == null || onIncomingCallEventListener == null) {
            return
        }

        val callId = savedIncomingCallMessage?.optString("callId")
                ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")
        val roomId = savedIncomingCallMessage?.optString("roomId")
                ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")

        TelretiaConstant.callId = callId
        TelretiaConstant.roomId = roomId

        val callRejectMsgObj = JSONObject()
        try {
            callRejectMsgObj.put("callId", TelretiaConstant.callId)
            callRejectMsgObj.put("requestType", "callTimeout")
            callRejectMsgObj.put("room", TelretiaConstant.roomId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        TelretiaConstant.clear()
        SocketImpl.getInstance().rejectIncomingCall(callRejectMsgObj.toString())
    }

    /**
     * Unlike accept and reject, this reads ids without touching TelretiaConstant, so telling the
     * caller that the device is ringing leaves the local call state unchanged.
     */
    override fun notifyRinging() {
        if (savedIncomingCallMessage == null || onIncomingCallEventListener == null) {
            return
        }

        val callId = savedIncomingCallMessage?.optString("callId")

        val roomId = savedIncomingCallMessage?.optString("roomId")

        val callRingMsgObj = JSONObject()
        try {
            callRingMsgObj.put("callId", callId)
            callRingMsgObj.put("requestType", "callRinging")
            callRingMsgObj.put("room", roomId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        SocketImpl.getInstance().notifyCallRinging(callRingMsgObj.toString())
    }

    /**
     * The four onSchedule* socket events below are delivered only to this listener and are dropped
     * while it is unset.
     */
    override fun setOnScheduleCallEventsListener(listener: OnScheduleCallEventsListener) {
        onScheduleCallEventsListener = listener
    }

    override fun setCallEventListener(listener: OnCallEventListener) {
        onCallEventListener = listener
    }

    override fun setOnMemberAddedOnCallListener(listener: OnMemberAddedOnCallListener) {
        onMemberAddedOnCallListener = listener
    }

    override fun setCallHangupEventListener(listener: CallHangupEventListener) {
        callHangupEventListener = listener
    }

    override fun setMediaToggleEventListener(listener: MediaToggleEventListener) {
        mediaToggleEventListener = listener
    }

    override fun setOnIncomingCallAbortedListener(listener: OnIncomingCallAbortedListener) {
        onIncomingCallAbortedListener = listener
    }

    /**
     * Screen-sharing results go to the given listener through the activity. Without an activity,
     * the listener is never called.
     */
    override fun startScreenSharing(listener: OnScreenSharingListener) {
        TelretiaConstant.activity?.startScreenSharing(listener)
    }

    override fun stopScreenSharing() {
        TelretiaConstant.activity?.stopScreenSharing()
    }

    override fun switchRemoteStream() {
        TelretiaConstant.activity?.switchRemoteStream()
    }

    /**
     * Each schedule socket event maps one-to-one to a listener method: welcome to
     * onNewScheduledCall, join to onScheduledCallActivated, expire to onScheduleCallExpired, and
     * delete to onScheduledCallDeleted.
     */
    override fun onScheduleWelcomeMessage(jsonObject: JSONObject) {
        onScheduleCallEventsListener?.onNewScheduledCall(jsonObject)
    }

    override fun onScheduleJoinMessage(jsonObject: JSONObject) {
        onScheduleCallEventsListener?.onScheduledCallActivated(jsonObject)
    }

    override fun onScheduleExpireMessage(jsonObject: JSONObject) {
        onScheduleCallEventsListener?.onScheduleCallExpired(jsonObject)
    }

    override fun onScheduleDeleteMessage(jsonObject: JSONObject) {
        onScheduleCallEventsListener?.onScheduledCallDeleted(jsonObject)
    }

    /**
     * Works like timeOutIncomingCall but sends requestType "callRejected". It then posts
     * onIncomingCallRejectSuccess to the main thread right after the socket send, without waiting
     * for any server reply.
     */
    override fun rejectIncomingCall() {
        if (savedIncomingCallMessage == null || onIncomingCallEventListener == null) {
            return
        }

        val callId = savedIncomingCallMessage?.optString("callId")
                ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")
        val roomId = savedIncomingCallMessage?.optString("roomId")
                ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")

        TelretiaConstant.callId = callId
        TelretiaConstant.roomId = roomId

        val rejectIncomingCallMsg = JSONObject()
        try {
            rejectIncomingCallMsg.put("callId", TelretiaConstant.callId)
            rejectIncomingCallMsg.put("requestType", "callRejected")
            rejectIncomingCallMsg.put("room", TelretiaConstant.roomId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        TelretiaConstant.clear()
        SocketImpl.getInstance().rejectIncomingCall(rejectIncomingCallMsg.toString())

        Handler(Looper.getMainLooper()).post { onIncomingCallEventListener?.onIncomingCallRejectSuccess() }
    }

    override fun onCallTimeOut() {
        onCallEventListener?.onCallTimeOut()
    }

    override fun onCallAccept() {
        onCallEventListener?.onCallAccept()
    }

    override fun onCallReject() {
        onCallEventListener?.onCallReject()
    }

    override fun onCallAnswer() {
    }

    override fun onCallRinging() {
        onCallEventListener?.onCallRinging()
    }

    /**
     * The payload is kept in callEndedObject before the listener is told.
     */
    override fun onCallEnd(jsonObject: JSONObject) {
        callEndedObject = jsonObject
        onCallEventListener?.onCallEnd(jsonObject)
    }

    override fun onCallDisconnected() {
        onCallEventListener?.onCallDisconnected()
    }

    override fun onCallConnectionFailed() {
        onCallEventListener?.onCallConnectionFailed()
    }

    override fun onCallReConnecting() {
        onCallEventListener?.onCallReconnecting()
    }

    override fun onCallReconnected() {
        onCallEventListener?.onCallReconnected()
    }

    override fun onCallConnected() {
        onCallEventListener?.onCallConnected()
    }

    /**
     * A failed reconnection is reported to the app as onCallFailed, the same listener method used
     * for a general call failure.
     */
    override fun onCallReconnectionFailed() {
        onCallEventListener?.onCallFailed()
    }

    /**
     * Remote hang-up is reported as onRemoteCallHangUp with the raw socket payload.
     */
    override fun onRemoteCallEnded(call_msg_obj: JSONObject) {
        onCallEventListener?.onRemoteCallHangUp(call_msg_obj)
    }

    /**
     * The activity updates its view before the app listener is told, and the listener gets
     * CallType.DIRECT for this event.
     */
    override fun onAddNewParticipant(jsonObject: JSONObject) {
        TelretiaConstant.activity?.onNewMemberAddedOnP2PCall(jsonObject)
        onMemberAddedOnCallListener?.onMemberAddedOnCall(CallType.DIRECT, jsonObject)
    }

    /**
     * Same order as onAddNewParticipant, but the listener is told CallType.GROUP.
     */
    override fun onAddNewParticipantOnGroup(jsonObject: JSONObject) {
        TelretiaConstant.activity?.onNewMemberAddedOnGroupCall(jsonObject)
        onMemberAddedOnCallListener?.onMemberAddedOnCall(CallType.GROUP, jsonObject)
    }

    /**
     * With no hang-up listener, the result is dropped. A failure carries a fixed message, not the
     * underlying cause.
     */
    override fun onCallHangUp(isSuccess: Boolean) {
        if (callHangupEventListener != null) {
            if (isSuccess) {
                callHangupEventListener?.onCallHangUpSuccess()
            } else {
                callHangupEventListener?.onError("Error occurred on call hang up.")
            }
        }
    }

    override fun onVideoToggle(jsonObject: JSONObject) {
        mediaToggleEventListener?.onRemoteVideoToggle(jsonObject)
    }

    override fun onAudioToggle(jsonObject: JSONObject) {
        mediaToggleEventListener?.onRemoteAudioToggle(jsonObject)
    }

    /**
     * Every status message reaches the activity first. requestType is then matched
     * case-insensitively: "callEnded" or "callAborted" goes to the aborted listener, "stopRing"
     * means another device acted on the call, and all other types reach only the activity.
     */
    override fun onCurrentCallStatusMessage(data: JSONObject) {
        TelretiaConstant.activity?.onCurrentCallStatusMessage(data)
        val requestType = data.optString("requestType")

        when {
            requestType.equals("callEnded", true) || requestType.equals("callAborted", true) -> {
                onIncomingCallAbortedListener?.onIncomingCallAborted()
            }
            requestType.equals("stopRing", true) -> onIncomingCallEventListener?.onIncomingCallActionPerformedFromOtherDevice()
        }
    }

    /**
     * Replaces any previously saved incoming call, so a second incoming call before the first is
     * handled makes accept and reject act on the newer one.
     */
    override fun setIncomingCallData(mediaType: MediaType?, jsonObject: JSONObject) {
        savedMediaType = mediaType
        savedIncomingCallMessage = jsonObject
    }

    /**
     * Handles the server's echo of a call message. It cancels the init timer, publishes the
     * message as incomingCallObj, and then takes one of two paths. In a new-call path (isJoinCall
     * false) it checks busy and online receivers and fills host state. In a join path it fills
     * non-host group state and notifies the join listener.
     */
    override fun onCallMessageDelivered(message: JSONObject) {
        try {
            // Cancelling first stops InitCallTimer from reporting a failure for a call that did
            // reach the server. Errors from the log send are printed and do not stop processing.
            initCallCountDownTimer?.cancel()
            SocketImpl.getInstance().sendCallEventLog("call initiation successful.", message.optString("callId"))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // busyUserList starts as the ids of every receiver except the own user. In the group path
        // the busy ids are then removed from it, so what remains are the others who can still be
        // called.
        val busyUserList = ArrayList<String>()
        TelretiaConstant.incomingCallObj = message
        val userList = ArrayList<JSONObject>()
        // Counts every receiver flagged isOnline, including the own user's entry when it is
        // online.
        var onlineUsers = 0
        val isGroup = message.optBoolean("isGroup")
        val receivers = message.optJSONArray("receivers")

        if (receivers != null) {
            for (i in 0 until receivers.length()) {
                val userObj = receivers.optJSONObject(i)
                if (userObj.optBoolean("isOnline")) {
                    onlineUsers += 1
                }
                if (!userObj.optString("_id").equals(AppSession.instance.data.userId, true)) {
                    busyUserList.add(userObj.optString("_id"))
                    // userList keeps only the other receivers, in receiver order, so userList[0]
                    // is the first receiver that is not the own user.
                    userList.add(userObj)
                }
            }
        }

        if (!isJoinCall) {
            val busyUsers = message.optJSONArray("busyUserList")

            val busyList = ArrayList<String>()
            if (busyUsers != null) {
                // Group example: receivers [me, A, B] with busy [A] leaves [B], so the call goes
                // ahead with busyList [A]. Busy [A, B] empties the list, so the listener gets
                // onAllUsersBusy and no call state is set.
                if (isGroup) {
                    for (i in 0 until busyUsers.length()) {
                        busyList.add(busyUsers.optString(i))
                        busyUserList.remove(busyUsers.opt(i) as String)
                    }

                    if (busyUserList.size <= 0) {
                        onSetUpCallListener?.onAllUsersBusy()
                        L.e("All users are busy.")
                        return
                    }
                } else {
                    // In a direct call there is only one callee, so any entry in busyUserList
                    // means the call cannot proceed.
                    if (busyUsers.length() > 0) {
                        onSetUpCallListener?.onAllUsersBusy()
                        L.e("All users are busy.")
                        return
                    }
                }
            }

            if (!isGroup) {
                // A direct call needs at least one online receiver. Since the own entry is also
                // counted, the offline callback fires only when no receiver at all is marked
                // online.
                if (onlineUsers > 0) {
                    // for P2P Call
                    TelretiaConstant.isP2PCall = true
                    TelretiaConstant.isHost = true
                    TelretiaConstant.callId = message.optString("callId")
                    TelretiaConstant.callMessageId = message.optString("messageId")
                    TelretiaConstant.roomId = message.optString("roomId")
                    TelretiaConstant.conferenceId = message.optString("conferenceId")

                    // In the direct path savedCallParams may be passed on as null, while the group
                    // path below throws if it is null.
                    TelretiaConstant.callParams = savedCallParams
                    onSetUpCallListener?.onReadyToInitiateCall(savedCallParams, busyList)

                } else {
                    onSetUpCallListener?.onAllUsersOffline()
                }
            } else {
                TelretiaConstant.isActualGroupCall = true // actual group call

                // receivers is asserted non-null here. A group with exactly two receivers is
                // marked P2P, matching the two-receiver rule in acceptIncomingCall.
                TelretiaConstant.isP2PCall = receivers!!.length() == 2

                // Adds the same "destination" shape that acceptIncomingCall builds, taken from the
                // first non-own receiver, and republishes the changed message.
                if (receivers.length() == 2) {
                    val destinationObj = JSONObject()
                    try {
                        destinationObj.put("destinationId", userList[0].optString("_id"))
                        destinationObj.put("name", userList[0].optString("name"))
                        destinationObj.put("email", userList[0].optString("email"))
                        destinationObj.put("image", userList[0].optString("image"))
                        message.put("destination", destinationObj)
                        TelretiaConstant.incomingCallObj = message
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                TelretiaConstant.isHost = true
                TelretiaConstant.callId = message.optString("callId")
                TelretiaConstant.callMessageId = message.optString("messageId")
                TelretiaConstant.roomId = message.optString("roomId")
                TelretiaConstant.conferenceId = message.optString("conferenceId")

                TelretiaConstant.callParams = savedCallParams
                        ?: throw TypeCastException("null cannot be cast to non-null type com.telretia.sdk.model.CallParams")

                onSetUpCallListener?.onReadyToInitiateCall(savedCallParams, busyList)
            }
        } else {
            // A joined call is always treated as a group call in which this device is not the
            // host, whatever the original call type was.
            TelretiaConstant.isActualGroupCall = true // actual group call

            TelretiaConstant.isP2PCall = receivers!!.length() == 2

            if (receivers.length() == 2) {
                val destinationObj = JSONObject()
                try {
                    destinationObj.put("destinationId", userList[0].optString("_id"))
                    destinationObj.put("name", userList[0].optString("name"))
                    destinationObj.put("email", userList[0].optString("email"))
                    destinationObj.put("image", userList[0].optString("image"))
                    message.put("destination", destinationObj)
                    TelretiaConstant.incomingCallObj = message
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            TelretiaConstant.isHost = false
            TelretiaConstant.callId = message.optString("callId")
            TelretiaConstant.callMessageId = message.optString("messageId")
            TelretiaConstant.roomId = message.optString("roomId")
            TelretiaConstant.conferenceId = message.optString("callId")

            TelretiaConstant.callParams = savedCallParams
            // callType is forced to GROUP so later code that reads it, such as acceptIncomingCall,
            // sees the joined call as a group.
            TelretiaConstant.callType = CallType.GROUP

            // Exactly one join listener is told, chosen by isJoinOngoingCall. Both flags end up
            // false, so the next delivered message is treated as a new call.
            if (isJoinOngoingCall) {
                onJoinOngoingCallListener?.onJoinOngoingCallSuccess()
                isJoinOngoingCall = false
            } else {
                onJoinScheduleCallListener?.onJoinSuccess()
            }
            isJoinCall = false
        }
    }

    // Sends the member-added message for members that are not yet receivers of the group call.
    internal fun prepareDataForOnTheFlyAddMembersIntoGroupCall(groupObject: JSONObject) {
        // New members are the group's member ids minus the receiver ids of the current call in
        // incomingCallObj. Example: members [A, B, C] with receivers [A, B] gives [C]. Nothing is
        // sent when no one is new, and any error, including a missing incomingCallObj, is printed
        // and swallowed.
        try {
            val members = groupObject.getJSONArray("members")
            val newMemberIds: MutableList<String> = ArrayList()
            val memberIds = JSONArray()
            val newParticipantsInfo = JSONArray()
            for (i in 0 until members.length()) {
                val memberObj = members.optJSONObject(i)
                newMemberIds.add(memberObj.optString("_id"))
                memberIds.put(i, memberObj.optString("_id"))
            }

            // incomingCallObj is set either on accept or on delivery of this device's own call
            // message, so its receivers list is the call's current participant set.
            val receivers = TelretiaConstant.incomingCallObj?.getJSONArray("receivers")
            val receiverIds: MutableList<String> = ArrayList()
            for (i in 0 until receivers!!.length()) {
                receiverIds.add(receivers.optJSONObject(i).optString("_id"))
            }
            // removeAll drops every occurrence of each receiver id, so duplicates in the member
            // list cannot leave an existing participant marked as new.
            newMemberIds.removeAll(receiverIds)

            val newParticipants = JSONArray()
            for (i in 0 until newMemberIds.size) {
                newParticipants.put(i, newMemberIds[i])
            }
            // newParticipantsInfo keeps each new member's full JSON object, in the group's member
            // order.
            for (i in 0 until members.length()) {
                if (newMemberIds.contains(members.optJSONObject(i).optString("_id"))) {
                    newParticipantsInfo.put(members.optJSONObject(i))
                }
            }

            if (newParticipantsInfo.length() > 0) {
                val chatMsg = buildGroupMemberAddedMessage(groupObject, createAddParticipantsPayload(newParticipants, newParticipantsInfo)).toString()
                SocketImpl.getInstance().sendChatMessage(chatMsg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Sends the member-added message for members joined to a direct call, skipping the other party and the own user.
    internal fun prepareDataForOnTheFlyAddMembersIntoOneToOneCall(response: String, destinationId: String, listener: OnAddMemberOnCallListener) {
        // Reads groupInfo.members from the REST response and keeps a Gson-typed copy for the
        // success callback. A new member is any id other than the other party (destinationId) and
        // the own user. Example: members [me, D, E] with destinationId D gives [E]. If nobody is
        // left, the listener gets the "already added" failure instead of a message being sent.
        try {
            val members = JSONObject(response).getJSONObject("groupInfo").getJSONArray("members")
            val memberArrayList: ArrayList<com.telretia.sdk.model.group_update.Member> = Gson().fromJson(members.toString(), object : TypeToken<ArrayList<com.telretia.sdk.model.group_update.Member>>() {}.type)
            val newMemberIds = ArrayList<String>()
            val memberIds = JSONArray()
            val newParticipantsInfo = JSONArray()
            for (i in 0 until members.length()) {
                val memberObj = members.optJSONObject(i)
                newMemberIds.add(memberObj.optString("_id"))
                memberIds.put(i, memberObj.optString("_id"))
            }
            // remove drops only the first matching id, which is enough here since each member
            // should appear once in the group.
            newMemberIds.remove(destinationId)
            newMemberIds.remove(AppSession.instance.data.userId)

            val newParticipants = JSONArray()
            for (i in 0 until newMemberIds.size) {
                newParticipants.put(i, newMemberIds[i])
            }

            val newParticipantsName = StringBuilder()
            var infoIndex = 0
            for (i in 0 until members.length()) {
                if (newMemberIds.contains(members.optJSONObject(i).optString("_id"))) {
                    // Each name gets a leading comma, so [Eve, Sam] builds ",Eve,Sam".
                    // createMemberAddedPayload strips the first comma to give "Eve,Sam".
                    newParticipantsName.append(",")
                    newParticipantsName.append(members.optJSONObject(i).optString("name"))
                    newParticipantsInfo.put(infoIndex, members.optJSONObject(i))
                    infoIndex++
                }
            }

            if (newParticipantsInfo.length() > 0) {
                val chatMsg = buildOneToOneMemberAddedMessage(response, newParticipantsName.toString(), newParticipants, newParticipantsInfo).toString()
                SocketImpl.getInstance().sendChatMessage(chatMsg)
                // The success callback gets every group member parsed from the response, not only
                // the newly added ones.
                listener.onAddMemberSuccess(memberArrayList)
                return
            }
            listener.onAddMemberFailure("This member is already added in this call.")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the chat room for a single email with room reuse allowed. The callback carries
     * callId, conferenceId and the result JSON forward so it can continue once the room id is
     * known.
     */
    internal fun getRoomIdForP2PCall(callId: String, conferenceId: String, result: JSONObject, email: String) {
        val emails = ArrayList<String>()
        emails.add(email)
        val fetchRoomModel = Body.FetchRoomModelEmail()
        fetchRoomModel.emails = emails
        fetchRoomModel.allowReuseOfRoom = true
        RetrofitHelper.allService.fetchChatRoomEmail(fetchRoomModel)
                .enqueue(GetRoomIdForP2PCallCallback(this, callId, conferenceId, result))
    }

    internal fun sendCallMessageSocket(callId: String, conferenceId: String, result: JSONObject, roomId: String) {
        // The timer is started before the message is sent, so even a very fast delivery echo finds
        // it running and can cancel it in onCallMessageDelivered.
        initCallCountDownTimer = InitCallTimer()
        initCallCountDownTimer?.start()
        SocketImpl.getInstance().sendChatMessage(createCallMessage(callId, conferenceId, result, roomId).toString())
        SocketImpl.getInstance().sendCallEventLog("call initiated", "")
    }

    /**
     * Unlike sendCallMessageSocket, this starts no init timer, so group calls get no 10-second
     * failure callback from this class.
     */
    internal fun sendGroupCallMessageSocket(groupInvitationResponse: GroupInvitationResponse) {
        SocketImpl.getInstance().sendChatMessage(createGroupCallMessage(groupInvitationResponse).toString())
    }

    // Helper method to create AddParticipants payload.
    private fun createAddParticipantsPayload(newParticipants: JSONArray, newParticipantsInfo: JSONArray): JSONObject {
        val memberAddedObj = JSONObject()

        try {
            memberAddedObj.put("callType", "video")
            memberAddedObj.put("isCallForNewMemberinGroup", "true")
            memberAddedObj.put("newParticipants", newParticipants)
            memberAddedObj.put("newPraticipantsInfo", newParticipantsInfo)
            memberAddedObj.put("text", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return memberAddedObj
    }

    /**
     * Parses the REST response again to take the group id and name from groupInfo.
     * browserMessageId is stored as a number here, while the other message builders store it as a
     * string.
     */
    private fun buildOneToOneMemberAddedMessage(
        sourceMessage: String,
        newMembersNames: String,
        newParticipants: JSONArray,
        newParticipantsInfo: JSONArray
    ): JSONObject {
        val memberAddedMessage = JSONObject()
        try {
            val messageObj = JSONObject(sourceMessage)
            memberAddedMessage.put("groupId", messageObj.getJSONObject("groupInfo").optString("_id"))
            memberAddedMessage.put("browserMessageId", Calendar.getInstance().timeInMillis)
            memberAddedMessage.put("messageType", "call")
            memberAddedMessage.put("purpose", "memberadded")
            memberAddedMessage.put("callId", TelretiaConstant.callId)
            memberAddedMessage.put("eventType", "addingNewParticipant")
            memberAddedMessage.put("conferenceId", TelretiaConstant.conferenceId)
            val groupName = messageObj.getJSONObject("groupInfo").optString("name")
            val payload = createMemberAddedPayload(groupName, newMembersNames, newParticipants, newParticipantsInfo)
            // The payload is nested as a JSON string, not as an object, matching the "message"
            // field of the other builders.
            memberAddedMessage.put("message", payload.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return memberAddedMessage
    }

    // Helper method to create memberAdded payload.
    private fun createMemberAddedPayload(groupName: String, newMembersNames: String, newParticipants: JSONArray, newParticipantsInfo: JSONArray): JSONObject {
        val memberAddedObj = JSONObject()
        val memberAddedText = AppSession.instance.data.userName + " added " + newMembersNames.replaceFirst(",".toRegex(), "") + " in " + groupName

        try {
            memberAddedObj.put("callType", if (TelretiaConstant.callParams?.mediaType == MediaType.AUDIO) "audio" else "video")

            memberAddedObj.put("isCallForNewMemberinOneToOne", "true")
            memberAddedObj.put("newParticipants", newParticipants)
            memberAddedObj.put("newPraticipantsInfo", newParticipantsInfo)
            memberAddedObj.put("conferenceId", TelretiaConstant.conferenceId)
            memberAddedObj.put("text", memberAddedText)
            memberAddedObj.put("callId", TelretiaConstant.callId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return memberAddedObj
    }

    // Helper method to create groupMemberAdded Message object.
    private fun buildGroupMemberAddedMessage(groupObject: JSONObject,
                                             payload: JSONObject): JSONObject {
        val memberAddedMessage = JSONObject()
        try {
            memberAddedMessage.put("groupId", groupObject.optString("_id"))
            memberAddedMessage.put("browserMessageId", Calendar.getInstance().timeInMillis)
            memberAddedMessage.put("messageType", "call")
            memberAddedMessage.put("purpose", "memberadded")
            memberAddedMessage.put("callId", TelretiaConstant.callId)
            memberAddedMessage.put("eventType", "addingNewParticipant")
            memberAddedMessage.put("conferenceId", TelretiaConstant.conferenceId)
            memberAddedMessage.put("room", TelretiaConstant.roomId)
            memberAddedMessage.put("message", payload.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return memberAddedMessage
    }

    // Helper method to create join ongoing call message
    private fun createJoinOngoingCallMessage(callId: String, type: MediaType): JSONObject {
        val joinCallMessage = JSONObject()
        try {
            val messageObj = JSONObject()
            messageObj.put("source", "joinongoing")
            messageObj.put("callType", type.type)
            messageObj.put("isJoiningOngoingCall", "true")

            joinCallMessage.put("browserMessageId", Calendar.getInstance().timeInMillis)
            joinCallMessage.put("messageType", "call")
            joinCallMessage.put("callId", callId)
            joinCallMessage.put("message", messageObj.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return joinCallMessage
    }

    // Helper method to create join scheduled call MSG Object
    private fun createJoinScheduledCallMessage(callId: String, mediaType: MediaType): JSONObject {
        val sentObject = JSONObject()
        try {
            sentObject.put("browserMessageId", Calendar.getInstance().timeInMillis.toString())
            sentObject.put("messageType", "call")
            sentObject.put("callId", callId)

            val innerMessageObject = JSONObject()
            innerMessageObject.put("source", "joinDirectScheduledCall")
            innerMessageObject.put("callType", mediaType.type)
            innerMessageObject.put("isScheduleCallResponse", true)

            sentObject.put("message", innerMessageObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        L.e("Schedule Chat Send MSG JSON " + sentObject.toString())
        return sentObject
    }

    /**
     * Used on accept. isGroup is always false, and the media comes from the incoming call's saved
     * type, defaulting to VIDEO.
     */
    fun createDirectCallParams(): CallParams {
        val callParams = CallParams()
        callParams.mediaType = savedMediaType ?: MediaType.VIDEO
        callParams.isGroup = false
        return callParams
    }

    /**
     * A single 10-second countdown with 1-second ticks. Ticks are ignored, and only onFinish acts,
     * reporting the init failure with null params because the params are not in scope here.
     */
    internal inner class InitCallTimer : CountDownTimer(10000L, 1000L) {

        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            onSetUpCallListener?.onError(null, "Unable to init call. Please check if Telretia connected to server or not.")
        }
    }

    companion object {

        internal fun newInstance(): TelretiaCall {
            return TelretiaCall()
        }


        /**
         * Wraps the REST result as a string in "message" and copies callType and callMode from it.
         * If either key is missing, getString or getInt throws, and the exception is printed, so
         * the object is returned with only the fields set before the failure.
         */
        private fun createCallMessage(callId: String, conferenceId: String, message: JSONObject, roomId: String): JSONObject {
            val sentObject = JSONObject()
            try {
                sentObject.put("roomId", roomId)
                sentObject.put("browserMessageId", Calendar.getInstance().timeInMillis.toString())
                sentObject.put("messageType", "call")
                sentObject.put("callId", callId)
                sentObject.put("conferenceId", conferenceId)
                sentObject.put("message", message.toString())
                sentObject.put("callType", message.getString("callType"))
                sentObject.put("callMode", message.getInt("callMode"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            L.e("Chat Send MSG JSON " + sentObject.toString())

            return sentObject
        }

        /**
         * Serialises the whole invitation result with Gson as the "message" string and copies the
         * group, call and conference ids to the top level.
         */
        internal fun createGroupCallMessage(response: GroupInvitationResponse): JSONObject {
            val sentObject = JSONObject()
            try {
                sentObject.put("groupId", response.result.groupId)
                sentObject.put("browserMessageId", Calendar.getInstance().timeInMillis.toString())
                sentObject.put("messageType", "call")
                sentObject.put("callId", response.result.callId)
                sentObject.put("conferenceId", response.result.conferenceId)
                sentObject.put("message", Gson().toJson(response.result))
                sentObject.put("callType", response.result.callType)
                sentObject.put("callMode", response.result.callMode)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            L.e("Chat Send MSG JSON " + sentObject.toString())
            return sentObject
        }
    }
}
