/*
 * Fetches the cities of one state through the shared Repository and publishes the result as
 * LiveData. fetchCity starts the request. On success the response body is cast to CityResponse and
 * set on cityResponse. On failure an OnError is set on cityError. Observers subscribe through
 * onCityUpdate and onError.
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

class CityViewmodel : ViewModel() {

    var cityResponse: MutableLiveData<CityResponse> = MutableLiveData()
    var cityError: MutableLiveData<OnError> = MutableLiveData()

    var error: MutableLiveData<OnError> = MutableLiveData()

    fun onError(): LiveData<OnError> {
        return cityError
    }

    fun fetchCity(stateId: Int) {
        Repository.getInstance()!!.fetchCityData(Constants.TAG_WALLET, stateId, object : ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {
                cityResponse.value = response.body() as CityResponse
            }

            override fun onFailur(t: Exception?) {
                // If t is null, the built text reads "error code <tag> null", because Kotlin
                // string concatenation renders a null message as "null".
                cityError.value = (OnError(Constants.TAG_WALLET, "error code " + Constants.TAG_WALLET + " " + t?.message))
            }
        })

    }

    fun onCityUpdate() : LiveData<CityResponse>{
        return cityResponse
    }
}
