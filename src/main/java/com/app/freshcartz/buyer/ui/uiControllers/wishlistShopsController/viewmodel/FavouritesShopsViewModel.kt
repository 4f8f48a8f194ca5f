/*
 * Holds the screen state for favourite shops, the wishlist, favourite products and cart changes
 * made from those lists, with one LiveData per kind of result. Each action method calls the
 * WishListShopRepository singleton with a tag and an anonymous ResponseHandler. On success, the
 * handler casts the response body to the expected model and sets the matching LiveData. On
 * failure, it posts an OnError into the single shared error LiveData. Only the shop, wishlist and
 * favourite-product fetches keep their Call for cancelCall, and observers read the results through
 * the on... accessor methods.
 */
package com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.AddToCartIteam
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.FavoriteProduct
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.model.FavouriteShopListResponse
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.model.WishListFavoriteResponse
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.repository.WishListShopRepository
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Call
import retrofit2.Response

class FavouritesShopsViewModel : ViewModel() {

    /**
     * callShop holds the fetchFavouriteShops request and callWishList the fetchWishList request,
     * so cancelCall can reach both.
     */
    private var callProduct: Call<*>? = null
    private var callShop: Call<*>? = null
    private var callWishList: Call<*>? = null

    var favouriteShopResponse: MutableLiveData<FavouriteShopListResponse> = MutableLiveData()
    var removeFavoriteResponse: MutableLiveData<CommonData> = MutableLiveData()
    var removeProductFavoriteResponse: MutableLiveData<CommonData> = MutableLiveData()
    var fetchWishListFavoriteResponse: MutableLiveData<WishListFavoriteResponse> = MutableLiveData()
    /**
     * Every request reports failures here, so the tag inside OnError is the only way an observer
     * can tell which request failed, for example "error code " + tag + " " + message. If the
     * exception is null, t?.message is null and the text ends in "null".
     */
    var error: MutableLiveData<OnError> = MutableLiveData()


    /**
     * Nullable, and the only field whose accessor hands out the mutable type instead of a
     * read-only LiveData.
     */
    var favoriteProducts: MutableLiveData<FavoriteProduct?> = MutableLiveData()
    /**
     * Both addToCart and updateQty write here, so an observer sees both results through the same
     * stream and cannot tell from the stream alone which call produced a value.
     */
    var addToCartResponse: MutableLiveData<AddToCartIteam> = MutableLiveData()
    var deleteWishListResponse: MutableLiveData<CommonData> = MutableLiveData()


