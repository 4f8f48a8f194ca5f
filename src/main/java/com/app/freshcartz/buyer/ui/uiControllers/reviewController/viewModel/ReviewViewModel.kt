/*
 * Exposes review submission to the UI as LiveData. submitReview forwards the form fields to the
 * shared ReviewRepository under Constants.TAG_REVIEW. The handler it passes writes the response
 * body to responseReview, or an OnError to error. Screens observe these through onReviewSubmit and
 * onError. setValue relies on the callbacks arriving on the main thread.
 */
package com.app.freshcartz.buyer.ui.uiControllers.reviewController.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.reviewController.model.ResponseReview
import com.app.freshcartz.buyer.ui.uiControllers.reviewController.repository.ReviewRepository
import com.app.freshcartz.buyer.utils.Constants
import retrofit2.Response

class ReviewViewModel(ctx: Application) : AndroidViewModel(ctx) {

    var responseReview = MutableLiveData<ResponseReview>()
    var error = MutableLiveData<OnError>()

    fun submitReview(op_id: String, spreview_title: String, spreview_description: String, review_rating: Array<String>,review_rating_2: Array<String>,review_rating_3: Array<String>,review_rating_4: Array<String>) {
        val responseReviewRepository = ReviewRepository.instance!!
        responseReviewRepository.getReview(
            Constants.TAG_REVIEW,
            op_id,
            spreview_title,
            spreview_description,
            review_rating,
            review_rating_2,
            review_rating_3,
            review_rating_4,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // The body is cast to ResponseReview because the handler's Response type is
                    // generic.
                    responseReview.setValue(response.body() as ResponseReview)
                }

                override fun onFailur(t: Exception?) {
                    // If the exception or its message is null, the text ends in "null", for
                    // example "error code <TAG_REVIEW> null".
                    error.setValue(OnError(Constants.TAG_REVIEW,"error code ${Constants.TAG_REVIEW} " + t?.message))
                }

            })
    }

    /**
     * Returned as read-only LiveData so observers cannot post values themselves.
     */
    fun onReviewSubmit(): LiveData<ResponseReview> {
        return responseReview
    }

    fun onError(): LiveData<OnError> {
        return error
    }
}
