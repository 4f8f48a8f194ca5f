/*
 * Backs the order history screen: it fetches a filtered, paged order list and sends a reorder
 * request for an order id and shop id. Both calls go through the shared OrderRepository with
 * callbacks that write into separate LiveData holders, orderResponse and reorderResponse. Failures
 * from either call share the single error holder with the same tag and text, so an observer of
 * onError cannot tell which request failed.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderListResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.repository.OrderRepository
import com.app.freshcartz.buyer.ui.uiControllers.partialPayment.model.ParialPayment
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class OrderViewModel: ViewModel() {
    var orderResponse = MutableLiveData<OrderListResponse>()
    var reorderResponse = MutableLiveData<CommonData>()
    var partialPayment = MutableLiveData<ParialPayment>()
    var orderError = MutableLiveData<OnError>()
    var error = MutableLiveData<OnError>()

    fun onError():LiveData<OnError>{
        return error
    }
    /**
     * Filters and page are strings passed straight to the repository; each response replaces the
     * previous list in orderResponse, so any joining of pages is left to the observer.
     */
    fun order(keyword: String, status: String, date_from: String, date_to: String, page: String) {
        val repository = OrderRepository.getInstance()
        repository!!.order(
            Constants.TAG_WALLET,keyword, status, date_from, date_to, page,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    orderResponse.value = response.body() as OrderListResponse
                }

                override fun onFailur(t: Exception?) {
                    error.value = OnError(
                        Constants.TAG_WALLET,
                        "error code ${Constants.TAG_WALLET} ${t?.message}"
                    )
                }
            })
    }

    fun reOrderItems(orderId: String, shopId: String) {
        val repository = OrderRepository.getInstance()
        repository!!.reOrderItems(
            Constants.TAG_WALLET,orderId, shopId,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // The reorder reply is read as the shared CommonData type and reaches the
                    // screen only through onReorderItems.
                    reorderResponse.value = response.body() as CommonData
                }
                override fun onFailur(t: Exception?) {
                    error.value = OnError(
                        Constants.TAG_WALLET,
                        "error code ${Constants.TAG_WALLET} ${t?.message}"
                    )
                }
            })
    }


    fun onReorderItems():LiveData<CommonData>{
        return reorderResponse
    }

    /**
     * Returned as read-only LiveData, so a screen that subscribes late still receives the last
     * list delivered.
     */
    fun onorderUpdate():LiveData<OrderListResponse>{
        return orderResponse
    }
}
