/*
 * A key paired with a value, both as text.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class CartSummary(
    val key: String,
    val value: String
)
