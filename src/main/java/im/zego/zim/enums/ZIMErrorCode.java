/*
 * Maps each error outcome to a fixed integer code and back. Each constant stores its code in value
 * when it is constructed, value() returns it, and getZIMErrorCode turns a raw int back into a
 * constant by comparing it against every constant in turn. Codes are grouped by number: 0 and 1
 * stand alone, and the rest sit in the 6000xxx range. There, the hundreds digit separates general,
 * network and login, message, file, audit and call, room, push, group and conversation errors.
 */
package im.zego.zim.enums;

/**
 * Error codes
 */

public enum ZIMErrorCode {
    /**
     * The only two codes outside the 6000xxx range; FAILED is also what getZIMErrorCode returns
     * for any int that matches no constant.
     */
    SUCCESS(0),
    FAILED(1),

    /**
     * General errors are numbered 6000001 to 6000010 with no gaps, so every int in that range
     * resolves to its own constant.
     */
    PARAM_INVALID(6000001),
    NO_INIT(6000002),
    INVALID_APPID(6000003),
    TRIGGER_SDK_FREQUENCY_LIMIT(6000004),
    TRIGGER_SERVER_FREQUENCY_LIMIT(6000005),
    SWITCH_SERVER_ERROR(6000006),
    IM_SERVER_ERROR(6000007),
    DATABASE_ERROR(6000008),
    IM_SERVER_DISCONNECT(6000009),
    UPLOAD_LOG_FAILED(6000010),

    /**
     * Network, token and login codes use the 60001xx block with gaps. For example, 6000105,
     * 6000109 and 6000112 have no constant, so looking them up yields FAILED.
     */
    NETWORK_COMMON_ERROR(6000101),
    NETWORK_SERVER_ERROR(6000102),
    TOKEN_INVALID(6000103),
    NETWORK_ERROR(6000104),
    TOKEN_EXPIRED(6000106),
    TOKEN_VERSION_ERROR(6000107),
    TOKEN_TIME_IS_TOO_SHORT(6000108),
    USER_HAS_ALREADY_LOGGED(6000111),
    USER_IS_NOT_LOGGED(6000121),

    /**
     * Message codes 6000201–6000204 open the 60002xx block, which the file (6000211+), audit
     * (6000221+) and call (6000270+) codes below share.
     */
    MESSAGE_COMMON_ERROR(6000201),
    MESSAGE_SERVER_ERROR(6000202),
    SEND_MESSAGE_FAILED(6000203),
    TARGET_DOES_NOT_EXIST(6000204),

    FILE_NOT_EXIST(6000211),
    FILE_SERVER_ERROR(6000212),
    FILE_TYPE_UNSUPPORTED(6000213),
    FILE_SIZE_INVALID(6000214),
    FILE_DURATION_INVALID(6000215),

    AUDIT_REJECTED(6000221),
    AUDIT_FAILED(6000222),

    /**
     * Call codes run consecutively from 6000270 to 6000276, separate from the message, file and
     * audit codes earlier in the same hundred.
     */
    CALL_ERROR(6000270),
    CANCEL_CALL_ERROR(6000271),
    CALL_SERVER_ERROR(6000272),
    NOT_INVITOR(6000273),
    NOT_INVITEE(6000274),
    CALL_ALREADY_EXISTS(6000275),
    CALL_DOES_NOT_EXIST(6000276),

    /**
     * Room codes use the 60003xx block. 6000305 is skipped, so getZIMErrorCode(6000305) falls
     * through to FAILED.
     */
    ROOM_COMMON_ERROR(6000301),
    ROOM_SERVER_ERROR(6000302),
    CREATE_ROOM_ERROR(6000303),
    JOIN_ROOM_ERROR(6000304),
    LEAVE_ROOM_ERROR(6000306),
    USER_IS_ALREADY_IN_THE_ROOM(6000320),
    USER_IS_NOT_IN_THE_ROOM(6000321),
    ROOM_DOES_NOT_EXIST(6000322),
    THE_ROOM_ALREADY_EXISTS(6000323),
    THE_NUMBER_OF_EXISTING_ROOMS_HAS_REACHED_LIMIT(6000324),
    THE_NUMBER_OF_JOINED_ROOMS_HAS_REACHED_LIMIT(6000325),

