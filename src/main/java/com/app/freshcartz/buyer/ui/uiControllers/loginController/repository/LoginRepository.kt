/*
 * Sends the login, social sign-in, app configuration and version-check requests through one
 * Retrofit service built when the repository is created. Each public method builds its call,
 * queues it and returns at once. Its result later reaches the caller's ResponseHandler. Every
 * method reports in the same way: a 2xx reply goes to onSuccess with the caller's tag and the raw
 * Response, and any other reply or transport error goes to onFailur as an Exception. When the
 * handler is null, the outcome is dropped.
 */
package com.app.freshcartz.buyer.ui.uiControllers.loginController.repository

import android.content.Context

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.forceupdate.VersionInfo
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.AppConfig
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.Login

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Instances can come from injection or from getInstance. Both paths run the same init, so each
 * instance builds its own service.
 */
class LoginRepository @Inject constructor(){
    private var apiInterface: APIInterface? = null

    init {
        // MyApplication.getInstances() must already return non-null when this runs, or the !!
        // throws during construction.
        apiInterface = APIClient.getClient(MyApplication.getInstances()!!).create(APIInterface::class.java)
    }
    companion object{
        private var holder: LoginRepository? = null

        /**
         * Creates a repository on the first call and hands back that same object on every later
         * call. Instances made by injection are never stored in holder.
         */
        fun getInstance(): LoginRepository {
            if (holder == null) {
                holder = LoginRepository()
            }
            return holder as LoginRepository
        }
    }

    /**
     * The tag is passed back unchanged to onSuccess, so one handler can tell which request
     * finished. It is not passed to onFailur, so failures cannot be told apart by tag.
     */
    fun login(tag: Int, userName: String?, password: String?, user_dial_code: String?, user_country_iso: String?, firebaseToken: String, guestToken: String?, listner: ResponseHandler?) {
        val call = apiInterface!!.login(userName, password, user_dial_code, user_country_iso, firebaseToken, guestToken)

        call!!.enqueue(object : Callback<Login?> {
            override fun onResponse(call: Call<Login?>, response: Response<Login?>) {

                listner?.let {
                    // Retrofit's isSuccessful means an HTTP code from 200 to 299. For example, a
                    // 401 reply goes to onFailur with its status message, such as "Unauthorized",
                    // and its body is never read here.
                    if (response.isSuccessful)
                        it.onSuccess(tag, response)
                    else
                        it.onFailur(Exception(response.message()))
                }
            }

            // Reached for network or parsing errors, not for HTTP error codes. The call is
            // cancelled, then the error's localized message is wrapped in a new Exception.
            override fun onFailure(call: Call<Login?>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

    /**
     * Follows the same callback rules as login. The service call receives guestToken before
     * firebaseToken.
     */
    fun loginByFB(tag: Int, fbToken: String?, firebaseToken: String, guestToken: String?, listner: ResponseHandler?) {
        val call = apiInterface!!.loginByFB(fbToken, guestToken, firebaseToken)

        call!!.enqueue(object : Callback<Login?> {
            override fun onResponse(call: Call<Login?>, response: Response<Login?>) {

                listner?.let {
                    if (response.isSuccessful)
                        it.onSuccess(tag, response)
                    else
                        it.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<Login?>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

    /**
     * Follows the same callback rules as login, sending the Google code with the Firebase and
     * guest tokens.
     */
    fun loginByGoogle(tag: Int, code: String?, firebaseToken: String, guestToken: String?, listner: ResponseHandler?) {
        val call = apiInterface!!.loginByGoogle(code, firebaseToken, guestToken)

        call!!.enqueue(object : Callback<Login?> {
            override fun onResponse(call: Call<Login?>, response: Response<Login?>) {
                listner?.let {
                    if (response.isSuccessful)
                        it.onSuccess(tag, response)
                    else
                        it.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<Login?>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

     /**
      * Sends only the token. Unlike the other sign-ins, no Firebase or guest token is included.
      */
     fun appleSignIn(tag: Int, token: String, listner: ResponseHandler?) {
        val call = apiInterface!!.appleSignIn(token)

        call!!.enqueue(object : Callback<Login?> {
            override fun onResponse(call: Call<Login?>, response: Response<Login?>) {
                listner?.let {
                    if (response.isSuccessful)
                        it.onSuccess(tag, response)
                    else
                        it.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<Login?>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

    /**
     * The service call receives the address first, then the latitude and the longitude. A
     * successful reply carries an AppConfig body inside the Response.
     */
    fun getConfiguration(tag: Int, lat: String, long: String, address: String, listner: ResponseHandler?) {
        val configuration = apiInterface!!.getConfiguration(address, lat, long)
        configuration!!.enqueue(object : Callback<AppConfig?> {
            override fun onResponse(call: Call<AppConfig?>, response: Response<AppConfig?>) {
                listner?.let {
                    if (response.isSuccessful)
                        it.onSuccess(tag, response)
                    else
                        it.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<AppConfig?>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }
    fun checkForUpdate(tag: Int, contxt: Context?, listner: ResponseHandler?) {
        // A null contxt throws here. If DataHolder.getInstance() returns null, isDeviceId is null
        // and the !! on the next line throws.
        val isDeviceId = DataHolder.getInstance()?.initializeDeviceId(contxt!!)
        // Apart from the device id, every argument is a fixed literal, including the package name,
        // so each call sends the same values.
        val versionCall = apiInterface!!.checkForUpdate(isDeviceId!!, "1", "com.app.freshcartz.buyer", "1")
        versionCall!!.enqueue(object : Callback<VersionInfo?> {
            override fun onResponse(call: Call<VersionInfo?>, response: Response<VersionInfo?>) {
                listner?.let {
                    if (response.isSuccessful)
                        it.onSuccess(tag, response)
                    else
                        it.onFailur(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<VersionInfo?>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }

}
