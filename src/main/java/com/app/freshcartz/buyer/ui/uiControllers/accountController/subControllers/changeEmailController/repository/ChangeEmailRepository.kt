/*
 * Sends email-change requests to the server through a Retrofit APIInterface and reports each
 * outcome to a ResponseHandler. The interface is built once per repository in init, and both
 * request methods enqueue their calls asynchronously. A 2xx response goes to onSuccess with the
 * caller's tag. A non-2xx response or a transport error goes to onFailur as an Exception, and a
 * null listener drops the result.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.SocialSignInWithoutPHEmailVM

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeEmailRepository @Inject constructor() {
    private var apiInterface: APIInterface? = null

    /**
     * MyApplication.getInstances() must be non-null before construction, or the !! throws here.
     */
    init {
        apiInterface = APIClient.getClient(MyApplication.getInstances()!!).
            create(APIInterface::class.java)
    }

    companion object {
        private var holder: ChangeEmailRepository? = null
        /**
         * Creates one shared instance on the first call and returns it afterwards; instances made
         * through the injected constructor are separate from this one.
         */
        fun getInstance(): ChangeEmailRepository? {
            if (holder == null) {
                holder = ChangeEmailRepository()
            }
            return holder
        }
    }

    fun configureUpdateEmail(tag: Int, newEmail: String, confirmEmail: String, listner: ResponseHandler?) {
        val apiCall: Call<SocialSignInWithoutPHEmailVM?>?
        apiCall = apiInterface!!.configureUpdateEmail(newEmail,confirmEmail)
        apiCall!!.enqueue(object : Callback<SocialSignInWithoutPHEmailVM?> {
            override fun onResponse(
                call: Call<SocialSignInWithoutPHEmailVM?>,
                response: Response<SocialSignInWithoutPHEmailVM?>
            ) {
                if (listner != null) {
                    // A non-2xx reply passes only the HTTP status message to onFailur, not the
                    // error body.
                    if (response.isSuccessful()) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(call: Call<SocialSignInWithoutPHEmailVM?>, t: Throwable) {
                // Marks the failed call as cancelled before reporting the throwable's localized
                // message.
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.getLocalizedMessage()))
                }
            }
        })
    }

    // Update Email
    fun changeEamil(tag: Int, new_email: String?, confirm_email: String?, current_passowrd: String?, listner: ResponseHandler?) {
        // Unlike configureUpdateEmail, this also sends the current password and expects a
        // CommonData body; responses and failures are routed to the listener the same way.
        val apiCall: Call<CommonData?>?
        apiCall = apiInterface!!.changeEmail(new_email,confirm_email,current_passowrd)
        apiCall!!.enqueue(object : Callback<CommonData?> {
            override fun onResponse(
                call: Call<CommonData?>,
                response: Response<CommonData?>
            ) {
                if (listner != null) {
                    if (response.isSuccessful()) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(call: Call<CommonData?>, t: Throwable) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.getLocalizedMessage()))
                }
            }
        })
    }
}
