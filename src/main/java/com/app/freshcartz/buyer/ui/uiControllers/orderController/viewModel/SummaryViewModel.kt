/*
 * Loads an order's details and requests a reorder through the OrderRepository singleton, turning
 * each asynchronous callback into LiveData a screen can observe. Successful bodies are cast to the
 * expected model and stored in orderResponse or reorderResponse. Failures from both calls go to
 * the single orderError stream, with the request tag inside each OnError.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderDetailResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.repository.OrderRepository
import com.app.freshcartz.buyer.ui.uiControllers.partialPayment.model.ParialPayment
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class SummaryViewModel : ViewModel() {
    var orderResponse: MutableLiveData<OrderDetailResponse> = MutableLiveData()
    var partialResponse: MutableLiveData<ParialPayment> = MutableLiveData()
    var orderError: MutableLiveData<OnError> = MutableLiveData()
    var error: MutableLiveData<OnError> = MutableLiveData()
    var reorderResponse: MutableLiveData<CommonData> = MutableLiveData()

    fun summary(order_id: String, shop_id: String) {
        // The !! throws if the repository singleton has not been created yet.
        OrderRepository.instance!!.detail(Constants.TAG_SUMMARY, order_id, shop_id, object : ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {
                // A null body makes this cast throw.
                orderResponse.value = response.body() as OrderDetailResponse
            }

            override fun onFailur(t: Exception?) {
                // A null exception turns t?.message into the text "null", giving "error code <tag>
                // null".
                orderError.value = OnError(Constants.TAG_SUMMARY, "error code " + Constants.TAG_SUMMARY + " " + t?.message)
            }
        })
    }

    fun onsummaryUpdate(): LiveData<OrderDetailResponse> {
        return orderResponse
    }

    fun reOrderItems(orderId: String, shopId: String) {
        OrderRepository.instance!!.reOrderItems(Constants.TAG_WALLET, orderId, shopId, object: ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                reorderResponse.value = response.body() as CommonData
            }

            override fun onFailur(t: Exception?) {
                // Because this shares orderError with summary, onError observers must read the tag
                // to tell the two failures apart.
                orderError.value = OnError(Constants.TAG_WALLET, "error code " + Constants.TAG_WALLET + " " + t?.message)
            }

        })
    }

    fun onError(): LiveData<OnError> {
        return orderError
    }
}
