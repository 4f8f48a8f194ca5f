/*
 * Fetches an order's tracking data through the order repository and exposes the result as LiveData
 * for an observing screen. fetchOrderTracking starts the request. On success, the response body is
 * posted to the stream returned by onOrderTracking. On failure, an OnError tagged with the
 * tracking tag is posted to the stream returned by onError.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.orderController.repository.OrderRepository
import com.app.freshcartz.buyer.utils.Constants
import retrofit2.Response

class OrderTrckingViewModel : ViewModel() {

    var orderTrackingResponse = MutableLiveData<OrderTrackingResponse>()
    var orderTrackingError = MutableLiveData<OnError>()
    var error = MutableLiveData<OnError>()

    fun onError(): LiveData<OnError> {
        return orderTrackingError
    }


    fun fetchOrderTracking(orderId : String, shopId : String){

        OrderRepository.getInstance()!!.getOrderTracking(Constants.TAG_ORDER_TRACKING,orderId,shopId, object : ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                orderTrackingResponse.value = response.body() as OrderTrackingResponse
            }

            override fun onFailur(t: java.lang.Exception?) {
                // The message joins the tag with the exception's message, so a null exception
                // gives the text "null" in that place.
                orderTrackingError.value = OnError(Constants.TAG_ORDER_TRACKING,"error code ${Constants.TAG_ORDER_TRACKING} ${t?.message}")
            }

        })
    }

    fun onOrderTracking(): LiveData<OrderTrackingResponse> {
        return orderTrackingResponse
    }
}
