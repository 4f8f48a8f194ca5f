/*
 * Response wrapper holding a list of OffersData with a message and a status string.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController

 data class OffersResponse(
    val `data`: List<OffersData>,
    val msg: String,
    val status: String
)
