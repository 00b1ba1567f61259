/*
 * Holds endpoint strings for the SDK's Retrofit services. Relative paths resolve against baseUrl.
 * Absolute ones, such as the analytics and chat addresses, replace the base URL entirely when used
 * in a Retrofit annotation. baseUrl and chatServerUrl are computed on every read from AppSession's
 * stored mode, so they follow the latest saved mode and need AppSession's preferences to be ready.
 */
package com.telretia.sdk.retrofit

import com.telretia.sdk.session.AppSession

object Urls {
    /**
     * Paths without a scheme or leading slash are appended to the base URL's path, which ends in
     * api_v2/, so this becomes api_v2/call_history/list on the chosen host.
     */
    const val HISTORY_URL = "call_history/list"
    /**
     * Full URLs carry their own host, so Retrofit ignores the base URL for them, and mode
     * switching does not affect these analytics endpoints.
     */
    const val ANALYTICS_URL = "https://analytics.vendor.example/api_v2/"
    const val CALL_ANALYTICS_URL = "https://analytics.vendor.example/api_v2/analytics/call"
    const val USER_SESSION_URL = "https://analytics.vendor.example/api_v2/analytics/userSession"
    const val CALL_STAGE_URL = "https://analytics.vendor.example/api_v2/analytics/callStage"
    const val CALL_STATS_URL = "https://analytics.vendor.example/api_v2/analytics/callStats"
    const val CALL_PHONE_URL = "https://analytics.vendor.example/api_v2/analytics/phoneCall"
    const val CALL_PARTICIPANTS_URL = "https://analytics.vendor.example/api_v2/analytics/call-participants"
    const val CALL_OFF_SCREEN_URL = "https://analytics.vendor.example/api_v2/analytics/offscreen"
    /**
     * Private and reached only through baseUrl, which picks this one when AppSession reports
     * production mode and DEV_URL otherwise.
     */
    private const val PRODUCTION_URL = "https://app-test.vendor.example/api_v2/"
    private const val DEV_URL = "https://connect.vendor.example/api_v2/"
    const val TIME_STAMP_URL = "https://chat-test.vendor.example/get-current-time"
    /**
     * The last-seen and time-stamp URLs are public constants that baseUrl does not switch, so
     * whichever variant a caller names is used regardless of mode.
     */
    const val LAST_SEEN_PRODUCTION_URL = "https://chat-test.vendor.example/last-seen"
    const val LAST_SEEN_DEV_URL = "https://chat.vendor.example/last-seen"
    private const val CHAT_SERVER_PRODUCTION_URL = "https://chat-test.vendor.example/?Authorization="
    private const val CHAT_SERVER_DEV_URL = "https://chat.vendor.example/?Authorization="
    /**
     * A getter, not a stored value: each read queries AppSession.instance. With no mode saved,
     * AppSession defaults to PRODUCTION, so PRODUCTION_URL is returned.
     */
    internal val baseUrl: String
        get() = if (AppSession.instance.isProductionMode) PRODUCTION_URL else DEV_URL
    /**
     * Both variants end in an empty Authorization query parameter, so a value concatenated onto
     * the result becomes that parameter's value.
     */
    internal val chatServerUrl: String
        get() = if (AppSession.instance.isProductionMode) CHAT_SERVER_PRODUCTION_URL else CHAT_SERVER_DEV_URL

    /** Auth */
    const val LOGIN = "oauth2/token"

    /** Contact */
    const val FETCH_CONTACT_LIST = "contact_book/list"
    const val FETCH_CONTACT = "contact_book/details"
    const val ADD_CONTACT = "contact_book/add"
    const val DELETE_CONTACT = "contact_book/delete"

    /** Group */
    const val FETCH_GROUP_DETAILS_URL = "group/group-details"
    const val ADD_MEMBER_IN_GROUP = "group/add-members"
    const val REMOVE_MEMBER_FROM_GROUP = "group/remove-members"
    const val GROUP_CALL_INVITATION = "group/call-invitation"
    const val ONE_TO_ONE_CALL_INVITATION = "invitation/one-to-one-call"
    const val ADD_PARTICIPANTS_TO_GROUP_CALL = "group/group-update"
    const val ADD_PARTICIPANTS_TO_DIRECT_CALL = "chat/add-member"


