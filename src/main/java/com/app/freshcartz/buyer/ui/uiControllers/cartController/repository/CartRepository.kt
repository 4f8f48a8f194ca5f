/*
 * Sends three cart requests to the server: remove a product, change its quantity and fetch the
 * cart. Each method builds a Retrofit call from the shared apiInterface and enqueues it without
 * blocking. It then reports back through ResponseHandler: HTTP success goes to onSuccess with the
 * caller's tag, while HTTP errors and transport failures go to onFailur as a plain Exception.
 * getInstance caches one lazily created repository.
 */
package com.app.freshcartz.buyer.ui.uiControllers.cartController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.AddToCartIteam
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.CartItem
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CartRepository @Inject constructor() {
    /**
     * Built when the repository is constructed; the !! makes construction throw if
     * MyApplication.getInstances() returns null.
     */
    private var apiInterface: APIInterface? = APIClient.getClient(MyApplication.getInstances()!!).create(APIInterface::class.java)


    /**
     * tag is handed back unchanged to onSuccess so one handler can tell which request answered;
     * with a null listner the result is silently dropped.
     */
    fun removeFromCart(tag: Int, prodKey: String, guestToken: String, listner: ResponseHandler?) {

        val removeFromCart: Call<CommonData> = apiInterface!!.removeFromCart(prodKey, guestToken)!!
        removeFromCart.enqueue(object : Callback<CommonData> {
            override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {
                if (listner != null) {
                    // isSuccessful holds only for HTTP 200–299; a 404, for example, reaches
                    // onFailur with just the HTTP status message, not the body.
                    if (response.isSuccessful)
                        listner.onSuccess(tag, response)
                    else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<CommonData>, t: Throwable) {

                // Network or parsing failures arrive here; only the throwable's message is wrapped
                // in a new Exception, so its type and stack trace are not passed on.
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })

    }

    fun updateProdQty(tag: Int, prodKey: String, qty: String, guestToken: String, listner: ResponseHandler?) {

        // An empty HashMap goes as the third argument alongside key, quantity and guest token; the
        // reply is parsed as AddToCartIteam with the updated cart totals.
        val updateProdQty: Call<AddToCartIteam> = apiInterface!!.updateProdQty(prodKey, qty, HashMap(), guestToken)!!
        updateProdQty.enqueue(object : Callback<AddToCartIteam> {
            override fun onResponse(call: Call<AddToCartIteam>, response: Response<AddToCartIteam>) {
                if (listner != null) {
                    if (response.isSuccessful)
                        listner.onSuccess(tag, response)
                    else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<AddToCartIteam>, t: Throwable) {

                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })

    }


    /**
     * Same callback pattern as removeFromCart, returning the cart contents for the guest token as
     * CartItem.
     */
    fun getCartItems(tag: Int, guestToken: String, listner: ResponseHandler?) {

        val cartItems: Call<CartItem> = apiInterface!!.getCartItems(guestToken)!!
        cartItems.enqueue(object : Callback<CartItem> {
            override fun onResponse(call: Call<CartItem>, response: Response<CartItem>) {
                if (listner != null) {
                    if (response.isSuccessful)
                        listner.onSuccess(tag, response)
                    else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<CartItem>, t: Throwable) {

                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })

    }


    companion object {
        private var holder: CartRepository? = null

        /**
         * Creates the shared instance on the first call and returns it afterwards; repositories
         * made through the injected constructor are separate objects, not this one.
         */
        fun getInstance(): CartRepository {
            if (holder == null) {
                holder = CartRepository()
            }
            return holder!!
        }
    }


}
