/*
 * Sends Retrofit requests for favourite shops, favourite products, the favourite wishlist and cart
 * quantities, and hands each result to a ResponseHandler along with the caller's integer tag.
 * Every method takes a Call from the shared APIInterface built in init and enqueues it
 * asynchronously. A 2xx response goes to onSuccess as the raw Response. A non-2xx response or a
 * transport failure goes to onFailur as an Exception carrying the message, and a null listener
 * means the outcome is dropped. The three list-fetching methods return the enqueued Call so the
 * caller can cancel it later.
 */
package com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.AddToCartIteam
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.FavoriteProduct
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.model.FavouriteShopListResponse
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.model.WishListFavoriteResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback

class WishListShopRepository @Inject constructor() {

    /**
     * Assigned once in init; it is declared nullable, but every method dereferences it with !!, so
     * it is relied on to be non-null after construction.
     */
    private var apiInterface: APIInterface? = null

    init {
        // MyApplication.instances must already be set when the first repository is built,
        // otherwise the !! throws a NullPointerException during construction.
        val retrofit = APIClient.getClient(MyApplication.instances!!)
        apiInterface = retrofit.create(APIInterface::class.java)
    }

    companion object {


        private var holder: WishListShopRepository? = null

        /**
         * Creates the repository on the first call and returns that same object on every later
         * call.
         */
        fun getInstance(): WishListShopRepository {
            if (holder == null) {
                holder = WishListShopRepository()
            }
            return holder as WishListShopRepository
        }

    }


