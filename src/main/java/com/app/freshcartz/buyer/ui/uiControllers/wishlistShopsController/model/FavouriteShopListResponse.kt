/*
 * Immutable value types nest a status and message around a data object that holds a list of shop
 * records.
 */
package com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.model

data class FavouriteShopListResponse (
    val data: Data,
    val msg: String,
    val status: String
) {
    data class Data (
        val shops: List<Shops>
    ){
        /**
         * Every field here is a String, the product count included, so it must be parsed before
         * any numeric use.
         */
        data class Shops (
            val shop_id: String,
            val shop_name: String,
            val shop_owner_name: String,
            val shop_updated_on: String,
            val shop_logo: String,
            val totalProducts: String
        )
    }
}
