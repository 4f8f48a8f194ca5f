/*
 * ViewModel for a change-email form: it checks the form fields through the view binding, then
 * calls ChangeEmailRepository and publishes the outcome through LiveData for the screen to
 * observe. changeemail sends the new email, confirmation and password and posts a CommonData or an
 * OnError. configureEmail sends only the two emails and posts a SocialSignInWithoutPHEmailVM or an
 * OnError to the login pair. Both share isValidCredential, which still requires a non-empty
 * password field, and both set loaderLiveData before calling the repository.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityChangeEmailBinding
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.repository.ChangeEmailRepository
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.SocialSignInWithoutPHEmailVM
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utils

import retrofit2.Response

class ChangeEmailViewModel : ViewModel() {
    /**
     * Observable outputs: the change-email pair is fed by changeemail, and the login pair by
     * configureEmail.
     */
    var changeemailResponse = MutableLiveData<CommonData>()
    var changeemailError = MutableLiveData<OnError>()
    /**
     * Set to "Loader" just before each repository call; nothing in this class resets it.
     */
    var loaderLiveData = MutableLiveData<String>()
    var loginResponse = MutableLiveData<SocialSignInWithoutPHEmailVM>()
    var loginError = MutableLiveData<OnError>()

    /**
     * Stops before any request when validation fails; binding must be non-null, or the !! inside
     * validation throws.
     */
    fun changeemail(binding: ActivityChangeEmailBinding?, labelManager: LabelManager, context: Context) {
        if (!isValidCredential(binding, labelManager, context)) {
            return
        }
        loaderLiveData.value = "Loader"
        ChangeEmailRepository.getInstance()!!
            .changeEamil(
                Constants.TAG_CHANGE_EMAIL,
                binding!!.etNewEmail.text.toString().trim(),
                binding.etConfirmEmail.text.toString().trim(),
                binding.etPassword.text.toString().trim(),
                object : ResponseHandler {
                    override fun onSuccess(tag: Int, response: Response<*>) {

                        println("successfull register")
                        // A non-null cast, so a null response body throws here instead of posting
                        // a value.
                        changeemailResponse.value = response.body() as CommonData

                    }

                    override fun onFailur(t: java.lang.Exception?) {
                        // The message combines the tag with the exception message; a null
                        // exception yields the text "null" in it.
                        changeemailError.value = OnError(Constants.TAG_CHANGE_EMAIL, "error code ${Constants.TAG_CHANGE_EMAIL} ${t?.message}")

                    }
                })
    }
    /**
     * Same gate and loader as changeemail, but the password is not sent and results go to
     * loginResponse/loginError.
     */
    fun configureEmail(
        binding: ActivityChangeEmailBinding?,
        labelManager: LabelManager,
        context: Context
    ) {

        if (!isValidCredential(binding, labelManager, context)) {
            return
        }

        loaderLiveData.value = "Loader"
        ChangeEmailRepository.getInstance()!!
            .configureUpdateEmail(
                Constants.TAG_CONFIGURE_EMAIL,
                binding!!.etNewEmail.text.toString().trim(),
                binding.etConfirmEmail.text.toString().trim(),
                object : ResponseHandler {
                    override fun onSuccess(tag: Int, response: Response<*>) {
                        loginResponse.value = response.body() as SocialSignInWithoutPHEmailVM
                        // The body is posted first, so observers receive it whatever the status
                        // is.
                        if (loginResponse.value!!.status == Constants.SUCCESS) {
                            loginResponse.value = response.body() as SocialSignInWithoutPHEmailVM

                        } else {

                            // Any status other than Constants.SUCCESS empties the token held by
                            // the shared DataHolder.
                            DataHolder.getInstance()!!.token = ""
                        }

                    }

                    override fun onFailur(t: java.lang.Exception?) {
                        // Reported under TAG_LOGIN, not the change-email tag.
                        loginError.value = OnError(
                            Constants.TAG_LOGIN,
                            "error code ${Constants.TAG_LOGIN} ${t?.message}"
                        )

                    }
                })
    }


    /**
     * Exposes changeemailResponse as read-only LiveData.
     */
    fun onChangeEmail(): LiveData<CommonData> {
        return changeemailResponse
    }


    // Shows field errors on the form and returns true only when all fields are filled, valid and the emails match
    private fun isValidCredential(binding: ActivityChangeEmailBinding?, labelManager: LabelManager, context: Context): Boolean {
        // Asserts a non-null binding once, so the checks below can use it directly.
        binding!!
        // Each check sets a localized label looked up by key and the stored "lang_code"; none
        // returns early, so every empty or malformed field is flagged in one pass.
        if (binding.etNewEmail.text.toString().trim().isEmpty()) binding.inputLayoutNewEmail.error = labelManager.getValueForKey("buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(context).getString("lang_code"))
        if (!Utils.isEmailValid(binding.etNewEmail.text.toString().trim()) && binding.etNewEmail.text.toString().trim().isNotEmpty()) binding.inputLayoutNewEmail.error = labelManager.getValueForKey(
            "buyerapp_error_invalid_email",DataHolder.getInstance()!!.getStore(context).getString("lang_code")
        )
        if (binding.etConfirmEmail.text.toString().trim().isEmpty()) binding.inputLayoutConfirmEmail.error = labelManager.getValueForKey(
            "buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(context).getString("lang_code")
        )
        if (!Utils.isEmailValid(binding.etConfirmEmail.text.toString().trim()) && binding.etConfirmEmail.text.toString().trim().isNotEmpty()) binding.inputLayoutConfirmEmail.error = labelManager.getValueForKey(
            "buyerapp_error_invalid_email",DataHolder.getInstance()!!.getStore(context).getString("lang_code")
        )
        // Only the password check takes focus; it checks emptiness alone, not format.
        if (binding.etPassword.text.toString().trim().isEmpty()) {
            binding.etPassword.requestFocus()
            binding.inputLayoutPassword.error = labelManager.getValueForKey("buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(context).getString("lang_code"))
        }

        if(binding.etNewEmail.text.toString().trim()!=binding.etConfirmEmail.text.toString().trim()){
            binding.etConfirmEmail.requestFocus()
            binding.inputLayoutConfirmEmail.error = labelManager.getValueForKey(
                "buyerapp_new_email_confirm_email_not_match",DataHolder.getInstance()!!.getStore(context).getString("lang_code"))
            binding.inputLayoutNewEmail.error = labelManager.getValueForKey(
                "buyerapp_new_email_confirm_email_not_match",DataHolder.getInstance()!!.getStore(context).getString("lang_code"))
            return false
        }

        // Errors are cleared only when every field passes, so failed runs leave earlier labels
        // visible.
        if (binding.etNewEmail.text.toString().trim().isNotEmpty() &&
            binding.etConfirmEmail.text.toString().trim().isNotEmpty() &&
            binding.etPassword.text.toString().trim().isNotEmpty() &&
            Utils.isEmailValid(binding.etNewEmail.text.toString().trim()) &&
            Utils.isEmailValid(binding.etConfirmEmail.text.toString().trim())

        ) {

            binding.inputLayoutNewEmail.error = null
            binding.inputLayoutConfirmEmail.error = null
            binding.inputLayoutPassword.error = null
            return true
        }
        // Reached when the emails match but something is empty or malformed, for example both
        // emails "abc".
        return false
    }

}
