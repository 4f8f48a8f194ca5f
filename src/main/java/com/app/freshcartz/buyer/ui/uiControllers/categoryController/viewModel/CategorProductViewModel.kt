/*
 * Loads a filtered, paged product list for a category through the shared Repository and publishes
 * the outcome as LiveData. Screens call fetchCategoryProducts, then observe onCategory for the
 * body and onError for failures. Both live data fields keep their last value, so a new observer
 * receives the previous result at once.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.ResponseCategoryProducts
import com.app.freshcartz.buyer.utils.Constants
import retrofit2.Response

class CategorProductViewModel(ctx: Application) : AndroidViewModel(ctx) {

    var categoryResponse: MutableLiveData<ResponseCategoryProducts> = MutableLiveData()
    var error: MutableLiveData<OnError> = MutableLiveData()

    /**
     * Both catgeory_id and category_id are forwarded unchanged to the repository, along with the
     * fixed TAG_CATEGORY_PRODUCTS tag.
     */
    fun fetchCategoryProducts(catgeory_id:String, lat: String, lng: String, address: String, price_min_range: String, price_max_range: String, brand: Array<String>, prodcat: Array<String>, sortBy: String,  category_id: String, page: String) {
        val repository = Repository.getInstance()!!
        repository.getCategoryProduct(catgeory_id, Constants.TAG_CATEGORY_PRODUCTS, lat, lng, address, price_min_range, price_max_range, brand, prodcat, sortBy, category_id, page,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // A null body makes this cast throw, because the target type is non-null.
                    categoryResponse.value = response.body() as ResponseCategoryProducts
                }

                override fun onFailur(t: Exception?) {
                    // If the tag were 5 and the message "timeout", the text would be "error code 5
                    // timeout"; a null exception puts "null" in place of the message.
                    error.value = OnError(Constants.TAG_CATEGORY_PRODUCTS, "error code ${Constants.TAG_CATEGORY_PRODUCTS} ${t?.message}")
                }
            })
    }

    fun onCategory(): LiveData<ResponseCategoryProducts> {
        return categoryResponse
    }

    fun onError(): LiveData<OnError> {
        return error
    }

}
