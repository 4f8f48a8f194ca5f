/*
 * Models a shop-detail response: a status and message wrap a Data payload holding a notification
 * count, the shop's policy texts, its profile fields and a list of banners. Only Policy is
 * Parcelable. It writes its five nullable strings in declaration order and reads them back in that
 * order through CREATOR, so it can travel alone in a Bundle or Intent.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.model

import android.os.Parcel
import android.os.Parcelable

data class ShopDetail(
    val `data`: Data,
    val msg: String,
    val status: String
){
    data class Data(
        val notification_count: String,
        val policy: Policy,
        val shop: Shop,
        val shop_banners: List<ShopBanner>
    ) {
        data class Policy(
            val shop_additional_info: String?,
            val shop_delivery_policy: String?,
            val shop_payment_policy: String?,
            val shop_refund_policy: String?,
            val shop_seller_info: String?
        ):Parcelable{
            /**
             * Field order here must match the readString order in createFromParcel; swapping
             * either side silently moves text into the wrong property. Null strings round-trip as
             * null.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(shop_additional_info)
                parcel.writeString(shop_delivery_policy)
                parcel.writeString(shop_payment_policy)
                parcel.writeString(shop_refund_policy)
                parcel.writeString(shop_seller_info)
            }

            /**
             * Zero signals that the parcel carries no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which the
             * Parcelable machinery looks up by that name.
             */
            companion object CREATOR : Parcelable.Creator<Policy> {
                override fun createFromParcel(parcel: Parcel): Policy {
                    return Policy(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Policy?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Here the policy texts are non-null, unlike Policy's, and flags and ratings stay strings
         * that callers must parse.
         */
        data class Shop(
            val is_favorite: String,
            val shop_additional_info: String,
            val shop_background_image: String,
            val shop_city: String,
            val shop_country_name: String,
            val shop_created_on: String,
            val shop_delivery_policy: String,
            val shop_description: String,
            val shop_id: String,
            val shop_logo: String,
            val shop_name: String,
            val shop_payment_policy: String,
            val shop_rating: String,
            val shop_refund_policy: String,
            val shop_seller_info: String,
            val shop_state_name: String,
            val shop_updated_on: String,
            val shop_user_id: String,
            val user_name: String
        )

        /**
         * banner_type is the only numeric field in the banner.
         */
        data class ShopBanner(
            val banner_id: String,
            val banner_image: String,
            val banner_target: String,
            val banner_type: Int,
            val banner_url: String
        )
    }
}
