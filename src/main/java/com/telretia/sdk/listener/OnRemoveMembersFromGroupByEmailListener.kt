/*
 * Outcome of removing group members by email; the error may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnRemoveMembersFromGroupByEmailListener {
  fun onRemoveMemberFromGroupSuccess(jsonObject: JSONObject)
  fun onRemoveMemberFromGroupError(error: String?)
}
