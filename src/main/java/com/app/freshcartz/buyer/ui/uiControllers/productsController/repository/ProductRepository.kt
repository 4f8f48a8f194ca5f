/*
 * Sends product-related requests to a Retrofit service: brand and keyword listings, product
 * details, option prices and reviews. Each method builds a Call from the shared apiInterface,
 * enqueues it asynchronously and reports to the given ResponseHandler. A successful HTTP status
 * goes to onSuccess with the caller's tag and the raw Response. Any other status, or a transport
 * failure, goes to onFailur as an Exception carrying the response message or the throwable's
 * localized message. The tag lets one handler serving several requests tell which one answered.
 * Instances come either from injection or from the companion's lazily created holder.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.OptionPrice
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductDetail
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductReview
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductsOfBrand
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductRepository @Inject constructor() {

    /**
     * Built once per repository when it is constructed; the !! throws at construction if the
     * application instance is not yet available.
     */
    private var apiInterface: APIInterface? = APIClient.getClient(MyApplication.getInstances()!!)
        .create(APIInterface::class.java)

    /**
     * Passes every filter straight to the service without checking it; the brand and prodcat
     * arrays are sent as given, even when empty.
     */
    fun getProductsBybrand(
        tag: Int,
        brandId: String?,
        lat: String,
        lng: String,
        address: String,
        price_min_range: String?,
        price_max_range: String?,
        brand: Array<String>,
        prodcat: Array<String>,
        sortBy: String?,
        page: String?,
        listner: ResponseHandler?
    ) {
        val call = apiInterface!!.getProductsByBrand(
            brandId,
            lat,
            lng,
            address,
            price_min_range,
            price_max_range,
            brand,
            prodcat,
            sortBy,
            page
        )
        // enqueue returns at once, and the callbacks run later, on Retrofit's callback executor,
        // which on Android is the main thread by default.
        call!!.enqueue(object : Callback<ProductsOfBrand> {
            override fun onResponse(
                call: Call<ProductsOfBrand>,
                response: Response<ProductsOfBrand>
            ) {

                // With a null listner the result is dropped silently. A non-2xx status such as 404
                // reaches onFailur, not onSuccess, so onSuccess only ever sees successful
                // responses.
                listner?.apply {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            // Covers network errors and failures to convert the body; the handler gets only the
            // message text, not the original throwable.
            override fun onFailure(call: Call<ProductsOfBrand>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }

        })
    }

    /**
     * Same request-and-dispatch flow as the brand search, keyed by a search keyword; here the
     * location fields are nullable as well.
     */
    fun getProductsBykeyword(
        tag: Int,
        keyword: String?,
        lat: String?, lng: String?, address: String?, price_min_range: String?, price_max_range: String?,
        brand: Array<String>, prodcat: Array<String>, sortBy: String?, page: String?,
        listner: ResponseHandler?
    ) {
        val call = apiInterface!!.getProductsByKeyword(
            keyword,
            lat,
            lng,
            address,
            price_min_range,
            price_max_range,
            brand,
            prodcat,
            sortBy,
            page
        )
        call!!.enqueue(object : Callback<ProductsOfBrand> {
            override fun onResponse(
                call: Call<ProductsOfBrand>,
                response: Response<ProductsOfBrand>
            ) {

                listner?.apply {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<ProductsOfBrand>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }

        })
    }

    fun getProductDetail(
        tag: Int,
        productId: String?,
        recentViewedProdIds: Array<String>,
        listner: ResponseHandler?
    ) {
        // Sends the recently viewed product ids along with the requested product in the same call.
        val call = apiInterface!!.getProductDetail(productId, recentViewedProdIds)

        call!!.enqueue(object : Callback<ProductDetail> {
            override fun onFailure(call: Call<ProductDetail>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }

            override fun onResponse(
                call: Call<ProductDetail>,
                response: Response<ProductDetail>
            ) {
                listner?.apply {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

        })
    }

    /**
     * Only the product id is sent; the result reaches the listener under the caller's tag.
     */
    fun getOptionPrice(tag: Int, prodId: String?, listner: ResponseHandler?) {
        val call = apiInterface!!.getOptionPrice(prodId)

        call!!.enqueue(object : Callback<OptionPrice> {
            override fun onFailure(call: Call<OptionPrice>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }

            override fun onResponse(
                call: Call<OptionPrice>,
                response: Response<OptionPrice>
            ) {
                listner?.apply {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }

                }
            }
        })

    }

    fun fetchProductReview(
        tag: Int,
        productId: String?,
        page: String?,
        listner: ResponseHandler?
    ) {
        // The third argument is always the constant "1", so callers of fetchProductReview cannot
        // vary it.
        val call = apiInterface!!.fetchProductsReview(productId, page, "1")
        call!!.enqueue(object : Callback<ProductReview> {
            override fun onResponse(
                call: Call<ProductReview>,
                response: Response<ProductReview>
            ) {
                listner?.apply {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<ProductReview>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }

        })
    }

    companion object {
        private var holder: ProductRepository? = null
        /**
         * Creates the repository on the first call and returns that same object afterwards. It is
         * a separate object from any instance created by injection, so the two ways of getting a
         * repository can yield different objects.
         */
        fun getInstance(): ProductRepository? {
            if (holder == null) {

                holder = ProductRepository()

            }
            return holder
        }
        /**
         * Reads through getInstance on each access; the JvmName lets Java callers use instance()
         * rather than a generated getter name.
         */
        val instance @JvmName("instance") get() = getInstance()
    }
}
