/*
 * Plain data classes: an outer record with status, message, page and record count wraps Data,
 * which holds city and shop lists plus a notification count.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.model

data class Shop(
    val data: Data,
    val msg: String,
    val page: String,
    val status: Int,
    val total_records: String
) {
    /**
     * Within Data, List<Shop> resolves to the nested Data.Shop, not the outer Shop.
     */
    data class Data(
        val cities: List<City>,
        val shops: List<Shop>,
        val notification_count: String
    ) {
        /**
         * Coordinates and ids are kept as Strings, so they must be parsed before any numeric use.
         */
        data class City(
            val city_id: String,
            val city_latitude: String,
            val city_longitude: String,
            val country_name: String,
            val shop_city_name: String,
            val shop_id: String,
            val shop_latitude: String,
            val shop_longitude: String,
            val state_name: String
        )

        /**
         * shop_is_favorite is the only var, so it can be changed in place, and it is part of
         * equals and hashCode.
         */
        data class Shop(
            val shop_id: String,
            val shop_logo: String,
            val shop_name: String,
            val shop_rating: String,
            var shop_is_favorite: String
        )
    }
}
