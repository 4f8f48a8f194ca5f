/*
 * Wraps four return-request endpoints of APIInterface in asynchronous Retrofit calls and reports
 * each outcome to a ResponseHandler. Every method follows the same pattern: build the Call,
 * enqueue it, pass a 2xx response to onSuccess with the caller's tag, and turn a transport error
 * or a non-2xx response into onFailur with an Exception that carries a message. Callers reach the
 * shared instance through getInstance, which creates the repository, and with it the API client,
 * on first use.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.returnrequest.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.returnrequest.ReturnRequestResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.ReturnRequestDetailResponse

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReturnRequestRepository @Inject constructor() {

    /**
     * Built once per instance from the application object, so MyApplication.instances must be set
     * before the first repository is constructed, or the !! throws.
     */
    private var apiInterface: APIInterface? = APIClient.getClient(MyApplication.instances!!).create(APIInterface::class.java)

    companion object {
        private var holder: ReturnRequestRepository? = null
        // Creates the shared instance on the first call and returns that same object on later
        // calls. Despite the nullable return type, it never returns null.
        fun getInstance(): ReturnRequestRepository? {
            if (holder === null) {
                holder = ReturnRequestRepository()
            }
            return holder
        }

    }




    fun getReturnRequestDetail(tag:Int,requestId: String?,listner: ResponseHandler?) {
        val call = apiInterface!!.orderRequestDetail(requestId)

        call!!.enqueue(object : Callback<ReturnRequestDetailResponse> {
            // Network and conversion failures arrive here. The Throwable is rewrapped as an
            // Exception that keeps only its localized message, so the original type and stack
            // trace never reach the handler.
            override fun onFailure(call: Call<ReturnRequestDetailResponse>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }

            override fun onResponse(call: Call<ReturnRequestDetailResponse>, response: Response<ReturnRequestDetailResponse>) {

                // The else binds to the inner if, so a null listener drops the response silently.
                // A 404, for example, fails isSuccessful and reaches onFailur with the HTTP reason
                // text from response.message().
                if (listner != null)
                    if (response.isSuccessful)
                        listner.onSuccess(tag,response)
                    else
                        listner.onFailur(Exception(response.message()))
            }
        })
    }
    fun getWithdrawRequest(tag:Int,requestId: String?, listner: ResponseHandler?) {
        val call = apiInterface!!.withdrawRequest(requestId)

        call!!.enqueue(object : Callback<CommonData> {
            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }

            override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {

                if (listner != null)
                    if (response.isSuccessful)
                        listner.onSuccess(tag,response)
                    else
                        listner.onFailur(Exception(response.message()))
            }
        })
    }

    /**
     * Sends the quantity, reason id, message, order product id and optional file reference to
     * sendReturnRequests in that order, and the result arrives as CommonData.
     */
    fun oldSubmitReturnRequestReasons(orrequest_qty:String?,orrequest_returnreason_id:String?,orrmsg_msg:String?,op_id:String?,file:String?,tag:Int,listner: ResponseHandler?) {
        val call = apiInterface!!.sendReturnRequests(orrequest_qty,orrequest_returnreason_id,orrmsg_msg,op_id,file)

        call!!.enqueue(object : Callback<CommonData> {
            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }

            override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {

                if (listner != null)
                    if (response.isSuccessful)
                        listner.onSuccess(tag,response)
                    else
                        listner.onFailur(Exception(response.message()))
            }
        })
    }
    fun getRequestReasons(tag: Int,opId: String, listner: ResponseHandler?) {
        val call = apiInterface!!.getReturnRequest(opId)

        call!!.enqueue(object : Callback<ReturnRequestResponse> {
            override fun onFailure(call: Call<ReturnRequestResponse>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }

            override fun onResponse(call: Call<ReturnRequestResponse>, response: Response<ReturnRequestResponse>) {

                if (listner != null)
                    if (response.isSuccessful)
                        listner.onSuccess(tag,response)
                    else
                        listner.onFailur(Exception(response.message()))
            }
        })
    }

}
