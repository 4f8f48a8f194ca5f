/*
 * Sends an add-money request for the given amount through the Retrofit API interface and reports
 * the outcome asynchronously to a ResponseHandler. The call is enqueued, so onSuccess or onFailur
 * runs later from Retrofit's callback. A reply with a non-success status and a transport failure
 * both reach onFailur as an Exception carrying the message.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addmoneyController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addmoneyController.AddMoneyResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddMoneyRepository @Inject constructor() {

    /**
     * Built once per repository instance at construction, so MyApplication.instances must already
     * be set before the first instance is created.
     */
    private var apiInterface: APIInterface? = APIClient.getClient(MyApplication.instances!!).create(APIInterface::class.java)

    fun addmoney(tag: Int, amount: String?, listner: ResponseHandler?) {

        val declineResponce = apiInterface!!.addMoney(amount)!!
        declineResponce.enqueue(object : Callback<AddMoneyResponse> {
            override fun onResponse(
                call: Call<AddMoneyResponse>,
                response: Response<AddMoneyResponse>
            ) {
                // With a null listener the response is dropped without notice.
                listner?.run {
                    if (response.isSuccessful) {
                        // The caller's tag is passed back unchanged so one handler can tell its
                        // requests apart.
                        onSuccess(tag, response)
                    } else {
                        onFailur(java.lang.Exception(response.message()))
                    }
                }

            }

            override fun onFailure(call: Call<AddMoneyResponse>, t: Throwable) {
                call.cancel()
                listner?.run {
                    onFailur(java.lang.Exception(t.localizedMessage))
                }
            }
        })
    }


    companion object {
        private var holder: AddMoneyRepository? = null

        /**
         * Creates the instance on the first call and returns that same cached object on every
         * later call.
         */
        fun getInstance(): AddMoneyRepository {

            holder = if (holder == null) {
                AddMoneyRepository()

            } else holder

            return holder!!
        }
    }

}
