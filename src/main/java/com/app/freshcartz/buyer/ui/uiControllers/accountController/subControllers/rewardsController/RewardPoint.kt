/*
 * Carries one reward-point entry: its point amount, comments, added and expiry dates as strings,
 * an urp_used value, and the related user, referral and order ids.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController

 data class RewardPoint(
    val credential_username: String,
    val urp_comments: String,
    val urp_date_added: String,
    val urp_date_expiry: String,
    val urp_id: Int,
    val urp_points: Int,
    val urp_referral_user_id: Int,
    val urp_used: Int,
    val urp_used_order_id: String,
    val urp_user_id: Int
)
