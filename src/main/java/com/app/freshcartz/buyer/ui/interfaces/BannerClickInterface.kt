/*
 * Click, impression and track callbacks for a dashboard collection record, each doing nothing by
 * default.
 */
package com.app.freshcartz.buyer.ui.interfaces

import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard

interface BannerClickInterface {
    fun bannerClick(type: DashBoard.Data.Collection.Record) {

    }
    fun bannerImpressionClick(type: DashBoard.Data.Collection.Record) {

    }
    fun bannerTrackClick(type: DashBoard.Data.Collection.Record) {

    }
}
