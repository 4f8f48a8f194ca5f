/*
 * Holds a return request reply: the reasons to list, a maximum quantity, a status, a message and a
 * type.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.returnrequest

data class ReturnRequestResponse(val max_qty: Int,
                                 val reasons: List<Reason>,
                                 val status: Int,
                                 val msg:String,
                                 val type: Int)
