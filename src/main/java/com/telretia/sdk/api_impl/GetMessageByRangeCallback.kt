/*
 * Delivers a page of room messages to an optional OnGetMessageByRangeListener. Before the listener
 * sees the JSON, it decodes text messages in place. The reply is re-serialised with Gson and
 * checked for a success status. Each message under result.result.messages whose messageType is
 * text has its message and quoted content passed through Utils.decodeMessage, using the AES key
 * stored for roomId. The mutated object is then handed to onGetMessageByRangeSuccess.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.listener.OnGetMessageByRangeListener
import com.telretia.sdk.utils.Utils
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * roomId selects which stored AES key is read from Telretia.instance.db for decoding.
 */
class GetMessageByRangeCallback internal constructor(private val listener: OnGetMessageByRangeListener?, private val roomId: String) :
    Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // With no listener nothing is parsed; with no body the listener is told of the error.
        if (listener != null && response.body() != null) {
            try {
                val jsonString = Gson().toJson(response.body())
                val jsonObject = JSONObject(jsonString)
                if (jsonObject.optString("status").equals("success", true)) {
                    // getJSONObject throws when a success reply has no result object, which sends
                    // control to the catch.
                    val resultJson = jsonObject.getJSONObject("result")
                    // An inner result or messages entry that is absent skips decoding, and the
                    // reply is still passed on unchanged.
                    if (resultJson.has("result")) {
                        val secondResultJson = resultJson.getJSONObject("result")
                        if (secondResultJson.has("messages")) {
                            val messageList = secondResultJson.getJSONArray("messages")
                            val jsonArraySize = messageList.length()
                            for (i in 0 until jsonArraySize) {
                                // The loop runs over indices 0 until length, so an array of 3
                                // messages visits 0, 1 and 2; an empty array skips it.
                                val messageDetails = messageList.optJSONObject(i)

                                // Text messages and their quoted content are decoded with the room's AES key
                                if (messageDetails.optString("messageType")
                                        .equals("text", true)
                                ) {
                                    // The key is looked up again for each text message, always for
                                    // the same roomId.
                                    val aesKey = Telretia.instance.db.getAesKey(roomId)
                                    val encodedMessage = messageDetails.optString("message")
                                    // put replaces the encoded value in the same object, so the
                                    // JSON handed to the listener carries the decoded text.
                                    messageDetails.put(
                                        "message",
                                        Utils.decodeMessage(aesKey, encodedMessage)
                                    )

                                    // Only text messages reach this point, and a quote is decoded
                                    // only when quotedMessage is a JSON object.
                                    val quotedMessageObject =
                                        messageDetails.optJSONObject("quotedMessage")
                                    if (quotedMessageObject != null) {
                                        val contentString =
                                            quotedMessageObject.optString("content")
                                        quotedMessageObject.put(
                                            "content",
                                            Utils.decodeMessage(aesKey, contentString)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Called after the loop, so every text message in the array has been rewritten
                    // before the listener reads it.
                    listener.onGetMessageByRangeSuccess(jsonObject)
                }
                else {
                    listener.onGetMessageByRangeError(jsonObject.optString("message"))
                }
            }
            catch (je: JSONException) {
                // A JSONException here is only printed; no listener method is called for it.
                je.printStackTrace()
            }
        }
        else if (listener != null) {
            // Reached when the body is null, for example on a non-2xx reply, and uses the shared
            // resource text.
            listener.onGetMessageByRangeError(Telretia.instance.context.getString(R.string.common_error_message))
        }

    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener?.onGetMessageByRangeError(t.message)
    }

}
