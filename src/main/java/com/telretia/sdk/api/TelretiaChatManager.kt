package com.telretia.sdk.api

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
import java.util.ArrayList

/**
 * This TelretiaChatmanager interface provides functionalities of chat
 */
interface TelretiaChatManager {

    /**
     * This method is used to set new message received listener
     * @param listener [OnNewMessageReceivedListener]
     */
    fun setOnNewMessageReceivedListener(listener: OnNewMessageReceivedListener)

    /**
     * This method is used to set typing listener
     * @param listener  [OnTypingEventListener]
     */
    fun setOnTypingEventListener(listener: OnTypingEventListener)

    /**
     * This method is used to send message to server
     * @param message
     * @param roomId
     * @param messageIdentifier
     * @param quotedMessageId
     */
    fun sendMessage(message: String, roomId: String, messageIdentifier: String, quotedMessageId: String?)

    /**
     * This method is used to fetch chat rooms
     * @param userEmail
     * @param allowReuseOfRoom
     * @param isBroadcast
     * @param groupName
     * @param listener  [OnFetchChatRoomListener]
     */
    fun fetchChatRoomByEmails(
        userEmail: ArrayList<String>,
        allowReuseOfRoom: Boolean,
        isBroadcast: Boolean,
        groupName: String,
        listener: OnFetchChatRoomListener?
    )

    /**
     * This method is used to fetch chat room by user id
     * @param userIdList
     * @param allowReuseOfRoom
     * @param isBroadcast
     * @param groupName
     * @param listener  [OnFetchChatRoomListener]
     */
    fun fetchChatRoomByUserIds(
        userIdList: ArrayList<String>,
        allowReuseOfRoom: Boolean,
        isBroadcast: Boolean,
        groupName: String,
        listener: OnFetchChatRoomListener?
    )

    /**
     * This method is used to receive listener on message delivery
     * @param listener [OnMessageDeliveryListener]
     */
    fun setMessageDeliveryListener(listener: OnMessageDeliveryListener)

    /**
     * This method is used to fetch chat room list
     * @param listListener [OnFetchChatListListener]
     */
    fun fetchChatList(listListener: OnFetchChatListListener)

    /**
     * This method is used to fetch chat messages
     * @param roomId
     * @param skip
     * @param listener [OnFetchChatMessageListener]
     */
    fun fetchChatMessages(
        roomId: String,
        skip: String,
        listener: OnFetchChatMessageListener
    )

    /**
     * This method is used to mark messages as Read in a room
     * @param roomId
     */
    fun markMessagesReadInRoom(roomId: String)

    /**
     * This method is used to mark a single message read in room
     * @param roomId
     * @param messageId
     */
    fun markSingleMessageAsReadInRoom(roomId: String, messageId: String)

    /**
     * This method is used to get Contact last seen status
     * @param userId
     * @param listener [OnGetContactLastSeenListener]
     */
    fun getUserLastSeen(userId: String, listener: OnGetContactLastSeenListener)

    /**
     * This method is used to delete message in ChatRoom
     * @param roomId
     * @param messageId
     * @param messageDeleteType [MessageDeleteType]
     * @param listListener [OnDeleteMessageInRoomListener]
     */
    fun deleteMessageInRoom(
        roomId: String,
        messageId: String,
        messageDeleteType: MessageDeleteType,
        listListener: OnDeleteMessageInRoomListener
    )

    /**
     * This method is used to clear all messages of ChatRoom
     * @param roomId
     * @param listListener [OnClearChatRoomListener]
     */
    fun clearChatRoom(roomId: String, listListener: OnClearChatRoomListener)

    /**
     * This method is used to Delete ChatRoom
     * @param roomId
     * @param listListener [OnDeleteChatRoomListener]
     */
    fun deleteChatRoom(roomId: String, listListener: OnDeleteChatRoomListener)

    /**
     * This method is used to add Members in Group By Email
     * @param roomId
     * @param emailList
     * @param listener [OnAddMembersInGroupByEmailListener]
     */
    fun addMembersInGroupByEmail(
        roomId: String,
        emailList: ArrayList<String>,
        listener: OnAddMembersInGroupByEmailListener
    )

    /**
     * This method is used to remove members from Group By Email
     * @param roomId
     * @param emailList
     * @param listener [OnRemoveMembersFromGroupByEmailListener]
     */
    fun removeMembersFromGroupByEmail(
        roomId: String, emailList: ArrayList<String>,
        listener: OnRemoveMembersFromGroupByEmailListener
    )

    /**
     * This method is used to get Deleted Message Listener
     * @param listener [OnMessageDeletedListener]
     */
    fun setOnMessageDeletedListener(listener: OnMessageDeletedListener)

    /**
     * This method is used to broadcast message
     * @param broadcastRoomId
     * @param message
     * @param uniqueMessageId
     * @param listener [OnBroadcastMessageListener]
     */
    fun broadcastMessage(
        broadcastRoomId: String, message: String, uniqueMessageId: String,
        listener: OnBroadcastMessageListener
    )

    /**
     * This method is used to send typing status
     * @param roomId
     */
    fun sendTypingStatus(roomId: String)

    /**
     * This method is used to get message by range
     * @param roomId
     * @param firstMessageId
     * @param lastMessageId
     * @param listener [OnGetMessageByRangeListener]
     */
    fun getMessageByRange(
        roomId: String, firstMessageId: String, lastMessageId: String,
        listener: OnGetMessageByRangeListener?
    )

    /**
     * This method is used to get room details
     * @param roomId
     * @param listener [OnGetRoomDetailsListener]
     */
    fun getRoomDetails(roomId: String, listener: OnGetRoomDetailsListener)

    /**
     * This method is used to add members into group by user id
     * @param roomId
     * @param userIdList
     * @param listener [OnAddMembersInGroupByUserIdListener]
     */
    fun addMembersInGroupByUserId(
        roomId: String,
        userIdList: ArrayList<String>, listener: OnAddMembersInGroupByUserIdListener
    )

    /**
     * This method is used to remove members from Group By User id
     * @param roomId
     * @param userIdList
     * @param listener [OnRemoveMembersFromGroupByUserIdListener]
     */
    fun removeMembersFromGroupByUserId(
        roomId: String,
        userIdList: ArrayList<String>,
        listener: OnRemoveMembersFromGroupByUserIdListener
    )

    /**
     * This method is used to forward message to a new room
     * @param message
     * @param roomId
     * @param messageIdentifier
     */
    fun forwardMessage(message: String, roomId: String, messageIdentifier: String)
}
