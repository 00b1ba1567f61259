/*
 * When run, calls the activity's init with its own callConfig.
 */
package com.telretia.sdk

class InitRunnable(private val activity: TelretiaCallActivity) : Runnable {
  override fun run() {
    activity.init(activity.callConfig)
  }

}
