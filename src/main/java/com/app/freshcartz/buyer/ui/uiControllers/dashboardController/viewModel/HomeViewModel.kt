/*
 * Connects the home screen to its network calls. Each request method gets a repository singleton
 * and starts an asynchronous call, passing a tag constant and a ResponseHandler. On success, the
 * handler casts the response body to the expected model and stores it in one of the
 * MutableLiveData fields. Failures from every request except the two banner calls go into the
 * single shared homeError, tagged with that request's constant. The UI starts requests through
 * these methods and observes results through the LiveData getters at the end. The handlers assign
 * value directly, which LiveData allows only on the main thread, so the repositories must call
 * them there.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.AddToCartIteam
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.FavoriteProduct
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.ProductSearch
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.TestomonialModel
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.repository.HomeRepository
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.repository.WishListShopRepository
import com.app.freshcartz.buyer.utils.Constants.BANNER_IMPRESSION
import com.app.freshcartz.buyer.utils.Constants.BANNER_TRACK
import com.app.freshcartz.buyer.utils.Constants.TAG_ADD_REMOVE_PRODUCTS
import com.app.freshcartz.buyer.utils.Constants.TAG_DASHBOARD
import com.app.freshcartz.buyer.utils.Constants.TAG_LOGIN
import com.app.freshcartz.buyer.utils.Constants.TAG_PRODUCTS
import com.app.freshcartz.buyer.utils.Constants.TESTOMONIAL_LISTING

import retrofit2.Response

class HomeViewModel: ViewModel() {

    val TAG = "Home view model"
    /**
     * Each holder keeps only its latest value, so an observer that subscribes later, for example
     * after a configuration change, receives the last response again instead of nothing.
     */
    var homeResponse = MutableLiveData<DashBoard>()
    var favoriteProducts = MutableLiveData<FavoriteProduct>()
    var removeFavoriteResponse = MutableLiveData<CommonData>()
    var testomonialListingResponse = MutableLiveData<TestomonialModel>()
    var addToCartResponse = MutableLiveData<AddToCartIteam>()
    /**
     * All requests share this holder and each failure overwrites the previous one, so an observer
     * that is inactive while two failures arrive sees only the second.
     */
    var homeError = MutableLiveData<OnError>()
    var removeProductFavoriteResponse = MutableLiveData<CommonData>()
    var searchProductResponse = MutableLiveData<ProductSearch>()


    fun home(guestToken:String) {
        val repository = HomeRepository.getInstance()
        // The repository is looked up on every call, and the !! throws NullPointerException before
        // any request starts if getInstance returns null.
        repository!!.getDashboard(TAG_DASHBOARD,guestToken, object : ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                homeResponse.value = response.body() as DashBoard
            }

            override fun onFailur(t: Exception?) {
                 // Observers should branch on the OnError tag. The message only joins a constant's
                 // number with the exception message, and a null t turns that part into the text
                 // null.
                 homeError.value = OnError(TAG_DASHBOARD,"error code $TAG_LOGIN ${t?.message}")
            }

        })
    }

    fun fetchFavoriteProducts(page:String,shopId: String){
        val repository = HomeRepository.getInstance()
        // page and shopId are forwarded unchanged, and this class keeps no paging state between
        // calls.
        repository!!.getFavoriteProducts(TAG_DASHBOARD,page,shopId, object : ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                favoriteProducts.value = response.body() as FavoriteProduct
            }

            override fun onFailur(t: Exception?) {
                homeError.value = OnError(TAG_DASHBOARD,"error code $TAG_LOGIN ${t?.message}")
            }

        })
    }


    fun removeFavorite(productId: String){
        val repository = Repository.getInstance()
        // Calls addToFavProducts on the general Repository and reports through
        // removeFavoriteResponse. This is separate from removeFavoriteProduct, which uses
        // WishListShopRepository and its own holder.
        repository!!.addToFavProducts(TAG_PRODUCTS,productId, object : ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                removeFavoriteResponse.value = response.body() as CommonData
            }

            override fun onFailur(t: Exception?) {
                homeError.value = OnError(TAG_PRODUCTS,"error code $TAG_PRODUCTS ${t?.message}")
            }

        })
    }


    /*
     * ---------- add products cart ----------
     */
    fun addToCart(productId : String,qty : String,guestToken: String){
        val repository = Repository.getInstance()

        // An empty HashMap fills the map argument, so only the product id, quantity and guest
        // token carry values for this request.
        repository!!.addToCart(TAG_PRODUCTS,productId,qty, HashMap(),guestToken,object : ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                addToCartResponse.value = response.body() as AddToCartIteam
            }

            override fun onFailur(t: Exception?) {
                homeError.value = OnError(
                    TAG_PRODUCTS,
                    "error code $TAG_PRODUCTS ${t?.message}"
                )
            }
        })
    }

    fun updateQty(productId: String,qty: String,guestToken: String){
        val repository = Repository.getInstance()
        repository!!.updateProdQty(TAG_PRODUCTS,productId,qty,guestToken,HashMap(), object : ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {

                // Shares addToCartResponse with addToCart, so an observer of onProductAdded
                // receives both new additions and quantity changes and cannot tell them apart from
                // the LiveData alone.
                addToCartResponse.value = response.body() as AddToCartIteam
            }

            override fun onFailur(t: Exception?) {
                homeError.value = OnError(
                    TAG_PRODUCTS,
                    "error code $TAG_PRODUCTS ${t?.message}"
                )
            }
        })
    }

    fun bannerTrackApi(id:String,ip:String){
        val repository = Repository.getInstance()
        // Both callbacks are empty, so neither a success nor a failure of this call reaches any
        // LiveData or homeError.
        repository!!.bannerTrackApi(BANNER_TRACK, id,ip,object : ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {

            }

            override fun onFailur(t: Exception?) {

            }
        })
    }

    fun bannerImpressionApi(id:String){
        val repository = Repository.getInstance()
        // Works like bannerTrackApi but sends only the id, and its results are likewise discarded.
        repository!!.bannerImpressionApi(BANNER_IMPRESSION, id,object : ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {

            }

            override fun onFailur(t: Exception?) {

            }
        })
    }


    fun testomonialListingApi(page: String) {
        val repository = Repository.getInstance()
        repository!!.testomonialListingApi(TESTOMONIAL_LISTING, page ,object : ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                // Each page's response replaces the value stored for the previous page, so any
                // combining of pages has to happen in the observer.
                testomonialListingResponse.value = response.body() as TestomonialModel
            }

            override fun onFailur(t: Exception?) {
                homeError.value = OnError(
                    TESTOMONIAL_LISTING,
                    "error code $TESTOMONIAL_LISTING ${t?.message}"
                )
            }
        })
    }

    fun searchProducts(keyword: String, lat: String?, lng: String?, address :String?){
        val repository = HomeRepository.getInstance()
        // keyword goes through with no trimming or empty check, and lat, lng and address may be
        // null and are forwarded as given.
        repository!!.searchProduct(TAG_DASHBOARD,keyword,lat,lng,address, object : ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                // Each success replaces the stored result, so when searches overlap, the last
                // response to arrive is kept, whichever keyword it answers.
                searchProductResponse.value = response.body() as ProductSearch
            }

            // Search failures are posted to homeError, and searchProductResponse keeps its
            // previous result.
            override fun onFailur(t: Exception?) {
                homeError.value = OnError(TAG_DASHBOARD,"error code $TAG_DASHBOARD ${t?.message}")
            }

        })
    }

    fun removeFavoriteProduct(productId: String){
        val repository = WishListShopRepository.getInstance()
        repository!!.addToFavProducts(TAG_ADD_REMOVE_PRODUCTS,productId, object : ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                // Kept apart from removeFavoriteResponse, so a wishlist removal and a home-screen
                // favorite removal can be observed separately.
                removeProductFavoriteResponse.value = response.body() as CommonData
            }

            override fun onFailur(t: Exception?) {
                homeError.value = OnError(
                    TAG_ADD_REMOVE_PRODUCTS,
                    "error code $TAG_ADD_REMOVE_PRODUCTS ${t?.message}"
                )
            }

        })
    }

    /**
     * The getters return the fields typed as LiveData, giving observers a read-only view. If a
     * field were reassigned after a UI subscribed, that observer would stay attached to the old
     * object and miss later results.
     */
    fun onProductAdded(): LiveData<AddToCartIteam> {
        return addToCartResponse
    }

    fun getHome(): LiveData<DashBoard>{
        return homeResponse
    }

    fun onFetchFavoriteProducts(): LiveData<FavoriteProduct>{
        return favoriteProducts
    }


    fun onRemoveFavoriteProduct(): LiveData<CommonData>{
        return removeFavoriteResponse
    }


    /**
     * A single observer here receives failures from dashboard, favorites, cart, quantity,
     * testimonial, search and wishlist requests, and tells them apart only by the OnError tag.
     */
    fun onHomeError(): LiveData<OnError>{
        return homeError
    }

    fun onSearch() : LiveData<ProductSearch>{
        return searchProductResponse
    }

    fun onFetchTestomonialList(): LiveData<TestomonialModel> {
        return testomonialListingResponse }
}
