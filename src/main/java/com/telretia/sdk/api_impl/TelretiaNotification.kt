/*
 * Turns a push payload's data map into listener callbacks: the JSON in its "message" entry is
 * sorted into schedule invite, schedule join, call or other pushes. Call pushes first fetch the
 * server time, drop stale pushes, and for groups fetch the member list before being handed on.
 * process is the entry point; routePush dispatches by route name, and handlePushMessage delivers
 * call, text and file messages, decrypting text with a per-room AES key that is read from the
 * local database or fetched from the server and cached. The listener and the pending call object
 * are instance fields shared with these asynchronous callbacks.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.Telretia
import com.telretia.sdk.api.TelretiaNotificationManager
import com.telretia.sdk.enums.CallType
import com.telretia.sdk.enums.MediaType
import com.telretia.sdk.listener.OnTelreTiaNotificationListener
import com.telretia.sdk.retrofit.RetrofitHelper
import com.telretia.sdk.session.SocketImpl
import com.telretia.sdk.session.TelretiaConstant
import com.telretia.sdk.utils.L
import com.telretia.sdk.utils.Utils
import java.security.GeneralSecurityException
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TelretiaNotification  private constructor() :
    TelretiaNotificationManager {
    /**
     * Replaced on every process call and read only when a callback fires, so a network response
     * from an earlier push is delivered to whichever listener was passed most recently.
     */
    private var listener: OnTelreTiaNotificationListener? = null
    override fun process(remoteMessageData: Map<String?, String?>, listener: OnTelreTiaNotificationListener) {
        this.listener = listener
        if (remoteMessageData.isNotEmpty()) {
            L.e("Push Log 1")
            // A payload without a "message" entry is ignored.
            val dataMsg = remoteMessageData["message"] ?: return
            try {
                val msgObj = JSONObject(dataMsg)
                // The purpose checks come before the messageType check, so a payload with purpose
                // "schedule" is routed as a schedule push even if its messageType is CALL.
                if (msgObj.optString("purpose").equals("schedule", ignoreCase = true)) {
                    routePush(dataMsg, "SCHEDULER_WELCOME")
                } else if (msgObj.optString("purpose").equals("scheduleJoin", ignoreCase = true)) {
                    routePush(dataMsg, "SCHEDULER_JOIN")
                } else if (msgObj.optString("messageType").equals("CALL", ignoreCase = true)) {
                    // Delivery of a call waits on this request, and the empty onFailure handlers
                    // below drop the push when any request in this chain fails.
                    RetrofitHelper.getAllService().getSystemTime().enqueue(object : Callback<Any?> {
                        override fun onResponse(call: Call<Any?>, mResponse: Response<Any?>) {
                            if (mResponse.body() == null) return
                            val response = Gson().toJson(mResponse.body())
                            try {
                                val jsonObject = JSONObject(response)
                                if (jsonObject.optString("status").equals("success", ignoreCase = true)) {
                                    val serverTime = jsonObject.getJSONObject("result")
                                    // Kept in the instance field so that the group-details
                                    // callback can add receivers to it later.
                                    jsonObjectToAdd = msgObj
                                    val dateInstance = msgObj.getString("dateOfCreation")
                                    // A non-numeric dateOfCreation throws NumberFormatException
                                    // here, which the outer catch of Exception swallows, so the
                                    // call is dropped.
                                    val issueTimestamp = dateInstance.toLong()
                                    val deviceTime = Utils.getTimeStamp(issueTimestamp)
                                    // Only handle call pushes created within 30 seconds of the server time
                                    if (abs(serverTime.optLong("timestamp") - deviceTime) / 1000 <= 30) {
                                        if (msgObj.optBoolean("isGroup")) {
                                            val group = msgObj.getJSONObject("group")
                                            val groupId = group.optString("groupId")
                                            // Group calls are delivered only after the member list
                                            // is fetched, because each member is copied into a
                                            // "receivers" array on the call object.
                                            RetrofitHelper.getAllService().getGroupDetails(
                                                groupId
                                            ).enqueue(object : Callback<Any?> {
                                                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                                                    if (response.body() == null) return
                                                    val res = Gson().toJson(response.body())
                                                    try {
                                                        val resp = JSONObject(res)
                                                        if (resp.optString("status").equals("success", ignoreCase = true)) {
                                                            val result = resp.getJSONObject("result")
                                                            val users = result.getJSONArray("members")
                                                            val receivers = JSONArray()
                                                            val len = users.length()
                                                            for (i in 0 until len) {
                                                                receivers.put(users.optJSONObject(i))
                                                            }
                                                            jsonObjectToAdd?.put("receivers", receivers)
                                                            // Reads the shared field as it stands when this
                                                            // response arrives, not the local msgObj.
                                                            routePush(jsonObjectToAdd.toString(), "CALL")
                                                        }
                                                    } catch (e: JSONException) {
                                                        e.printStackTrace()
                                                    }
                                                }

                                                override fun onFailure(call: Call<Any?>, throwable: Throwable) {}
                                            })
                                        } else {
                                            routePush(msgObj.toString(), "CALL")
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onFailure(call: Call<Any?>, throwable: Throwable) {}
                    })
                } else {
                    L.e("Push Log 2")
                    routePush(dataMsg, "OTHER")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private var jsonObjectToAdd: JSONObject? = null
    /**
     * Names are matched case-insensitively, and a name outside the four handled here does nothing;
     * both schedule routes hand the raw payload to the listener as a fresh JSONObject.
     */
    private fun routePush(dataMsg: String, messageType: String) {
        if (messageType.equals("OTHER", ignoreCase = true) || messageType.equals("CALL", ignoreCase = true)) {
            L.e("Push Log 3")
            handlePushMessage(dataMsg)
        } else if (messageType.equals("SCHEDULER_WELCOME", ignoreCase = true)) {
            try {
                listener?.onNewScheduleMeetingFromPush(JSONObject(dataMsg))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (messageType.equals("SCHEDULER_JOIN", ignoreCase = true)) {
            try {
                listener?.onScheduleMeetingJoinFromPush(JSONObject(dataMsg))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Call payloads go to the call machinery and the listener, and TEXT and FILE payloads reach
     * the listener only when one is set; any other messageType is logged and dropped.
     */
    private fun handlePushMessage(msg: String) {
        var msgObj: JSONObject
        try {
            msgObj = JSONObject(msg)
        } catch (e: JSONException) {
            e.printStackTrace()
            // An unparseable payload becomes an empty object, whose blank messageType matches
            // neither CALL nor TEXT/FILE, so nothing is delivered.
            msgObj = JSONObject()
        }
        if (msgObj.optString("messageType").equals("CALL", ignoreCase = true)) {
            try {
                // Logging failures are caught separately so that they cannot stop the call from
                // being delivered below.
                SocketImpl.getInstance().sendCallEventLog("new p2p incoming call (push).", msgObj.optString("callId"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val message = msgObj.optString("message")
                // The call details are a second JSON document nested as a string in the "message"
                // field.
                val callObj = JSONObject(message)
                // Shared global state, written before the listener is told about the call.
                TelretiaConstant.callType = if (msgObj.optBoolean("isGroup")) CallType.GROUP else CallType.DIRECT
                // Only "AUDIO" selects audio; any other value, including a missing callType, gives
                // VIDEO.
                val type = if (callObj.optString("callType").equals("AUDIO", ignoreCase = true)) MediaType.AUDIO else MediaType.VIDEO
                // Registers the incoming call with the call listener before onReceiveCallFromPush
                // fires.
                Telretia.instance.telretiaCallCommListener.setIncomingCallData(type, msgObj)
                listener?.onReceiveCallFromPush(msgObj)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            L.e("Push Log 4")
            if (msgObj.optString("messageType").equals("TEXT", ignoreCase = true)
                || msgObj.optString("messageType").equals("FILE", ignoreCase = true)
            ) {
                L.e("Push Log 5 $listener")
                if (listener != null) {
                    if (msgObj.optString("messageType").equals("TEXT", ignoreCase = true)) {
                        L.e("Push Log 6 $msgObj")
                        val roomId = msgObj.optString("roomId")
                        // A key cached for the room lets the message be decoded at once without a
                        // network request.
                        val aesKey = Telretia.instance.db.getAesKey(roomId)
                        if (aesKey != null) {
                            val encodedMsg = msgObj.optString("message")
                            val decodedMsg = Utils.decodeMessage(aesKey, encodedMsg)
                            // The decoded text replaces the encoded message in the same object
                            // that is passed to the listener.
                            msgObj.remove("message")
                            try {
                                msgObj.put("message", decodedMsg)
                                listener?.onChatMessageReceivedFromPush(msgObj)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } else {
                            val dataMsg = msgObj
                            // With no cached key the room key is fetched, so the text is delivered
                            // asynchronously and only if this request and the decryption succeed.
                            RetrofitHelper.getAllService().getRoomAesKey(roomId).enqueue(object : Callback<Any?> {
                                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                                    try {
                                        // A null body serialises to "null", which JSONObject
                                        // rejects with a JSONException caught below, so nothing is
                                        // delivered.
                                        val resp = JSONObject(Gson().toJson(response.body()))
                                        if (resp.optString("status").equals("success", ignoreCase = true)) {
                                            val encryptedAESKey = resp.optString("result")
                                            // The server returns the room key RSA-encrypted; the
                                            // decrypted key is stored so that later texts for this
                                            // room take the cached path.
                                            val aesKey = Utils.rsaDecrypt(encryptedAESKey)
                                            Telretia.instance.db.insertAes(roomId, aesKey)
                                            val encodedMsg = dataMsg.optString("message")
                                            val decodedMsg = Utils.decodeMessage(aesKey, encodedMsg)
                                            try {
                                                dataMsg.put("message", decodedMsg)
                                                listener?.onChatMessageReceivedFromPush(dataMsg)
                                            } catch (ex: JSONException) {
                                                ex.printStackTrace()
                                            }
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    } catch (e: GeneralSecurityException) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onFailure(call: Call<Any?>, throwable: Throwable) {}
                            })
                        }
                    } else {
                        // FILE messages are passed on unchanged, without decryption.
                        listener?.onChatMessageReceivedFromPush(msgObj)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Instances are created only through this factory, since the constructor is private, and
         * it is internal to the module.
         */
        internal fun newInstance(): TelretiaNotification = TelretiaNotification()
    }
}