    /**
     * The tag is passed back unchanged to onSuccess, so one handler can tell which request a
     * response belongs to.
     */
    fun getFavouritesShops(tag: Int, listner: ResponseHandler?): Call<*>? {

        val call: Call<FavouriteShopListResponse>? = apiInterface!!.getFavouritesShop()
        // enqueue returns at once, and the outcome arrives later in exactly one of onResponse or
        // onFailure.
        call!!.enqueue(object : Callback<FavouriteShopListResponse> {

            override fun onResponse(call: Call<FavouriteShopListResponse>, response: retrofit2.Response<FavouriteShopListResponse>) {
                if (listner != null) {
                    // isSuccessful covers only HTTP 200–299, so a 404 goes to onFailur with
                    // response.message() as the text. A success passes the whole Response, and the
                    // listener reads the parsed body from it.
                    if (response.isSuccessful) listner.onSuccess(tag, response)
                    else listner.onFailur(Exception(response.message()))

                }
            }

            override fun onFailure(call: Call<FavouriteShopListResponse>, t: Throwable) {
                // Cancels the call that just failed before reporting the throwable's localized
                // message.
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
        // Returns the same Call that was enqueued, so cancelling it from the caller stops this
        // request.
        return call

    }


    fun addToCart(tag: Int, prodId: String?, qty: String?, guestToken: String?, listner: ResponseHandler?) {
        // A fresh empty map is built for each request, and guestToken is forwarded unchanged, even
        // when null.
        val call: Call<AddToCartIteam>? = apiInterface!!.addToCart(prodId, qty, HashMap(), guestToken)
        call!!.enqueue(object : Callback<AddToCartIteam> {

            override fun onResponse(call: Call<AddToCartIteam>, response: retrofit2.Response<AddToCartIteam>) {
                if (listner != null) {
                    if (response.isSuccessful) listner.onSuccess(tag, response)
                    else listner.onFailur(Exception(response.message()))

                }
            }

            override fun onFailure(call: Call<AddToCartIteam>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }


    /**
     * Uses the same callback routing as addToCart, but the item is identified by prodKey and the
     * qty string is passed through as given.
     */
    fun updateProdQty(tag: Int, prodKey: String?, qty: String?, guestToken: String?, listner: ResponseHandler?) {
        val call: Call<AddToCartIteam>? = apiInterface!!.updateProdQty(prodKey, qty, HashMap(), guestToken)
        call!!.enqueue(object : Callback<AddToCartIteam> {

            override fun onResponse(call: Call<AddToCartIteam>, response: retrofit2.Response<AddToCartIteam>) {
                if (listner != null) {
                    if (response.isSuccessful) listner.onSuccess(tag, response)
                    else listner.onFailur(Exception(response.message()))

                }
            }

            override fun onFailure(call: Call<AddToCartIteam>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

    /**
     * Nothing is returned here, so the caller cannot cancel a pending delete.
     */
    fun deleteWishListShops(tag: Int, shopId: String?, listner: ResponseHandler?) {
        val call: Call<CommonData>? = apiInterface!!.deleteWishList(shopId)
        call!!.enqueue(object : Callback<CommonData> {

            override fun onResponse(call: Call<CommonData>, response: retrofit2.Response<CommonData>) {
                if (listner != null) {
                    if (response.isSuccessful) listner.onSuccess(tag, response)
                    else listner.onFailur(Exception(response.message()))

                }
            }

            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

    /**
     * The value passed in as prodId is sent to addShopToFav, and a CommonData body is expected
     * back.
     */
    fun addToFavoritesShop(tag: Int, prodId: String?, listner: ResponseHandler?) {
        val call: Call<CommonData>? = apiInterface!!.addShopToFav(prodId)
        call!!.enqueue(object : Callback<CommonData> {

            override fun onResponse(call: Call<CommonData>, response: retrofit2.Response<CommonData>) {
                if (listner != null) {
                    if (response.isSuccessful) listner.onSuccess(tag, response)
                    else listner.onFailur(Exception(response.message()))

                }
            }

            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }


    /**
     * Unlike addToFavoritesShop, this sends the id to addToFavProducts, with the same CommonData
     * result routing.
     */
    fun addToFavProducts(tag: Int, prodId: String?, listner: ResponseHandler?) {
        val call: Call<CommonData>? = apiInterface!!.addToFavProducts(prodId)
        call!!.enqueue(object : Callback<CommonData> {

            override fun onResponse(call: Call<CommonData>, response: retrofit2.Response<CommonData>) {
                if (listner != null) {
                    if (response.isSuccessful) listner.onSuccess(tag, response)
                    else listner.onFailur(Exception(response.message()))

                }
            }

            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }


    /**
     * page may be null and is forwarded to fetchFavoriteWishList without a default, and the Call
     * is returned for cancellation.
     */
    fun wishListSearch(tag: Int, page: Int?, listner: ResponseHandler?): Call<*>? {
        val call: Call<WishListFavoriteResponse>? = apiInterface!!.fetchFavoriteWishList(page)
        call!!.enqueue(object : Callback<WishListFavoriteResponse> {

            override fun onResponse(call: Call<WishListFavoriteResponse>, response: retrofit2.Response<WishListFavoriteResponse>) {
                if (listner != null) {
                    if (response.isSuccessful) listner.onSuccess(tag, response)
                    else listner.onFailur(Exception(response.message()))

                }
            }

            override fun onFailure(call: Call<WishListFavoriteResponse>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
        return call
    }


    /**
     * page and shopId are non-null strings, so the caller must format the page number as text, for
     * example "1".
     */
    fun getFavoriteProducts(tag: Int, page: String, shopId: String, listner: ResponseHandler?): Call<*>? {

        val call: Call<FavoriteProduct>? = apiInterface!!.getFavoriteProducts(page, shopId)
        call!!.enqueue(object : Callback<FavoriteProduct> {

            override fun onResponse(call: Call<FavoriteProduct>, response: retrofit2.Response<FavoriteProduct>) {
                if (listner != null) {
                    if (response.isSuccessful) listner.onSuccess(tag, response)
                    else listner.onFailur(Exception(response.message()))

                }
            }

            override fun onFailure(call: Call<FavoriteProduct>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
        return call

    }
}
