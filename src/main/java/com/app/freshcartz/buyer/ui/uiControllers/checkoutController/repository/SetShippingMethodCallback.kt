/*
 * Reports the shipping-method update to an optional ResponseHandler under the caller's tag; unlike
 * most sibling callbacks, its body type is AddressDetail.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository

import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.AddressDetail

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetShippingMethodCallback(private val listner:ResponseHandler?,private val tag:Int): Callback<AddressDetail> {
    override fun onResponse(call: Call<AddressDetail>, response: Response<AddressDetail>) {
        if (listner!=null){
            if (response.isSuccessful){
                // The handler receives Response<AddressDetail> and must cast or read it as that
                // type.
                listner.onSuccess(tag,response)
            }else{
                listner.onFailur(Exception(response.message()))
            }
        }
    }

    override fun onFailure(call: Call<AddressDetail>, t: Throwable) {
        call.cancel()
        listner?.onFailur(Exception(t.localizedMessage))
    }
}
