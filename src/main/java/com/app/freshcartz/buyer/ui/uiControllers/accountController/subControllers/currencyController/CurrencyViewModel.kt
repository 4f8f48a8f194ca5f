/*
 * Loads currencies through Repository and exposes the outcome as LiveData for the UI to observe.
 * currencyresponse() starts the request. On success it posts the body to currencyResponse, read
 * through oncurrency() or oncurrencyUpdate(). On failure it posts an OnError to error, read
 * through onError().
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.currencyController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class CurrencyViewModel : ViewModel() {
    var currencyResponse = MutableLiveData<CurrencyResponse>()
    var currencyError = MutableLiveData<OnError>()
    var error = MutableLiveData<OnError>()

    fun oncurrency(): LiveData<CurrencyResponse> {
        return currencyResponse
    }

    fun onError(): LiveData<OnError> {
        return error
    }

    fun currencyresponse() {
        Repository.instance!!.currency(Constants.TAG_CURRENCY, object : ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {
                // The cast needs a non-null body of this type; the whole reply replaces the
                // previous value.
                currencyResponse.value = response.body() as CurrencyResponse
            }

            override fun onFailur(t: Exception?) {
                // The message reads "error code <tag> <message>", and a null exception or message
                // appears as the text null.
                error.setValue(OnError(
                    Constants.TAG_CURRENCY, "error code ${Constants.TAG_CURRENCY}" + " " + t?.message
                ))
            }
        })
    }

    fun oncurrencyUpdate(): LiveData<CurrencyResponse> {
        return currencyResponse
    }

}
