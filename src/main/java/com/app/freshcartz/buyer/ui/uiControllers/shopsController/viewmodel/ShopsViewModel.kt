/*
 * Exposes shop, product, review, delivery-slot, favourite, cart and messaging requests to the UI
 * as observable LiveData. Each request method gets a repository singleton and starts a call with a
 * tag constant and an anonymous ResponseHandler. On success the handler casts the response body to
 * the expected model and stores it in that request's LiveData. On failure it wraps the exception
 * in an OnError on the one shared error stream. Screens start a request with a fetch or action
 * method and observe the result through the matching onX accessor.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.AddToCartIteam
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter.ProductFilters
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.DeliverySlot
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.Product
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.Shop
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.ShopDetail
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.ShopReviews
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.repository.ShopRepository
import com.app.freshcartz.buyer.utils.Constants

import java.util.HashMap

import retrofit2.Response

/**
 * The Application passed in is used only to build the AndroidViewModel base.
 */
class ShopsViewModel(ctx: Application) : AndroidViewModel(ctx) {
    var shopsResponse: MutableLiveData<Shop> = MutableLiveData()
    var shopsDetailResponse: MutableLiveData<ShopDetail> = MutableLiveData()
    var productsResponse: MutableLiveData<Product> = MutableLiveData()
    var deliverySlotResponse: MutableLiveData<DeliverySlot> = MutableLiveData()
    /**
     * Shared by addToFav and sendMsgToShop, so an observer of onSendMsg also receives
     * favourite-product results and cannot tell the two apart by value alone.
     */
    var msgResponse: MutableLiveData<CommonData> = MutableLiveData()
    var reviewsResponse: MutableLiveData<ShopReviews> = MutableLiveData()
    /**
     * Holds failures from every request; observers separate them by the OnError tag, though
     * several methods share a tag (TAG_PRODUCTS for products, favourites and cart; TAG_SHOP_DETAIL
     * for detail and reviews).
     */
    var error: MutableLiveData<OnError> = MutableLiveData()
    /**
     * Written by both addToCart and updateQty.
     */
    var commonResponse: MutableLiveData<AddToCartIteam> = MutableLiveData()
    var markReviewResponse: MutableLiveData<CommonData> = MutableLiveData()
    var productFilterResponse: MutableLiveData<ProductFilters> = MutableLiveData()
    var removeFavoriteResponse: MutableLiveData<CommonData> = MutableLiveData()

