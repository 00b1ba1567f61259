/*
 * Outcome of fetching the contact list as one JSONObject.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnFetchContactListListener {
  fun onFetchContactListSuccess(jsonObject: JSONObject)
  fun onFetchContactListFailed(error: String?)
}
