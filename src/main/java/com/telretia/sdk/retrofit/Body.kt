/*
 * Groups plain mutable holders whose fields Gson writes as JSON objects, each key set by
 * @SerializedName rather than by the Kotlin property name. Callers create a holder, assign its
 * fields and pass it on for serialization, and nothing here checks the values. Body itself has no
 * state, and its nested classes are not inner, so each one can be built without a Body instance.
 */
package com.telretia.sdk.retrofit

import com.google.gson.annotations.SerializedName

class Body {
    class FileDownloadBody {
        @SerializedName("fileId")
        var fileId: String? = null
        @SerializedName("fileKey")
        var fileKey: String? = null
        @SerializedName("mediaDestType")
        var mediaDestType: String? = null
    }

    class FileUploadBody {
        /**
         * Long and Boolean fields default to 0 and false and can't be null, so Gson always writes
         * them, while with Gson's default settings a null string field is left out.
         */
        @SerializedName("endUploadTime")
        var endUploadTime: Long = 0
        @SerializedName("fileExtension")
        var fileExtension: String? = null
        @SerializedName("fileKey")
        var fileKey: String? = null
        @SerializedName("fileName")
        var fileName: String? = null
        /**
         * The size travels as a string, so callers format the number themselves, e.g. 2048 bytes
         * becomes "2048".
         */
        @SerializedName("fileSize")
        var fileSize: String? = null
        @SerializedName("fileType")
        var fileType: String? = null
        @SerializedName("isRecording")
        var isRecording: Boolean = false
        @SerializedName("startUploadTime")
        var startUploadTime: Long = 0
        @SerializedName("uploadedBy")
        var uploadedBy: String? = null
        /**
         * Created eagerly, so the fileInfo key is always written, and with roomId unset it comes
         * out as an empty object {}.
         */
        @SerializedName("fileInfo")
        var fileInfo = FileInfo()
    }

    class GetMediaURLBody {
        @SerializedName("fileType")
        var fileType: String? = null
        @SerializedName("isPreSignedUrlNeeded")
        var isPreSignedUrlNeeded: Boolean = false
        @SerializedName("fileInfo")
        var fileInfo = FileInfo()
    }

    /**
     * Used as the fileInfo object of FileUploadBody and GetMediaURLBody, e.g.
     * {"fileInfo":{"roomId":"r1"}}.
     */
    class FileInfo {
        @SerializedName("roomId")
        var roomId: String? = null
    }

    class DeleteMeetingBody {
        /**
         * Non-null with an empty default, so the key is sent as "" even when never assigned, and
         * the same holds for callId below.
         */
        @SerializedName("meetingTokenId")
        var meetingTokenId: String = ""
    }

    class ActiveParticipantBody {
        @SerializedName("callId")
        var callId: String = ""
    }

    class CallLogBody {
        @SerializedName("callId")
        var callId: String? = null
        @SerializedName("logString")
        var logString: String? = null
    }

    class UpdateGroup {
        /**
         * Nullable list, so it is omitted under Gson defaults when null, whereas the members lists
         * that start empty are sent as [].
         */
        @SerializedName("addMembers")
        var addMembers: ArrayList<String>? = null
        @SerializedName("callId")
        var callId: String? = null
        @SerializedName("conferenceId")
        var conferenceId: String? = null
        @SerializedName("groupId")
        var groupId: String? = null
        @SerializedName("groupName")
        var groupName: String? = null
        /**
         * Typed as String, not Boolean, so the JSON carries a quoted value such as "true".
         */
        @SerializedName("isOnFly")
        var isOnFly: String? = null
    }

    class LogOut {
        @SerializedName("deviceCategory")
        var deviceCategory: String? = null
        @SerializedName("deviceId")
        var deviceId: String? = null
        @SerializedName("deviceToken")
        var deviceToken: String? = null
        @SerializedName("deviceType")
        var deviceType: String? = null
        @SerializedName("socketId")
        var socketId: String? = null
        /**
         * The property name differs from the key, so userId is written as "_id".
         */
        @SerializedName("_id")
        var userId: String? = null
        @SerializedName("voipDeviceToken")
        var voipDeviceToken: String? = null
    }

    class MessageRange {
        @SerializedName("firstMessageId")
        var firstMessageId: String? = null
        @SerializedName("lastMessageId")
        var lastMessageId: String? = null
        @SerializedName("roomId")
        var roomId: String? = null
    }

    class DeleteContact {
        /**
         * The property is contactsId, but the JSON key is the singular "contactId".
         */
        @SerializedName("contactId")
        var contactsId: String? = null
    }

    class AddMemberInGroupByUserBody {
        @SerializedName("roomId")
        var roomId: String? = null
        /**
         * The singular property userId holds a list that is sent under the plural key "userIds".
         */
        @SerializedName("userIds")
        var userId = ArrayList<String>()
    }

