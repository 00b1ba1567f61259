/*
 * Outcome of joining a scheduled call; onError carries no details.
 */
package com.telretia.sdk.listener

interface OnJoinScheduleCallListener {
  fun onJoinSuccess()
  fun onError()
}
