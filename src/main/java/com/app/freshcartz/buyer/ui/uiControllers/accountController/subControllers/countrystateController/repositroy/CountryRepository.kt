/*
 * Fetches the country list from the backend through a Retrofit APIInterface and hands the outcome
 * to a ResponseHandler. The interface is built once in init from the application instance.
 * country() then enqueues an asynchronous call and sends HTTP success, HTTP error and transport
 * failure to the listener. getInstance() keeps one shared repository, created on first use.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.repositroy

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.CountryResponse

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CountryRepository @Inject constructor() {
    private var apiInterface: APIInterface? = null

    /**
     * MyApplication.instances must already be set when the repository is constructed, because the
     * !! throws otherwise.
     */
    init {
        apiInterface =
            APIClient.getClient(MyApplication.instances!!).create(APIInterface::class.java)
    }

    fun country(tag: Int,listner: ResponseHandler?) {
        val call = apiInterface!!.country("1")
        call!!.enqueue(object : Callback<CountryResponse> {
            override fun onResponse(call: Call<CountryResponse>, response: Response<CountryResponse>) {
                // With a null listener the HTTP result is silently dropped.
                listner?.let {
                    // isSuccessful means a 2xx code; for example, a 404 goes to onFailur with the
                    // HTTP status message instead of to onSuccess.
                    if (response.isSuccessful){
                        listner.onSuccess(tag, response)
                    }else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<CountryResponse>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

    companion object {
        private var holder: CountryRepository? = null

        fun getInstance(): CountryRepository? {
                if (holder == null)
                    holder = CountryRepository()
                return holder
            }
    }

}
