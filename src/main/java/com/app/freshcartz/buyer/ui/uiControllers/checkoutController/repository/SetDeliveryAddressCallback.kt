/*
 * Reports the result of saving the delivery and billing address to an optional ResponseHandler
 * under the caller's tag.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository

import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetDeliveryAddressCallback(private val listner: ResponseHandler?,private val tag:Int):Callback<CommonData> {
    override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {
        if (listner!=null){
            if (response.isSuccessful){
                // Only the success path passes the tag; onFailur gets just the Exception, so
                // failures carry no tag.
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
