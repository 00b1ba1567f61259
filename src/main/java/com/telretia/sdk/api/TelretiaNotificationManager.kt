package com.telretia.sdk.api

import com.telretia.sdk.listener.OnTelreTiaNotificationListener

/**
 * This TelretiaNotificationmanager interface provides interface to process notification
 */
interface TelretiaNotificationManager {

    /**
     * This method is used for processing the notification
     * @param remoteMessageData
     * @param listener [OnTelreTiaNotificationListener]
     */
    fun process(remoteMessageData: Map<String?, String?>, listener: OnTelreTiaNotificationListener)
}
