package com.telretia.sdk.api

import com.telretia.sdk.enums.Status
import com.telretia.sdk.listener.OnContactStatusChangeListener
import com.telretia.sdk.listener.OnFetchAllContactsStatusListener
import com.telretia.sdk.listener.OnFetchUserStatusListener

/**
 * This TelretiaStatusmanager interface provides functionality of Status
 */
interface TelretiaStatusManager {

    /**
     * This method is used to set status
     * @param status [Status]
     */
    fun setStatus(status: Status)

    /**
     * This method is used to set on status change listener
     * @param listener [OnContactStatusChangeListener]
     */
    fun setContactStatusChangeListener(listener: OnContactStatusChangeListener)

    /**
     * This method is used to fetch all contact status
     * @param listener [OnFetchAllContactsStatusListener]
     */
    fun fetchAllContactsStatus(listener: OnFetchAllContactsStatusListener)

    /**
     * This method is used to get a particular user status by email
     * @param email
     * @param listener [OnFetchUserStatusListener]
     */
    fun getParticularUserStatusByEmail(email: String, listener: OnFetchUserStatusListener)

    /**
     * This method is used to get a particular user status by userId
     * @param userId
     * @param listener [OnFetchUserStatusListener]
     */
    fun getParticularUserStatusByUserId(userId: String, listener: OnFetchUserStatusListener)

    /**
     * This method is used to get a particular user status by contactId
     * @param contactId
     * @param listener [OnFetchUserStatusListener]
     */
    fun getParticularUserStatusByContactId(contactId: String, listener: OnFetchUserStatusListener)
}
