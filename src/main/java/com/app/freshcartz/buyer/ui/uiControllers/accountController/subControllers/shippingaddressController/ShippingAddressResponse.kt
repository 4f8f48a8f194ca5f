/*
 * Wraps a list of shipping addresses with a message string and an integer status.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.shippingaddressController

data class ShippingAddressResponse(val data: List<ShippingAddressData>,
                                   val msg: String,
                                   val status: Int)
