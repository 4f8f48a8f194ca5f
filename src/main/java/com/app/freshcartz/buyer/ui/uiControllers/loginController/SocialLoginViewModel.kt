/*
 * Runs Facebook, Google and Apple sign-in requests through LoginRepository and publishes the
 * parsed Login body to loginResponse or an OnError to loginError, exposed by onLogin and
 * onLoginError. The Facebook and Google paths need the Firebase instance ID token cached in
 * PrefStore: when it is empty they call getToken, which fetches it asynchronously, saves it and
 * re-enters the same login method, which then finds the token and sends the request. sendToken
 * pushes the cached token to Repository without a callback.
 */
package com.app.freshcartz.buyer.ui.uiControllers.loginController

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.Login
import com.app.freshcartz.buyer.ui.uiControllers.loginController.repository.LoginRepository
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import retrofit2.Response

class SocialLoginViewModel(ctx: Application) : AndroidViewModel(ctx) {
    val TAG: String = "Social Login view model"
    var loginResponse: MutableLiveData<Login> = MutableLiveData()
    var loginError: MutableLiveData<OnError> = MutableLiveData()


    fun login(fbToken:String, guestToken: String) {
        val prefStore = PrefStore(getApplication())

        // Firebase instance ID token
        val firebaseToken = prefStore.prefToken!!
        if (firebaseToken.isEmpty()){
            getToken(fbToken, false, guestToken)
        }else {
            var repository = LoginRepository.getInstance()!!
            // Here guestToken comes before the Firebase token, the reverse of loginByGoogle's
            // order. The error carries tag TAG_LOGIN_FB, but its message text embeds TAG_LOGIN.
            repository.loginByFB(Constants.TAG_LOGIN_FB, fbToken, guestToken, prefStore.prefToken!!, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    loginResponse.value = response.body() as Login
                }
                override fun onFailur(t: Exception?) {
                    loginError.value = OnError(Constants.TAG_LOGIN_FB, "error code ${Constants.TAG_LOGIN} ${t?.message}")
                }
            })
        }
    }

    fun loginByGoogle(code: String, guestToken: String) {
        val prefStore = PrefStore(getApplication())

        // Firebase instance ID token
        val firebaseToken = prefStore.prefToken!!
        if (firebaseToken.isEmpty()) {
            // fetch a new Firebase instance ID token first
            getToken(code,true,guestToken)
        } else {
            val repository = LoginRepository.getInstance()!!
            // The Firebase token precedes guestToken here, unlike loginByFB.
            repository.loginByGoogle(Constants.TAG_LOGIN_GOOGLE, code, prefStore.prefToken!!, guestToken, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    loginResponse.value = response.body() as Login
                }

                override fun onFailur(t: Exception?) {
                    loginError.value = OnError(Constants.TAG_LOGIN_GOOGLE, "error code ${Constants.TAG_LOGIN} ${t?.message}")
                }
            })
        }
    }

    fun onLogin(): LiveData<Login> {
        return loginResponse!!
    }

    fun onLoginError(): LiveData<OnError> {
        return loginError!!
    }

    /**
     * When isGoogleLogin is true, fbToken carries the Google code; it passes through untouched to
     * whichever login method the flag selects. On failure nothing is saved and no request is sent,
     * and the error uses the Google or Facebook tag to match the caller.
     */
    fun getToken(fbToken: String, isGoogleLogin: Boolean, guestToken: String) {
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // A failed fetch is logged and published through loginError.
                    Log.w(TAG, "getInstanceId failed", task.exception)
                    loginError.value = OnError(if (isGoogleLogin) Constants.TAG_LOGIN_GOOGLE else Constants.TAG_LOGIN_FB, "error code ${Constants.TAG_LOGIN} ${task.exception?.message}")
                    return@OnCompleteListener
                }

                // Get new Instance ID token
                val firebaseToken = task.result?.token as String
                // Saving before re-entering ends the round trip: the repeated login call reads a
                // non-empty prefToken and takes the request branch.
                PrefStore(getApplication()).savePrefToken(firebaseToken)
                if (!isGoogleLogin)
                   login(fbToken, guestToken)
                else
                    loginByGoogle(fbToken, guestToken)

            })
    }

    /**
     * Unlike the other two paths, Apple sign-in sends no Firebase token.
     */
    fun appleSignIn(token: String) {
        var repository = LoginRepository.getInstance()!!


        repository.appleSignIn(Constants.TAG_APPLE_SIGNIN, token, object : ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {
                loginResponse.value = response.body() as Login

                // A status other than Constants.SUCCESS clears the token held in DataHolder, after
                // the body has already been set on loginResponse.
                if((loginResponse.value as Login).status != Constants.SUCCESS){
                    DataHolder.getInstance()!!.token = ""
                }

            }
            override fun onFailur(t: Exception?) {
                loginError.value = OnError(Constants.TAG_LOGIN, "error code ${Constants.TAG_LOGIN} ${t?.message}")
            }
        })
    }

    fun sendToken() {
        val repository: Repository = Repository.getInstance()!!
        // Tag 2 and a null handler mean no result comes back to this model; the token is read
        // straight from PrefStore as last saved.
        repository.sendToken(2, PrefStore(getApplication()).prefToken, Constants.DEVICE_TYPE.toString(), null)
    }
}
