/*
 * Forwards the checkout-detail reply to an optional ResponseHandler, splitting 2xx responses from
 * HTTP errors and transport failures.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository

import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.CheckoutDetail

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCheckoutDetailCallback(private val listner: ResponseHandler?, private val tag: Int): Callback<CheckoutDetail> {
    override fun onResponse(call: Call<CheckoutDetail>, response: Response<CheckoutDetail>) {
        if (listner!=null){
            // isSuccessful covers codes 200 to 299, so a 204 with no body still goes to onSuccess,
            // and the handler then sees a null body.
            if (response.isSuccessful){
                listner.onSuccess(tag,response)
            }else{
                listner.onFailur(Exception(response.message()))
            }
        }
    }

    override fun onFailure(call: Call<CheckoutDetail>, t: Throwable) {
        call.cancel()
        listner?.onFailur(Exception(t.localizedMessage))
    }
}
