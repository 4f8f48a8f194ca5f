/*
 * Immutable postal address with a name and phone, where all eight fields are non-null Strings
 * compared by value.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class VendorReturnAddress(
    val address_line_1: String,
    val address_line_2: String,
    val city: String,
    val country: String,
    val name: String,
    val phone: String,
    val state: String,
    val zip: String
)
