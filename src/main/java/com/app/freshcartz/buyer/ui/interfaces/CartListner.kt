/*
 * Cart callbacks keyed by product id and quantity strings with an optional list position; only the
 * addons variant has a default.
 */
package com.app.freshcartz.buyer.ui.interfaces

import org.json.JSONArray

interface CartListner{

    fun addToCart(productId : String , qty : String, position: Int?)

    /**
     * Does nothing unless the implementer overrides it.
     */
    fun addToCart(productId: String, qty: String, addons: JSONArray,position: Int?){

    }

    fun onQtyUpdate(productId : String , qty : String, position: Int?)

    fun onAddToWhilst(productId: Int,catId: String,name : String)

    fun onRemoveFromCart(productId: Int,orderId: String)
}
