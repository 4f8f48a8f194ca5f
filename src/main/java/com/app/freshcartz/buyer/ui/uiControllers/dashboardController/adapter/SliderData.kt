/*
 * Carries one slide's image and text plus the optional video and banner routing fields that the
 * slider adapters read.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

data class SliderData(
    var testiMonialTitle: String,
    var imgUrl: String,
    var testiMonialDescription: String,
    var videoUrl: String? = "",
    var videoId: String? = "",
    var banner_type: String? = "",
    var banner_url: String? = "",
    var banner_id: String? = ""
)
