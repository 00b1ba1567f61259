/*
 * Reports message delivery; object is backquoted since it is a Kotlin keyword.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnMessageDeliveryListener {
  fun onMessageDeliverySuccess(`object`: JSONObject)
}
