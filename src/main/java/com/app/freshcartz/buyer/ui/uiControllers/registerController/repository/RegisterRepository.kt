/*
 * Sends a user registration request through a Retrofit APIInterface and reports the outcome to a
 * ResponseHandler. The service is created in init, so MyApplication.instances must already be set
 * when a repository is made. registerUser enqueues the call and routes the result, with the
 * caller's tag on success, to onSuccess or onFailur. A shared instance comes from getInstance,
 * separate from instances made by the injected constructor.
 */
package com.app.freshcartz.buyer.ui.uiControllers.registerController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.registerController.Register

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterRepository @Inject constructor() {


    private var apiInterface: APIInterface? = null

    init {
        apiInterface = APIClient.getClient(MyApplication.instances!!).create(APIInterface::class.java)
    }

    fun registerUser(
        tag: Int,userName: String?,user_userName: String?,user_email: String?, userPassword: String?, userPhone: String?,
        userPhoneCode: String?, userCountryIso: String?,signUpwithPhone: String?,
        user_newsletter_signup: String?,
        listner: ResponseHandler?
    ) {
        val call =
            apiInterface!!.register(userName,user_userName,user_email,userPassword,userPhone,userPhoneCode,userCountryIso,signUpwithPhone,user_newsletter_signup)
        // enqueue returns at once; one of the two callbacks below runs when the request completes.
        call!!.enqueue(object : Callback<Register> {

            override fun onResponse(call: Call<Register>, response: Response<Register>) {
                if (listner != null) {
                        // isSuccessful covers HTTP 2xx codes only; any other status reaches
                        // onFailur with the response's HTTP message.
                        if (response.isSuccessful)
                            listner.onSuccess(tag, response)
                         else
                            listner.onFailur(Exception(response.message()))
                    }
            }

            override fun onFailure(call: Call<Register>, t: Throwable) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }


    companion object {
        private var holder: RegisterRepository? = null
        /**
         * @return the shared instance of RegisterRepository
         */
        fun getInstance(): RegisterRepository? {

                // Created on the first call and returned unchanged afterwards.
                if (holder == null) {

                    holder = RegisterRepository()

                }

                return holder
            }
    }
}
