/*
 * Request bodies for meeting operations, each serialized to and from JSON by Gson through the
 * SerializedName keys, which match the property names. Every field has a non-null default and each
 * class has a no-argument constructor, so an untouched body still serializes every key with its
 * default value. Fields marked internal can only be set by code inside this module, so outside
 * callers fill in the public fields and the module supplies the rest, such as callId, before
 * sending.
 */
package com.telretia.sdk.body

import com.google.gson.annotations.SerializedName

/**
 * Holds no data of its own; the nested classes are not inner, so they are created directly, as in
 * MeetingBody.HostMeetingBody(), with no outer instance.
 */
class MeetingBody {
    class HostMeetingBody {
        @SerializedName("meetingStartTime")
        var meetingStartTime: Long = 0
        /**
         * Outside callers cannot change this, so a host body built outside the module carries
         * "open" unless module code overrides it.
         */
        @SerializedName("accessType")
        internal var accessType: String = "open"
        @SerializedName("maxAllowedParticipant")
        var maxAllowedParticipant: Int = 0
        @SerializedName("callMode")
        var callMode: Int = 0
        @SerializedName("meetingName")
        var meetingName: String = ""
        /**
         * Defaults to true here but to false in EditMeetingBody, so the two bodies send different
         * values when the caller leaves this unset.
         */
        @SerializedName("isCallAllowedWithoutInitiator")
        internal var isCallAllowedWithoutInitiator = true
        @SerializedName("presenters")
        var presenters: ArrayList<String> = ArrayList<String>()
        @SerializedName("callAdmins")
        var callAdmins: ArrayList<String> = ArrayList<String>()
        @SerializedName("meetingExpireDuration")
        var meetingExpireDuration = 0
    }

    class RegisterMeetingBody {
        @SerializedName("passcode")
        var passcode: String = ""
        @SerializedName("nickName")
        var nickName: String = ""
        @SerializedName("meetingTokenId")
        var meetingTokenId: String = ""
        @SerializedName("guestId")
        var guestId: String = ""
        /**
         * Nested object that serializes as {"audio":false,"video":false} unless the caller turns
         * either flag on.
         */
        @SerializedName("joinMedia")
        var joinMedia = JoinMedia()
        // Only serialized; no accessors exposed
        @SerializedName("platform")
        private var platform: String = "mobile"
    }

    class JoinMedia {
        @SerializedName("audio")
        var audio: Boolean = false
        @SerializedName("video")
        var video: Boolean = false
    }

    class MuteUnmuteBody {
        @SerializedName("audioStatus")
        var audioStatus: Boolean = false
        @SerializedName("userId")
        var userId = ""
        /**
         * This and the other internal callId fields are filled by module code, while the caller
         * only picks the target userId.
         */
        @SerializedName("callId")
        internal var callId: String = ""
    }

    class CallAdminBody {
        @SerializedName("isCallAdmin")
        var isCallAdmin: Boolean = false
        @SerializedName("userId")
        var userId: String = ""
        @SerializedName("callId")
        internal var callId: String = ""
    }

    class CallPresenterBody {
        @SerializedName("isTempPresenter")
        var isTempPresenter: Boolean = false
        @SerializedName("userId")
        var userId: String = ""
        @SerializedName("callId")
        internal var callId: String = ""
        /**
         * Like callId, newRole cannot be set from outside the module, so only module code decides
         * the role string sent with a presenter change.
         */
        @SerializedName("newRole")
        internal var newRole: String = ""
    }

    class DropParticipantBody {
        @SerializedName("userId")
        var userId: String = ""
        @SerializedName("callId")
        internal var callId: String = ""
    }

    class HandRaiseBody {
        @SerializedName("raiseHand")
        var raiseHand: Boolean = false
        @SerializedName("userId")
        var userId: String = ""
        @SerializedName("callId")
        internal var callId: String = ""
    }

    class EditMeetingBody {
        @SerializedName("callMode")
        var callMode = 0
        @SerializedName("isCallAllowedWithoutInitiator")
        var isCallAllowedWithoutInitiator = false
        @SerializedName("meetingExpirationTime")
        var meetingExpirationTime: Long = 0
        @SerializedName("maxAllowedParticipant")
        var maxAllowedParticipant = 0
        @SerializedName("meetingTokenId")
        var meetingTokenId = ""
        /**
         * Admins and presenters are changed through separate add and remove lists, and unused
         * lists go out as empty arrays.
         */
        @SerializedName("addCallAdmin")
        var addCallAdmin: ArrayList<String> = ArrayList<String>()
        @SerializedName("removeCallAdmin")
        var removeCallAdmin: ArrayList<String> = ArrayList<String>()
        @SerializedName("addPresenter")
        var addPresenter: ArrayList<String> = ArrayList<String>()
        @SerializedName("removePresenter")
        var removePresenter: ArrayList<String> = ArrayList<String>()
        @SerializedName("meetingStartTime")
        var meetingStartTime: Long = 0
        @SerializedName("meetingName")
        var meetingName: String = ""
    }

    class EndMeetingBody {
        @SerializedName("meetingTokenId")
        var meetingTokenId: String = ""
    }

    class MixStreamBody {
        @SerializedName("streamId")
        var streamId: String = ""
        @SerializedName("callId")
        var callId: String = ""
    }

    class RoomDetailsBody {
        @SerializedName("roomId")
        var roomId: String = ""
    }
}
