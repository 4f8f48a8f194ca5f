/*
 * Fetches order data through the shared OrderRepository and publishes it as LiveData. A successful
 * reply lands in orderResponse, and a failure becomes an OnError in orderError, which onError()
 * exposes read-only to observers.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.orderController.repository.OrderRepository
import com.app.freshcartz.buyer.utils.Constants
import retrofit2.Response

class OrderDetailViewModel: ViewModel(){
    var orderResponse = MutableLiveData<OrderDetailResponse>()
    var orderError = MutableLiveData<OnError>()

    var error = MutableLiveData<OnError>()

    fun onError(): LiveData<OnError>{
        return orderError
    }

    /**
     * Forwards the filter strings and page unchanged, tagging the request with
     * Constants.TAG_WALLET, and results arrive later through the handler below.
     */
    fun order(keyword:String, status:String, date_from:String, date_to:String, page:String){
        OrderRepository.getInstance()!!.order(
            Constants.TAG_WALLET,
            keyword,
            status,
            date_from,
            date_to,
            page, object : ResponseHandler{
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // The value is set directly, which LiveData allows only on the main thread.
                    orderResponse.value= response.body() as OrderDetailResponse
                }

                override fun onFailur(t: Exception?) {
                    orderError.value = OnError(
                        Constants.TAG_WALLET,
                        "error code ${Constants.TAG_WALLET} ${t?.message}"
                    )
                }

            }

        )

    }
}
