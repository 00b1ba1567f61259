/*
 * Outcome of fetching a user's status; the error may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnFetchUserStatusListener {
  fun onUserStatusFetchSuccess(jsonObject: JSONObject)
  fun onUserStatusFetchFailed(error: String?)
}
