/*
 * Data holders for an order-list reply: an envelope carrying message, status and paging fields
 * wraps Data, which pairs order rows with key/value status entries.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class OrderListResponse(
    val data: Data,
    val msg: String,
    val page: String,
    val status: String,
    val total_records: String
) {
    data class Data(
        val order_status_list: List<OrderStatus>,
        val orders: List<Order>
    ) {
        data class OrderStatus(
            val key: String,
            val value: String
        )
        /**
         * Amounts, dates and counts are Strings here, so callers must parse them before any
         * arithmetic or sorting.
         */
        data class Order(
            val items_count: String,
            val order_date_added: String,
            val order_id: String,
            val order_net_amount: String,
            val formatted_order_id: String,
            val order_user_id: String,
            val orderstatus_name: String,
            val pmethod_name: String,
            val shop_id: String
        )
    }
}
