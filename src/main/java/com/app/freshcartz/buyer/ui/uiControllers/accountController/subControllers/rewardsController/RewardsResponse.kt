/*
 * Paged rewards response carrying data, status, message and record totals.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController

data class RewardsResponse(
    val data: Data,
    val msg: String,
    val page: Int,
    val status: Int,
    val total_records: Int
)
