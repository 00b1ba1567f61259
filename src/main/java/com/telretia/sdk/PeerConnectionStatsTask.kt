package com.telretia.sdk

import java.util.TimerTask

/**
 * Timer task that asks the client for its connections' stats, delivered through
 * PeerConnectionEvents.onPeerConnectionStatsReady.
 */
class PeerConnectionStatsTask(private val client: PeerConnectionClient) : TimerTask() {
    override fun run() {
        // This runs on the Timer's own thread, not the main thread.
        client.getStats()
    }
}
