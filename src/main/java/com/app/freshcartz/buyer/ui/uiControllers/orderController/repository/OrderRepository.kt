/*
 * Issues the buyer's order-related server calls (reorder, cancellation and return request lists,
 * order detail, order list and tracking) and reports each result to a ResponseHandler. The init
 * block builds one Retrofit service that every method shares. Each method maps its arguments onto
 * one APIInterface call, enqueues it asynchronously and returns at once. The callback passes the
 * tag back unchanged, so one handler can tell which request finished. 2xx responses go to
 * onSuccess with the raw Response, while error statuses and transport failures both reach onFailur
 * as an Exception holding only a message.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller.OrderTrackingResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderCancelRequestResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderDetailResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderListResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderReturnRequestResponse

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderRepository @Inject constructor(){

    /**
     * Assigned only in init and never reassigned, so the !! in each method relies on init having
     * finished.
     */
    private var apiInterface: APIInterface ?= null

    init {

        // Requires MyApplication.instances to be set before construction, or the !! throws and no
        // repository is created.
        apiInterface = APIClient.getClient(MyApplication.instances!!).create(APIInterface::class.java)
    }

    /**
     * Sends orderId and shopId to the reorder endpoint, and a successful reply holds a CommonData
     * body. Nothing is returned directly, so the result only arrives through listner, and a null
     * listner silently drops it.
     */
    fun reOrderItems(tag: Int, orderId: String?,shopId:String?, listner: ResponseHandler?){
        var call: Call<CommonData>? = apiInterface!!.reOrder(orderId,shopId)
        call!!.enqueue(object :Callback<CommonData>{
            override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {
                if (listner != null){
                    // isSuccessful covers statuses 200 to 299. A 404, for example, goes to
                    // onFailur with just the status message, and the error body is never read.
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    }else{
                        listner.onFailur( java.lang.Exception( response.message() ))
                    }
                }
            }

            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                call.cancel()
                if (listner != null)
                    // Covers cases where no HTTP response was received, such as a lost connection.
                    // The Exception keeps only the localized message, which may be null, not the
                    // throwable itself.
                    listner.onFailur(java.lang.Exception(t.localizedMessage))
            }
        })
    }
    /**
     * Pages through cancellation requests filtered by invoice number, status and date range. All
     * filters and the page number are passed straight through as strings, nulls included, with no
     * checks here.
     */
    fun cancelOrderRequest(tag: Int,op_invoice_number:String?,status:String?,date_from:String?,date_to:String?, page: String?, listner: ResponseHandler?){
        var call: Call<OrderCancelRequestResponse>? = apiInterface!!.orderCancelRequest(op_invoice_number, status, date_from, date_to, page)
        call!!.enqueue(object :Callback<OrderCancelRequestResponse>{
            override fun onResponse(call: Call<OrderCancelRequestResponse>, response: Response<OrderCancelRequestResponse>) {
                if (listner != null){
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    }else{
                        listner.onFailur( java.lang.Exception( response.message() ))
                    }
                }
            }

            override fun onFailure(call: Call<OrderCancelRequestResponse>, t: Throwable) {
                call.cancel()
                if (listner != null)
                    listner.onFailur(java.lang.Exception(t.localizedMessage))
            }
        })
    }

    /**
     * Loads one order identified by both order_id and shop_id through the API's deatil method.
     */
    fun detail(tag: Int,order_id:String?,shop_id:String?, listner: ResponseHandler?){
        var call: Call<OrderDetailResponse>? = apiInterface!!.deatil(order_id, shop_id)
        call!!.enqueue(object :Callback<OrderDetailResponse>{
            override fun onResponse(call: Call<OrderDetailResponse>, response: Response<OrderDetailResponse>) {
                if (listner != null){
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    }else{
                        // The handler cannot tell this case from a transport failure except by the
                        // message text, since both arrive as a plain Exception.
                        listner.onFailur( java.lang.Exception( response.message() ))
                    }
                }
            }

            override fun onFailure(call: Call<OrderDetailResponse>, t: Throwable) {
                call.cancel()
                if (listner != null)
                    listner.onFailur(java.lang.Exception(t.localizedMessage))
            }
        })
    }

    /**
     * Takes the same filter and paging arguments as order, but queries return requests instead of
     * orders.
     */
    fun returnOrderRequest(tag: Int, keyword:String?,status:String?,date_from:String?,date_to:String?, page: String?, listner: ResponseHandler?){
        var call: Call<OrderReturnRequestResponse>? = apiInterface!!.orderReturnReqest(keyword, status, date_from, date_to, page)
        call!!.enqueue(object :Callback<OrderReturnRequestResponse>{
            override fun onResponse(call: Call<OrderReturnRequestResponse>, response: Response<OrderReturnRequestResponse>) {
                if (listner != null){
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    }else{
                        listner.onFailur( java.lang.Exception( response.message() ))
                    }
                }
            }

            override fun onFailure(call: Call<OrderReturnRequestResponse>, t: Throwable) {
                call.cancel()
                if (listner != null)
                    listner.onFailur(java.lang.Exception(t.localizedMessage))
            }
        })
    }

    /**
     * Loads one page of the buyer's orders. The tag lets a single handler tell this reply apart
     * when several requests run at once.
     */
    fun order(tag: Int, keyword:String?,status:String?,date_from:String?,date_to:String?, page: String?, listner: ResponseHandler?){
        var call: Call<OrderListResponse>? = apiInterface!!.order(keyword, status, date_from, date_to, page)
        call!!.enqueue(object :Callback<OrderListResponse>{
            override fun onResponse(call: Call<OrderListResponse>, response: Response<OrderListResponse>) {
                if (listner != null){
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    }else{
                        listner.onFailur( java.lang.Exception( response.message() ))
                    }
                }
            }

            override fun onFailure(call: Call<OrderListResponse>, t: Throwable) {
                call.cancel()
                if (listner != null)
                    listner.onFailur(java.lang.Exception(t.localizedMessage))
            }
        })
    }

    /**
     * Fetches tracking for one order of one shop. Its response model comes from the account
     * tracking package rather than this order package.
     */
    fun getOrderTracking(tag:Int,orderId:String?,shopId:String?,listner: ResponseHandler?){
        var call:Call<OrderTrackingResponse>? = apiInterface!!.orderTracking(orderId, shopId)
        call!!.enqueue(object :Callback<OrderTrackingResponse>{
            override fun onResponse(call: Call<OrderTrackingResponse>, response: Response<OrderTrackingResponse>) {
                if (listner != null){
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    }else{
                        listner.onFailur( java.lang.Exception( response.message() ))
                    }
                }
            }

            override fun onFailure(call: Call<OrderTrackingResponse>, t: Throwable) {
                call.cancel()
                if (listner != null)
                    listner.onFailur(java.lang.Exception(t.localizedMessage))
            }
        })
    }

    companion object{
        private var holder:OrderRepository ?= null
        /**
         * Lazily creates one shared repository and returns it on every later call. Objects made
         * through the injected constructor are separate instances.
         */
        fun getInstance(): OrderRepository {
            if (holder == null)
                holder = OrderRepository()
            return holder!!
        }
        val instance @JvmName("instance") get() = getInstance()
    }

}
