/*
 * Sends a forgot-password request through the Retrofit interface and reports the outcome to a
 * ResponseHandler. The call runs asynchronously. On success the caller's tag is passed back with
 * the response, so one handler can tell several requests apart.
 */
package com.app.freshcartz.buyer.ui.uiControllers.forgotPasswordController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.forgotPasswordController.model.ForgotPasswordApiResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordRepository @Inject constructor() {

    companion object {
        private var holder: ForgotPasswordRepository? = null

        /**
         * Creates the instance on first use and returns that same instance on later calls.
         */
        fun getInstance() = holder ?: ForgotPasswordRepository().also { holder = it }
    }

    /**
     * Built once per instance. MyApplication.getInstances() must be non-null when the repository
     * is constructed.
     */
    private var apiInterface: APIInterface? =
            APIClient.getClient(MyApplication.getInstances()!!).create(APIInterface::class.java)

    fun forgotPassword(tag: Int, userName: String?, userPhone: String?, user_dial_code:String?,user_country_iso:String?, with_phone: String, userType: String, listner: ResponseHandler?) {
        val userLogin =
                apiInterface!!.forgotPassword(userName, userPhone,user_dial_code,user_country_iso, with_phone, userType)

        userLogin!!.enqueue(object : Callback<ForgotPasswordApiResponse> {

            override fun onResponse(
                    call: Call<ForgotPasswordApiResponse>,
                    response: Response<ForgotPasswordApiResponse>
            ) {
                // With a null listener the reply is dropped without notice.
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        // Non-2xx replies count as failures and carry only the HTTP status
                        // message.
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<ForgotPasswordApiResponse>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }
}
