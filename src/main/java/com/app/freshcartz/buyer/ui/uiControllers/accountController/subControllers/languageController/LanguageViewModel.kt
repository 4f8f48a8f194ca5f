/*
 * Wraps one Repository language request for a screen. The screen calls languageresponse(), then
 * observes onlanguageUpdate() for the data and onError() for failures. Both return the same
 * LiveData objects that the callback sets.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

/**
 * Fetches the language list. Results go to languageResponse and failures go to languageError.
 */
class LanguageViewModel :ViewModel() {

    var languageResponse:MutableLiveData<LanguageResponse> = MutableLiveData()
    var languageError:MutableLiveData<OnError> = MutableLiveData()
    var error:MutableLiveData<OnError> = MutableLiveData()
    fun onError():LiveData<OnError>{
        return languageError
    }
   /**
    * Each call starts a new request tagged TAG_LANGUAGE, and each reply overwrites the previous
    * value.
    */
   fun languageresponse(){
       val repository=Repository.getInstance()!!
       repository.language(Constants.TAG_LANGUAGE,object:ResponseHandler{
           override fun onSuccess(tag: Int, response: Response<*>) {
               // The body is cast without a check, so an empty or differently typed body throws
               // here instead of reaching languageError.
               languageResponse.value= response.body() as LanguageResponse
           }

           override fun onFailur(t: Exception?) {
               languageError.value = OnError(Constants.TAG_LANGUAGE,"error code ${Constants.TAG_LANGUAGE} ${t?.message}")
           }

       })
    }
    fun onlanguageUpdate(): LiveData<LanguageResponse> {
        return languageResponse
    }
}