    class AddMemberInGroupByEmailBody {
        @SerializedName("roomId")
        var roomId: String? = null
        @SerializedName("emails")
        var emails = ArrayList<String>()
    }

    class GetConfigBody {
        var platform: String? = null
    }

    class UpdateConfigBody {
        /**
         * Also unannotated, so the key is the field name "isForceLogout" and the value is a
         * string.
         */
        var isForceLogout: String? = null
    }

    class GroupUpdateModel {
        @SerializedName("callId")
        var callId: String? = null
        @SerializedName("conferenceId")
        var conferenceId: String? = null
        @SerializedName("groupId")
        var groupId: String? = null
        @SerializedName("groupName")
        var groupName: String? = null
        @SerializedName("isOnFly")
        var isOnFly: String? = null
        /**
         * Starts empty, so members is sent as [] when no ids are added.
         */
        @SerializedName("members")
        var members = ArrayList<String>()
    }

    class GroupRoomModel {
        @SerializedName("callType")
        var callType: String? = null
        @SerializedName("groupName")
        var groupName: String? = null
        @SerializedName("message")
        var message: String? = null
        @SerializedName("roomId")
        var roomId: String? = null
    }

    class GroupEmailModel {
        @SerializedName("callType")
        var callType: String? = null
        /**
         * The snake-case property group_name is written under the camel-case key "groupName".
         */
        @SerializedName("groupName")
        var group_name: String? = null
        @SerializedName("message")
        var message: String? = null
        @SerializedName("members")
        var members = ArrayList<String>()
    }

    class AddMemberOnCallBody {
        @SerializedName("callId")
        var callId: String? = null
        @SerializedName("conferenceId")
        var conferenceId: String? = null
        @SerializedName("existingMember")
        var existingMember: String? = null
        @SerializedName("groupId")
        var groupId: String? = null
        @SerializedName("groupName")
        var groupName: String? = null
        @SerializedName("members")
        var members: ArrayList<String>? = null
        @SerializedName("type")
        var type: String? = null
    }

    class ScheduleCallBody {
        @SerializedName("alertBeforeMeeting")
        var alertBeforeMeeting: String? = null
        @SerializedName("dateOfStart")
        var dateOfStart: String? = null
        @SerializedName("duration")
        var duration: String? = null
        @SerializedName("frequency")
        var frequency: String? = null
        @SerializedName("groupId")
        var groupId: String? = null
        @SerializedName("isRepeat")
        var isRepeat: String? = null
        /**
         * A single string here, not a list as in the group bodies, so joining several ids is up to
         * the caller.
         */
        @SerializedName("members")
        var members: String? = null
        @SerializedName("offsetName")
        var offsetName: String? = null
        @SerializedName("repeatInterval")
        var repeatInterval: String? = null
        @SerializedName("roomId")
        var roomId: String? = null
        @SerializedName("schedulerDescription")
        var schedulerDescription: String? = null
        @SerializedName("schedulerMedia")
        var schedulerMedia: String? = null
        @SerializedName("schedulerName")
        var schedulerName: String? = null
        @SerializedName("shortTimeZone")
        var shortTimeZone: String? = null
        @SerializedName("time")
        var time: String? = null
        /**
         * The key is lowercase "timezone", while shortTimeZone keeps its camel case.
         */
        @SerializedName("timezone")
        var timeZone: String? = null
    }

    class DeleteScheduleCallBody {
        @SerializedName("meetingEntryId")
        var meetingEntryId: String? = null
        @SerializedName("schedulerId")
        var schedulerId: String? = null
    }

    class RegisterPushBody {
        @SerializedName("deviceId")
        var deviceId: String? = null
        @SerializedName("deviceToken")
        var deviceToken: String? = null
        @SerializedName("deviceType")
        var deviceType: String? = null
        @SerializedName("voipDeviceToken")
        var voipDeviceToken: String? = null
    }

    class FetchChatList {
        @SerializedName("page")
        var page: String? = null
    }

    /**
     * Shares its flags with FetchRoomModelUserId and differs only in listing recipients as emails
     * rather than userIds.
     */
    class FetchRoomModelEmail {
        @SerializedName("allowReuseOfRoom")
        var allowReuseOfRoom: Boolean = false
        @SerializedName("groupName")
        var groupName: String? = null
        @SerializedName("isBroadcast")
        var isBroadcast: Boolean = false
        @SerializedName("emails")
        var emails = ArrayList<String>()
    }

    class FetchRoomModelUserId {
        @SerializedName("allowReuseOfRoom")
        var allowReuseOfRoom: Boolean = false
        @SerializedName("groupName")
        var groupName: String? = null
        @SerializedName("isBroadcast")
        var isBroadcast: Boolean = false
        @SerializedName("userIds")
        var userIds = ArrayList<String>()
    }

}
