/*
 * Declares the IM client as abstract methods, grouped as session (login, logout, renewToken,
 * uploadLog), messaging, rooms and room attributes, groups, call invitations, and conversations.
 * Every method returns void, so results never come back as return values. Each request takes its
 * own interface from im.zego.zim.callback, and that interface's result method carries a ZIMError
 * next to the data. Requests with the same result shape share one callback type, for example the
 * three plain send methods. Changes nobody asked for arrive through the handler given to
 * setEventHandler.
 */
package im.zego.zim;

import im.zego.zim.callback.ZIMCallAcceptanceSentCallback;
import im.zego.zim.callback.ZIMCallCancelSentCallback;
import im.zego.zim.callback.ZIMCallInvitationSentCallback;
import im.zego.zim.callback.ZIMCallRejectionSentCallback;
import im.zego.zim.callback.ZIMConversationDeletedCallback;
import im.zego.zim.callback.ZIMConversationListQueriedCallback;
import im.zego.zim.callback.ZIMConversationNotificationStatusSetCallback;
import im.zego.zim.callback.ZIMConversationUnreadMessageCountClearedCallback;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMGroupAttributesOperatedCallback;
import im.zego.zim.callback.ZIMGroupAttributesQueriedCallback;
import im.zego.zim.callback.ZIMGroupCreatedCallback;
import im.zego.zim.callback.ZIMGroupDismissedCallback;
import im.zego.zim.callback.ZIMGroupInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupJoinedCallback;
import im.zego.zim.callback.ZIMGroupLeftCallback;
import im.zego.zim.callback.ZIMGroupListQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberKickedCallback;
import im.zego.zim.callback.ZIMGroupMemberListQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberNicknameUpdatedCallback;
import im.zego.zim.callback.ZIMGroupMemberRoleUpdatedCallback;
import im.zego.zim.callback.ZIMGroupNameUpdatedCallback;
import im.zego.zim.callback.ZIMGroupNoticeUpdatedCallback;
import im.zego.zim.callback.ZIMGroupOwnerTransferredCallback;
import im.zego.zim.callback.ZIMGroupUsersInvitedCallback;
import im.zego.zim.callback.ZIMLogUploadedCallback;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMMediaDownloadedCallback;
import im.zego.zim.callback.ZIMMediaMessageSentCallback;
import im.zego.zim.callback.ZIMMessageDeletedCallback;
import im.zego.zim.callback.ZIMMessageQueriedCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.callback.ZIMRoomAttributesBatchOperatedCallback;
import im.zego.zim.callback.ZIMRoomAttributesOperatedCallback;
import im.zego.zim.callback.ZIMRoomAttributesQueriedCallback;
import im.zego.zim.callback.ZIMRoomCreatedCallback;
import im.zego.zim.callback.ZIMRoomEnteredCallback;
import im.zego.zim.callback.ZIMRoomJoinedCallback;
import im.zego.zim.callback.ZIMRoomLeftCallback;
import im.zego.zim.callback.ZIMRoomMemberQueriedCallback;
import im.zego.zim.callback.ZIMRoomOnlineMemberCountQueriedCallback;
import im.zego.zim.callback.ZIMTokenRenewedCallback;
import im.zego.zim.callback.ZIMUsersInfoQueriedCallback;
import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallCancelConfig;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMConversationDeleteConfig;
import im.zego.zim.entity.ZIMConversationQueryConfig;
import im.zego.zim.entity.ZIMGroupAdvancedConfig;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMGroupMemberQueryConfig;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageDeleteConfig;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomAttributesBatchOperationConfig;
import im.zego.zim.entity.ZIMRoomAttributesDeleteConfig;
import im.zego.zim.entity.ZIMRoomAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMRoomMemberQueryConfig;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMediaFileType;

import java.util.HashMap;
import java.util.List;

/**
 * The IM client: one instance per app, created by ZIMImpl.createZIM. Every request reports its
 * result through the callback it is given, on the main thread; events go to the ZIMEventHandler.
 */
public abstract class ZIM {
    /**
     * Takes no callback, so nothing it does is reported through a callback argument.
     */
    public abstract void destroy();

    /**
     * The callback carries nothing but a ZIMError.
     */
    public abstract void uploadLog(ZIMLogUploadedCallback callback);

    /**
     * Each ZIMEventHandler method receives this ZIM as its first argument.
     */
    public abstract void setEventHandler(ZIMEventHandler eventHandler);

    /**
     * ZIMLoggedInCallback gets only a ZIMError; neither the user info nor the token given here is
     * echoed back.
     */
    public abstract void login(ZIMUserInfo zimUserInfo, String token, ZIMLoggedInCallback zimLoggedInCallback);

    /**
     * Unlike login, takes no callback.
     */
    public abstract void logout();