    /** Chat */
    const val FETCH_CHAT_MESSAGE = "chat/get-messages"
    const val REGISTER_PUSH_TOKEN = "user/register-push-token"
    const val ALL_CONTACT_USER_STATUS_URL = "user/get-contact-status"
    const val GET_ROOM_KEY = "chat/getKeyForRoom"
    const val FETCH_CHAT_LIST = "chat/roomList"
    const val FETCH_CHAT_ROOM = "chat/fetchChatRoom"
    const val GET_CHAT_MESSAGE = "chat/getMessagesByRange"
    const val DELETE_CHAT_MESSAGE = "chat/delete-message"
    const val CLEAR_ROOM_CHAT_MESSAGE_URL = "chat/clear-message-in-room"
    const val USER_STATUS = "user/get-particular-contact-status"
    const val DELETE_CONVERSATION = "chat/delete-conversation"

    /** Room */
    const val GET_ROOM_DETAILS = "chat/room-details/"


    /** User */
    const val SIGN_UP = "user/signup"
    const val LOGOUT = "user/logout"

    /** Meeting */
    const val EDIT_MEETING = "meeting/editMeeting/"
    const val DELETE_HOSTED_MEETING = "meeting/deleteMeeting/"
    const val END_MEETING = "meeting/endMeeting/"
    const val HOST_MEETING = "meeting/hostMeeting"
    const val REGISTER_IN_MEETING = "meeting/registerInMeeting"
    const val GET_ALL_MEETING = "meeting/getAllMeetings"
    const val DELETE_MEETING = "scheduler/meeting_delete"
    const val GET_ACTIVE_PARTICIPANTS = "ics/getActiveCallParticipants/"
    const val START_CALL_RECORDING = "ics/startCallRecording"
    const val STOP_CALL_RECORDING = "ics/stopCallRecording"
    const val MIX_STREAM = "ics/mix_stream"
    const val UPDATE_ICS_PARTICIPANTS_ID = "ics/updateIcsParticipantId"

    const val SCHEDULE_CALL = "scheduler/create_meeting"

    /**
     * MCU Call
     */
    const val MCU_JOIN_CONFERENCE_URL = "xms/join_conference"
    const val MCU_CALL_REGISTRATION_URL = "xms/register_call_resource"
    const val MCU_CALL_HANG_UP_URL = "xms/hangup_call"
    const val REGISTER_IN_CALL = "call/register_in_direct_call"
    const val DEREGISTER_IN_CALL = "call/deregister_in_direct_call"

    /**
     * Intel MCU apis
     */
    const val REGISTER_INTEL_MCU_ICS_CALL_RESOURCE = "/api_v2/ics/register_ics_call_resource"
    const val HANGUP_INTEL_MCU_ICS_CALL = "/api_v2/ics/hangup_ics_call"

    /**
     * Scheduler
     */
    const val UPCOMING_MEETINGS_URL = "scheduler/upcoming_meetings"

    /**
     * Media
     */
    const val MEDIA_UPLOAD_URL = "storage/getMediaUploadURL"

    /**
     * Storage
     */
    const val GET_FILE_ENTRY = "storage/getFileAccessUrl"
    const val CREATE_FILE_ENTRY = "storage/createFileEntry"
    const val GET_TEMP_CRED_URL = "storage/getTemporaryCredentialsAWS"

    /**
     * Call Log
     */
    const val CALL_LOG = "call/log"
    const val DROP_PARTICIPANTS = "call/controls/dropParticipant"
    const val CONTROL_PARTICIPANTS_AUDIO = "call/controls/toggleAudioForParticipant"
    const val TOGGLE_HAND_RAISE = "call/controls/toggleHandRaise"
    const val MAKE_OR_REVOKE_ADMINS = "call/controls/updateCallAdmins"
    const val MAKE_OR_REVOKE_PRESENTER = "call/controls/updatePresenters"
    const val UPDATE_PARTICIPANTS_STATUS = "call/controls/updateCallParticipantStatus"

}
