/*
 * Holds a checkout confirmation result: status code, message and nested order details.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model

data class ConfirmOrder(var data: Data, var msg: String, var status: Int){
    /**
     * Each field defaults to null, so any may be absent.
     */
    data class Data(var order_id: String? = null,
                    var payment_url: String? = null,
                    var sendToWeb: String? = null,
                    var ttkn: String? = null)
}
