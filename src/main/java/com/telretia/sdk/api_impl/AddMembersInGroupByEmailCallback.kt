/*
 * Reports the outcome of an add-members-by-email request to OnAddMembersInGroupByEmailListener.
 * Retrofit's untyped body is turned back into JSON text with Gson and parsed with org.json. The
 * status field then picks success, which passes the whole object, or error, which passes the
 * message text.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.listener.OnAddMembersInGroupByEmailListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddMembersInGroupByEmailCallback internal constructor(private val listener: OnAddMembersInGroupByEmailListener) :
    Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // A null body, as on an unsuccessful HTTP reply, serialises to the text null. JSONObject
        // rejects that, so such replies reach the catch and are reported through the exception
        // message.
        val jsonString = Gson().toJson(response.body())

        try {
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.optString("status").equals("success", true)) {
                listener.onAddMemberInGroupSuccess(jsonObject)
            }
            else {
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
