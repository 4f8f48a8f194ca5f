/*
 * Sends a change-password request through the Retrofit API interface and reports the outcome to a
 * ResponseHandler asynchronously. Each instance builds its API interface once in init from the
 * application-wide client. changePassword enqueues the request and passes a successful response
 * back with the caller's tag, or turns HTTP and network failures into exceptions.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changepasswordController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordRepository @Inject constructor() {

    companion object {
        private var holder: ChangePasswordRepository? = null
        /**
         * Lazily creates one shared instance in the companion and returns the same object on later
         * calls, although the injectable constructor can still produce separate instances.
         */
        fun getInstance(): ChangePasswordRepository? {
            if (null == holder) {
                holder = ChangePasswordRepository()
            }
            return holder
        }
    }

    private var apiInterface: APIInterface? = null

    init {
        apiInterface = APIClient.getClient(MyApplication.getInstances()!!)
                .create(APIInterface::class.java)
    }

    fun changePassword(tag: Int, currentpassword: String?, newpassword: String?, confirmpassword: String?, listner: ResponseHandler?) {
        val call = apiInterface!!.changePassword(currentpassword, newpassword, confirmpassword)
        call!!.enqueue(object : Callback<CommonData> {
            override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {
                // With a null listener the response is dropped silently.
                listner?.let {
                    when {

                        // Success here means only a 2xx HTTP code; the server's own status inside
                        // CommonData is left for the handler to read from the response.
                        response.isSuccessful -> {
                            listner.onSuccess(tag, response)
                        }
                        else -> {
                            listner.onFailur(Exception(response.message()))
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                call.cancel()
                // Network and conversion errors land here, and the throwable's message is wrapped
                // in a fresh Exception.
                listner?.onFailur(Exception(t.localizedMessage))

            }
        })
    }

}
