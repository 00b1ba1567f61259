package com.telretia.sdk.api

import com.telretia.sdk.listener.OnAddContactListener
import com.telretia.sdk.listener.OnDeleteContactListener
import com.telretia.sdk.listener.OnFetchContactListListener
import com.telretia.sdk.listener.OnFetchContactListener
import com.telretia.sdk.model.ContactData

/**
 * This TelretiaContactmanager interface provides functionality of Contacts
 */
interface TelretiaContactManager {

    /**
     * This method is used for Adding Contacts
     * @param contactData [ContactData]
     * @param listener [OnAddContactListener]
     */
    fun addContact(contactData: ContactData, listener: OnAddContactListener)

    /**
     * This method is used for Deleting Contacts
     * @param contactId
     * @param listener [OnDeleteContactListener]
     */
    fun deleteContact(contactId: String, listener: OnDeleteContactListener)

    /**
     * This method is used for fetching Contact List
     * @param listener [OnFetchContactListListener]
     */
    fun fetchContactList(listener: OnFetchContactListListener)

    /**
     * This method is used for fetching Contact Details
     * @param contactId
     * @param listener [OnFetchContactListener]
     */
    fun fetchContactDetails(contactId: String, listener: OnFetchContactListener)
}
