/*
 * Outcome of deleting a contact; the failure message may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnDeleteContactListener {
  fun onContactDeleteSuccess(jsonObject: JSONObject)
  fun onContactDeleteFailed(error: String?)
}
