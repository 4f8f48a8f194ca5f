/*
 * Runs cart actions for the UI. Each public method passes its request to a repository singleton
 * along with an anonymous ResponseHandler. On success, the handler casts the response body to the
 * expected model and posts it into the matching MutableLiveData. On failure, every call writes to
 * the shared homeError stream an OnError holding a tag and a message prefixed with that tag.
 * Observers read results from the public fields or the two accessor methods, and the calls do not
 * depend on each other, so they may run in any order.
 */
package com.app.freshcartz.buyer.ui.uiControllers.cartController.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.AddToCartIteam
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.CartItem
import com.app.freshcartz.buyer.ui.uiControllers.cartController.repository.CartRepository
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class CartViewModel : ViewModel() {
    val TAG = "Home view model"
    var cartResponse = MutableLiveData<CartItem>()
    /**
     * All five operations share this stream, so a later failure replaces an earlier one. The
     * OnError tag separates cart-loading failures (TAG_CART) from product actions (TAG_PRODUCTS).
     */
    var homeError = MutableLiveData<OnError>()
    var wishlistResponse = MutableLiveData<CommonData>()
    var qtyUpdateResponse = MutableLiveData<AddToCartIteam>()
    var removeProdResponse = MutableLiveData<CommonData>()

    fun fetchCart(guestToken: String) {
        CartRepository.getInstance()!!.getCartItems(
            Constants.TAG_CART,
            guestToken,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // The body must be a non-null CartItem or this cast throws. Setting value
                    // directly requires this callback to run on the main thread.
                    cartResponse.value = response.body() as CartItem
                }

                override fun onFailur(t: Exception?) {
                    // t is nullable, so a null exception ends the message in the text "null",
                    // giving "error code <TAG_CART value> null".
                    homeError.value =
                        OnError(Constants.TAG_CART, "error code ${Constants.TAG_CART} " + t?.message)
                }
            })
    }

    fun toWishList(productId: String) {
        Repository.getInstance()!!.addToFavProducts(Constants.TAG_PRODUCTS,productId,object : ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {
                wishlistResponse.value = response.body() as CommonData
            }

            override fun onFailur(t: Exception?) {
                homeError.value =
                    OnError(Constants.TAG_PRODUCTS, "error code ${Constants.TAG_PRODUCTS} " + t?.message)
            }
        })
    }

    fun updateCartProdQty(prodKey: String, qty: String, guestToken: String) {
        // This request uses TAG_PRODUCTS, the same tag as the wishlist and removal calls, and
        // passes qty on as the string it was given.
        CartRepository.getInstance()!!.updateProdQty(Constants.TAG_PRODUCTS,prodKey,qty,guestToken,object : ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {
                qtyUpdateResponse.value = response.body() as AddToCartIteam
            }
            override fun onFailur(t: Exception?) {
                homeError.value =
                    OnError(Constants.TAG_PRODUCTS, "error code ${Constants.TAG_PRODUCTS} " + t?.message)
            }
        })
    }

    fun removeFromCart(prodKey: String,guestToken: String) {
        CartRepository.getInstance()!!.removeFromCart(Constants.TAG_PRODUCTS,
            prodKey,guestToken,object : ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                removeProdResponse.value = response.body() as CommonData
            }

            override fun onFailur(t: Exception?) {
                homeError.value =
                    OnError(Constants.TAG_PRODUCTS, "error code ${Constants.TAG_PRODUCTS} " + t?.message)
            }
        })

    }

    fun emptyCart(prodKey: String, guestToken: String) {
        // Sends the same removeFromCart request as removeFromCart for one prodKey and posts to
        // removeProdResponse too, so observers cannot tell the two results apart.
        CartRepository.getInstance()!!.removeFromCart(Constants.TAG_PRODUCTS,
            prodKey,guestToken,object : ResponseHandler{
                override fun onSuccess(tag: Int, response: Response<*>) {
                    removeProdResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    homeError.value =
                        OnError(Constants.TAG_PRODUCTS, "error code ${Constants.TAG_PRODUCTS} " + t?.message)
                }
            })
    }

    /**
     * Returns the mutable field typed as LiveData, so callers that hold only this view cannot post
     * values.
     */
    fun onQtyUpdate(): LiveData<AddToCartIteam> {
        return qtyUpdateResponse
    }

    fun onError(): LiveData<OnError> {
        return homeError
    }

}
