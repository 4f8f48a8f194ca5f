/*
 * Fetches category lists asynchronously through a Retrofit service and reports each outcome to a
 * ResponseHandler. The caller's tag is passed back with a successful response so that one handler
 * can tell its requests apart. A companion-held instance is reused across calls.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.CategoryResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryRepository @Inject constructor() {
    /**
     * Built when the repository is constructed, so MyApplication.instances must already be set or
     * the !! throws.
     */
    private val apiInterface = APIClient.getClient(MyApplication.instances!!).create(APIInterface::class.java)
    companion object {
        // For Singleton instantiation
        private var holder: CategoryRepository? = null

        // Creates the instance on the first call and returns that same one afterwards; objects
        // made through the @Inject constructor are separate from it.
        fun getInstance() = holder ?:
            CategoryRepository().also {
                holder = it
            }
    }

    /**
     * Returns at once; the outcome arrives later through listner, and with a null listner the
     * result is dropped.
     */
    public fun getCategory(tag: Int, page: String, parent_category_id: String, listner: ResponseHandler?) {
        val call = apiInterface.category(page, parent_category_id)
        call!!.enqueue(object : Callback<CategoryResponse> {
            override fun onResponse(call: Call<CategoryResponse>, response: Response<CategoryResponse>) {
                if (listner != null) {
                    if (response.isSuccessful) {
                            listner.onSuccess(tag, response)
                    } else {
                        // A non-2xx status counts as a failure and carries only the HTTP status
                        // message, not the body.
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(call: Call<CategoryResponse>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }
}
