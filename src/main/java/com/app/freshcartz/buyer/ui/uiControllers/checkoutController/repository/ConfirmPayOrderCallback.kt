/*
 * Passes the result of a pay-order confirmation to an optional ResponseHandler, keyed by the
 * caller's tag.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository

import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.ConfirmOrder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfirmPayOrderCallback(private val listner: ResponseHandler?, private val tag: Int): Callback<ConfirmOrder> {
    override fun onResponse(call: Call<ConfirmOrder>, response: Response<ConfirmOrder>) {
        // With a null handler, successes and HTTP errors are both dropped without any notice or
        // logging.
        if (listner!= null){
            if (response.isSuccessful){
                listner.onSuccess(tag,response)
            }else{
                listner.onFailur(Exception(response.message()))
            }
        }
    }

    override fun onFailure(call: Call<ConfirmOrder>, t: Throwable) {
        call.cancel()
        listner?.onFailur(Exception(t.localizedMessage))
    }
}
