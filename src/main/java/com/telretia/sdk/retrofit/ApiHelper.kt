/*
 * Declares the Retrofit HTTP interface for the SDK backend, covering auth, users and contacts,
 * groups, call control, recording, meetings, scheduling, chat and conference calls. Retrofit
 * generates the implementation at runtime. Each method returns an unexecuted Call that the caller
 * must execute or enqueue, and each Call can run only once. FormUrlEncoded methods send their
 * Field pairs as a form body, while the others serialize a body object with the converter
 * configured on the Retrofit instance. Several endpoints are declared more than once with
 * different parameter shapes. Relative paths resolve against the base URL, but absolute URLs and
 * paths with a leading slash override it.
 */
package com.telretia.sdk.retrofit

import com.telretia.sdk.body.MeetingBody
import com.telretia.sdk.model.CallDeRegister
import com.telretia.sdk.model.ContactData
import com.telretia.sdk.model.call_register.CallRegister
import com.telretia.sdk.model.group_invite.GroupInvitationResponse
import com.telretia.sdk.model.mcu.MCUJoinResponse
import com.telretia.sdk.model.mcu.MCURegisterResponse.MCURegisterResponse
import com.telretia.sdk.model.start_call_p2p.StartCallModel
import com.telretia.sdk.model.start_recording.StartCallRecording
import com.telretia.sdk.model.start_screen_recording.StartScreenRecording
import com.telretia.sdk.model.stop_recording.StopCallRecording
import com.telretia.sdk.model.user_login.UserLoginResponse
import com.telretia.sdk.model.user_reg.UserRegistrationResponse
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

// The retrofit Body annotation is written fully qualified because this package has its own Body class.
@JvmSuppressWildcards
interface ApiHelper {
    /*Auth APIs*/
    @POST("oauth2/token")
    @FormUrlEncoded
    fun createSession(
        @Field("grant_type") grantType: String,
        @Field("username") email: String,
        @Field("password") password: String,
        @Field("expiryTime") expiryTime: String,
        @Field("deviceCategory") platformName: String,
        @Field("isRSAKeyGeneratedFromFE") isRSAKeyGeneratedFromFE: Boolean,
        @Field("publicKey") publicKey: String,
        @Field("privateKey") privateKey: String
    ): Call<UserLoginResponse>

    /**
     * Same endpoint as createSession, but it sends a refresh token and an access token instead of
     * credentials. expiryTime is nullable, and Retrofit leaves a null form field out of the body,
     * so the server then receives no expiryTime field at all.
     */
    @POST("oauth2/token")
    @FormUrlEncoded
    fun createSessionUsingRefreshToken(
        @Field("grant_type") grantType: String,
        @Field("refreshToken") refreshToken: String,
        @Field("accessToken") accessToken: String,
        @Field("expiryTime") expiryTime: String?,
        @Field("deviceCategory") platformName: String,
        @Field("isRSAKeyGeneratedFromFE") isRSAKeyGeneratedFromFE: Boolean,
        @Field("publicKey") publicKey: String,
        @Field("privateKey") privateKey: String
    ): Call<UserLoginResponse>

    /**
     * The request uses the Field names, not the Kotlin parameter names, so userType fills the
     * userCreatedBy field. A null clientId is left out of the form entirely.
     */
    @POST("user/signup")
    @FormUrlEncoded
    fun createUser(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("role") role: String,
        @Field("userCreatedBy") userType: String,
        @Field("clientId") clientId: String?,
        @Field("isRSAKeyGeneratedFromFE") isRSAKeyGeneratedFromFE: Boolean
    ): Call<UserRegistrationResponse>


    /*User APIs*/
    @POST("user/logout")
    fun logout(@retrofit2.http.Body body: Body.LogOut): Call<Any>

    /**
     * A body request: the Retrofit instance's converter serializes RegisterPushBody, and nothing
     * is sent as form fields.
     */
    @POST("user/register-push-token")
    fun registerPushToken(@retrofit2.http.Body registerPushBody: Body.RegisterPushBody): Call<Any>

    /**
     * An absolute URL in the annotation replaces the base URL for this call, so the request goes
     * to a fixed host however the Retrofit instance is configured.
     */
    @GET("https://chat-test.vendor.example/get-current-time")
    fun getSystemTime(): Call<Any>

    /**
     * The response type is Any, so the body is whatever the configured converter produces for an
     * untyped target, and callers must inspect its shape themselves. The same holds for every
     * other Call<Any> here.
     */
    @GET("contact_book/list")
    fun fetchContactList(): Call<Any>

    @GET("user/get-contact-status")
    fun fetchAllContactsStatus(): Call<Any>

    /**
     * This method and the next two call one endpoint with different query keys. The caller picks
     * the lookup by choosing the method, and each request carries exactly one of contactId, email
     * or userId.
     */
    @GET("user/get-particular-contact-status")
    fun fetchStatusByContactId(@Query("contactId") contactId: String): Call<Any>

