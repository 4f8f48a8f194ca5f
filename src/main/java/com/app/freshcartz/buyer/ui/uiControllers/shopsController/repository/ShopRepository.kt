/*
 * Runs the buyer app's shop-related network requests: shop detail, products, reviews, delivery
 * slots or shop timings, filters, store search, messages to a shop and adding a shop to
 * favourites. Every method enqueues a Retrofit call asynchronously and reports back through a
 * ResponseHandler, passing the caller's tag plus the raw Response on a 2xx status, or an Exception
 * otherwise. Only product fetching keeps state between calls: the in-flight product request is
 * stored so that a newer one cancels it. Instances come either from the injectable constructor or
 * from the companion holder, and each builds its own API client.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter.ProductFilters
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.DeliverySlot
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.Product
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.Shop
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.ShopDetail
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.ShopReviews

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopRepository @Inject constructor() {
    /**
     * Holds the latest product request so getPdroducts can cancel it before starting another; it
     * is public, so callers can also cancel it directly.
     */
    var fetchProductCall: Call<Product>? = null
    /**
     * Built once per repository at construction; MyApplication.instances must already be set,
     * otherwise the !! throws while the repository is being created.
     */
    private var apiInterface: APIInterface? = APIClient.getClient(MyApplication.instances!!)
        .create(APIInterface::class.java)
    companion object {
        private var holder: ShopRepository? = null // to hold refence
        // Creates the shared instance on the first call and returns the same object afterwards;
        // objects made through the injected constructor are separate instances with their own
        // client and fetchProductCall.
        fun getInstance(): ShopRepository? {
            if(holder == null){
                holder = ShopRepository()
            }
            return holder
        }
    }

    /**
     * A null listener still sends the request, but its result is dropped.
     */
    fun getShopDetail(tag:Int,shopId: String?, listner: ResponseHandler?){
        apiInterface!!.getShopDetail(shopId)!!.enqueue(object :Callback<ShopDetail>{
            override fun onResponse(call: Call<ShopDetail>, response: Response<ShopDetail>) {
                if(listner!=null){
                    // The whole Response is passed on, so the handler unwraps the body and tells
                    // results apart by tag; for a non-2xx status, only the HTTP status message
                    // reaches onFailur.
                    if(response.isSuccessful) listner.onSuccess(tag, response)
                    else listner.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<ShopDetail>, t: Throwable) {
                // Transport failures such as timeouts or no connection arrive here; the cancel
                // happens before the listener is told.
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }

        })
    }

    /**
     * All filter values are forwarded unchanged to getProducts, including empty arrays and
     * strings.
     */
    fun getPdroducts(
        tag:Int,
        shopId: String?,
        sortBy:String?,
        brandArry:Array<out String?>,
        catArray:Array<out String?>,
        minPrice: String,
        maxPrice:String,
        page:String?,
        keyword: String,
        listner: ResponseHandler?
    ) {
        // Cancelling first means only the newest search can report. For example, keyword "ap"
        // followed quickly by "app" cancels the "ap" call, whose onFailure then sees isCanceled
        // and stays silent.
        fetchProductCall?.cancel()
        // The field is replaced before enqueue, so a later call to this method cancels this
        // request and not an older one.
        fetchProductCall = apiInterface!!.getProducts(shopId, sortBy, brandArry, catArray,minPrice,maxPrice,page,keyword)
        fetchProductCall!!.enqueue(object : Callback<Product> {
            override fun onResponse(call: Call<Product>, response: Response<Product>) {
                if (listner != null) {
                    if (response.isSuccessful) listner.onSuccess(tag, response)
                    else listner.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<Product>, t: Throwable) {
                // failures caused by cancelling a superseded request are not reported
                if(!call.isCanceled)  listner?.onFailur(Exception(t.localizedMessage))
                // Runs after the check above, so calling cancel here cannot hide this failure from
                // the listener.
                call.cancel()
            }

        })
    }

    /**
     * Sort order and page are passed through untouched; paging is left to the caller.
     */
    fun getShopReviews(tag:Int,shopId: String?,sortBy: String?,page:String?, listner: ResponseHandler?){
        apiInterface!!.getShopReviews(shopId,sortBy,page)!!.enqueue(object : Callback<ShopReviews>{
            override fun onResponse(call: Call<ShopReviews>, response: Response<ShopReviews>) {
                if(listner!=null){
                    if(response.isSuccessful) listner.onSuccess(tag,response)
                    else listner.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<ShopReviews>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }

        })
    }

    /**
     * Sends subject and msg to the shop; a CommonData response is treated as success whenever the
     * HTTP status is 2xx, whatever the body says.
     */
    fun sendMSgToShop(tag:Int,shopId: String?,subject: String?,msg:String?,listner: ResponseHandler?){
        val call = apiInterface!!.msgToShop(shopId,subject,msg)
        call!!.enqueue(object :Callback<CommonData>{
            override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {
                if(listner!=null){
                    if(response.isSuccessful) listner.onSuccess(tag,response)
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
     * viewOnly picks the endpoint. true calls getShopTimings with shopId only and ignores
     * is_self_pickup; false calls getDeliverySlots with both. listner is non-nullable here, so the
     * null checks below always pass.
     */
    fun getDeliverySLots(tag:Int,shopId: String?,viewOnly:Boolean,is_self_pickup:String,listner: ResponseHandler){
        if(viewOnly){
            apiInterface!!.getShopTimings(shopId)!!.enqueue(object : Callback<DeliverySlot>{
                override fun onResponse(call: Call<DeliverySlot>, response: Response<DeliverySlot>) {
                    if(listner!=null){
                        if(response.isSuccessful) listner.onSuccess(tag,response)
                        else listner.onFailur(Exception(response.message()))
                    }
                }

                override fun onFailure(call: Call<DeliverySlot>, t: Throwable) {
                    call.cancel()
                    listner?.onFailur(Exception(t.localizedMessage))
                }
            })
        }
        else{
            // Both branches deliver DeliverySlot, so the handler cannot tell timings from slots
            // except by the tag it chose.
            apiInterface!!.getDeliverySlots(shopId,is_self_pickup)!!.enqueue(object : Callback<DeliverySlot>{
                override fun onResponse(call: Call<DeliverySlot>, response: Response<DeliverySlot>) {
                    if(listner!=null){
                        if(response.isSuccessful) listner.onSuccess(tag,response)
                        else listner.onFailur(Exception(response.message()))
                    }
                }

                override fun onFailure(call: Call<DeliverySlot>, t: Throwable) {
                    call.cancel()
                    listner?.onFailur(Exception(t.localizedMessage))
                }
            })
        }
    }

    /**
     * category, brand_id and shop_id must be non-null; only keyword may be null.
     */
    fun getFilters(tag:Int,category: String,brand_id:String,shop_id:String,keyword:String?,listner: ResponseHandler?){
        apiInterface!!.getFilters(category,brand_id,shop_id,keyword)!!.enqueue(object: Callback<ProductFilters>{
            override fun onResponse(call: Call<ProductFilters>, response: Response<ProductFilters>) {
                if(listner!=null){
                    if(response.isSuccessful) listner.onSuccess(tag,response)
                    else listner.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<ProductFilters>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }

        })
    }

    /**
     * Coordinates, address, radius and page are all strings passed as given; the method does no
     * parsing or range checks.
     */
    fun findStore(
        tag:Int,
        lat: String?,
        lng: String?,
        address:String?,
        radius:String?,
        page:String?,
        listner: ResponseHandler?
    ){
        // Each search is independent, unlike products, so overlapping searches can all report in
        // any order.
        val call = apiInterface!!.findStore(lat,lng,address,radius,page)
        call!!.enqueue(object : Callback<Shop>{
            override fun onResponse(call: Call<Shop>, response: Response<Shop>) {
                if(listner!=null){
                    if(response.isSuccessful) listner.onSuccess(tag,response)
                    else listner.onFailur(Exception(response.message()))
                }
            }
            override fun onFailure(call: Call<Shop>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }

        })
    }

    /**
     * The id given as prodId is forwarded to addShopToFav.
     */
    fun addToFavoritesShop(tag:Int,prodId: String?, listner: ResponseHandler?){
        val call = apiInterface!!.addShopToFav(prodId)
        call!!.enqueue(object: Callback<CommonData>{
            override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {
                if(listner!=null){
                    if(response.isSuccessful) listner.onSuccess(tag,response);
                    else listner.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }

        })
    }
}
