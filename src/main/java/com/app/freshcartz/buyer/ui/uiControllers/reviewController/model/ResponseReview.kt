/*
 * Response body of a review submission, holding a message and status code.
 */
package com.app.freshcartz.buyer.ui.uiControllers.reviewController.model

data class ResponseReview(
    val msg: String? = null,
    val status: Int? = null)
