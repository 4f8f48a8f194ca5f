/*
 * Serializable route end point whose coordinates are held as strings.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller

import java.io.Serializable

data class Destination(
    val latitude: String,
    val longitude: String
): Serializable
