/*
 * Delivers the outcome of an order-confirm request to an optional ResponseHandler, tagged with the
 * caller's tag.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository

import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.ConfirmOrder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfirmOrderCallback(private val listner: ResponseHandler?, private val tag: Int): Callback<ConfirmOrder> {
    override fun onResponse(call: Call<ConfirmOrder>, response: Response<ConfirmOrder>) {
        if (listner!= null){
            // A 404, for instance, fails isSuccessful and reaches onFailur carrying only the HTTP
            // status message, not the error body.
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
