/*
 * A single callback that receives a status change as a JSONObject.
 */
package com.telretia.sdk.comm

import org.json.JSONObject

interface TelretiaStatusCommListener {
    fun onStatusChange(data: JSONObject)
}