    /**
     * Arguments are forwarded as strings without parsing or validation. LiveData keeps only its
     * latest value, so if two calls overlap, the response that arrives last is what observers
     * keep, not necessarily the later request.
     */
    fun fetchShops(lat: String, lng: String, address: String, radius: String, page: String) {
        // getInstance() is asserted non-null with !!, so a null singleton throws
        // NullPointerException before any request starts; every method below does the same.
        ShopRepository.getInstance()!!
            .findStore(Constants.TAG_NEAR_SHOPS, lat, lng, address,radius,  page, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // The cast is non-nullable, so a null body or one of another type throws
                    // instead of updating shopsResponse. Setting value must happen on the main
                    // thread, so the handler has to deliver onSuccess there.
                    shopsResponse.value = response.body() as Shop
                }

                override fun onFailur(t: Exception?) {
                    // With a null exception, t?.message yields null and the template prints it, so
                    // for a tag of 5 the message reads "error code 5 null".
                    error.value = OnError(Constants.TAG_NEAR_SHOPS, "error code ${Constants.TAG_NEAR_SHOPS} ${t?.message}")
                }
            })
    }

    fun fetchProducts(shopId:String,sortBy: String, keyword: String, brandArry: Array<out String?>, catArray: Array<out String?>, minPrice: String, maxPrice: String, page: String) {
        // The repository takes arguments in a different order from this method: keyword, third
        // here, is passed after page, just before the handler. Keep this mapping when adding
        // parameters.
        ShopRepository.getInstance()!!
            .getPdroducts(Constants.TAG_PRODUCTS, shopId,sortBy,  brandArry,catArray,minPrice,maxPrice, page, keyword, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    productsResponse.value = response.body() as Product
                }

                override fun onFailur(t: Exception?) {
                    error.value = OnError(Constants.TAG_PRODUCTS, "error code ${Constants.TAG_PRODUCTS} ${t?.message}")
                }
            })
    }

    /**
     * viewOnly and is_self_pickup are forwarded unchanged. Failures appear under TAG_SHOP_POLICY.
     */
    fun fetchDeliverySlots(shopId: String, viewOnly: Boolean, is_self_pickup: String) {
        ShopRepository.getInstance()!!
            .getDeliverySLots(Constants.TAG_SHOP_POLICY, shopId, viewOnly,is_self_pickup, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    deliverySlotResponse.value = response.body() as DeliverySlot
                }

                override fun onFailur(t: Exception?) {
                    error.value = OnError(Constants.TAG_SHOP_POLICY, "error code ${Constants.TAG_SHOP_POLICY} ${t?.message}")
                }
            })
    }

    fun fetchShopDetail(shopId: String) {
        ShopRepository.getInstance()!!
            .getShopDetail(Constants.TAG_SHOP_DETAIL, shopId, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    shopsDetailResponse.value = response.body() as ShopDetail
                }

                override fun onFailur(t: Exception?) {
                    error.value = OnError(Constants.TAG_SHOP_DETAIL, "error code ${Constants.TAG_SHOP_DETAIL} ${t?.message}")
                }
            })
    }

    /**
     * Tagged TAG_SHOP_DETAIL like fetchShopDetail, so a review failure and a detail failure carry
     * the same tag and message prefix on the error stream.
     */
    fun fetchShopReviews(shopId: String, sortBy: String, page: String) {
        ShopRepository.getInstance()!!
            .getShopReviews(Constants.TAG_SHOP_DETAIL, shopId, sortBy, page, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    reviewsResponse.value = response.body() as ShopReviews
                }

                override fun onFailur(t: Exception?) {
                    error.value = OnError(Constants.TAG_SHOP_DETAIL, "error code ${Constants.TAG_SHOP_DETAIL} ${t?.message}")
                }
            })
    }

    /**
     * Goes through the general Repository rather than ShopRepository. It reports success on
     * msgResponse, the stream sendMsgToShop also writes.
     */
    fun addToFav(productId: String) {
        Repository.getInstance()!!
            .addToFavProducts(Constants.TAG_PRODUCTS, productId, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    msgResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    error.value = OnError(Constants.TAG_PRODUCTS, "error code ${Constants.TAG_PRODUCTS} ${t?.message}")
                }
            })
    }

    /**
     * The id argument is forwarded unchanged to addToFavoritesShop, and the result is stored in
     * removeFavoriteResponse.
     */
    fun addShopToFav(productId: String) {
        ShopRepository.getInstance()!!
            .addToFavoritesShop(Constants.TAG_ADD_REMOVE_FAVOURITES_SHOPS, productId, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    removeFavoriteResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    error.value = OnError(Constants.TAG_ADD_REMOVE_FAVOURITES_SHOPS, "error code ${Constants.TAG_ADD_REMOVE_FAVOURITES_SHOPS} ${t?.message}")
                }
            })
    }

    /**
     * A new empty HashMap is passed on every call, placed before guestToken. updateQty passes
     * guestToken before its empty HashMap, so the two calls differ in argument order.
     */
    fun addToCart(productId: String, qty: String, guestToken: String) {
        Repository.getInstance()!!
            .addToCart(Constants.TAG_PRODUCTS, productId, qty, HashMap(), guestToken, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    commonResponse.value = response.body() as AddToCartIteam
                }

                override fun onFailur(t: Exception?) {
                    error.value = OnError(Constants.TAG_PRODUCTS, "error code ${Constants.TAG_PRODUCTS} ${t?.message}")
                }
            })
    }

    /**
     * Posts to commonResponse like addToCart, so an onProductAdded observer sees quantity updates
     * and additions as the same kind of AddToCartIteam value.
     */
    fun updateQty(productId: String, qty: String, guestToken: String) {
        Repository.getInstance()!!
            .updateProdQty(Constants.TAG_PRODUCTS, productId, qty, guestToken, HashMap(), object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    commonResponse.value = response.body() as AddToCartIteam
                }

                override fun onFailur(t: Exception?) {
                    error.value = OnError(Constants.TAG_PRODUCTS, "error code ${Constants.TAG_PRODUCTS} ${t?.message}")
                }
            })
    }

    /**
     * isHelpFull is passed unchanged as a string, and the result goes only to markReviewResponse.
     */
    fun markReview(reviewId: String, isHelpFull: String) {
        Repository.getInstance()!!
            .markReview(Constants.TAG_MARK_REVIEW, reviewId, isHelpFull, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    markReviewResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    error.value = OnError(Constants.TAG_MARK_REVIEW, "error code ${Constants.TAG_MARK_REVIEW} ${t?.message}")
                }
            })
    }

    fun sendMsgToShop(shopId: String, subject: String, msg: String) {
        ShopRepository.getInstance()!!
            .sendMSgToShop(Constants.TAG_SHOP_MSG, shopId, subject, msg, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    msgResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    error.value = OnError(Constants.TAG_SHOP_MSG, "error code ${Constants.TAG_SHOP_MSG} ${t?.message}")
                }
            })
    }

    /**
     * Tagged with Constants.one rather than a named request tag, and that same value is the tag of
     * the OnError on failure.
     */
    fun fetchProductFilters(category: String, brand_id: String, shop_id: String, keyword: String) {
        ShopRepository.getInstance()!!
            .getFilters(Constants.one, category, brand_id, shop_id, keyword, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    productFilterResponse.value = response.body() as ProductFilters
                }

                override fun onFailur(t: Exception?) {
                    error.value = OnError(Constants.one, "error code ${Constants.one} ${t?.message}")
                }
            })
    }

    /**
     * Each accessor returns the same mutable field typed as read-only LiveData, so values set
     * through the field reach its observers.
     */
    fun onFetchProductFilters(): LiveData<ProductFilters> = productFilterResponse

    fun onFetchShopDetail(): LiveData<ShopDetail> = shopsDetailResponse

    fun onFetchProducts(): LiveData<Product> = productsResponse

    fun onFetchReviews(): LiveData<ShopReviews> = reviewsResponse

    fun onMarkReviews(): LiveData<CommonData> = markReviewResponse

    fun onFetchDeliverySlots(): LiveData<DeliverySlot> = deliverySlotResponse

    fun onSendMsg(): LiveData<CommonData> = msgResponse

    fun onShopsUpdate(): LiveData<Shop> = shopsResponse

    fun onProductAdded(): LiveData<AddToCartIteam> = commonResponse

    /**
     * Observers receive failures from every method in this class and must check the OnError tag to
     * decide which request failed.
     */
    fun onError(): LiveData<OnError> = error

    fun onFavouritesUnfavoritesShops(): LiveData<CommonData> = removeFavoriteResponse

}
