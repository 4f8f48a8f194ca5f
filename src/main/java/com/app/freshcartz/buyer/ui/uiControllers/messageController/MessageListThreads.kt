/*
 * Holds the threads from the reply, one MessagesList per adapter row.
 */
package com.app.freshcartz.buyer.ui.uiControllers.messageController

import java.util.ArrayList

data class MessageListThreads(
    val threads: ArrayList<MessagesList>
)
