/*
 * Fetches cancellation details for one request and hands the outcome to a ResponseHandler. The
 * init block builds the Retrofit service once. cancellationDetails then queues an asynchronous
 * call and returns at once. A 2xx response goes to onSuccess with the caller's tag, and any other
 * status or transport error goes to onFailur as an Exception.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.CancellationDetailsRespons

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancellationDetailsRepository @Inject constructor(){

    private var apiInterface: APIInterface ?= null

    init {

        // MyApplication.instances must be set before the first construction, or the !! throws
        // here.
        apiInterface = APIClient.getClient(MyApplication.instances!!).create(APIInterface::class.java)
    }

    fun cancellationDetails(tag:Int,request_id:String?,listner: ResponseHandler?){
        var call:Call<CancellationDetailsRespons>? = apiInterface!!.cancellationDetails(request_id)
        call!!.enqueue(object :Callback<CancellationDetailsRespons>{
            override fun onResponse(call: Call<CancellationDetailsRespons>, response: Response<CancellationDetailsRespons>) {
                if (listner != null){
                    // Only 2xx statuses reach onSuccess, and the whole Response is passed on so
                    // the handler reads the body itself. Error statuses carry just the HTTP status
                    // message, and their error body is dropped.
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    }else{
                        listner.onFailur( java.lang.Exception( response.message() ))
                    }
                }
            }

            override fun onFailure(call: Call<CancellationDetailsRespons>, t: Throwable) {
                call.cancel()
                if (listner != null)
                    // Reached when no HTTP response arrives, for example on a network error. Only
                    // the localized message is kept, which can be null, and the original cause is
                    // not attached.
                    listner.onFailur(java.lang.Exception(t.localizedMessage))
            }
        })
    }

    companion object{
        private var holder:CancellationDetailsRepository ?= null
        /**
         * Creates the repository on the first call and returns that same object after that.
         * Instances built through injection are separate from it.
         */
        fun getInstance(): CancellationDetailsRepository {
            if (holder == null)
                holder = CancellationDetailsRepository()
            return holder!!
        }
    }

}
