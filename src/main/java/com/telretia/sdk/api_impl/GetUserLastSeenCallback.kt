/*
 * Reports a contact last-seen reply to OnGetContactLastSeenListener. The body is converted to JSON
 * text with Gson and parsed with org.json. A status of success, in any letter case, passes the
 * whole object on. Other statuses, parse failures and transport failures pass a message to
 * onGetContactLastSeenFailed.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.listener.OnGetContactLastSeenListener
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetUserLastSeenCallback internal constructor(private val listener: OnGetContactLastSeenListener) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        try {
            // Serialising sits inside the try, so a null body, which becomes the text null, is
            // caught as a JSONException.
            val jsonString = Gson().toJson(response.body())
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.optString("status").equals("success", true)) {
                listener.onGetContactLastSeenSuccess(jsonObject)
            }
            else {
                listener.onGetContactLastSeenFailed(jsonObject.optString("message"))
            }
        }
        catch (je : JSONException) {
            je.printStackTrace()
            listener.onGetContactLastSeenFailed(je.message)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener.onGetContactLastSeenFailed(t.message)
    }

}
