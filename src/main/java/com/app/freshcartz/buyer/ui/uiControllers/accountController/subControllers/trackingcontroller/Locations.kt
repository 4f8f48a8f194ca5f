/*
 * Serializable pair of tracking route endpoints, destination and source, both non-null.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller

import java.io.Serializable

data class Locations(
    val destination: Destination,
    val source: Source) : Serializable
