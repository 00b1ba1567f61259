package com.telretia.sdk.listener

import org.json.JSONObject

/**
 * Interface to apply listener for Push Message
 *  Implemented by Child app
 */
interface OnTelreTiaNotificationListener {

    /**
     * Gets message objects of notifications.
     */
    fun onReceiveCallFromPush(callData: JSONObject)

    /**
     * Uses the same JSONObject shape as the other push callbacks. The fields present depend on the
     * push that arrived.
     */
    fun onScheduleMeetingJoinFromPush(callData: JSONObject)

    fun onNewScheduleMeetingFromPush(callData: JSONObject)
    /**
     * Takes the message payload of a chat push. Unlike the call callbacks, this is not call data.
     */
    fun onChatMessageReceivedFromPush(messageData: JSONObject)
}
