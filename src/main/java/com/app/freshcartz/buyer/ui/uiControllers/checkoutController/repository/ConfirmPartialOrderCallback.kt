/*
 * Reports the outcome of a partial-payment order confirmation to an optional ResponseHandler under
 * the given tag.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository

import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.ConfirmOrder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfirmPartialOrderCallback(private val listner: ResponseHandler?, private val tag: Int): Callback<ConfirmOrder> {
    override fun onResponse(call: Call<ConfirmOrder>, response: Response<ConfirmOrder>) {
        if (listner!= null){
            if (response.isSuccessful){
                listner.onSuccess(tag,response)
            }else{
                listner.onFailur(Exception(response.message()))
            }
        }
    }

    override fun onFailure(call: Call<ConfirmOrder>, t: Throwable) {
        // Cancels the call, then wraps only the throwable's localized message in a new Exception,
        // so the original type and stack trace are not passed on.
        call.cancel()
        listner?.onFailur(Exception(t.localizedMessage))
    }
}
