/*
 * Posts each typing-event payload to the main looper in a UserTypingRunnable. The chat listener is
 * then notified on the main thread.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper

import io.socket.emitter.Emitter

import org.json.JSONObject

//listener to be triggered when some body type
internal class UserTypingListener private constructor() :
    Emitter.Listener {
    override fun call(vararg args: Any) {
        // Only the first argument is read, and it must be a JSONObject.
        val data = args[0] as JSONObject
        Handler(Looper.getMainLooper()).post(UserTypingRunnable(data))
    }

    companion object {
        val instance = UserTypingListener()
    }

}
