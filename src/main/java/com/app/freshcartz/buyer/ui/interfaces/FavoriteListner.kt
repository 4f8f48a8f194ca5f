/*
 * Favorite callbacks by id, some with a list position; all three do nothing by default.
 */
package com.app.freshcartz.buyer.ui.interfaces

interface FavoriteListner {
    fun onMarkFavorite(id: String, isMark: Boolean){

    }

    fun onMarkFavoriteProduct(id: String, isMark: Boolean,pos : Int){

    }

    fun onMarkFavoriteUnfavourite(id: String, pos : Int){

    }
}
