/*
 * Parsed city list response: cities, server message and numeric status.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

data class CityResponse(
    val data: List<Data>,
    val msg: String,
    val status: Int
)
