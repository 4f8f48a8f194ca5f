/*
 * Loads top-level and child category lists through CategoryRepository into separate LiveData.
 * Failures from both kinds of request share one error stream and are told apart by the tag in
 * OnError. fetchCategory fills categoryResponse, and fetchCategoryChild fills
 * categoryResponse_Child. onCategoryChild swaps in a fresh live data, so it has to be called and
 * observed before a child response arrives.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.CategoryResponse
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.repository.CategoryRepository
import com.app.freshcartz.buyer.utils.Constants
import retrofit2.Response

class CategorViewModel(ctx: Application) : AndroidViewModel(ctx) {

    var categoryResponse: MutableLiveData<CategoryResponse> = MutableLiveData()
    /**
     * Kept apart from categoryResponse so that a child fetch never overwrites the top-level list.
     */
    var categoryResponse_Child: MutableLiveData<CategoryResponse> = MutableLiveData()
    /**
     * Shared by both fetches; the OnError tag is TAG_CATEGORY or TAG_CATEGORY_CHILD.
     */
    var error: MutableLiveData<OnError> = MutableLiveData()

    fun fetchCategory(page: String, parent_category_id: String) {
        val repository = CategoryRepository.getInstance()
        repository.getCategory(Constants.TAG_CATEGORY, page, parent_category_id,
                object : ResponseHandler {
                    override fun onSuccess(tag: Int, response: Response<*>) {
                        categoryResponse.value = response.body() as CategoryResponse
                    }

                    override fun onFailur(t: Exception?) {
                        error.value = OnError(Constants.TAG_CATEGORY, "error code ${Constants.TAG_CATEGORY} ${t?.message}")
                    }
                })
    }
    fun onCategory(): LiveData<CategoryResponse> {
        return categoryResponse
    }

    fun fetchCategoryChild(page: String, parent_category_id: String) {
        val repository = CategoryRepository.getInstance()
        repository.getCategory(Constants.TAG_CATEGORY_CHILD, page, parent_category_id,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // The property is read when the response arrives, so the value goes to
                    // whichever live data onCategoryChild last installed.
                    categoryResponse_Child.value = response.body() as CategoryResponse
                }

                override fun onFailur(t: Exception?) {
                    error.value = OnError(Constants.TAG_CATEGORY_CHILD, "error code ${Constants.TAG_CATEGORY_CHILD} ${t?.message}")
                }
            })
    }
    fun onCategoryChild(): LiveData<CategoryResponse> {
        // Each call drops the earlier instance, so its observers get no further child results, and
        // a result that already arrived is not replayed to the new one.
        categoryResponse_Child = MutableLiveData()
        return categoryResponse_Child
    }
    fun onError(): LiveData<OnError> {
        return error
    }

}
