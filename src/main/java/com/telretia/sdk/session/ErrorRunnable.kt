/*
 * Passes its stored error JSON to Telretia.onError whenever it runs.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia

import org.json.JSONObject

internal class ErrorRunnable(private val json: JSONObject) : Runnable {

    override fun run() {
        Telretia.instance.onError(json)
    }
}
