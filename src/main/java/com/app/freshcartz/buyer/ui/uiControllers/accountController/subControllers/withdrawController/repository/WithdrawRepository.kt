/*
 * Sends a withdrawal request through a Retrofit APIInterface and relays the outcome to a
 * ResponseHandler. Each instance builds its API client in init from the application instance, and
 * the companion's getInstance hands out one lazily created shared instance. withdraw enqueues the
 * call asynchronously and maps each result either to onSuccess with the caller's tag or to
 * onFailur with an Exception.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.withdrawController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithdrawRepository @Inject constructor() {
    /**
     * Set in init, and every withdraw call goes through it.
     */
    private var apiInterface: APIInterface? = null

    init {
        // MyApplication.instances must be set before the first instance is created, or the !!
        // throws.
        apiInterface = APIClient.getClient(MyApplication.instances!!).create(APIInterface::class.java)
    }

    fun withdraw(tag: Int, withdrawal_amount: String,
                 ub_bank_name: String,
                 ub_account_holder_name: String,
                 ub_account_number: String,
                 ub_ifsc_swift_code: String,
                 ub_bank_address: String,
                 withdrawal_comments: String,
                 listner: ResponseHandler?) {
        val call: Call<CommonData?>? = apiInterface!!.withdraw(withdrawal_amount,
                ub_bank_name,
                ub_account_holder_name,
                ub_account_number,
                ub_ifsc_swift_code,
                ub_bank_address,
                withdrawal_comments)
        call!!.enqueue(object : Callback<CommonData?> {
            override fun onResponse(call: Call<CommonData?>, response: Response<CommonData?>) {
                // A non-2xx status is reported as a failure carrying the HTTP reason phrase. With
                // no listener, the result is dropped.
                if (listner != null) if (response.isSuccessful) listner.onSuccess(tag, response) else listner.onFailur(Exception(response.message()))
            }

            // Network and conversion errors arrive here, and only the localized message is passed
            // on, not the original throwable.
            override fun onFailure(call: Call<CommonData?>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

    companion object {
        private var holder: WithdrawRepository? = null
        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        fun getInstance(): WithdrawRepository? {
            if (holder == null) {
                holder = WithdrawRepository()
            }
            return holder
        }
    }
}
