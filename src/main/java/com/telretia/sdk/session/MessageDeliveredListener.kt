/*
 * Sorts delivered-message socket events. Call-type messages carry an embedded JSON string, which
 * is parsed to choose between adding a new participant and reporting a delivered call message.
 * Every other message is rebuilt from its string form and sent to the chat listener. Each outcome
 * is posted to the main looper.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper

import com.telretia.sdk.utils.L

import io.socket.emitter.Emitter

import org.json.JSONException
import org.json.JSONObject

/**
 * Listener to be triggered when a message gets delivered
 */
internal class MessageDeliveredListener
constructor() : Emitter.Listener {
    override fun call(vararg args: Any?) {
        L.e("On Socket Message Delivered")
        val data = args[0] as JSONObject
        if (data.optString("messageType").equals("call", ignoreCase = true)) {
            val mainMessage: String = data.optString("message")
            var message: JSONObject
            try {
                message = JSONObject(mainMessage)
            } catch (e: JSONException) {
                message = JSONObject()
                e.printStackTrace()
            }

            val callForNewMember: Boolean =
                message.optBoolean("isCallForNewMemberinOneToOne", false)
            val messageId: String = data.optString("messageId")

            // Adding a participant applies only when the flag is set and the current user's id is
            // absent from the raw newParticipants string. Presence is checked by substring
            // containment.
            if (callForNewMember && !message.optString("newParticipants")
                    .contains(AppSession.instance.data.userId)
            ) {
                // Stores the id in shared TelretiaConstant before posting, so the value is already
                // set when the runnable runs.
                TelretiaConstant.callMessageId = messageId
                Handler(Looper.getMainLooper()).post(AddNewParticipantRunnable(data))
            } else {
                Handler(Looper.getMainLooper()).post(CallMessageDeliveredRunnable(data))
            }
        } else {
            try {
                // Parses the argument's string form again; if parsing fails, the error is printed
                // and the event is dropped.
                val jsonObject = JSONObject(args[0].toString())
                Handler(Looper.getMainLooper()).post(MessageDeliveredRunnable(jsonObject))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    companion object {
        val instance = MessageDeliveredListener()
    }
}
