/*
 * Posts a language id to the server through Repository.Setlanguage and exposes the outcome as
 * LiveData. A screen calls set_languageresponse() and observes onlanguageUpdate() and onError(),
 * which return the fields the callback writes.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

/**
 * Sends the chosen language id to the server. The reply arrives as CommonData in languageResponse,
 * and failures go to languageError.
 */
class SetLanguageViewModel :ViewModel() {

    var languageResponse:MutableLiveData<CommonData> = MutableLiveData()
    var languageError:MutableLiveData<OnError> = MutableLiveData()
    var error:MutableLiveData<OnError> = MutableLiveData()

    fun onError():LiveData<OnError>{
        return languageError
    }
   /**
    * language_id is passed on unchanged. Each call sends one request under TAG_SET_LANGUAGE, and a
    * later reply replaces an earlier value.
    */
   fun set_languageresponse(language_id:String){
       val repository=Repository.getInstance()!!
       repository.Setlanguage(Constants.TAG_SET_LANGUAGE,language_id,object:ResponseHandler{
           override fun onSuccess(tag: Int, response: Response<*>) {
               languageResponse.value= response.body() as CommonData
           }

           override fun onFailur(t: Exception?) {
               // The message joins the tag and the exception text, and a null exception leaves the
               // text "null".
               languageError.value = OnError(Constants.TAG_SET_LANGUAGE, "error code ${Constants.TAG_SET_LANGUAGE} ${t?.message}")
           }

       })
    }


    fun onlanguageUpdate(): LiveData<CommonData> {
        return languageResponse
    }
}
