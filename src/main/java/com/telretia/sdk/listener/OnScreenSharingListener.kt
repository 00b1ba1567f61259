/*
 * Outcome of a screen-sharing request, with an error string on failure.
 */
package com.telretia.sdk.listener

interface OnScreenSharingListener {
  fun onScreenSharingError(error: String)
  fun onScreenSharingSuccess()
}