    /**
     * Room attribute codes start at 6000330, just after the room state codes that end at 6000325.
     */
    ROOM_ATTRIBUTES_COMMON_ERROR(6000330),
    ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY(6000331),
    ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY(6000332),
    ROOM_ATTRIBUTES_QUERY_FAILED(6000333),
    THE_NUMBER_OF_ROOM_ATTRIBUTES_EXCEEDS_LIMIT(6000334),
    THE_LENGTH_OF_ROOM_ATTRIBUTE_KEY_EXCEEDS_LIMIT(6000335),
    THE_LENGTH_OF_ROOM_ATTRIBUTE_VALUE_EXCEEDS_LIMIT(6000336),
    THE_TOTAL_LENGTH_OF_ROOM_ATTRIBUTES_VALUE_EXCEEDS_LIMIT(6000337),

    /**
     * The 60004xx block holds only this one code.
     */
    PUSH_ID_INVALID(6000401),

    /**
     * Group codes fill the 60005xx block in sub-ranges: 501–517 for operations and queries,
     * 521–526 for membership and existence, 531–534 for attribute limits, and 541–542 after that.
     */
    GROUP_COMMON_ERROR(6000501),
    GROUP_SERVER_ERROR(6000502),
    CREATE_GROUP_ERROR(6000503),
    DISMISS_GROUP_ERROR(6000504),
    JOIN_GROUP_ERROR(6000505),
    LEAVE_GROUP_ERROR(6000506),
    KICK_OUT_GROUP_MEMBER_ERROR(6000507),
    INVITE_USER_INTO_GROUP_ERROR(6000508),
    TRANSFER_OWNER_ERROR(6000509),
    UPDATE_GROUP_INFO_ERROR(6000510),
    QUERY_GROUP_INFO_ERROR(6000511),
    GROUP_ATTRIBUTES_OPERATION_FAILED(6000512),
    ATTRIBUTES_QUERY_FAILED(6000513),

    UPDATE_GROUP_MEMBER_INFO_ERROR(6000514),
    QUERY_GROUP_MEMBER_INFO_ERROR(6000515),
    QUERY_GROUP_LIST_ERROR(6000516),
    QUERY_GROUP_MEMBER_LIST_ERROR(6000517),

    USER_IS_NOT_IN_THE_GROUP(6000521),
    MEMBER_IS_ALREADY_IN_THE_GROUP(6000522),
    DOES_NOT_EXIST(6000523),
    GROUP_ALREADY_EXISTS(6000524),
    GROUP_MEMBER_HAS_REACHED_LIMIT(6000525),
    GROUP_ATTRIBUTE_DOES_NOT_EXIST(6000526),

    THE_NUMBER_OF_GROUP_ATTRIBUTES_EXCEEDS_LIMIT(6000531),
    THE_LENGTH_OF_GROUP_ATTRIBUTE_KEY_EXCEEDS_LIMIT(6000532),
    THE_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT(6000533),
    THE_TOTAL_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT(6000534),

    NO_CORRESPONDING_OPERATION_AUTHORITY(6000541),
    GROUP_DATABASE_ERROR(6000542),

    /**
     * Conversation codes take the 60006xx block, the highest codes defined here.
     */
    CONVERSATION_COMMON_ERROR(6000601),
    CONVERSATION_SERVER_ERROR(6000602),
    CONVERSATION_DOES_NOT_EXIST(6000603),

    /**
     * The lone semicolon ends the constant list and is required because fields and methods follow
     * it.
     */
    ;


    /**
     * Holds the integer code for the constant. It is set only in the constructor and read by
     * value() and getZIMErrorCode.
     */
    private int value;

    /**
     * Enum constructors are implicitly private, so a code can only come from one of the constants
     * declared above.
     */
    ZIMErrorCode(int value)
    {
        this.value = value;
    }

    /**
     * Round trip holds for every constant: getZIMErrorCode(c.value()) returns c, because each
     * constant has its own branch and no two codes are equal.
     */
    public int value(){
        return value;
    }

