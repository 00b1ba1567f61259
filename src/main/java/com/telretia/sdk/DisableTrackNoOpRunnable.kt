/*
 * A single shared runnable whose run does nothing.
 */
package com.telretia.sdk

internal object DisableTrackNoOpRunnable : Runnable {
  override fun run() {}

}
