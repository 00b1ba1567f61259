/*
 * Outcome of call setup: ready with the busy users listed, an error, or everyone offline or busy.
 */
package com.telretia.sdk.listener

import com.telretia.sdk.model.CallParams

import java.util.ArrayList

interface OnSetUpCallListener {

  fun onReadyToInitiateCall(callParams: CallParams?, busyUserList: ArrayList<String>)

  fun onError(callParams: CallParams?, message: String)

  fun onAllUsersOffline()

  fun onAllUsersBusy()
}
