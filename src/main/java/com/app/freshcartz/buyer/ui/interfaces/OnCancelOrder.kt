package com.app.freshcartz.buyer.ui.interfaces

/**
 * Submits a cancellation reason for the whole order or for the single item at position.
 */
interface OnCancelOrder {
    fun OnCancelOrder(cancellationResion: String, position: Int)

    fun OnSingleitemCancellation(cancellationResion: String, position: Int)
}
