/*
 * Reports the result of a coupon-removal request to an optional ResponseHandler under the caller's
 * tag.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository

import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoveCouponCallback(private val listner: ResponseHandler?, private val tag:Int): Callback<CommonData> {
    override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {
        if (listner!=null){
            if (response.isSuccessful){
                listner.onSuccess(tag,response)
            }else{
                // Non-2xx replies, for example a 500, become an Exception holding only the status
                // message.
                listner.onFailur(Exception(response.message()))
            }
        }
    }

    override fun onFailure(call: Call<CommonData>, t: Throwable) {
        call.cancel()
        listner?.onFailur(Exception(t.localizedMessage))
    }
}
