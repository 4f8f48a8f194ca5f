/*
 * Immutable value types wrap a paged list of entries with status, message, page and total record
 * count.
 */
package com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.model

data class WishListFavoriteResponse (
    val data: List<Data>,
    val msg: String,
    val page: String,
    val status: String,
    val total_records: String
) {
    /**
     * The page number, record total and product count are all Strings.
     */
    data class Data (
        val total_products: String,
        val uwlist_id: String,
        val uwlist_title: String,
        val uwlist_shop_logo: String
    )
}
