/*
 * Holds one coupon offer as a flat, immutable record in which every field is a String, including
 * flags, counts, amounts and dates, so callers must convert values themselves.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController

/**
 * As a data class, its equals, hashCode, toString and copy use all twenty-three properties, so two
 * offers that differ only in one count are not equal.
 */
data class OffersData(
        val coupon_active: String,
        val coupon_code: String,
        val coupon_deleted: String,
        val coupon_description: String,
        val coupon_discount_in_percent: String,
        val coupon_discount_value: String,
        val coupon_end_date: String,
        val coupon_hold_count: String,
        val coupon_id: String,
        val coupon_identifier: String,
        val coupon_image: String,
        val coupon_max_discount_value: String,
        val coupon_min_order_value: String,
        val coupon_start_date: String,
        val coupon_title: String,
        val coupon_type: String,
        val coupon_used_count: String,
        val coupon_uses_count: String,
        val coupon_uses_coustomer: String,
        val coupon_valid_for: String,
        val couponlang_coupon_id: String,
        val couponlang_lang_id: String,
        val user_coupon_used_count: String
)
