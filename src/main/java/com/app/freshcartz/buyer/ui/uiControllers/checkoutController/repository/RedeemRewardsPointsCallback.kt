/*
 * Reports the result of a reward-points redemption to an optional ResponseHandler, tagged with the
 * caller's tag.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository

import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RedeemRewardsPointsCallback(private val listner: ResponseHandler?, private val tag:Int): Callback<CommonData> {
    override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {
        if (listner!=null){
            if (response.isSuccessful){
                // The tag is passed back unchanged, letting one handler match this reply to its
                // redeem request.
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
