/*
 * Loads brand data through the BrandRepository singleton and hands it to observers as LiveData.
 * fetchBrands starts the request. On success the response body is cast to Brand and posted to
 * brandsResponse. On failure an OnError tagged with Constants.TAG_NEAR_SHOPS is posted to error.
 * Screens read both streams through onFetchBrands and onError.
 */
package com.app.freshcartz.buyer.ui.uiControllers.brandsController.viewModel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.brandsController.model.Brand
import com.app.freshcartz.buyer.ui.uiControllers.brandsController.repository.BrandRepository
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class BrandsViewModel(ctx: Application) : AndroidViewModel(ctx) {


    var brandsResponse = MutableLiveData<Brand>()
    fun onFetchBrands(): LiveData<Brand> {
        return brandsResponse
    }


    var error = MutableLiveData<OnError>()
    fun onError(): LiveData<OnError> {
        return error
    }


    private val context: Context

    init {
        context = getApplication<Application>().applicationContext
    }


    fun fetchBrands() {
        // The !! turns a null instance into a NullPointerException before any request is made.
        val brandRepository = BrandRepository.getInstance()!!

        brandRepository.getBrands(Constants.TAG_NEAR_SHOPS, object : ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {
                // The body is cast straight to the non-null Brand type, so a null or differently
                // typed body throws here instead of reaching observers.
                brandsResponse.value = response.body() as Brand
            }

            override fun onFailur(t: Exception?) {
                // With a null exception the message reads "error code <tag> null", because
                // t?.message yields null and string concatenation prints it.
                error.value = OnError(Constants.TAG_NEAR_SHOPS, "error code " + Constants.TAG_NEAR_SHOPS + " " + t?.message)
            }
        })
    }

}
