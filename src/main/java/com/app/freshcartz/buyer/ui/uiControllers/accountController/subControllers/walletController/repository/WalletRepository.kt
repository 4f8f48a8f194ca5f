/*
 * Wraps the Retrofit wallet endpoint behind a lazily created singleton. getInstance builds one
 * repository, whose init creates the API interface from the application instance. The wallet
 * method enqueues the request and passes the asynchronous outcome to a ResponseHandler. HTTP
 * success reaches onSuccess with the caller's tag, while non-2xx replies and transport failures
 * both reach onFailur as an Exception.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController.WalletResponse

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletRepository @Inject constructor() {
    private var apiInterface: APIInterface? = null

    init {
        // MyApplication.instances must be set before the first repository is built, or the !!
        // throws.
        apiInterface = APIClient.getClient(MyApplication.instances!!).create(APIInterface::class.java)
    }

    companion object {
        private var holder: WalletRepository? = null

        fun getInstance(): WalletRepository? {
            if (holder == null) {
                holder = WalletRepository()
            }
            return holder

        }
    }

    fun wallet(
        tag: Int,
        keyword: String,
        debit_credit_type: String?,
        date_from: String?,
        date_to: String?,
        page: String?,
        requestType: String?,
        listner: ResponseHandler?
    ) {
        val call: Call<WalletResponse>
        call = apiInterface!!.wallet(keyword, debit_credit_type, date_from, date_to, page, requestType)!!
        call.enqueue(object : Callback<WalletResponse> {
            override fun onResponse(call: Call<WalletResponse>, response: Response<WalletResponse>) {
                // With a null listener the result is dropped without notice.
                listner?.let {
                    if (response.isSuccessful) {
                        it.onSuccess(tag, response)
                    } else {
                        // For a non-2xx status, the exception carries only the HTTP status
                        // message.
                        it.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<WalletResponse>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }
}
