/*
 * Reports a remove-members-by-email reply to OnRemoveMembersFromGroupByEmailListener. The body is
 * re-serialised with Gson, parsed with org.json and routed on its status field. Exactly one
 * listener method runs for each reply or failure.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.listener.OnRemoveMembersFromGroupByEmailListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoveMembersFromGroupByEmailCallback internal constructor(private val listener: OnRemoveMembersFromGroupByEmailListener) :
    Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // A null body yields the text null, and the JSONObject constructor below then throws,
        // reporting the error through the catch.
        val jsonString = Gson().toJson(response.body())

        try {
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.optString("status").equals("success", true)) {
                listener.onRemoveMemberFromGroupSuccess(jsonObject)
            }
            else {
                listener.onRemoveMemberFromGroupError(jsonObject.optString("message"))
            }
        }
        catch (je: JSONException) {
            je.printStackTrace()
            listener.onRemoveMemberFromGroupError(je.message)
        }

    }

    /**
     * Transport failures pass the throwable's message, which may be null.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener.onRemoveMemberFromGroupError(t.message)
    }

}
