/*
 * Rewards payload holding one page of point entries and the user's total points.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController

data class Data(
    val reward_points: List<RewardPoint>,
    val total_reward_points: Int
)
