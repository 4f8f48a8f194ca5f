/*
 * Loads a page of return requests, filtered by keyword, status and date range, in the same way as
 * the cancellation list but through returnOrderRequest on the shared OrderRepository. Results go
 * to orderResponse and failures to error, and screens observe them through onOrderRequestResponse
 * and onError.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderReturnRequestResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.repository.OrderRepository
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class OrderReturnRequestViewModel: ViewModel() {
    var orderResponse = MutableLiveData<OrderReturnRequestResponse>()
    var orderError = MutableLiveData<OnError>()
    var error = MutableLiveData<OnError>()

    fun onError():LiveData<OnError>{
        return error
    }
    /**
     * The `!!` throws if OrderRepository.getInstance returns null, so the repository must be
     * available before this runs.
     */
    fun getReturnRequests(keyword: String, status: String, date_from: String, date_to: String, page: String) {
        val repository = OrderRepository.getInstance()
        repository!!.returnOrderRequest(
            Constants.TAG_CANCEL_RETURN_REQ,keyword, status, date_from, date_to, page,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // Setting value rather than calling postValue is only allowed on the main
                    // thread, so the repository must deliver its callbacks there.
                    orderResponse.value = response.body() as OrderReturnRequestResponse
                }

                override fun onFailur(t: Exception?) {
                    error.value = OnError(
                        Constants.TAG_WALLET,
                        "error code ${Constants.TAG_WALLET} ${t?.message}"
                    )
                }
            })
    }

    fun onOrderRequestResponse():LiveData<OrderReturnRequestResponse>{
        return orderResponse
    }
}
