/*
 * Wraps the two bank-detail API calls behind one lazily created shared instance and turns
 * Retrofit's asynchronous callbacks into ResponseHandler calls. Each method enqueues its call.
 * When the call ends, a 2xx response goes to onSuccess with the caller's tag. A non-2xx status or
 * a transport failure goes to onFailur as an Exception carrying only a message. If the listener is
 * null, the result is dropped.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.editbankdetailController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.editbankdetailController.BankInfoResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.editbankdetailController.EditbankdeatilResponse

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditbankDetailsRepository  @Inject constructor(){
    /**
     * Built once in init from APIClient with the application instance and reused by both calls.
     */
    private  var apiInterface: APIInterface? = null

    companion object {
        private var holder: EditbankDetailsRepository? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards, so the
         * result is never null despite the nullable type.
         */
        fun getInstance(): EditbankDetailsRepository? {
            if (holder == null) holder = EditbankDetailsRepository()
            return holder

        }
    }

    init {
        apiInterface = APIClient.getClient(MyApplication.getInstances()!!).create(APIInterface::class.java)
    }

    fun updatebankdetal(
        tag: Int,
        bank_name: String,
        account_holder_name: String,
        account_number: String,
        ifsc_swift_code: String,
        bank_address: String,
        listner: ResponseHandler?) {

        val call =
                apiInterface!!.updateBankDetail(
                bank_name,
                account_holder_name,
                account_number,
                ifsc_swift_code,
                        bank_address)
        // enqueue returns at once; the callback runs later, when the request finishes.
        call!!.enqueue(object : Callback<EditbankdeatilResponse?> {
            override fun onResponse(
                call: Call<EditbankdeatilResponse?>,
                response: Response<EditbankdeatilResponse?>
            ) {
                listner?.let {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        // For a non-2xx reply, only the HTTP reason phrase is passed on; the
                        // response body is not read.
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<EditbankdeatilResponse?>, t: Throwable) {
                // The call is cancelled before the failure is reported, and the listener gets a
                // new Exception holding only the localized message.
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })

    }

    /**
     * Same flow as updatebankdetal but with no request fields; the tag is only echoed back to
     * onSuccess.
     */
    fun fetchBankDetail(
        tag: Int,
            listner: ResponseHandler?) {
        val call =
            apiInterface!!.fetchBankDetail()
        call!!.enqueue(object : Callback<BankInfoResponse?> {
            override fun onResponse(
                    call: Call<BankInfoResponse?>,
                response: Response<BankInfoResponse?>
            ) {
                listner?.let {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<BankInfoResponse?>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

}
