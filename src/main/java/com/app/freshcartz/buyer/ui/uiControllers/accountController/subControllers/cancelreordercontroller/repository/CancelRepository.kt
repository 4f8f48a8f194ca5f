/*
 * Wraps three Retrofit endpoints for order cancellation: loading cancellation reasons, sending a
 * whole-order cancellation, and cancelling a single item. Each method queues its call
 * asynchronously and reports the outcome to the given ResponseHandler. A 2xx response goes to
 * onSuccess along with the caller's tag. Any other outcome becomes an Exception passed to
 * onFailur. The API interface is built once per instance, when the instance is constructed.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.cancelreordercontroller.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.cancelreordercontroller.CancelOrderReasonsResponse
import com.app.freshcartz.buyer.utils.Constants
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Instances come either from injection or from getInstance, and these two routes can yield
 * different objects.
 */
class CancelRepository @Inject constructor() {

    companion object {
        private var holder: CancelRepository? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards, so the
         * result is non-null despite the nullable return type.
         */
        fun getInstance(): CancelRepository? {
            if (holder == null) {holder = CancelRepository()}
            return holder
        }
    }

    /**
     * Needs MyApplication.instances to be set before construction, otherwise the !! throws a
     * NullPointerException.
     */
    private var apiInterface: APIInterface? = APIClient.getClient(MyApplication.instances!!).create(APIInterface::class.java)

    /**
     * The tag is handed back unchanged in onSuccess, so one handler can tell several requests
     * apart.
     */
    fun getReasons(tag: Int, listner: ResponseHandler?) {
        val call = apiInterface!!.getCancellationRequests(Constants.LOGIN_TYPE)!!

        call.enqueue(object : Callback<CancelOrderReasonsResponse> {

            override fun onResponse(
                call: Call<CancelOrderReasonsResponse>,
                response: Response<CancelOrderReasonsResponse>
            ) {
                // With no listener the result is simply dropped.
                if (listner == null) return
                // isSuccessful means a 2xx status. The body is not checked here, so handlers must
                // cope with a null body.
                if (response.isSuccessful) {
                    listner.onSuccess(tag, response)
                } else {
                    // The HTTP status message is used as the error text and may be empty.
                    listner.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<CancelOrderReasonsResponse>, t: Throwable) {
                // Cancels the call before reporting the failure.
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

    /**
     * Passes all four values to the endpoint as given, nulls included.
     */
    fun submitCancelReasons(
        reasonId: String?,
        reason: String?,
        shopId: String?,
        orderId: String?,
        tag: Int,
        listner: ResponseHandler?
    ) {
        val call: Call<CommonData> =
            apiInterface!!.sendCancellationRequests(reasonId, reason, shopId, orderId)!!

        call.enqueue(object : Callback<CommonData> {

            override fun onResponse(
                call: Call<CommonData>,
                response: Response<CommonData>
            ) {
                if (listner == null) return
                if (response.isSuccessful) {
                    listner.onSuccess(tag,response)
                } else {
                    listner.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

    /**
     * Identifies the item by op_id instead of by shop and order.
     */
    fun singleItemCancellationRequests(
        ocrequest_ocreason_id: String?,
        ocrequest_message: String?,
        op_id: String?,
        tag: Int,
        listner: ResponseHandler?
    ) {
        val call: Call<CommonData> =
            apiInterface!!.singleItemCancellationRequests(
                ocrequest_ocreason_id,
                ocrequest_message,
                op_id
            )!!

        call.enqueue(object : Callback<CommonData> {

            override fun onResponse(
                call: Call<CommonData>,
                response: Response<CommonData>
            ) {
                if (listner == null) return
                if (response.isSuccessful) {
                    listner.onSuccess(tag,response)
                } else {
                    listner.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }
}
