/*
 * Relays the payment-summary reply to an optional ResponseHandler under the caller's tag,
 * splitting success from HTTP and transport failure.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository

import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.PaymentSummary

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPaymentSummaryCallback(private val listner: ResponseHandler?, private val tag:Int): Callback<PaymentSummary> {
    override fun onResponse(call: Call<PaymentSummary>, response: Response<PaymentSummary>) {
        // Prints to standard output on every reply, before the handler check, so it runs even when
        // listner is null.
        println("===========pay executed")
        if (listner!=null){
            if (response.isSuccessful){
                listner.onSuccess(tag,response)
            }else{
                listner.onFailur(Exception(response.message()))
            }
        }
    }

    override fun onFailure(call: Call<PaymentSummary>, t: Throwable) {
        call.cancel()
        listner?.onFailur(Exception(t.localizedMessage))
    }
}
