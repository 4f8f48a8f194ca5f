/*
 * Backs the forgot-password screen: forgotPassword validates the binding's email or phone field,
 * fills the request fields from the form and hands them to ForgotPasswordRepository with a
 * callback. The callback publishes the parsed body to forgotResponse or an OnError to forgotError,
 * which the screen reads through onForgotPwd and onLoginError. progressDialogLiveData gets
 * Constants.PROGRESS_DIALOG just before the request goes out. The request values are properties
 * kept on the model between calls, not locals.
 */
package com.app.freshcartz.buyer.ui.uiControllers.loginController

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityForgotPasswordBinding
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.forgotPasswordController.model.ForgotPasswordApiResponse
import com.app.freshcartz.buyer.ui.uiControllers.forgotPasswordController.repository.ForgotPasswordRepository
import com.app.freshcartz.buyer.utils.Constants
import retrofit2.Response
import java.util.Locale

class ForgotPwdModel(ctx: Application): AndroidViewModel(ctx) {
    val TAG: String = "Forgot Password model"
    var forgotResponse: MutableLiveData<ForgotPasswordApiResponse> = MutableLiveData()
    var forgotError: MutableLiveData<OnError> = MutableLiveData()
    var progressDialogLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * These four hold the values from the latest forgotPassword call; the email path resets only
     * user_email and withPhone, so phone_code and user_country_iso keep whatever an earlier phone
     * attempt stored.
     */
    var phone_code:String = ""
    var user_email:String = ""
    var user_country_iso:String = ""
    var withPhone:String = ""

    /**
     * Any non-empty forgotPwdWithPhone takes the phone path below, an empty one the email path.
     */
    fun forgotPassword(binding: ActivityForgotPasswordBinding, labelManager: LabelManager, forgotPwdWithPhone:String) {
        if (!isValidCredential(binding, labelManager, forgotPwdWithPhone)) {
            return
        }

        // Set only after validation passes, so a rejected form never signals the progress dialog.
        progressDialogLiveData!!.value = Constants.PROGRESS_DIALOG

        if(forgotPwdWithPhone.length > 0){
            var code = binding.phoneCode.selectedCountryCodeWithPlus
            var iso = binding.phoneCode.selectedCountryNameCode.lowercase(Locale.getDefault())
            // Joins the dial code and the lowercased country code, e.g. "+91" and "IN" give
            // "+91-in", while user_country_iso keeps "IN" as returned.
            phone_code = "$code-$iso"
            user_country_iso = binding.phoneCode.selectedCountryNameCode
            withPhone = Constants.one.toString()
            user_email = ""
        }else{
            withPhone = Constants.zero.toString()
            user_email = binding.email.text.toString()
        }

        val repository = ForgotPasswordRepository.getInstance()!!
        // The phone field text is sent in both modes, so an email request still carries whatever
        // the phone box holds.
        repository.forgotPassword(Constants.TAG_FORGOT_PASSWORD, user_email, binding.phone.text.toString(),
            user_country_iso, phone_code, withPhone, Constants.LOGIN_TYPE, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    forgotResponse.value = response.body() as ForgotPasswordApiResponse
                }

                override fun onFailur(t: Exception?) {
                    forgotError.value = OnError(
                        Constants.TAG_FORGOT_PASSWORD,
                        "error code ${Constants.TAG_FORGOT_PASSWORD} ${t?.message}"
                    )
                }
            })
    }


    fun onForgotPwd(): LiveData<ForgotPasswordApiResponse> {
        return forgotResponse!!
    }

    fun onLoginError(): LiveData<OnError> {
        return forgotError!!
    }

    private fun isValidCredential(
        binding: ActivityForgotPasswordBinding,
        labelManager: LabelManager,
        forgotPwdWithPhone: String
    ): Boolean {

        // Only the exact string "1" selects the phone check; every other value, empty included,
        // checks the email field. The required-field message comes from the label manager in the
        // language code stored in DataHolder's store, and clearing the error on success removes a
        // message left by an earlier failed attempt.
        if(forgotPwdWithPhone == "1"){
            if (binding.phone.text.toString().trim().isEmpty()) {
                binding.inputLayoutPhone.setError(labelManager.getValueForKey("buyerapp_app_error_field_required", DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")))
                return false
            } else {
                binding.inputLayoutPhone.setError(null)
            }
        }else{
            if (binding.email.text.toString().trim().isEmpty()) {
                binding.inputLayoutEmail.setError(labelManager.getValueForKey("buyerapp_app_error_field_required", DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")))
                return false
            } else {
                binding.inputLayoutEmail.setError(null)
            }
        }
        return true
    }
}
