/*
 * Outcome of creating a session; both success and failure deliver a UserLoginResponse.
 */
package com.telretia.sdk.listener

import com.telretia.sdk.model.user_login.UserLoginResponse

interface OnCreateSessionListener {
  fun onSessionCreateSuccess(userLoginResponse: UserLoginResponse)
  fun onSessionCreateFailure(userLoginResponse: UserLoginResponse)
}
