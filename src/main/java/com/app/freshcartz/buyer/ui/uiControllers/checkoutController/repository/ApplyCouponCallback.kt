/*
 * Routes the result of a coupon-apply request to a ResponseHandler under the caller's tag: HTTP
 * 2xx replies go to onSuccess with the whole Response, and anything else, or a transport error,
 * goes to onFailur as an Exception.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository

import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApplyCouponCallback(private val listner: ResponseHandler?, private val tag:Int): Callback<CommonData> {
    override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {
        if (listner!=null){
            if (response.isSuccessful){
                listner.onSuccess(tag,response)
            }else{
                listner.onFailur(Exception(response.message()))
            }
        }
    }

    override fun onFailure(call: Call<CommonData>, t: Throwable) {
        call.cancel()
        listner?.onFailur(Exception(t.localizedMessage))
    }
}
