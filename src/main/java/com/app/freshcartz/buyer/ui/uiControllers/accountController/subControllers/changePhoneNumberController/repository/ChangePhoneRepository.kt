/*
 * Wraps four Retrofit calls of the phone change, signup OTP and password reset flows behind one
 * helper that enqueues them asynchronously. Each public method builds its call from the shared
 * APIInterface and hands it, with a caller-chosen tag, to enqueue, which routes the reply to a
 * ResponseHandler. One instance is kept in the companion object.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changePhoneNumberController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Phone change and phone OTP calls. Each reports a 2xx reply to onSuccess with its tag, and any
 * other status or a network error to onFailur.
 */
class ChangePhoneRepository {
    private var apiInterface: APIInterface? = null

    init {
        // Needs MyApplication's instance to exist; the !! throws if it is null.
        apiInterface = APIClient.getClient(MyApplication.getInstances()!!).create(APIInterface::class.java)
    }

    companion object {
        private var holder: ChangePhoneRepository? = null
        /**
         * The first call creates the instance and later calls return the same one, so every caller
         * shares one APIInterface.
         */
        fun getInstance(): ChangePhoneRepository? {
            if (holder == null) {
                holder = ChangePhoneRepository()
            }
            return holder
        }
    }

    fun getOtpForNewAndOldPhone(tag: Int, updatePhoneStatus: Int, phone: String, dialCode: String, isoCode: String, listner: ResponseHandler?) {
        enqueue(tag, apiInterface!!.getOtpForNewAndOld(updatePhoneStatus, phone, dialCode, isoCode), listner)
    }

    fun validateOtpForNewAndOldPhone(tag: Int, otpType: Int, otp: String, listner: ResponseHandler?) {
        enqueue(tag, apiInterface!!.validateOtpForNewAndOld(otpType, otp), listner)
    }

    fun validateOtpForSignUp(tag: Int, userId: Int, otp: String, listner: ResponseHandler?) {
        enqueue(tag, apiInterface!!.validateOtpForSignUp(userId, otp), listner)
    }

    fun resetPasswordInCaseOfPhone(tag: Int, newPassword: String, confirmPassword: String, userId: String, token: String, listner: ResponseHandler?) {
        enqueue(tag, apiInterface!!.resetPwd(newPassword, confirmPassword, userId, token), listner)
    }

    /**
     * The tag is handed back unchanged so one handler can tell which request a reply belongs to;
     * with a null handler the reply is dropped.
     */
    private fun <T> enqueue(tag: Int, call: Call<T>, listner: ResponseHandler?) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        // response.message() is the HTTP reason phrase, so the body of an error
                        // reply is not passed on.
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                call.cancel()
                listner?.onFailur(Exception(t.localizedMessage))
            }
        })
    }
}
