/*
 * Single callback delivering a deleted message's details as a JSONObject.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnMessageDeletedListener {
  fun onMessageDeleted(jsonObject: JSONObject)
}
