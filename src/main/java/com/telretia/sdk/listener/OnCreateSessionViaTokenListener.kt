/*
 * Outcome of token-based session creation; failure carries an error string.
 */
package com.telretia.sdk.listener

interface OnCreateSessionViaTokenListener {
  fun onCreateSessionViaTokenSuccess()
  fun onCreateSessionViaTokenError(error: String)
}
