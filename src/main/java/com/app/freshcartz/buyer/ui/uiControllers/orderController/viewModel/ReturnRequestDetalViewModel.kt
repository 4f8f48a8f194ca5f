/*
 * Drives a return request's detail screen: it loads the request by id and can send a withdraw
 * request for the same id. Both calls use the shared ReturnRequestRepository and the same request
 * tag; the detail lands in orderResponse and the withdraw reply in withdrawResponse, each exposed
 * through its own getter. Failures of both calls go to the one error holder with identical text,
 * so which call failed can only be known from which one the screen last started.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.returnrequest.repository.ReturnRequestRepository
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.ReturnRequestDetailResponse
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class ReturnRequestDetalViewModel: ViewModel() {
    var orderResponse = MutableLiveData<ReturnRequestDetailResponse>()
    var withdrawResponse = MutableLiveData<CommonData>()
    var orderError = MutableLiveData<OnError>()
    var error = MutableLiveData<OnError>()

    fun onError():LiveData<OnError>{
        return error
    }
    fun getReturnRequestDetail(requestId: String) {
        val repository = ReturnRequestRepository.getInstance()
        repository!!.getReturnRequestDetail(
            Constants.TAG_CANCEL_RETURN_REQ,requestId,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    orderResponse.value = response.body() as ReturnRequestDetailResponse
                }

                override fun onFailur(t: Exception?) {
                    error.value = OnError(
                        Constants.TAG_WALLET,
                        "error code ${Constants.TAG_WALLET} ${t?.message}"
                    )
                }
            })
    }

    /**
     * Nothing here reloads the detail after a withdraw succeeds; a screen that needs the new state
     * has to call getReturnRequestDetail again.
     */
    fun getWithDrawRequest(requestId: String) {
        val repository = ReturnRequestRepository.getInstance()
        repository!!.getWithdrawRequest(
            Constants.TAG_CANCEL_RETURN_REQ,requestId,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    withdrawResponse.value = response.body() as CommonData
                }
                override fun onFailur(t: Exception?) {
                    // With the exception message "timeout" the text is "error code", the
                    // TAG_WALLET value and "timeout", separated by spaces.
                    error.value = OnError(
                        Constants.TAG_WALLET,
                        "error code ${Constants.TAG_WALLET} ${t?.message}"
                    )
                }
            })
    }

    fun onOrderRequestResponse():LiveData<ReturnRequestDetailResponse>{
        return orderResponse
    }

    fun onWithdrawRequestResponse():LiveData<CommonData>{
        return withdrawResponse
    }
}
