/*
 * Callback with a review id and a helpfulness flag passed as a string.
 */
package com.app.freshcartz.buyer.ui.interfaces

interface MarkReviewListner {
    fun onMarkReview(id: String, isHelpFull: String)
}