    /**
     * The callback echoes the token string with a ZIMError. ZIMEventHandler.onTokenWillExpire
     * reports the remaining seconds as an int.
     */
    public abstract void renewToken(String token, ZIMTokenRenewedCallback callback);

    /**
     * The result is split into userList and an errorUserList of ZIMErrorUserInfo, beside the
     * overall ZIMError, so one reply can hold both kinds of entry.
     */
    public abstract void queryUsersInfo(List<String> userIDs, ZIMUsersInfoQueriedCallback callback);

    /**
     * The three plain send methods share this signature and ZIMMessageSentCallback. The method
     * chosen, not an argument, fixes the conversation kind, whereas sendMediaMessage takes a
     * ZIMConversationType.
     */
    public abstract void sendPeerMessage(ZIMMessage message, String toConversationID, ZIMMessageSendConfig messageSendConfig, ZIMMessageSentCallback callback);

    public abstract void sendRoomMessage(ZIMMessage message, String toConversationID, ZIMMessageSendConfig messageSendConfig, ZIMMessageSentCallback callback);

    public abstract void sendGroupMessage(ZIMMessage message, String toConversationID, ZIMMessageSendConfig messageSendConfig, ZIMMessageSentCallback callback);

    /**
     * Takes the conversation kind explicitly. Its callback also has onMediaUploadingProgress,
     * which reports current and total file sizes as longs.
     */
    public abstract void sendMediaMessage(ZIMMediaMessage message, String toConversationID, ZIMConversationType conversationType, ZIMMessageSendConfig messageSendConfig, ZIMMediaMessageSentCallback callback);

    /**
     * ZIMMediaFileType is passed beside the message. The callback reports progress as two longs
     * and the result as the message with a ZIMError.
     */
    public abstract void downloadMediaFile(ZIMMediaMessage message, ZIMMediaFileType fileType, ZIMMediaDownloadedCallback callback);

    /**
     * Two overloads, with and without ZIMRoomAdvancedConfig. Both report ZIMRoomFullInfo through
     * ZIMRoomCreatedCallback.
     */
    public abstract void createRoom(ZIMRoomInfo roomInfo, ZIMRoomCreatedCallback callback);

