/*
 * Sends a review submission to the API asynchronously and reports the outcome to a caller-supplied
 * ResponseHandler. The API proxy is built once in init from the application-wide client, so
 * MyApplication.instances must be set before the first instance is created. getReview enqueues the
 * call. A successful HTTP response goes to onSuccess with the caller's tag. Both non-2xx responses
 * and transport errors reach onFailur as an Exception.
 */
package com.app.freshcartz.buyer.ui.uiControllers.reviewController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.reviewController.model.ResponseReview
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewRepository @Inject constructor() {

    private var apiInterface: APIInterface?

    init {
        apiInterface = APIClient.getClient(MyApplication.instances!!).create(APIInterface::class.java)
    }

    fun getReview(tag: Int, op_id: String, spreview_title: String?, spreview_description: String?, review_rating: Array<String>, review_rating_2: Array<String>, review_rating_3: Array<String>, review_rating_4 : Array<String>,
                   listner: ResponseHandler?
    ) {
        val call: Call<ResponseReview>? = apiInterface!!.reviewSubmit(
            op_id, spreview_title, spreview_description, review_rating, review_rating_2, review_rating_3, review_rating_4)
        call!!.enqueue(object : Callback<ResponseReview?> {
            override fun onResponse(call: Call<ResponseReview?>, response: Response<ResponseReview?>) {
                // With a null listener the result is dropped silently.
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        // response.message() is the HTTP status text, not the body's msg field.
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<ResponseReview?>, t: Throwable) {
                call.cancel()
                if (listner != null) listner.onFailur(Exception(t.localizedMessage))
            }
        })
    }

    companion object {
        private var holder: ReviewRepository? = null

        /* Singleton pattern */
        val instance: ReviewRepository?
            get() {
                // Created lazily on first access and reused after that, so all callers share one
                // API proxy.
                if (holder == null) {
                    holder = ReviewRepository()
                }
                return holder
            }
    }
}
