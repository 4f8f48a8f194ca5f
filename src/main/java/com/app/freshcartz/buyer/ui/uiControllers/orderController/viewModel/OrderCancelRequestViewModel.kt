/*
 * Loads a page of the buyer's cancellation requests, filtered by invoice number, status and date
 * range, and publishes the results through LiveData. getCancelRequest hands every filter to the
 * shared OrderRepository with a callback; success fills orderResponse, read through
 * onOrderRequestResponse, and failure fills error, read through onError.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderCancelRequestResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.repository.OrderRepository
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class OrderCancelRequestViewModel: ViewModel() {
    var orderResponse = MutableLiveData<OrderCancelRequestResponse>()
    var orderError = MutableLiveData<OnError>()
    var error = MutableLiveData<OnError>()

    fun onError():LiveData<OnError>{
        return error
    }
    /**
     * All filters and the page arrive as strings and go to the repository as given; LiveData keeps
     * only the latest value, so a new page replaces the previous one rather than being appended to
     * it.
     */
    fun getCancelRequest(invoiceNumber: String, status: String, date_from: String, date_to: String, page: String) {
        val repository = OrderRepository.getInstance()
        repository!!.cancelOrderRequest(
            Constants.TAG_CANCEL_RETURN_REQ,invoiceNumber, status, date_from, date_to, page,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    orderResponse.value = response.body() as OrderCancelRequestResponse
                }
                override fun onFailur(t: Exception?) {
                    error.value = OnError(
                        Constants.TAG_WALLET,
                        "error code ${Constants.TAG_WALLET} ${t?.message}"
                    )
                }
            })
    }

    fun onOrderRequestResponse():LiveData<OrderCancelRequestResponse>{
        return orderResponse
    }
}
