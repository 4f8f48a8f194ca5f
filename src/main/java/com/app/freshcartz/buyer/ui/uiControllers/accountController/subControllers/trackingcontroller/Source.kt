/*
 * A latitude and longitude pair, both kept as strings, that can be serialized.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller

import java.io.Serializable

data class Source  (
    val latitude :String,
    val longitude :String
): Serializable
