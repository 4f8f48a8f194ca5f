/*
 * Server reply for the country list: the countries, a message, and a status code kept as a string.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

data class CountryResponse(
    val data: List<Country>,
    val msg: String,
    val status: String
)
