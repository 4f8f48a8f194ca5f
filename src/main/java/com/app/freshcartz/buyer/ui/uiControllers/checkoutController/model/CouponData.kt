/*
 * Holds a status, message and list of coupon codes with descriptions.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model

data class CouponData(val data: List<Data>,
                      val msg: String,
                      val status: Int){

    /**
     * Both fields are required and non-null.
     */
    data class Data(val coupon_code: String,
                    val coupon_description: String)
}
