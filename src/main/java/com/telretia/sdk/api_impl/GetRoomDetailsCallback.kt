/*
 * Reports a room-details reply to OnGetRoomDetailsListener. 2xx replies are re-serialised with
 * Gson, parsed with org.json and routed on a case-insensitive status. Other replies are parsed
 * from the error body and their message field is passed on. Parse exceptions and transport
 * failures go to onGetRoomDetailsError with the exception message.
 */
package com.telretia.sdk.api_impl

import com.google.gson.Gson
import com.telretia.sdk.listener.OnGetRoomDetailsListener
import java.security.GeneralSecurityException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetRoomDetailsCallback internal constructor(private val listener: OnGetRoomDetailsListener) :
    Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {

        // Selects between body(), filled only for 2xx codes, and errorBody() for all other codes.
        if (response.isSuccessful) {

            try {
                // A null body serialises to the text null, which JSONObject refuses, so that case
                // is reported by the JSONException handler.
                val jsonString = Gson().toJson(response.body())
                val jsonObject = JSONObject(jsonString)
                if (jsonObject.optString("status").equals("success", true)) {
                    listener.onGetRoomDetailsSuccess(jsonObject)
                }
                else {
                    listener.onGetRoomDetailsError(jsonObject.optString("message"))
                }
            }
            catch (je: JSONException) {
                je.printStackTrace()
                listener.onGetRoomDetailsError(je.message)
            }
            catch (e: GeneralSecurityException) {
                e.printStackTrace()
                listener.onGetRoomDetailsError(e.message)
            }

        }
        else {
            // An error body that is not JSON is reported to the listener as an error.
            try {
                // The error body is read once and parsed directly. A missing message field gives
                // the listener an empty string.
                val jsonObject = JSONObject(response.errorBody()?.string())
                listener.onGetRoomDetailsError(jsonObject.optString("message"))
            }
            catch (je: JSONException) {
                je.printStackTrace()
                listener.onGetRoomDetailsError(je.message)
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        listener.onGetRoomDetailsError(t.message)
    }

}
