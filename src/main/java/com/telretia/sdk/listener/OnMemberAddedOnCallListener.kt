/*
 * Reports a member added to a call, tagged with the direct or group CallType.
 */
package com.telretia.sdk.listener

import com.telretia.sdk.enums.CallType

import org.json.JSONObject

interface OnMemberAddedOnCallListener {
  fun onMemberAddedOnCall(callType: CallType, jsonObject: JSONObject)
}
