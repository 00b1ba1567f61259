/*
 * Outcome of fetching the chat list, delivered as ChatList models; the error may be null.
 */
package com.telretia.sdk.listener

import com.telretia.sdk.model.chat_fetch_list.ChatList

import java.util.ArrayList

interface OnFetchChatListListener {
  fun onFetchChatListSuccess(list: ArrayList<ChatList>)
  fun onFetchChatListFailed(error: String?)
}