    fun fetchFavouriteShops() {

        callShop = WishListShopRepository.getInstance()!!.getFavouritesShops(
            Constants.TAG_FAVOURITE_SHOPS,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // The value is assigned with the setter rather than posted, so this callback
                    // has to run on the main thread, as LiveData.setValue requires. The cast
                    // assumes the repository answered with a FavouriteShopListResponse body.
                    favouriteShopResponse.value =
                            response.body() as FavouriteShopListResponse
                }

                // The method name onFailur is kept exactly as it appears in ResponseHandler.
                override fun onFailur(t: java.lang.Exception?) {
                    error.value = OnError(
                        Constants.TAG_FAVOURITE_SHOPS,
                        "error code " + Constants.TAG_FAVOURITE_SHOPS + " " + t?.message
                    )
                }

            })

    }

    /**
     * The class does not override onCleared, so nothing here cancels requests automatically and
     * the owner has to call this itself. Only the most recent Call stored in each of the three
     * fields is cancelled.
     */
    fun cancelCall() {
        // Retrofit's isExecuted is true once the call has been executed or enqueued, so a call
        // that was created but never started is left alone.
        if (callProduct != null && callProduct!!.isExecuted) {
            callProduct?.cancel()
        }
        if (callShop != null && callShop!!.isExecuted) {
            callShop?.cancel()
        }
        if (callWishList != null && callWishList!!.isExecuted) {
            callWishList?.cancel()
        }
    }

    /**
     * The productId is passed to the repository's addToFavoritesShop under the add/remove shops
     * tag, and the resulting CommonData goes to removeFavoriteResponse.
     */
    fun removeFavorite(productId: String) {
        // The returned Call is not kept, so cancelCall cannot stop this request. The same holds
        // for every method that doesn't assign callShop, callWishList or callProduct.
        WishListShopRepository.getInstance()!!.addToFavoritesShop(
            Constants.TAG_ADD_REMOVE_FAVOURITES_SHOPS, productId,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    removeFavoriteResponse.value =
                            response.body() as CommonData
                }

                override fun onFailur(t: java.lang.Exception?) {
                    error.value = OnError(
                        Constants.TAG_ADD_REMOVE_FAVOURITES_SHOPS,
                        "error code " + Constants.TAG_ADD_REMOVE_FAVOURITES_SHOPS + " " + t?.message
                    )
                }

            })

    }

    /**
     * Routes productId through addToFavProducts under TAG_ADD_REMOVE_PRODUCTS and publishes the
     * CommonData result to removeProductFavoriteResponse.
     */
    fun removeFavoriteProduct(productId: String) {
        WishListShopRepository.getInstance()!!.addToFavProducts(
            Constants.TAG_ADD_REMOVE_PRODUCTS,
            productId,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    removeProductFavoriteResponse.value =
                            response.body() as CommonData
                }

                override fun onFailur(t: java.lang.Exception?) {
                    error.value = OnError(
                        Constants.TAG_ADD_REMOVE_PRODUCTS,
                        "error code " + Constants.TAG_ADD_REMOVE_PRODUCTS + " " + t?.message
                    )
                }

            })

    }


    /**
     * Each call replaces callWishList. After fetchWishList(1) and then fetchWishList(2),
     * cancelCall can only stop page 2, and the page 1 answer can still arrive and overwrite
     * fetchWishListFavoriteResponse.
     */
    fun fetchWishList(page: Int) {
        callWishList = WishListShopRepository.getInstance()!!.wishListSearch(
            Constants.TAG_FETCH_FAVORITES_SHOPS, page,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    fetchWishListFavoriteResponse.value =
                            response.body() as WishListFavoriteResponse
                }

                override fun onFailur(t: java.lang.Exception?) {
                    error.value = OnError(
                        Constants.TAG_FETCH_FAVORITES_SHOPS,
                        "error code " + Constants.TAG_FETCH_FAVORITES_SHOPS + " " + t?.message
                    )
                }

            })

    }

    /**
     * Here the page is a String, unlike the Int page in fetchWishList. Like callWishList,
     * callProduct keeps only the latest request.
     */
    fun fetchFavoriteProducts(page: String, shopId: String) {
        callProduct = WishListShopRepository.getInstance()!!.getFavoriteProducts(
            Constants.TAG_PRODUCTS,
            page,
            shopId,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    favoriteProducts.value =
                            response.body() as FavoriteProduct
                }

                override fun onFailur(t: java.lang.Exception?) {
                    error.value = OnError(
                        Constants.TAG_PRODUCTS,
                        "error code " + Constants.TAG_PRODUCTS + " " + t?.message
                    )
                }

            })
    }

    /**
     * The result is published to addToCartResponse, which updateQty also uses.
     */
    fun addToCart(
        productId: String, qty: String,
        addons: String, guestToken: String
    ) {
        // This call uses TAG_PRODUCTS, as fetchFavoriteProducts and updateQty do, so an OnError
        // with that tag may come from any of the three.
        WishListShopRepository.getInstance()!!.addToCart(
            Constants.TAG_PRODUCTS, productId, qty, guestToken,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    addToCartResponse.value =
                            response.body() as AddToCartIteam
                }

                override fun onFailur(t: java.lang.Exception?) {
                    error.value = OnError(
                        Constants.TAG_PRODUCTS,
                        "error code " + Constants.TAG_PRODUCTS + " " + t?.message
                    )
                }
            })
    }

    /**
     * A quantity change reports through addToCartResponse, in the same AddToCartIteam form as an
     * add.
     */
    fun updateQty(productId: String, qty: String, guestToken: String) {
        WishListShopRepository.getInstance()!!.updateProdQty(
            Constants.TAG_PRODUCTS, productId, qty, guestToken,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    addToCartResponse.value =
                            response.body() as AddToCartIteam
                }

                override fun onFailur(t: java.lang.Exception?) {
                    error.value = OnError(
                        Constants.TAG_PRODUCTS,
                        "error code " + Constants.TAG_PRODUCTS + " " + t?.message
                    )
                }
            })
    }

    fun deleteWishList(shopId: String) {
        // The shopId is sent under TAG_REMOVE_WISH_LIST, and the CommonData result goes to
        // deleteWishListResponse.
        WishListShopRepository.getInstance()!!.deleteWishListShops(
            Constants.TAG_REMOVE_WISH_LIST, shopId,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    deleteWishListResponse.value =
                            response.body() as CommonData
                }

                override fun onFailur(t: java.lang.Exception?) {
                    error.value = OnError(
                        Constants.TAG_REMOVE_WISH_LIST,
                        "error code " + Constants.TAG_REMOVE_WISH_LIST + " " + t?.message
                    )
                }

            })

    }

    /**
     * These accessors return the same LiveData objects as the public fields, typed as read-only
     * LiveData for observers.
     */
    fun onProductAdded(): LiveData<AddToCartIteam> {
        return addToCartResponse
    }

    fun onDeleteWishList(): LiveData<CommonData> {
        return deleteWishListResponse
    }

    fun onFetchFavouritesShops(): LiveData<FavouriteShopListResponse> {
        return favouriteShopResponse
    }

    fun onFetchFavWishList(): LiveData<WishListFavoriteResponse> {
        return fetchWishListFavoriteResponse
    }

    fun onFavouritesUnfavoritesShops(): LiveData<CommonData> {
        return removeFavoriteResponse
    }

    fun onFavouritesUnfavoritesProducts(): LiveData<CommonData> {
        return removeProductFavoriteResponse
    }

    /**
     * This returns the MutableLiveData itself, so a caller holding it can also set
     * favoriteProducts, including to null.
     */
    fun onFetchFavoriteProducts(): MutableLiveData<FavoriteProduct?> {
        return favoriteProducts
    }

    fun onError(): LiveData<OnError> {
        return error
    }
}
