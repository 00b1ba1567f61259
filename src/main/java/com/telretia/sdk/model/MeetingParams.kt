package com.telretia.sdk.model

import com.telretia.sdk.enums.MeetingType

/**
 * A class to store parameters related to a meeting.
 *
 * This class holds information about a meeting's identifiers, token
 * and meeting type.
 */
class MeetingParams {

    /**
     * Identifier for the meeting token.
     */
    var meetingTokenId: String = ""

    /**
     * User ID associated with the meeting.
     */
    var userId = ""

    /**
     * Call ID for the meeting.
     */
    var callId: String = ""

    /**
     * ICS call resource ID.
     */
    var icsCallResourceId: String = ""

    /**
     * Room ID for the meeting.
     */
    var roomId: String = ""

    /**
     * Token for the meeting.
     */
    var token: String = ""

    /**
     * Type of the meeting.
     *
     * Default: [MeetingType.CONFERENCE]
     */
    var meetingType: MeetingType = MeetingType.CONFERENCE
}
