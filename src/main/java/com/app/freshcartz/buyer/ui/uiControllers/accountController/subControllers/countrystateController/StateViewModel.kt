/*
 * Fetches the states of a country through Repository and publishes the outcome on LiveData: a
 * reply goes to CountryStateResponse, read through onStateUpdate, and a failure goes to
 * CountryStateError, read through onError.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class StateViewModel : ViewModel() {
    var CountryStateResponse: MutableLiveData<StateResponse> = MutableLiveData<StateResponse>()
    var CountryStateError: MutableLiveData<OnError> = MutableLiveData<OnError>()
    var error: MutableLiveData<OnError> = MutableLiveData<OnError>()
    fun onError(): LiveData<OnError> {
        return CountryStateError
    }

    fun State(country_id: Int) {
        // The request is tagged with Constants.TAG_WALLET, and the same tag is put into the error.
        Repository.instance!!.state(Constants.TAG_WALLET,country_id,object : ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {
                CountryStateResponse.value = response.body() as StateResponse
            }

            override fun onFailur(t: Exception?) {
                // The text is "error code", the tag and the exception message, which reads "null"
                // if there is no message.
                CountryStateError.value = OnError(Constants.TAG_WALLET,"error code "+Constants.TAG_WALLET+" "+t?.message)
            }
        })
    }

    fun onStateUpdate(): LiveData<StateResponse> {
        return CountryStateResponse
    }

}
