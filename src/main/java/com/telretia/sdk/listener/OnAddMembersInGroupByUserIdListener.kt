package com.telretia.sdk.listener

import org.json.JSONObject

/**
 * Contains function definitions to update the user regarding the result of add member to group request.
 */
interface OnAddMembersInGroupByUserIdListener {
  /**
   * Success passes the server response; failure passes only an error message.
   */
  fun onAddMemberInGroupSuccess(jsonObject: JSONObject)
  fun onAddMemberInGroupError(error: String?)
}