    public abstract void createRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomCreatedCallback callback);

    /**
     * Takes only a roomID, while enterRoom takes a ZIMRoomInfo and an advanced config. Both hand
     * back ZIMRoomFullInfo.
     */
    public abstract void joinRoom(String roomID, ZIMRoomJoinedCallback callback);

    public abstract void enterRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomEnteredCallback callback);

    public abstract void leaveRoom(String roomID, ZIMRoomLeftCallback callback);

    /**
     * The callback returns a String nextFlag, whereas queryGroupMemberList's callback gives an
     * int.
     */
    public abstract void queryRoomMemberList(String roomID, ZIMRoomMemberQueryConfig config, ZIMRoomMemberQueriedCallback callback);

    public abstract void queryRoomOnlineMemberCount(String roomID, ZIMRoomOnlineMemberCountQueriedCallback callback);

    /**
     * The callback, shared with deleteRoomAttributes, returns errorKeys as a String list separate
     * from the overall ZIMError.
     */
    public abstract void setRoomAttributes(HashMap<String, String> roomAttributes, String roomID, ZIMRoomAttributesSetConfig config, ZIMRoomAttributesOperatedCallback callback);

    public abstract void deleteRoomAttributes(List<String> keys, String roomID, ZIMRoomAttributesDeleteConfig config, ZIMRoomAttributesOperatedCallback callback);

    /**
     * Takes a config but no callback. Only endRoomAttributesBatchOperation carries one, and it
     * returns just the roomID and a ZIMError.
     */
    public abstract void beginRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperationConfig config);

    public abstract void endRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperatedCallback callback);

    /**
     * Takes no key list, unlike queryGroupAttributes; the callback returns every attribute as a
     * String-to-String map.
     */
    public abstract void queryRoomAllAttributes(String roomID, ZIMRoomAttributesQueriedCallback callback);

    /**
     * Two overloads, with and without ZIMGroupAdvancedConfig. The callback returns a
     * ZIMGroupMemberInfo list separately from an errorUserList.
     */
    public abstract void createGroup(ZIMGroupInfo groupInfo, List<String> userIDs, ZIMGroupCreatedCallback callback);

    public abstract void createGroup(ZIMGroupInfo groupInfo, List<String> userIDs, ZIMGroupAdvancedConfig config, ZIMGroupCreatedCallback callback);

    public abstract void dismissGroup(String groupID, ZIMGroupDismissedCallback callback);

    public abstract void joinGroup(String groupID, ZIMGroupJoinedCallback callback);

    public abstract void leaveGroup(String groupID, ZIMGroupLeftCallback callback);

    /**
     * Both this and kickGroupMembers report per-user entries as ZIMErrorUserInfo in an
     * errorUserList, beside the overall ZIMError.
     */
    public abstract void inviteUsersIntoGroup(List<String> userIDs, String groupID, ZIMGroupUsersInvitedCallback callback);

    public abstract void kickGroupMembers(List<String> userIDs, String groupID, ZIMGroupMemberKickedCallback callback);

    public abstract void transferGroupOwner(String userID, String groupID, ZIMGroupOwnerTransferredCallback callback);

    /**
     * The new name comes first and the groupID second. Both are Strings, so swapping them still
     * compiles, and the same applies to updateGroupNotice, transferGroupOwner and the member
     * calls.
     */
    public abstract void updateGroupName(String groupName, String groupID, ZIMGroupNameUpdatedCallback callback);

    public abstract void updateGroupNotice(String groupNotice, String groupID, ZIMGroupNoticeUpdatedCallback callback);

    public abstract void queryGroupInfo(String groupID, ZIMGroupInfoQueriedCallback callback);

    /**
     * Takes no config, unlike setRoomAttributes. It shares ZIMGroupAttributesOperatedCallback,
     * with its errorKeys list, with deleteGroupAttributes.
     */
    public abstract void setGroupAttributes(HashMap<String, String> groupAttributes, String groupID, ZIMGroupAttributesOperatedCallback callback);

    public abstract void deleteGroupAttributes(List<String> keys, String groupID, ZIMGroupAttributesOperatedCallback callback);

    /**
     * keys picks the attributes to return, while queryGroupAllAttributes takes none. Both report
     * through the same ZIMGroupAttributesQueriedCallback.
     */
    public abstract void queryGroupAttributes(List<String> keys, String groupID, ZIMGroupAttributesQueriedCallback callback);

    public abstract void queryGroupAllAttributes(String groupID, ZIMGroupAttributesQueriedCallback callback);

    /**
     * role is a plain int with no enum behind it here; the callback echoes it back as an int.
     */
    public abstract void setGroupMemberRole(int role, String toUserID, String groupID, ZIMGroupMemberRoleUpdatedCallback callback);

    public abstract void setGroupMemberNickname(String groupNickname, String toUserID, String groupID, ZIMGroupMemberNicknameUpdatedCallback callback);

    public abstract void queryGroupMemberInfo(String userID, String groupID, ZIMGroupMemberInfoQueriedCallback callback);

    /**
     * Needs no arguments besides the callback. It returns ZIMGroup objects, not ZIMGroupFullInfo.
     */
    public abstract void queryGroupList(ZIMGroupListQueriedCallback callback);

    public abstract void queryGroupMemberList(String groupID, ZIMGroupMemberQueryConfig config, ZIMGroupMemberListQueriedCallback callback);

    /**
     * No callID is passed in. The callback supplies the callID that callCancel, callAccept and
     * callReject take as a String.
     */
    public abstract void callInvite(List<String> invitees, ZIMCallInviteConfig config, ZIMCallInvitationSentCallback callback);

    /**
     * Takes both the invitees list and the callID; the callback echoes both.
     */
    public abstract void callCancel(List<String> invitees, String callID, ZIMCallCancelConfig config, ZIMCallCancelSentCallback callback);

    public abstract void callAccept(String callID, ZIMCallAcceptConfig config, ZIMCallAcceptanceSentCallback callback);

    public abstract void callReject(String callID, ZIMCallRejectConfig config, ZIMCallRejectionSentCallback callback);

    /**
     * Like the other conversation calls, identifies the conversation by ID plus
     * ZIMConversationType.
     */
    public abstract void queryHistoryMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageQueryConfig config, ZIMMessageQueriedCallback callback);

    /**
     * This and deleteAllMessage share ZIMMessageDeletedCallback, which echoes only the
     * conversation ID and type, not which messages went.
     */
    public abstract void deleteMessages(List<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback);

    public abstract void deleteAllMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback);

    /**
     * Takes only a config, with no conversation ID; the callback returns a ZIMConversation list.
     */
    public abstract void queryConversationList(ZIMConversationQueryConfig config, ZIMConversationListQueriedCallback callback);

    public abstract void deleteConversation(String conversationID, ZIMConversationType conversationType, ZIMConversationDeleteConfig config, ZIMConversationDeletedCallback callback);

    /**
     * The callback echoes the conversation ID and type with a ZIMError, as
     * setConversationNotificationStatus's does.
     */
    public abstract void clearConversationUnreadMessageCount(String conversationID, ZIMConversationType conversationType, ZIMConversationUnreadMessageCountClearedCallback callback);

    public abstract void setConversationNotificationStatus(ZIMConversationNotificationStatus status, String conversationID, ZIMConversationType conversationType, ZIMConversationNotificationStatusSetCallback callback);
}