    @GET("user/get-particular-contact-status")
    fun fetchStatusByEmail(@Query("email") email: String): Call<Any>

    @GET("user/get-particular-contact-status")
    fun fetchStatusByUserId(@Query("userId") userId: String): Call<Any>

    @POST("contact_book/add")
    fun addContact(@retrofit2.http.Body contactData: ContactData): Call<Any>

    @POST("contact_book/delete")
    fun deleteContact(@retrofit2.http.Body body: Body.DeleteContact): Call<Any>

    /**
     * Retrofit URL-encodes contactId into the path segment, so an id containing a slash or a space
     * is escaped instead of splitting the path.
     */
    @GET("contact_book/details/{contactId}")
    fun fetchContact(@Path("contactId") contactId: String): Call<Any>


    /*Group APIs*/
    @GET("group/group-details/{gId}")
    fun getGroupDetails(@Path("gId") groupId: String): Call<Any>

    /**
     * Three methods share this endpoint, and all parse the reply as GroupInvitationResponse. This
     * one sends four form fields, while the next two send a GroupRoomModel or GroupEmailModel
     * body.
     */
    @POST("group/call-invitation")
    @FormUrlEncoded
    fun startGroupCallWithGroupId(
        @Field("groupName") groupName: String,
        @Field("message") message: String,
        @Field("callType") callType: String,
        @Field("groupId") groupId: String
    ): Call<GroupInvitationResponse>

    @POST("group/call-invitation")
    fun startGroupCallWithRoom(@retrofit2.http.Body groupRoomModel: Body.GroupRoomModel): Call<GroupInvitationResponse>

    @POST("group/call-invitation")
    fun startGroupCallWithEmails(@retrofit2.http.Body groupEmailModel: Body.GroupEmailModel): Call<GroupInvitationResponse>

    @PUT("group/group-update")
    fun updateGroup(@retrofit2.http.Body body: Body.UpdateGroup): Call<Any>

    /**
     * Adding members comes in an email form and a user-id form on the same path, and so does
     * removing them. The remove methods reuse the add body classes, so one body shape serves both
     * endpoints.
     */
    @PUT("group/add-members")
    fun addMemberInGroupByEmail(@retrofit2.http.Body body: Body.AddMemberInGroupByEmailBody): Call<Any>

    @PUT("group/add-members")
    fun addMemberInGroupByUserId(@retrofit2.http.Body body: Body.AddMemberInGroupByUserBody): Call<Any>

    @PUT("group/remove-members")
    fun removeMemberFromGroupByEmail(@retrofit2.http.Body body: Body.AddMemberInGroupByEmailBody): Call<Any>

    @PUT("group/remove-members")
    fun removeMemberFromGroupByUserId(@retrofit2.http.Body body: Body.AddMemberInGroupByUserBody): Call<Any>


    /*Call APIs*/
    @GET("call_history/list")
    fun getRecentCall(@Query("skip") skip: String): Call<Any>

    @POST("call/controls/updateCallAdmins")
    fun makeOrRevokeAdmin(@retrofit2.http.Body body: MeetingBody.CallAdminBody): Call<Any>

    @POST("call/controls/updatePresenters")
    fun makeOrRevokePresenter(@retrofit2.http.Body body: MeetingBody.CallPresenterBody): Call<Any>

    @POST("call/controls/toggleHandRaise")
    fun toggleHandRaise(@retrofit2.http.Body body: MeetingBody.HandRaiseBody): Call<Any>

    @POST("call/controls/dropParticipant")
    fun dropParticipant(@retrofit2.http.Body body: MeetingBody.DropParticipantBody): Call<Any>

    @POST("call/controls/toggleAudioForParticipant")
    fun toggleParticipantAudio(@retrofit2.http.Body body: MeetingBody.MuteUnmuteBody): Call<Any>

    /**
     * Retrofit converts the Boolean form fields to the text true or false, so that is what the
     * server receives for isAudioOn and isVideoOn.
     */
    @FormUrlEncoded
    @POST("call/controls/updateCallParticipantStatus")
    fun updateParticipantStatus(
        @Field("userId") userId: String,
        @Field("callId") callId: String,
        @Field("isAudioOn") isAudioOn: Boolean,
        @Field("isVideoOn") isVideoOn: Boolean
    ): Call<Any>

    @POST("call/log")
    fun callLogs(@retrofit2.http.Body body: Body.CallLogBody): Call<Any>

    /**
     * The only call registration here that is parsed into a typed model, CallRegister. joinType is
     * free text, so the caller must send a value the server accepts.
     */
    @FormUrlEncoded
    @POST("call/register_in_direct_call")
    fun registerCall(
        @Field("callId") callId: String,
        @Field("userId") userId: String,
        @Field("joinType") joinType: String
    ): Call<CallRegister>

