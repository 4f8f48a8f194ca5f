/*
 * Reports whether reward points were removed from an order to an optional ResponseHandler under
 * the caller's tag.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository

import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoveRewardPointsCallback(private val listner: ResponseHandler?, private val tag:Int): Callback<CommonData> {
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
        // onFailure covers transport errors such as no connection, which have no HTTP code at all.
        call.cancel()
        listner?.onFailur(Exception(t.localizedMessage))
    }
}
