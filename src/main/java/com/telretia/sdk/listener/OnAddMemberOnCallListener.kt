/*
 * Outcome of adding members to a call, returning Member objects on success.
 */
package com.telretia.sdk.listener

import com.telretia.sdk.model.group_update.Member

import java.util.ArrayList

interface OnAddMemberOnCallListener {
  fun onAddMemberSuccess(memberList: ArrayList<Member>)
  fun onAddMemberFailure(message: String?)
}
