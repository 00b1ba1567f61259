/*
 * A single shared runnable whose run does nothing.
 */
package com.telretia.sdk

internal object EnableTrackNoOpRunnable : Runnable {
  override fun run() {}

}
