/*
 * Outcome of adding group members by email; the error may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnAddMembersInGroupByEmailListener {
  fun onAddMemberInGroupSuccess(jsonObject: JSONObject)
  fun onAddMemberInGroupError(error: String?)
}
