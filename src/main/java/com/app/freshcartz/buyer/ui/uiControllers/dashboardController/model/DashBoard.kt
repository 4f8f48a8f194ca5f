/*
 * Data classes that mirror a nested dashboard response: a top-level status and message wrap a Data
 * block, which holds dashboard banner sections, product or shop collections, pending reviews and
 * cart or notification counters. Property names match JSON keys exactly, except the one field
 * renamed with Gson's SerializedName. Classes only hold data and have no logic, and the nesting of
 * the types matches the nesting of the payload. Only PendingReview is Parcelable, so it is the
 * only type here that can be put in a Bundle or Intent.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model

import android.os.Parcelable
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.OptionsItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Outer envelope: status is an Int and msg is free text, while the payload sits under the key
 * data, which is backquoted because data is a Kotlin modifier keyword.
 */
data class DashBoard(
    val `data`: Data,
    val msg: String,
    val status: Int
) {
    /**
     * Counters such as cart_total_items, cart_net_amount and notification_count are kept as
     * strings and must be parsed before arithmetic; shopsAvailable is the only nullable field here
     * and may be absent.
     */
    data class Data(
        val dashboard: List<Dashboard>,
        val pending_reviews: ArrayList<PendingReview>,
        val collections: ArrayList<Collection>,
        val cart_total_items : String,
        val cart_net_amount: String,
        val notification_count: String,
        val shopsAvailable: String?

    ) {
        /**
         * collection_type and collection_app_layout_type are Ints, whereas the other collection
         * descriptors are strings; records holds the entries shown for the collection.
         */
        data class Collection(
            val collection_data_type: String,
            val collection_id: String,
            val collection_layout_type: String,
            val collection_name: String,
            val collection_primary_records: String,
            val collection_type: Int,
            val collection_app_layout_type: Int,
            val records: ArrayList<Record>
        ) {
            /**
             * One flat class carries banner, brand, category, shop, testimonial and product fields
             * together, so a given record may use only some of them. The var fields (selprod_id,
             * is_favorite, prices, cartItemQty, special_price_found) can be changed in place after
             * parsing. cartItemQty and prodcat_name are the only nullable fields.
             */
            data class Record(
                val banner_url: String,
                val banner_image_url: String,
                val banner_type: String,
                val banner_url_type: Int,
                val banner_record_id: String,
                val brand_id: String,
                val banner_id: String,
                val brand_image: String,
                val brand_logo_updated_on: String,
                val brand_name: String,
                val category_image: String,
                val ctr_display_order: String,
                val prodcat_active: String,
                val prodcat_code: String,
                val prodcat_icon_image_updated_on: String,
                val prodcat_id: String,
                val prodcat_name: String?,
                val prodcat_parent: String,
                val prodrootcat_code: String,
                val shop_rating: String,
                val record_id: String,
                val record_title: String,
                val shopRating: String,
                val shop_city: String,
                val shop_country_name: String,
                val shop_featured: String,
                val shop_id: String,
                val shop_logo_updated_on: String,
                val shop_logo: String,
                val shop_name: String,
                val shop_state_name: String,
                val shop_updated_on: String,
                val shop_user_id: String,
                val testimonial_id: String,
                val testimonial_image_updated_on: String,
                val testimonial_text: String,
                val testimonial_user_name: String,
                val user_image: String,
                var selprod_id: String,
                var is_favorite: String,
                val user_name: String,
                val product_image: String,
                var old_price: String,
                val selprod_stock: String,
                val product_veg_status: String,
                var product_price: String,
                val product_name: String,
                val selprod_min_order_qty: String,
                var cartItemQty: String?,
                var discounted_price: String,
                val product_id: String,
                var special_price_found: String,
                val options: List<OptionsItem>
            )
        }

        /**
         * Inside this class the name Data resolves to the nested Dashboard.Data below, not to
         * DashBoard.Data, because the innermost scope wins; data is a MutableList so sections can
         * be changed after parsing.
         */
        data class Dashboard(
            val data: MutableList<Data>,
            val title: String,
            val type: Int
        ) {
            /**
             * The JSON key Home_Page_After_First_Layout starts with a capital letter, so
             * SerializedName maps it onto the lower-camel property.
             */
            data class Data(
                @SerializedName("Home_Page_After_First_Layout")
                val home_Page_After_First_Layout: HomePageAfterFirstLayout
            ) {
                /**
                 * Describes one banner location; dimensions, counts and cost come as strings, and
                 * banners lists the banners placed there.
                 */
                data class HomePageAfterFirstLayout(
                    val banners: List<Banner>,
                    val bldimension_blocation_id: String,
                    val bldimension_device_type: String,
                    val blocation_active: String,
                    val blocation_banner_count: String,
                    val blocation_banner_height: String,
                    val blocation_banner_width: String,
                    val blocation_id: String,
                    val blocation_identifier: String,
                    val blocation_key: String,
                    val blocation_promotion_cost: String
                ) {
                    /**
                     * Only banner_url_type is an Int; all cost and budget figures are strings.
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
                        val banner_url_type: Int,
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

        @Parcelize
        data class PendingReview(
            val invoice_number: String,val order_id: String, val shop_id: String, val delivery_date: String,
            val items_count: String, val total_price: String,val selprod_title: String,val selprod_image: String,
            val op_id:String,var isReview:Boolean
        ) : Parcelable
    }
}
