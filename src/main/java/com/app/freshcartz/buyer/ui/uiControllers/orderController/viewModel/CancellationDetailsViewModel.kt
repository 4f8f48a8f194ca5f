/*
 * Fetches the cancellation details of one request and publishes the outcome through two LiveData
 * holders, one for the parsed body and one for failures. A screen calls getCancellationDetails
 * with a request id, observes onCancellation and onError, and the repository callback fills
 * whichever holder matches the outcome.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.CancellationDetailsRespons
import com.app.freshcartz.buyer.ui.uiControllers.orderController.repository.CancellationDetailsRepository
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class CancellationDetailsViewModel: ViewModel() {
    var cancellationDetailsResponse = MutableLiveData<CancellationDetailsRespons>()
    var cityError = MutableLiveData<OnError>()
    var error = MutableLiveData<OnError>()

    fun onError():LiveData<OnError>{
        return error
    }

    /**
     * Each call builds a new handler, so overlapping calls all write into the same holders and the
     * last callback to arrive wins.
     */
    fun getCancellationDetails(request_id: String) {
        val repository = CancellationDetailsRepository.getInstance()
        repository!!.cancellationDetails(
            Constants.TAG_CANCELLATION_DETAILS,request_id,
            object : ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {
                cancellationDetailsResponse.value = response.body() as CancellationDetailsRespons
            }
            // The message reads "error code", then the tag, then the exception text; a null
            // exception prints the word null in that last place.
            override fun onFailur(t: Exception?) {
                error.value = OnError(
                    Constants.TAG_CANCELLATION_DETAILS,
                    "error code ${Constants.TAG_CANCELLATION_DETAILS} ${t?.message}"
                )
            }
        })
    }

    fun onCancellation():LiveData<CancellationDetailsRespons>{
        return cancellationDetailsResponse
    }
}
