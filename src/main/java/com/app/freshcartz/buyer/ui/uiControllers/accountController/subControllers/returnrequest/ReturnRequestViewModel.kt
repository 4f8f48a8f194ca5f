/*
 * Connects the return-request screen to ReturnRequestRepository. The two request methods start
 * asynchronous calls and publish their results into LiveData, which the screen reads through the
 * three accessor methods. A fetched reason list goes to requestReasonsResponse and a completed
 * submission goes to submitResponse. A failure of either call goes to the shared reasonsError,
 * always tagged with Constants.TAG_CANCEL_ORDER_REASONS. Because LiveData replays its latest
 * value, an observer that registers after a result arrives still receives it.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.returnrequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.returnrequest.repository.ReturnRequestRepository
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class ReturnRequestViewModel : ViewModel() {


    val TAG = "ReturnRequestViewModel"
    var requestReasonsResponse= MutableLiveData<ReturnRequestResponse>()
    var submitResponse= MutableLiveData<CommonData>()
    var reasonsError= MutableLiveData<OnError>()



    fun fetchRequestReasons(opId: String) {
        ReturnRequestRepository.getInstance()!!.getRequestReasons(Constants.TAG_CANCEL_ORDER_REASONS, opId,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // The body is cast without a check to the expected type. Setting .value
                    // instead of calling postValue relies on the callback arriving on the main
                    // thread.
                    requestReasonsResponse.value = response.body() as ReturnRequestResponse
                }

                // Both request methods write the same tag into reasonsError, so an observer cannot
                // tell from the tag which call failed. A null exception makes the text end in
                // "null".
                override fun onFailur(t: Exception?) {
                    reasonsError.value = OnError(
                        Constants.TAG_CANCEL_ORDER_REASONS,
                        "error code " + Constants.TAG_CANCEL_ORDER_REASONS + " " + t?.message
                    )
                }
            })
    }

    fun submitReturnRequestReasons(quantity:String,requestReasonId:String,msg:String,file:String?,opId: String) {
        // The repository takes opId before file, so the arguments are passed in a different order
        // from this method's own parameters.
        ReturnRequestRepository.getInstance()!!.oldSubmitReturnRequestReasons(
            quantity,requestReasonId,msg,opId,file,Constants.TAG_CANCEL_ORDER_REASONS,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    submitResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    reasonsError.value = OnError(
                        Constants.TAG_CANCEL_ORDER_REASONS,
                        "error code " + Constants.TAG_CANCEL_ORDER_REASONS + " " + t?.message
                    )
                }
            })
    }



    fun onFetchReasons(): LiveData<ReturnRequestResponse>? {
        return requestReasonsResponse
    }

    fun onSubmiteasons(): LiveData<CommonData>? {
        return submitResponse
    }

    fun onhomeError(): LiveData<OnError>?
    {
        return reasonsError
    }
}
