/*
 * Outcome of a contact last-seen lookup, returned as a JSONObject.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnGetContactLastSeenListener {
  fun onGetContactLastSeenSuccess(jsonObject: JSONObject)
  fun onGetContactLastSeenFailed(error: String?)
}
