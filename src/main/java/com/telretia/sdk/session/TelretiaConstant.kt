/*
 * Holds one process-wide set of call-session flags, identifiers and payloads, with the call
 * activity kept only weakly; clear() returns every field to its initial value.
 */
package com.telretia.sdk.session

import com.telretia.sdk.TelretiaCallActivity
import com.telretia.sdk.enums.CallType
import com.telretia.sdk.model.CallParams
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * TelretiaConstant.kt - This holds the state of the current call session.
 *
 */
object TelretiaConstant {
    @JvmField
    var isP2PCall: Boolean = true

    var isP2pToMcuCall: Boolean = false

    var isHost: Boolean = false

    var isActualGroupCall: Boolean = false

    @JvmField
    var callId: String = ""

    @JvmField
    var callMessageId: String = ""

    @JvmField
    var roomId: String = ""

    var conferenceId: String = ""

    var incomingCallObj: JSONObject? = null
    var callParams: CallParams? = null

    var isOnCall: Boolean = false

    var isIntelMCU: Boolean = true

    /**
     * A weak reference lets the activity be garbage-collected after it is destroyed, without this
     * object keeping it alive.
     */
    private var mActivity: WeakReference<TelretiaCallActivity>? = null

    var callType: CallType? = null

    var activity: TelretiaCallActivity?
        get() {
        // Null if nothing was set, after clear(), or after the activity was collected.
        return if (mActivity == null || mActivity!!.get() == null) {
            null
        } else {
            mActivity!!.get()
        }
    }

        set(activity) {
        // Assigning null still stores a WeakReference, which the getter then reports as null.
        mActivity = WeakReference(activity)
    }

    /**
     * Both P2P and Intel MCU go back to true; everything else goes back to empty, false or null.
     */
    fun clear() {
        isP2PCall = true
        callId = ""
        callMessageId = ""
        roomId = ""
        conferenceId = ""
        incomingCallObj = null
        callParams = null
        isHost = false
        isActualGroupCall = false
        isP2pToMcuCall = false
        mActivity = null
        callType = null
        isOnCall = false
        isIntelMCU = true
    }
}
