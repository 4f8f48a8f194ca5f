/*
 * Runs the country request through CountryRepository and publishes the outcome as LiveData for the
 * activity. CountryState passes Constants.TAG_WALLET as the request tag. A success puts the
 * response body, cast to CountryResponse, into CountryStateResponse, and a failure puts an OnError
 * into CountryStateError. onCountryState and onCountryStateUpdate return the same LiveData. Values
 * are set directly, so the handler callbacks must arrive on the main thread.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.repositroy.CountryRepository
import com.app.freshcartz.buyer.utils.Constants
import retrofit2.Response

class CountryStateViewModel : ViewModel() {
    var CountryStateResponse = MutableLiveData<CountryResponse>()
    var CountryStateError = MutableLiveData<OnError>()
    var error = MutableLiveData<OnError>()

    fun onCountryState(): LiveData<CountryResponse> {
        return CountryStateResponse
    }


    fun onError(): LiveData<OnError> {
        return CountryStateError
    }


    fun CountryState() {
        CountryRepository.getInstance()!!.country(Constants.TAG_WALLET, object : ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {
                CountryStateResponse.value = response.body() as CountryResponse
            }

            override fun onFailur(t: Exception?) {
                // Example: a failure whose exception message is "timeout" yields "error code <tag>
                // timeout"; a null exception puts the text "null" where the message would be.
                CountryStateError.value = OnError(Constants.TAG_WALLET,
                    "error code " + Constants.TAG_WALLET + " " + t?.message
                )
            }
        })
    }


    fun onCountryStateUpdate(): LiveData<CountryResponse> {

        return CountryStateResponse
    }


}
