/*
 * Holds the product-page response. data carries the product with its images and options, reviews,
 * two lists of SimilarProduct rows, other sellers, delivery days with time slots, buy-together
 * items and volume-discount rows, with msg and status beside it. The var fields and setters let
 * screens record selections and changed values on the parsed objects. The @Parcelize types can be
 * put into a Bundle or an Intent.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class ProductDetail(
    val `data`: Data,
    val msg: String,
    val status: String
) {
    /**
     * other_sellers is the only nullable list here, so callers must handle null for it.
     * recently_reviewed reuses the SimilarProduct shape.
     */
    data class Data(
        val product: Product,
        val reviews: List<Review>,
        val similar_products: List<SimilarProduct>,
        val recently_reviewed: List<SimilarProduct>,
        val other_sellers: List<OtherSellerInfo>?,
        val shop_availabilities: List<DeliverySlot>,
        val buy_together: List<BuyTogether>,
        val volumeDiscountRows: List<VolumeDiscount>,
        val notification_count: String
    ) {
        /**
         * Most numbers arrive as text (prices, stock, minimum quantity, review count);
         * product_rating alone is a Float. product_youtube_video and cartItemQty may be null.
         */
        data class Product(
            val product_id: String,
            val product_name: String,
            val product_description: String,
            val product_image: String,
            val product_images: List<Images>,
            val product_youtube_video: String?,
            val product_url: String,
            val product_price: String,
            val old_price: String,
            val discounted_price: String,
            val special_price_found: String,
            val selprod_min_order_qty: String,
            val selprod_stock: String,
            val cartItemQty: String?,
            val free_shipping: String,
            @SerializedName("is_favorite")
            val isFavorite: String,
            val product_veg_status: String,
            val product_rating: Float,
            val product_review_count: String,
            val options: List<Options>,
            val shop_id: String,
            val shop_name: String,
            val shop_logo: String,
            val shop_address_identifier: String
        ) {
            fun is_favorite() = isFavorite

            data class Images(
                val product_image: String
            )

            data class Options(
                val key: String,
                val value: String
            )
        }

        data class Review(
            val spreview_id: String,
            val spreview_title: String,
            val spreview_description: String,
            val spreview_posted_on: String,
            val prod_rating: Int,
            val helpful: String,
            val notHelpful: String,
            val user_name: String
        )

        /**
         * options reuses Product.Options. The price fields, is_favorite and selprod_id are var, so
         * a row can be updated on the same object.
         */
        data class SimilarProduct(
            val prodcat_name: String,
            val product_name: String,
            val product_image: String,
            val product_veg_status: String,
            var product_price: String,
            var old_price: String,
            var discounted_price: String,
            var special_price_found: String,
            var is_favorite: String,
            var selprod_id: String,
            val selprod_min_order_qty: String,
            val cartItemQty: String?,
            val options: List<Product.Options>
        )

        /**
         * selected and cartItemQty are the only var fields, so the chosen seller and its quantity
         * can change on the same object.
         */
        @Parcelize
        data class OtherSellerInfo(
            val selprod_id: String,
            val shop_name: String,
            val shop_city: String,
            val shop_state_name: String,
            val shop_rating: String,
            val product_price: String,
            val old_price: String,
            val discounted_price: String,
            val special_price_found: String,
            val selprod_min_order_qty: String,
            var cartItemQty: String?,
            var selected: Boolean
        ) : Parcelable {
            /**
             * Read-only alias of selected; writes still go through selected.
             */
            val isSelected get() = selected
        }

        /**
         * Parcelling a DeliverySlot also parcels its slots, which requires Slot to be Parcelable
         * as well.
         */
        @Parcelize
        data class DeliverySlot(
            val date: String,
            val day: String,
            var is_selected: String,
            val slot_date: String,
            val slots: List<Slot>
        ) : Parcelable {
            @JvmName("markSelected") fun set_selected(value: String) { is_selected = value }

            @Parcelize
            data class Slot(
                var is_selected: String,
                val slot: String
            ) : Parcelable {
                /**
                 * Same as DeliverySlot.set_selected, for one slot.
                 */
                @JvmName("markSelected") fun set_selected(value: String) { is_selected = value }
            }
        }

        /**
         * isSelected is the only var, so items can be ticked and unticked on the parsed list.
         */
        data class BuyTogether(
            val selprod_id: String,
            val selprod_title: String,
            val brand_name: String,
            val product_image: String,
            val product_price: String,
            val theprice: String,
            val old_price: String,
            val discounted_price: String,
            val selprod_min_order_qty: String,
            val selprod_stock: String,
            var isSelected: Boolean
        )

        data class VolumeDiscount(
            val label: String,
            val new_price: String,
            val old_price: String
        )
    }
}
