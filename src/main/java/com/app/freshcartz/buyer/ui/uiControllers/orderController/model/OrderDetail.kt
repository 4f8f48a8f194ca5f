/*
 * Summary of one order: date, id, shop, total and item count, all held as strings.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class OrderDetail(
    val order_date_added: String,
    val order_id: String,
    val order_total: String,
    val order_total_items: String,
    val shop_name: String
)
