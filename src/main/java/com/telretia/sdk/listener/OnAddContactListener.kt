/*
 * Outcome of adding a contact; failure messages may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnAddContactListener {
  fun onContactAddSuccess(response: JSONObject)
  fun onContactAddFailed(error: String?)
}
