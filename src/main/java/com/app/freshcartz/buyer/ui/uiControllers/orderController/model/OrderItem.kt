/*
 * Groups an order's products under the details of the shop that sells them.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class OrderItem(
    val products: List<Product>,
    val shop_details: ShopDetails
)
