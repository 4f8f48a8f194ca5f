/*
 * Exposes the cancel-order requests to the UI as LiveData: fetching the list of reasons,
 * cancelling a whole order and cancelling a single item. Each call goes through the
 * CancelRepository singleton with a ResponseHandler that casts the response body to the expected
 * type and stores it with setValue. That requires the callback to arrive on the main thread. All
 * three requests report failures into the one shared reasonsError stream, tagged with a Constants
 * value. Observers read the streams through the on… getters.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.cancelreordercontroller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.cancelreordercontroller.repository.CancelRepository
import com.app.freshcartz.buyer.utils.Constants
import retrofit2.Response

class CancelOrderReasonsViewModel : ViewModel() {

    val TAG = "CancelOrderReasonsViewModel"
    var reasonsResponse: MutableLiveData<CancelOrderReasonsResponse>
    var submitResponse:MutableLiveData<CommonData>
    var singleItemSubmitResponse:MutableLiveData<CommonData>
    var reasonsError: MutableLiveData<OnError>

    init {
        reasonsResponse= MutableLiveData()
        submitResponse= MutableLiveData()
        singleItemSubmitResponse= MutableLiveData()
        reasonsError = MutableLiveData()
    }

    fun fetchReasons(){
        CancelRepository.getInstance()!!.getReasons(
            Constants.TAG_CANCEL_ORDER_REASONS,
            object : ResponseHandler {

                override fun onSuccess(tag: Int, response: Response<*>) {
                    // The handler receives Response<*>, so the body is cast to the type this
                    // request returns.
                    reasonsResponse.value = response.body() as CancelOrderReasonsResponse
                }

                override fun onFailur(t: Exception?) {
                    // The message has the form "error code <tag> <exception message>", with the
                    // tag number repeated inside the text.
                    reasonsError.value = OnError(Constants.TAG_CANCEL_ORDER_REASONS, "error code ${Constants.TAG_CANCEL_ORDER_REASONS} ${t?.message}")
                }
            }
        )
    }


    fun submitReasons(reasonId:String,message:String,shopId:String,orderId:String){
        // This request is tagged with TAG_CANCEL_ORDER_REASONS, the same tag as fetchReasons, so
        // failures from both reach reasonsError with the same code.
        CancelRepository.getInstance()!!.submitCancelReasons(reasonId,message,shopId,orderId,
            Constants.TAG_CANCEL_ORDER_REASONS,
            object : ResponseHandler {

                override fun onSuccess(tag: Int, response: Response<*>) {
                    submitResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    reasonsError.value = OnError(Constants.TAG_CANCEL_ORDER_REASONS, "error code ${Constants.TAG_CANCEL_ORDER_REASONS} ${t?.message}")
                }
            }
        )
    }

    fun submitSingleItemCancellationRequest(ocrequest_ocreason_id:String,ocrequest_message:String,op_id:String){
        // This request has its own TAG_SINGLE_ITEM_CANCEL_ORDER_REASONS, so its failures can be
        // told apart in reasonsError.
        CancelRepository.getInstance()!!.singleItemCancellationRequests(ocrequest_ocreason_id,ocrequest_message,op_id,
            Constants.TAG_SINGLE_ITEM_CANCEL_ORDER_REASONS,
            object : ResponseHandler {

                override fun onSuccess(tag: Int, response: Response<*>) {
                    singleItemSubmitResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    reasonsError.value = OnError(Constants.TAG_SINGLE_ITEM_CANCEL_ORDER_REASONS, "error code ${Constants.TAG_SINGLE_ITEM_CANCEL_ORDER_REASONS} ${t?.message}")
                }
            }
        )
    }

    /**
     * The getters hand out the mutable fields typed as read-only LiveData. Although the return
     * type is nullable, each getter returns a field set in init.
     */
    fun onFetchReasons(): LiveData<CancelOrderReasonsResponse>? {
        return reasonsResponse
    }

    fun onSubmiteasons(): LiveData<CommonData>? {
        return submitResponse
    }

    fun onSinleItemSubmiteasons(): LiveData<CommonData>? {
        return singleItemSubmitResponse
    }
    /**
     * One error stream is shared by all three requests, so observers must check the OnError tag.
     */
    fun onhomeError(): LiveData<OnError>? {
        return reasonsError
    }

}
