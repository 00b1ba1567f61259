/*
 * Single callback delivering a contact's status change as a JSONObject.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnContactStatusChangeListener {
  fun onContactStatusChange(jsonObject: JSONObject)
}
