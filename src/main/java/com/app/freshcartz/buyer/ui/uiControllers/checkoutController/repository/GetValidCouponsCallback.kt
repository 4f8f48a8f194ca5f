/*
 * Sends the list of valid coupons, or the reason it could not be fetched, to an optional
 * ResponseHandler under the caller's tag.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository

import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.CouponData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetValidCouponsCallback(private val listner: ResponseHandler?, private val tag:Int): Callback<CouponData> {
    override fun onResponse(call: Call<CouponData>, response: Response<CouponData>) {
        if (listner!=null){
            if (response.isSuccessful){
                // The full Response goes through, so the handler can read headers and code as well
                // as the CouponData body.
                listner.onSuccess(tag,response)
            }else{
                listner.onFailur(Exception(response.message()))
            }
        }
    }

    override fun onFailure(call: Call<CouponData>, t: Throwable) {
        call.cancel()
        listner?.onFailur(Exception(t.localizedMessage))
    }
}
