/*
 * NotificationAdapter calls onClickItem when a row is tapped.
 */
package com.app.freshcartz.buyer.ui.uiControllers.notification

interface OnClickListItem {
    fun onClickItem(viewId: Int, position: Int, notificationId: String, notificationReadStatus: Int)
}
