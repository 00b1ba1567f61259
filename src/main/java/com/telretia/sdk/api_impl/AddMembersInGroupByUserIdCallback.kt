/*
 * Reports the outcome of an add-members-by-user-id request to OnAddMembersInGroupByUserIdListener.
 * The body is re-serialised with Gson and read with org.json. A status of success, in any letter
 * case, yields the success callback; anything else, including a parse failure or a transport
 * failure, yields the error callback.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.listener.OnAddMembersInGroupByUserIdListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddMembersInGroupByUserIdCallback internal constructor(private val listener: OnAddMembersInGroupByUserIdListener) :
    Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val jsonString = Gson().toJson(response.body())

        try {
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.optString("status").equals("success", true)) {
                listener.onAddMemberInGroupSuccess(jsonObject)
            }
            else {
                // optString gives an empty string when the reply has no message, so the listener
                // can receive "" here, never null.
                listener.onAddMemberInGroupError(jsonObject.optString("message"))
            }
        }
        catch (je: JSONException) {
            je.printStackTrace()
            listener.onAddMemberInGroupError(je.message)
        }

    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener.onAddMemberInGroupError(t.message)
    }

}
