/*
 * Hands the partial-payment breakdown reply to an optional ResponseHandler under the caller's tag,
 * or reports it as a failure.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository

import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.partialPayment.model.ParialPayment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPartialPaymentCallback(private val listner: ResponseHandler?, private val tag: Int): Callback<ParialPayment> {
    override fun onResponse(call: Call<ParialPayment>, response: Response<ParialPayment>) {
        if (listner != null){
            if (response.isSuccessful){
                listner.onSuccess(tag,response)
            }else{
                listner.onFailur(Exception(response.message()))
            }
        }
    }

    override fun onFailure(call: Call<ParialPayment>, t: Throwable) {
        // If the throwable has no localized message, the Exception passed to onFailur also has a
        // null message.
        call.cancel()
        listner?.onFailur(Exception(t.localizedMessage))
    }
}
