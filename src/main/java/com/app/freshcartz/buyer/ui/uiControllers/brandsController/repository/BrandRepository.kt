/*
 * Fetches the brand list with Retrofit and passes the outcome to a ResponseHandler. getBrands
 * enqueues the call asynchronously. A successful response goes to onSuccess with the caller's tag.
 * An HTTP error or a transport failure becomes an Exception passed to onFailur. The API interface
 * is built once per instance in init from the application instance, and getInstance returns one
 * shared instance.
 */
package com.app.freshcartz.buyer.ui.uiControllers.brandsController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.brandsController.model.Brand

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BrandRepository @Inject constructor() {
    private var apiInterface: APIInterface?
    fun getBrands(tag: Int, listner: ResponseHandler?) {
        val call = apiInterface!!.getBrands()
        call!!.enqueue(object : Callback<Brand> {
            override fun onResponse(call: Call<Brand>, response: Response<Brand>) {
                // With a null listener, both success and error responses are dropped.
                if (listner != null) {
                    if (response.isSuccessful) {
                        // The tag comes back unchanged, so one handler can tell which request
                        // answered.
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<Brand>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

    companion object {
        private var holder: BrandRepository? = null
        fun getInstance(): BrandRepository? {
                if (holder == null) {
                    holder = BrandRepository()
                }
                return holder
            }
    }

    init {
        apiInterface = APIClient.getClient(MyApplication.instances!!)
            .create(APIInterface::class.java)
    }
}
