/*
 * Outcome of registering a Firebase token; both results carry a message.
 */
package com.telretia.sdk.listener

interface OnRegisterFirebaseTokenListener {
  fun onRegisterTokenSuccess(message: String)
  fun onRegisterTokenFail(message: String)
}
