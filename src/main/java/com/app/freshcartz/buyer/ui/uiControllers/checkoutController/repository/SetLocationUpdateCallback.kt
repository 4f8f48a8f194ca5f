/*
 * Reports the result of a location change to an optional ResponseHandler under the caller's tag,
 * as success or failure.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository

import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetLocationUpdateCallback(private val listner: ResponseHandler?,private val tag: Int): Callback<CommonData> {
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
        // The safe call skips notification when no handler was given, matching the null check in
        // onResponse.
        listner?.onFailur(Exception(t.localizedMessage))
    }
}
