/*
 * Runs the product screens' network calls through two repository singletons and publishes each
 * parsed response into a MutableLiveData that screens observe through the read-only accessor
 * functions. Each action method passes a tag constant, its arguments and an anonymous
 * ResponseHandler to a repository. On success the handler casts the body to the expected model and
 * stores it in the matching holder; on failure it posts an OnError with the same tag into the
 * shared error holder. Some holders take results from more than one call, so an observer sees only
 * the latest value. reduceQty and addQty touch no state and step a quantity string within the
 * product's limits.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.AddToCartIteam
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.ResponseCategoryProducts
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.CategoryProducts
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductDetail
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductReview
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductsOfBrand
import com.app.freshcartz.buyer.ui.uiControllers.productsController.repository.ProductRepository
import com.app.freshcartz.buyer.utils.Constants.TAG_CATEGORY_PRODUCTS
import com.app.freshcartz.buyer.utils.Constants.TAG_MARK_REVIEW
import com.app.freshcartz.buyer.utils.Constants.TAG_NEAR_SHOPS
import com.app.freshcartz.buyer.utils.Constants.TAG_PRODUCTS

import java.util.HashMap

import org.json.JSONArray

import retrofit2.Response

class ProductsViewModel :ViewModel(){

    var productDetail = MutableLiveData<ProductDetail>()
    var productsResponse=MutableLiveData<ProductsOfBrand>()
    var catProductsResponse=MutableLiveData<CategoryProducts>()
    /**
     * Written by both addToFav and markReview, so its observer receives results from either call.
     */
    var favoriteResponse=MutableLiveData<CommonData>()
    var productReviewsResponse=MutableLiveData<ProductReview>()
    var commonResponse=MutableLiveData<AddToCartIteam>()
    var categoryResponse=MutableLiveData<ResponseCategoryProducts>()
    /**
     * Single failure channel for every call; the OnError tag tells which request family failed.
     */
    var error=MutableLiveData<OnError>()


    /**
     * Product details go through ProductRepository together with the recently viewed ids, and
     * failures are tagged TAG_NEAR_SHOPS.
     */
    fun fetchProductDetail(productId:String,recentViewedProdIds:Array<String>){
        // The !! throws NullPointerException if getInstance returns null, before any request
        // starts.
        val productRepository=ProductRepository.getInstance()!!
        productRepository.getProductDetail(TAG_NEAR_SHOPS,productId,recentViewedProdIds,object :ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                // setValue is used here, so the handler must run on the main thread; a null body
                // makes this cast throw instead of posting null.
                productDetail.value=response.body() as ProductDetail
            }
            override fun onFailur(t: Exception?) {
                // With tag T and exception message "timeout" the text becomes "error code T
                // timeout"; a null exception or message yields "error code T null".
                error.value = OnError(TAG_NEAR_SHOPS,"error code $TAG_NEAR_SHOPS ${t?.message}")
            }

        }
        )
    }
    /**
     * Brand listing with filters, sort and page, all passed as strings; the price bounds may be
     * null and are forwarded unchanged.
     */
    fun fetchProductsByBrand(brandId:String,
                             lat: String,
                             lng: String,
                             address: String,
                             price_min_range: String?,
                             price_max_range: String?,
                             brand: Array<String>,
                             prodcat: Array<String>,
                             sortBy: String,
                             page: String){
        val productRepository=ProductRepository.getInstance()!!
        productRepository.getProductsBybrand(TAG_PRODUCTS,brandId,
            lat,
            lng,
            address,
            price_min_range,
            price_max_range,
            brand,
            prodcat,
            sortBy,
            page,object :ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                productsResponse.value=response.body() as ProductsOfBrand
            } override fun onFailur(t: Exception?) {
                error.value = OnError(TAG_PRODUCTS,"error code $TAG_PRODUCTS ${t?.message}")
            }

        })
    }
    /**
     * Keyword search shares productsResponse with the brand listing, so onfetchProducts emits
     * whichever response arrives last.
     */
    fun fetchProductsByKeyword(keyword:String,
                               lat: String,
                               lng: String,
                               address: String,
                               price_min_range: String?,
                               price_max_range: String?,
                               brand: Array<String>,
                               prodcat: Array<String>,
                               sortBy: String,
                               page: String){
        val productRepository=ProductRepository.getInstance()!!
        productRepository.getProductsBykeyword(TAG_PRODUCTS,keyword,
            lat,
            lng,
            address,
            price_min_range,
            price_max_range,
            brand,
            prodcat,
            sortBy,
            page,object :ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                productsResponse.value=response.body() as ProductsOfBrand
            } override fun onFailur(t: Exception?) {
                error.value = OnError(TAG_PRODUCTS,"error code $TAG_PRODUCTS ${t?.message}")
            }

        })
    }


    /**
     * This JSONArray overload and the map overload below post the same AddToCartIteam type to
     * commonResponse.
     */
    fun addToCart(productId: String, qty: String, addons: JSONArray, guestToken: String) {
        val productRepository=Repository.getInstance()!!

        // Sends a new empty HashMap as the addons argument to Repository.addToCart.
        productRepository.addToCart(TAG_PRODUCTS,productId,qty, HashMap<String,Any>(),guestToken,      object :ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                commonResponse.value=response.body() as AddToCartIteam
            } override fun onFailur(t: Exception?) {
                error.value = OnError(TAG_PRODUCTS,"error code $TAG_PRODUCTS ${t?.message}")
            }

        })


    }

    /**
     * Passes the caller's addons map through to Repository.addToCart unchanged.
     */
    fun addToCart(productId: String, qty: String, addons: HashMap<String, Any>, guestToken: String) {
        val productRepository=Repository.getInstance()!!

        productRepository.addToCart(TAG_PRODUCTS,productId,qty, addons,guestToken,      object :ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                commonResponse.value=response.body() as AddToCartIteam
            } override fun onFailur(t: Exception?) {
                error.value = OnError(TAG_PRODUCTS,"error code $TAG_PRODUCTS ${t?.message}")
            }

        })



    }

    /**
     * Repository.updateProdQty takes guestToken before addons, the reverse of addToCart, so keep
     * this order when editing the call.
     */
    fun updateQty(productId: String, qty: String, guestToken: String, addons: HashMap<String, Any>) {

        val productRepository=Repository.getInstance()!!

        // The result lands in commonResponse, the same holder as addToCart, so onProductAdded also
        // fires after a quantity update.
        productRepository.updateProdQty(TAG_PRODUCTS,productId,qty,guestToken, addons,object :ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                commonResponse.value=response.body() as AddToCartIteam
            }
            override fun onFailur(t: Exception?) {
                error.value = OnError(TAG_PRODUCTS,"error code $TAG_PRODUCTS ${t?.message}")
            }
        })

    }


    fun addToFav(productId: String) {
        val productRepository=Repository.getInstance()!!
        productRepository.addToFavProducts(TAG_PRODUCTS,productId,object :ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                favoriteResponse.value=response.body() as CommonData
            }
            override fun onFailur(t: Exception?) {
                error.value = OnError(TAG_PRODUCTS,"error code $TAG_PRODUCTS ${t?.message}")
            }

        })
    }

    /**
     * Paginated review fetch; it uses TAG_MARK_REVIEW, the same tag as markReview, so their errors
     * are indistinguishable by tag.
     */
    fun fetchProductsReview(productId: String,page: String) {
        val productRepository=ProductRepository.getInstance()!!
        productRepository.fetchProductReview(TAG_MARK_REVIEW,productId,page,object :ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                productReviewsResponse.value=response.body() as ProductReview
            }
            override fun onFailur(t: Exception?) {
                error.value = OnError(TAG_MARK_REVIEW,"error code $TAG_MARK_REVIEW ${t?.message}")
            }

        })
    }

    /**
     * Marks a review using the isHelpFull string and reports through favoriteResponse, not
     * productReviewsResponse.
     */
    fun markReview(reviewId: String, isHelpFull: String) {
        val productRepository=Repository.getInstance()!!
        productRepository.markReview(TAG_MARK_REVIEW,reviewId,isHelpFull, object :ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                favoriteResponse.value=response.body() as CommonData
            }
            override fun onFailur(t: Exception?) {
                error.value = OnError(TAG_MARK_REVIEW,"error code $TAG_MARK_REVIEW ${t?.message}")
            }

        })
    }

    /**
     * Both catgeory_id and category_id are forwarded as separate arguments.
     */
    fun fetchCategoryProducts(catgeory_id: String, lat: String, lng: String, address: String,
                              price_min_range: String, price_max_range: String, brand: Array<String>,
                              prodcat: Array<String>, sortBy: String, category_id: String, page: String) {
        val repository=Repository.getInstance()!!

        // Here the id comes before the tag, unlike the other repository calls in this class, which
        // pass the tag first.
        repository.getCategoryProduct(catgeory_id, TAG_CATEGORY_PRODUCTS,  lat,
         lng,
         address,
         price_min_range,
         price_max_range,
         brand,
         prodcat,
         sortBy,
         category_id,
        page,object :ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                categoryResponse.value=response.body() as ResponseCategoryProducts
            }
            override fun onFailur(t: Exception?) {

                error.value = OnError(TAG_CATEGORY_PRODUCTS,"error code $TAG_CATEGORY_PRODUCTS ${t?.message}")
            }

        })

    }


    /**
     * These accessors return the holders typed as LiveData, so observers can read and observe them
     * but cannot set values.
     */
    fun onCategory(): LiveData<ResponseCategoryProducts> {
        return categoryResponse
    }

    fun onfetchProductDetail():LiveData<ProductDetail>{
        return productDetail
    }
    fun onFetchProductReviews():LiveData<ProductReview>{
        return productReviewsResponse
    }
    fun onfetchProducts():LiveData<ProductsOfBrand>{
        return productsResponse
    }
    fun onfetchCatsProducts():LiveData<CategoryProducts>{
        return catProductsResponse
    }
    fun onProductAdded():LiveData<AddToCartIteam>{
        return commonResponse
    }
    fun onMarkFavorite():LiveData<CommonData>{
        return favoriteResponse
    }
    fun onError(): LiveData<OnError> {
        return error
    }

    /**
     * Parses the string and decrements only while above selprod_min_order_qty. For example, with a
     * minimum of 2, "3" becomes "2" and "2" stays "2"; a non-numeric input or minimum throws
     * NumberFormatException.
     */
    fun reduceQty(currentQtyy: String,product:ProductDetail.Data):CharSequence {
        var currentQty = currentQtyy.toInt()
        if(currentQty>product.product.selprod_min_order_qty.toInt())
            currentQty--

        return "${currentQty}"
    }

    /**
     * Increments only while below selprod_stock. For example, with a stock of 5, "4" becomes "5"
     * and "5" stays "5"; a value already above stock is returned unchanged.
     */
    fun addQty(currentQtyy: String,product:ProductDetail.Data): CharSequence {
        var currentQty = currentQtyy.toInt()
        if (currentQty<product.product.selprod_stock.toInt()){
            currentQty++
        }
        return "${currentQty}"
    }


}
