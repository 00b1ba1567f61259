/*
 * Outcome of a contact fetch; the error string may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnFetchContactListener {
  fun onFetchContactSuccess(jsonObject: JSONObject)
  fun onFetchContactFailed(error: String?)
}
