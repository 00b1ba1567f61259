package com.valtefen.mibhagyaUser.zimChat.enums;

/**
 * The side of the chat a message is shown on: the other person's on the left, the user's own on
 * the right.
 */
public enum ChatItemType {
    /**
     * The adapter uses ordinal() as the view type. Any value but LEFT gets the right-side layout.
     */
    CHAT_ITEM_TYPE_LEFT,
    CHAT_ITEM_TYPE_RIGHT
}
