/*
 * Starts contact requests on the service returned by RetrofitHelper.getAllService(). Each response
 * goes to a matching callback class, which reports to the caller's listener. Every method returns
 * right after enqueueing, so results never come back as return values, only later through the
 * listener. Delete wraps the contact id in a request body object, while fetching details passes
 * the id directly.
 */
package com.telretia.sdk.api_impl

import com.telretia.sdk.api.TelretiaContactManager
import com.telretia.sdk.listener.OnAddContactListener
import com.telretia.sdk.listener.OnDeleteContactListener
import com.telretia.sdk.listener.OnFetchContactListListener
import com.telretia.sdk.listener.OnFetchContactListener
import com.telretia.sdk.model.ContactData
import com.telretia.sdk.retrofit.Body
import com.telretia.sdk.retrofit.RetrofitHelper

internal class TelretiaContact private constructor() : TelretiaContactManager {
    /**
     * The ContactData is handed to the service unchanged.
     */
    override fun addContact(contactData: ContactData, listener: OnAddContactListener) {
        val alloptionsAPI = RetrofitHelper.getAllService()
        val call = alloptionsAPI.addContact(contactData)
        call.enqueue(AddContactCallback(listener))
    }

    override fun fetchContactDetails(contactId: String, listener: OnFetchContactListener) {
        val alloptionsAPI = RetrofitHelper.getAllService()
        val call = alloptionsAPI.fetchContact(contactId)
        call.enqueue(FetchContactDetailsCallback(listener))
    }

    override fun fetchContactList(listener: OnFetchContactListListener) {
        val alloptionsAPI = RetrofitHelper.getAllService()
        val call = alloptionsAPI.fetchContactList()
        call.enqueue(FetchContactListCallback(listener))
    }

    override fun deleteContact(contactId: String, listener: OnDeleteContactListener) {
        // The id goes into the contactsId field of a Body.DeleteContact, not into the call's
        // arguments directly.
        val deleteContact = Body.DeleteContact()
        deleteContact.contactsId = contactId
        val alloptionsAPI = RetrofitHelper.getAllService()
        val call = alloptionsAPI.deleteContact(deleteContact)
        call.enqueue(DeleteContactCallback(listener))
    }

    companion object {

        /**
         * The private constructor means instances come only from here, and each call returns a new
         * one.
         */
        internal fun newInstance(): TelretiaContact {
            return TelretiaContact()
        }
    }
}
