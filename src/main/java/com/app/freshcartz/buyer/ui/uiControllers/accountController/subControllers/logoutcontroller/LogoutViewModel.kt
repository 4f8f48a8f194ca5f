/*
 * Sends logout and account-deletion requests through the Repository singleton and publishes each
 * result as LiveData for a screen to observe. Each call passes an anonymous ResponseHandler: a
 * success puts the body into that call's own LiveData, and a failure from either call goes to the
 * shared error stream.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.logoutcontroller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class LogoutViewModel : ViewModel() {
    public var logoutResponse = MutableLiveData<CommonData>()
    public var deleteResponse = MutableLiveData<CommonData>()
    var logoutError = MutableLiveData<OnError>()
    var error = MutableLiveData<OnError>()

    /**
     * Read-only view of the error stream that both logoutFromApp and deleteAccount write to.
     */
    fun onError(): LiveData<OnError> {
        return error
    }

    public fun logoutFromApp(){
        // The !! makes this throw if the repository singleton is null.
        var services = Repository.getInstance()!!

        services.logoutApi(Constants.TAG_CURRENCY, object : ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {
                // Assigning value only works on the main thread, and a null body makes this cast
                // throw.
                logoutResponse.value = response.body() as CommonData

            }

            override fun onFailur(t: Exception?) {

                // The message joins the tag with the exception text, which prints as null when t
                // is null.
                error.value =
                    OnError(Constants.TAG_CURRENCY, "error code ${Constants.TAG_CURRENCY} ${t?.message}")
            }

        })

    }



    public fun deleteAccount(){
        var services = Repository.getInstance()!!

        services.deleteAccountApi(Constants.TAG_CURRENCY, object : ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {
                // The body goes to deleteResponse, so observers of the logout result never see it.
                deleteResponse.value = response.body() as CommonData

            }

            override fun onFailur(t: Exception?) {

                error.value =
                    OnError(Constants.TAG_CURRENCY, "error code ${Constants.TAG_CURRENCY} ${t?.message}")
            }

        })

    }

    fun onLogoutUpdate(): LiveData<CommonData> {
        return logoutResponse
    }

    fun onDeleteUpdate(): LiveData<CommonData> {
        return deleteResponse
    }

}
