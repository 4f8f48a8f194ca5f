/*
 * Holds one page of shop reviews as plain immutable values: the outer class pairs a list of Data
 * entries with page, total count and status fields.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.model

data class ShopReviews(
    val data: List<Data>,
    val msg: String,
    val page: Int,
    val status: Int,
    val total_records: Int
) {
    /**
     * helpful, notHelpful, shop_rating and spreview_posted_on are Strings, so a caller must
     * convert them before comparing or calculating with them.
     */
    data class Data(
        val countUsersMarked: Int,
        val helpful: String,
        val notHelpful: String,
        val product_name: String,
        val selprod_id: Int,
        val selprod_title: String,
        val shop_rating: String,
        val spreview_description: String,
        val spreview_id: Int,
        val spreview_posted_on: String,
        val spreview_postedby_user_id: Int,
        val spreview_seller_user_id: Int,
        val spreview_title: String,
        val user_name: String,
        val usersMarked: String
    )
}
