/*
 * Outcome of account creation; failure, like success, delivers a UserRegistrationResponse rather
 * than a plain error.
 */
package com.telretia.sdk.listener

import com.telretia.sdk.model.user_reg.UserRegistrationResponse

interface OnCreateUserListener {
  fun onAccountCreateSuccess(userRegistrationResponse: UserRegistrationResponse)
  fun onAccountCreateFailure(error: UserRegistrationResponse)
}
