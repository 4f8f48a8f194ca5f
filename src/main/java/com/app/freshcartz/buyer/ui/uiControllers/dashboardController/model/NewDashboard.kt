/*
 * Nested data classes model a dashboard response as a status and message wrapper around one Data
 * payload, which holds cart totals, record collections, banner sections and pending reviews. Every
 * list is typed as the nested class declared beside it, so a payload is read by walking down the
 * tree. Only PendingReview is Parcelable, so it is the only part that can go into a Bundle or
 * Intent.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The status is the only Int at this level.
 */
data class NewDashboard(
    val data: Data,
    val msg: String,
    val status: Int
) {
    /**
     * Counts and the cart amount are Strings, so callers must convert them before doing arithmetic
     * or comparisons.
     */
    data class Data(
        val cart_net_amount: String,
        val cart_total_items: String,
        val collections: ArrayList<Collection>,
        val dashboard: ArrayList<Dashboard>,
        val notification_count: String,
        val pending_reviews: ArrayList<PendingReview>
    ) {
        /**
         * The collection_type Int sits beside the collection_data_type and collection_layout_type
         * Strings, and records carries the entries.
         */
        data class Collection(
            val collection_data_type: String,
            val collection_id: String,
            val collection_layout_type: String,
            val collection_name: String,
            val collection_primary_records: String,
            val collection_type: Int,
            val records: ArrayList<Record>
        ) {
            /**
             * One flat shape carries brand, category, shop and testimonial fields together, so a
             * single list type serves every collection, and each record fills only some of these
             * fields.
             */
            data class Record(
                val brand_id: String,
                val brand_image: String,
                val brand_logo_updated_on: String,
                val brand_name: String,
                val category_image: String,
                val ctr_display_order: String,
                val prodcat_active: String,
                val prodcat_code: String,
                val prodcat_icon_image_updated_on: String,
                val prodcat_id: String,
                val prodcat_name: String,
                val prodcat_parent: String,
                val prodrootcat_code: String,
                val rating: String,
                val record_id: String,
                val record_title: String,
                val shopRating: String,
                val shop_city: String,
                val shop_country_name: String,
                val shop_featured: String,
                val shop_id: String,
                val shop_logo_updated_on: String,
                val shop_name: String,
                val shop_state_name: String,
                val shop_updated_on: String,
                val shop_user_id: String,
                val testimonial_id: String,
                val testimonial_image_updated_on: String,
                val testimonial_text: String,
                val testimonial_user_name: String
            )
        }

        /**
         * Inside this class, the name Data in List<Data> resolves to the nested Dashboard.Data
         * below, not to the outer NewDashboard.Data.
         */
        data class Dashboard(
            val data: List<Data>,
            val title: String,
            val type: String
        ) {
            /**
             * Each entry wraps exactly one HomePageAfterFirstLayout under that capitalized
             * property name.
             */
            data class  Data(
                val Home_Page_After_First_Layout: HomePageAfterFirstLayout
            ){
                /**
                 * The blocation_ fields describe the location, and banners lists what is shown
                 * there.
                 */
                data class HomePageAfterFirstLayout(
                    val banners: ArrayList<Banner>,
                    val blocation_active: String,
                    val blocation_banner_count: String,
                    val blocation_id: String,
                    val blocation_identifier: String,
                    val blocation_key: String,
                    val blocation_promotion_cost: String
                ) {
                    /**
                     * Cost, budget and balance values are kept as Strings like every other field
                     * here.
                     */
                    data class Banner(
                        val banner_blocation_id: String,
                        val banner_id: String,
                        val banner_image_url: String,
                        val banner_record_id: String,
                        val banner_target: String,
                        val banner_title: String,
                        val banner_type: String,
                        val banner_url: String,
                        val banner_url_type: String,
                        val daily_cost: String,
                        val monthly_cost: String,
                        val promotion_budget: String,
                        val promotion_duration: String,
                        val promotion_id: String,
                        val total_cost: String,
                        val userBalance: String,
                        val weekly_cost: String
                    )
                }
            }

        }

        /**
         * Parcelize writes every primary-constructor property, including the mutable isReview
         * flag. Because isReview also feeds equals and hashCode, changing it after the object is
         * stored in a hashed set or map moves it to a different hash.
         */
        @Parcelize
        data class PendingReview(
            val invoice_number: String,
            val order_id: String,
            val shop_id: String,
            val delivery_date: String,
            val items_count: String,
            val total_price: String,
            val selprod_title: String,
            val selprod_image: String,
            val op_id: String,
            var isReview:Boolean
        ) : Parcelable
    }
}