    /**
     * Scans up to 90 constants with one comparison each, in declaration order, and returns the
     * first match; with unique codes, the order never changes the result. An unmatched int, such
     * as 42 or 6000305, returns FAILED, so callers cannot tell a genuine code 1 from an unknown
     * code. A new constant needs a branch added here, or its code will come back as FAILED.
     */
    public static ZIMErrorCode getZIMErrorCode(int value){
        try{
            // The first two checks cover codes 0 and 1; everything after tests the 6000xxx
            // constants block by block.
            if(SUCCESS.value==value){
                return SUCCESS;
            }
            if(FAILED.value==value){
                return FAILED;
            }

            // 6000001–6000010 are checked one by one, though the values are consecutive.
            if(PARAM_INVALID.value==value){
                return PARAM_INVALID;
            }
            if(NO_INIT.value==value){
                return NO_INIT;
            }
            if(INVALID_APPID.value==value){
                return INVALID_APPID;
            }
            if(TRIGGER_SDK_FREQUENCY_LIMIT.value==value){
                return TRIGGER_SDK_FREQUENCY_LIMIT;
            }
            if(TRIGGER_SERVER_FREQUENCY_LIMIT.value==value){
                return TRIGGER_SERVER_FREQUENCY_LIMIT;
            }
            if(SWITCH_SERVER_ERROR.value==value){
                return SWITCH_SERVER_ERROR;
            }
            if(IM_SERVER_ERROR.value==value){
                return IM_SERVER_ERROR;
            }
            if(DATABASE_ERROR.value==value){
                return DATABASE_ERROR;
            }
            if(IM_SERVER_DISCONNECT.value==value){
                return IM_SERVER_DISCONNECT;
            }
            if(UPLOAD_LOG_FAILED.value==value){
                return UPLOAD_LOG_FAILED;
            }

            // These branches cover the 60001xx constants. The ints in the gaps between them match
            // nothing here and reach the final return.
            if(NETWORK_COMMON_ERROR.value==value){
                return NETWORK_COMMON_ERROR;
            }
            if(NETWORK_SERVER_ERROR.value==value){
                return NETWORK_SERVER_ERROR;
            }
            if(TOKEN_INVALID.value==value){
                return TOKEN_INVALID;
            }
            if(NETWORK_ERROR.value==value){
                return NETWORK_ERROR;
            }
            if(TOKEN_EXPIRED.value==value){
                return TOKEN_EXPIRED;
            }
            if(TOKEN_VERSION_ERROR.value==value){
                return TOKEN_VERSION_ERROR;
            }
            if(TOKEN_TIME_IS_TOO_SHORT.value==value){
                return TOKEN_TIME_IS_TOO_SHORT;
            }
            if(USER_HAS_ALREADY_LOGGED.value==value){
                return USER_HAS_ALREADY_LOGGED;
            }
            if(USER_IS_NOT_LOGGED.value==value){
                return USER_IS_NOT_LOGGED;
            }

            if(MESSAGE_COMMON_ERROR.value==value){
                return MESSAGE_COMMON_ERROR;
            }
            if(MESSAGE_SERVER_ERROR.value==value){
                return MESSAGE_SERVER_ERROR;
            }
            if(SEND_MESSAGE_FAILED.value==value){
                return SEND_MESSAGE_FAILED;
            }
            if(TARGET_DOES_NOT_EXIST.value==value){
                return TARGET_DOES_NOT_EXIST;
            }
            // File and audit codes are checked right after the message codes, matching their place
            // in the 60002xx block.
            if(FILE_NOT_EXIST.value==value){
                return FILE_NOT_EXIST;
            }
            if(FILE_SERVER_ERROR.value==value){
                return FILE_SERVER_ERROR;
            }
            if(FILE_TYPE_UNSUPPORTED.value==value){
                return FILE_TYPE_UNSUPPORTED;
            }
            if(FILE_SIZE_INVALID.value==value){
                return FILE_SIZE_INVALID;
            }
            if(FILE_DURATION_INVALID.value==value){
                return FILE_DURATION_INVALID;
            }
            if(AUDIT_REJECTED.value==value){
                return AUDIT_REJECTED;
            }
            if(AUDIT_FAILED.value==value){
                return AUDIT_FAILED;
            }


            // Call codes are checked after the audit codes, in the same order they are declared.
            if(CALL_ERROR.value==value){
                return CALL_ERROR;
            }
            if(CANCEL_CALL_ERROR.value==value){
                return CANCEL_CALL_ERROR;
            }
            if(CALL_SERVER_ERROR.value==value){
                return CALL_SERVER_ERROR;
            }
            if(NOT_INVITOR.value==value){
                return NOT_INVITOR;
            }
            if(NOT_INVITEE.value==value){
                return NOT_INVITEE;
            }
            if(CALL_ALREADY_EXISTS.value==value){
                return CALL_ALREADY_EXISTS;
            }
            if(CALL_DOES_NOT_EXIST.value==value){
                return CALL_DOES_NOT_EXIST;
            }

            // Room state codes, 6000301–6000325, are checked before the room attribute codes from
            // 6000330.
            if(ROOM_COMMON_ERROR.value==value){
                return ROOM_COMMON_ERROR;
            }
            if(ROOM_SERVER_ERROR.value==value){
                return ROOM_SERVER_ERROR;
            }
            if(CREATE_ROOM_ERROR.value==value){
                return CREATE_ROOM_ERROR;
            }
            if(JOIN_ROOM_ERROR.value==value){
                return JOIN_ROOM_ERROR;
            }
            if(LEAVE_ROOM_ERROR.value==value){
                return LEAVE_ROOM_ERROR;
            }
            if(USER_IS_ALREADY_IN_THE_ROOM.value==value){
                return USER_IS_ALREADY_IN_THE_ROOM;
            }
            if(USER_IS_NOT_IN_THE_ROOM.value==value){
                return USER_IS_NOT_IN_THE_ROOM;
            }
            if(ROOM_DOES_NOT_EXIST.value==value){
                return ROOM_DOES_NOT_EXIST;
            }
            if(THE_ROOM_ALREADY_EXISTS.value==value){
                return THE_ROOM_ALREADY_EXISTS;
            }
            if(THE_NUMBER_OF_EXISTING_ROOMS_HAS_REACHED_LIMIT.value==value){
                return THE_NUMBER_OF_EXISTING_ROOMS_HAS_REACHED_LIMIT;
            }
            if(THE_NUMBER_OF_JOINED_ROOMS_HAS_REACHED_LIMIT.value==value){
                return THE_NUMBER_OF_JOINED_ROOMS_HAS_REACHED_LIMIT;
            }

            if(ROOM_ATTRIBUTES_COMMON_ERROR.value==value){
                return ROOM_ATTRIBUTES_COMMON_ERROR;
            }
            if(ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY.value==value){
                return ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY;
            }
            if(ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY.value==value){
                return ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY;
            }
            if(ROOM_ATTRIBUTES_QUERY_FAILED.value==value){
                return ROOM_ATTRIBUTES_QUERY_FAILED;
            }
            if(THE_NUMBER_OF_ROOM_ATTRIBUTES_EXCEEDS_LIMIT.value==value){
                return THE_NUMBER_OF_ROOM_ATTRIBUTES_EXCEEDS_LIMIT;
            }
            if(THE_LENGTH_OF_ROOM_ATTRIBUTE_KEY_EXCEEDS_LIMIT.value==value){
                return THE_LENGTH_OF_ROOM_ATTRIBUTE_KEY_EXCEEDS_LIMIT;
            }
            if(THE_LENGTH_OF_ROOM_ATTRIBUTE_VALUE_EXCEEDS_LIMIT.value==value){
                return THE_LENGTH_OF_ROOM_ATTRIBUTE_VALUE_EXCEEDS_LIMIT;
            }
            if(THE_TOTAL_LENGTH_OF_ROOM_ATTRIBUTES_VALUE_EXCEEDS_LIMIT.value==value){
                return THE_TOTAL_LENGTH_OF_ROOM_ATTRIBUTES_VALUE_EXCEEDS_LIMIT;
            }

            if(PUSH_ID_INVALID.value==value){
                return PUSH_ID_INVALID;
            }

            // The group checks follow the declaration order of the 60005xx sub-ranges, ending with
            // 6000541 and 6000542.
            if(GROUP_COMMON_ERROR.value==value){
                return GROUP_COMMON_ERROR;
            }
            if(GROUP_SERVER_ERROR.value==value){
                return GROUP_SERVER_ERROR;
            }
            if(CREATE_GROUP_ERROR.value==value){
                return CREATE_GROUP_ERROR;
            }
            if(DISMISS_GROUP_ERROR.value==value){
                return DISMISS_GROUP_ERROR;
            }
            if(JOIN_GROUP_ERROR.value==value){
                return JOIN_GROUP_ERROR;
            }
            if(LEAVE_GROUP_ERROR.value==value){
                return LEAVE_GROUP_ERROR;
            }
            if(KICK_OUT_GROUP_MEMBER_ERROR.value==value){
                return KICK_OUT_GROUP_MEMBER_ERROR;
            }
            if(INVITE_USER_INTO_GROUP_ERROR.value==value){
                return INVITE_USER_INTO_GROUP_ERROR;
            }
            if(TRANSFER_OWNER_ERROR.value==value){
                return TRANSFER_OWNER_ERROR;
            }
            if(UPDATE_GROUP_INFO_ERROR.value==value){
                return UPDATE_GROUP_INFO_ERROR;
            }
            if(QUERY_GROUP_INFO_ERROR.value==value){
                return QUERY_GROUP_INFO_ERROR;
            }
            if(GROUP_ATTRIBUTES_OPERATION_FAILED.value==value){
                return GROUP_ATTRIBUTES_OPERATION_FAILED;
            }
            if(ATTRIBUTES_QUERY_FAILED.value==value){
                return ATTRIBUTES_QUERY_FAILED;
            }
            if(UPDATE_GROUP_MEMBER_INFO_ERROR.value==value){
                return UPDATE_GROUP_MEMBER_INFO_ERROR;
            }
            if(QUERY_GROUP_MEMBER_INFO_ERROR.value==value){
                return QUERY_GROUP_MEMBER_INFO_ERROR;
            }
            if(QUERY_GROUP_LIST_ERROR.value==value){
                return QUERY_GROUP_LIST_ERROR;
            }
            if(QUERY_GROUP_MEMBER_LIST_ERROR.value==value){
                return QUERY_GROUP_MEMBER_LIST_ERROR;
            }

            if(USER_IS_NOT_IN_THE_GROUP.value==value){
                return USER_IS_NOT_IN_THE_GROUP;
            }
            if(MEMBER_IS_ALREADY_IN_THE_GROUP.value==value){
                return MEMBER_IS_ALREADY_IN_THE_GROUP;
            }
            if(DOES_NOT_EXIST.value==value){
                return DOES_NOT_EXIST;
            }
            if(GROUP_ALREADY_EXISTS.value==value){
                return GROUP_ALREADY_EXISTS;
            }
            if(GROUP_MEMBER_HAS_REACHED_LIMIT.value==value){
                return GROUP_MEMBER_HAS_REACHED_LIMIT;
            }
            if(GROUP_ATTRIBUTE_DOES_NOT_EXIST.value==value){
                return GROUP_ATTRIBUTE_DOES_NOT_EXIST;
            }

            if(THE_NUMBER_OF_GROUP_ATTRIBUTES_EXCEEDS_LIMIT.value==value){
                return THE_NUMBER_OF_GROUP_ATTRIBUTES_EXCEEDS_LIMIT;
            }
            if(THE_LENGTH_OF_GROUP_ATTRIBUTE_KEY_EXCEEDS_LIMIT.value==value){
                return THE_LENGTH_OF_GROUP_ATTRIBUTE_KEY_EXCEEDS_LIMIT;
            }
            if(THE_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT.value==value){
                return THE_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT;
            }
            if(THE_TOTAL_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT.value==value){
                return THE_TOTAL_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT;
            }

            if(NO_CORRESPONDING_OPERATION_AUTHORITY.value==value){
                return NO_CORRESPONDING_OPERATION_AUTHORITY;
            }
            if(GROUP_DATABASE_ERROR.value==value){
                return GROUP_DATABASE_ERROR;
            }

            // The conversation codes are the last matches tried; an int that gets past these
            // returns FAILED.
            if(CONVERSATION_COMMON_ERROR.value==value){
                return CONVERSATION_COMMON_ERROR;
            }
            if(CONVERSATION_SERVER_ERROR.value==value){
                return CONVERSATION_SERVER_ERROR;
            }
            if(CONVERSATION_DOES_NOT_EXIST.value==value){
                return CONVERSATION_DOES_NOT_EXIST;
            }


        }catch (Exception e){
            // Any exception raised during the comparisons becomes an unchecked RuntimeException
            // with a fixed message, and the original exception is not attached.
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Reached only when no branch matched; this is the single fallback path.
        return FAILED;
    }
}
