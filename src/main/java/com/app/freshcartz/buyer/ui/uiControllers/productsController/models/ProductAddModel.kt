/*
 * Pairs a product id with a quantity; both fields are mutable.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController.models

data class ProductAddModel(
    var id : String,
    var qty : Int
)
