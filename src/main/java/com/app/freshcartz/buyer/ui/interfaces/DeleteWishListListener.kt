/*
 * Callback that receives the id of the wish-list entry to delete.
 */
package com.app.freshcartz.buyer.ui.interfaces

interface DeleteWishListListener {
    fun onDeleteWishList(id : String)
}