    /**
     * Deregistering needs roomId and callResourceId, and registerCall does not take either of
     * them. The caller must therefore obtain both from elsewhere before ending the call.
     */
    @FormUrlEncoded
    @POST("call/deregister_in_direct_call")
    fun deregisterCall(
        @Field("callId") callId: String,
        @Field("roomId") roomId: String,
        @Field("callResourceId") callResourceId: String
    ): Call<CallDeRegister>

    /*ICS APIs*/
    @POST("ics/startCallRecording")
    fun startCallRecording(@retrofit2.http.Body body: StartCallRecording): Call<Any>

    @POST("ics/mix_stream")
    fun mixStream(@retrofit2.http.Body body: MeetingBody.MixStreamBody): Call<Any>

    @POST("ics/getActiveCallParticipants/")
    fun getActiveParticipantList(@retrofit2.http.Body body: Body.ActiveParticipantBody): Call<Any>

    /**
     * Both fields are non-null Strings, so an empty string is still sent as an empty form value
     * rather than left out.
     */
    @FormUrlEncoded
    @POST("ics/updateIcsParticipantId")
    fun updateParticipantId(
        @Field("icsParticipantId") icsParticipantId: String,
        @Field("callId") callId: String
    ): Call<Any>

    /*
    Last seen message API
     */
    @GET("https://chat-test.vendor.example/last-seen")
    fun fetchLastSeenProduction(@Query("userId") userId: String): Call<Any>

    /**
     * Like the method above, this uses an absolute URL that bypasses the base URL. The two methods
     * differ only in host.
     */
    @GET("https://chat.vendor.example/last-seen")
    fun fetchLastSeenDev(@Query("userId") userId: String): Call<Any>


    /*Conference APIs*/
    @POST("meeting/hostMeeting")
    fun hostMeeting(@retrofit2.http.Body body: MeetingBody.HostMeetingBody): Call<Any>

    /**
     * The trailing slash is kept in the path Retrofit builds, so the URL is requested exactly as
     * written, as with endMeeting and deleteMeeting.
     */
    @POST("meeting/editMeeting/")
    fun editMeeting(@retrofit2.http.Body body: MeetingBody.EditMeetingBody): Call<Any>

    @POST("meeting/endMeeting/")
    fun endMeeting(@retrofit2.http.Body body: MeetingBody.EndMeetingBody): Call<Any>

    /**
     * Retrofit's DELETE annotation does not allow a request body. The generic HTTP annotation with
     * hasBody set is therefore used so that DeleteMeetingBody can travel with a DELETE request.
     */
    @HTTP(method = "DELETE", path = "meeting/deleteMeeting/", hasBody = true)
    fun deleteMeeting(@retrofit2.http.Body body: Body.DeleteMeetingBody): Call<Any>

    @GET("meeting/getAllMeetings")
    fun getAllMeeting(): Call<Any>

    @POST("meeting/registerInMeeting")
    fun registerInMeeting(@retrofit2.http.Body body: MeetingBody.RegisterMeetingBody): Call<Any>

    @POST("chat/room-details/")
    fun getRoomDetails(@retrofit2.http.Body body: MeetingBody.RoomDetailsBody): Call<Any>

    @POST("chat/add-member")
    fun addMember(@retrofit2.http.Body body: Body.AddMemberOnCallBody): Call<Any>


    /*Schedule meeting APIs*/
    @POST("scheduler/create_meeting")
    fun scheduleCall(@retrofit2.http.Body body: Body.ScheduleCallBody): Call<Any>

    @POST("scheduler/meeting_delete")
    fun deleteScheduleCall(@retrofit2.http.Body deleteScheduleCallBody: Body.DeleteScheduleCallBody): Call<Any>

    /**
     * Declared as a POST but takes no parameters, so Retrofit sends an empty request body.
     */
    @POST("scheduler/upcoming_meetings")
    fun getUpcomingCall(): Call<Any>


    /*Start call APIs*/
    @FormUrlEncoded
    @POST("invitation/one-to-one-call")
    fun startP2PCall(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("message") message: String,
        @Field("callType") callType: String
    ): Call<Any>

    /**
     * Same endpoint as startP2PCall, but keyed by roomId instead of email. Only this variant
     * parses the response into StartCallModel.
     */
    @FormUrlEncoded
    @POST("invitation/one-to-one-call")
    fun startP2PCallWithRoomId(
        @Field("name") name: String,
        @Field("roomId") roomId: String,
        @Field("message") message: String,
        @Field("callType") callType: String
    ): Call<StartCallModel>


    /*Chat APIs*/
    @GET("chat/roomList")
    fun fetchChatList(): Call<Any>

