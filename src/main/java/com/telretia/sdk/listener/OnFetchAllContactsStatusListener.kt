/*
 * Outcome of fetching every contact's status as one JSONObject.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnFetchAllContactsStatusListener {
  fun onFetchAllContactsStatusSuccess(jsonObject: JSONObject)
  fun onFetchAllContactsStatusFailed(error: String?)
}
