/*
 * Outcome of publishing a stream, with an error string on failure.
 */
package com.telretia.sdk.listener

interface OnPublishStreamListener {
  fun onPublishStreamSuccessful()
  fun onPublishStreamError(error: String)
}
