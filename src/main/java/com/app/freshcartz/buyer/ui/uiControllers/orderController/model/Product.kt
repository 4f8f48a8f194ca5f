/*
 * Holds one product entry: display text, quantities, prices, charges and status, all as strings,
 * plus three boolean flags.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

/**
 * Quantities and amounts are Strings, so arithmetic needs parsing first; as a data class it gets
 * value equality and copy().
 */
data class Product(
    val brand_name: String,
    val op_invoice_number: String,
    val op_selprod_id: String,
    val product_image: String,
    val product_name: String,
    val product_options: String,
    val product_qty: String,
    val op_min_order_qty: String,
    val reward_point_discount: String,
    val shipping_charges: String,
    val tax_charges: String,
    val total: String,
    val unit_price: String,
    val op_id : String,
    val op_status : String,
    val can_return_order: Boolean,
    val can_submit_review : Boolean,
    val can_cancel_product : Boolean,
    val volume_discount : String,
    val op_amendment_type : String

)
