/*
 * Outcome of fetching recent calls as a JSONObject; the error may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnGetRecentCallListener {
    fun onGetRecentCallSuccess(jsonObject: JSONObject)
    fun onGetRecentCallError(error: String?)
}
