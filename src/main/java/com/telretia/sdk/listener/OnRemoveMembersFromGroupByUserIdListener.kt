/*
 * Outcome of removing group members by user id; the error may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnRemoveMembersFromGroupByUserIdListener {
  fun onRemoveMemberFromGroupSuccess(jsonObject: JSONObject)
  fun onRemoveMemberFromGroupError(error: String?)
}
