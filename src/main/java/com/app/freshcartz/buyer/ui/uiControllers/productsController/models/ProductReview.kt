/*
 * Holds a page of product reviews with its status fields; with no SerializedName annotations, each
 * property name must equal its JSON key exactly.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController.models

data class ProductReview(
    val `data`: List<Data>,
    val msg: String,
    val page: String,
    val status: String,
    val total_records: String
) {
    /**
     * Every field, counts and ratings included, is a String, so callers must parse values before
     * doing arithmetic.
     */
    data class Data(
        val countUsersMarked: String,
        val helpful: String,
        val notHelpful: String,
        val prod_rating: String,
        val spreview_description: String,
        val spreview_id: String,
        val spreview_posted_on: String,
        val spreview_postedby_user_id: String,
        val spreview_selprod_id: String,
        val spreview_title: String,
        val user_name: String,
        val usersMarked: String
    )
}
