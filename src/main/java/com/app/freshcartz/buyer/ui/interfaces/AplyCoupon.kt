/*
 * Callback that receives the coupon type string to apply.
 */
package com.app.freshcartz.buyer.ui.interfaces

interface AplyCoupon {
    fun onApplyCoupon(type : String)
}