    @GET("chat/getKeyForRoom")
    fun getRoomAesKey(@Query("roomId") roomId: String): Call<Any>

    /**
     * This method and the next post to the same path. They differ only in whether the body names
     * the other party by email or by user id.
     */
    @POST("chat/fetchChatRoom")
    fun fetchChatRoomEmail(@retrofit2.http.Body fetchRoomModelEmail: Body.FetchRoomModelEmail): Call<Any>

    @POST("chat/fetchChatRoom")
    fun fetchChatRoomUserId(@retrofit2.http.Body fetchRoomModelUserId: Body.FetchRoomModelUserId): Call<Any>

    /**
     * Mixes a path value and a query value. The room id becomes part of the URL, and skip is sent
     * as a String, so the caller formats any numeric paging value, as with getRecentCall.
     */
    @GET("chat/get-messages/{rId}")
    fun fetchChatMessages(
        @Path("rId") roomId: String,
        @Query("skip") skip: String
    ): Call<Any>

    @POST("chat/getMessagesByRange")
    fun getMessageRange(@retrofit2.http.Body body: Body.MessageRange): Call<Any>

    /**
     * messageId goes into the URL path, while deleteType and roomId travel in the form body. All
     * three are required.
     */
    @FormUrlEncoded
    @POST("chat/delete-message/{messageId}")
    fun deleteMessageInRoom(
        @Path("messageId") messageId: String,
        @Field("deleteType") deleteType: String,
        @Field("roomId") roomId: String
    ): Call<Any>

    /**
     * Sends a DELETE with no body, so the room id in the path is the only input, and the same
     * holds for clearChatRoom below.
     */
    @DELETE("chat/delete-conversation/{roomId}")
    fun deleteChatRoom(@Path("roomId") roomId: String): Call<Any>

    @DELETE("chat/clear-message-in-room/{roomId}")
    fun clearChatRoom(@Path("roomId") roomId: String): Call<Any>


    /*MCU Call APIs*/
    @FormUrlEncoded
    @POST("xms/join_conference")
    fun joinMCUCall(
        @Field("conferenceId") confId: String,
        @Field("callResId") callId: String,
        @Field("username") userName: String
    ): Call<MCUJoinResponse>

    /**
     * Registers a call resource by sending the sdp text as a form field, with isMakeNewSession
     * sent as true or false text. The reply is parsed as MCURegisterResponse.
     */
    @FormUrlEncoded
    @POST("xms/register_call_resource")
    fun registerMCUCall(
        @Field("sdp") sdp: String,
        @Field("callId") callId: String,
        @Field("joinType") joinType: String,
        @Field("P2PCallResourceId") p2pCallResourceId: String,
        @Field("isMakeNewSession") isMakeNewSession: Boolean
    ): Call<MCURegisterResponse>

    /**
     * Here isScheduleCall is a String, unlike the Boolean isScheduledCall in the ICS hangup below,
     * so the caller must supply the exact text the server expects.
     */
    @FormUrlEncoded
    @POST("xms/hangup_call")
    fun hangUpMCUCall(
        @Field("conferenceId") confId: String,
        @Field("callResId") callResId: String,
        @Field("callId") callId: String,
        @Field("username") userName: String,
        @Field("isScheduledCall") isScheduleCall: String
    ): Call<Any>


    /* Screen share APIs */
    @POST("ics/startCallRecording")
    fun startScreenRecording(@retrofit2.http.Body body: StartScreenRecording): Call<Any>

    /**
     * Start is declared twice on the same path, with StartCallRecording and StartScreenRecording
     * bodies, while only this one stop method is declared.
     */
    @POST("ics/stopCallRecording")
    fun stopCallRecording(@retrofit2.http.Body body: StopCallRecording): Call<Any>

    /*Intel ICS Call APIs*/
    @FormUrlEncoded
    @POST("/api_v2/ics/register_ics_call_resource")
    fun registerIntelIcsCall(
        @Field("callId") callId: String,
        @Field("isScheduledCall") isScheduleCall: Boolean,
        @Field("joinType") joinType: String,
        @Field("P2PCallResourceId") p2pCallResourceId: String,
        @Field("isMakeNewSession") isMakeNewSession: Boolean
    ): Call<Any>

    /**
     * The leading slash makes this path host-relative, so any path segment in the base URL is
     * dropped, and the same holds for the register method above. All three flags are sent as true
     * or false text.
     */
    @FormUrlEncoded
    @POST("/api_v2/ics/hangup_ics_call")
    fun hangUpIntelIcsCall(
        @Field("callResId") callResId: String,
        @Field("callId") callId: String,
        @Field("isRenegotiating") isRenegotiating: Boolean,
        @Field("isScheduledCall") isScheduledCall: Boolean,
        @Field("isScreenHost") isScreenHost: Boolean
    ): Call<Any>
}
