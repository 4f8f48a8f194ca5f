/*
 * Holds an order's shipping address; only oua_address2 may be null, and latitude and longitude
 * stay as strings.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class ShippingAddress(
    val oua_address1: String,
    val oua_address2: String?,
    val oua_city: String,
    val oua_country: String,
    val oua_country_code: String,
    val oua_latitude: String,
    val oua_longitude: String,
    val oua_name: String,
    val oua_order_id: String,
    val oua_phone: String,
    val oua_state: String,
    val oua_type: String,
    val oua_zip: String
)
