/*
 * Outcome of fetching messages within a range; the error may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnGetMessageByRangeListener {
  fun onGetMessageByRangeSuccess(jsonObject: JSONObject)
  fun onGetMessageByRangeError(error: String?)
}
