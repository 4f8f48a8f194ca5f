/*
 * Validates the buyer registration form held in an ActivityRegisterBinding and, only when it
 * passes, sends the sign-up request through RegisterRepository. isValidCredential writes error
 * text onto the binding's input layouts. register then posts a progress marker and hands the
 * trimmed field values to the repository. The repository callback publishes either the Register
 * body or an OnError, and the screen reads them through onRegister and onRegisterError. Error
 * labels are looked up through LabelManager in the language stored under "lang_code". The phone
 * length limits come from the same DataHolder store.
 */
package com.app.freshcartz.buyer.ui.uiControllers.registerController

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityRegisterBinding
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.registerController.repository.RegisterRepository
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import retrofit2.Response
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class RegisterViewModel(ctx: Application) : AndroidViewModel(ctx) {

    /**
     * The application context, used only for reading the phone length limits, so no Activity is
     * held by this view model.
     */
    private val context: Context = this@RegisterViewModel.getApplication<Application>().applicationContext
    var allFildsCheked: Boolean = false
    var registerResponse: MutableLiveData<Register> = MutableLiveData<Register>()
    var registerError: MutableLiveData<OnError?> = MutableLiveData()
    /**
     * Set to Constants.PROGRESS_DIALOG just before a request is sent, so the screen can show a
     * progress dialog while it waits.
     */
    var progressDialogLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Nothing is sent and no LiveData changes unless isValidCredential returns true.
     * signUpWithPhone is passed through unchanged and also decides whether displayPhoneNo is
     * blank.
     */
    fun register(binding: ActivityRegisterBinding?, labelManager: LabelManager, signUpWithPhone: String) {
        if (isValidCredential(binding, labelManager, signUpWithPhone)) {

            progressDialogLiveData.value = Constants.PROGRESS_DIALOG
            // isValidCredential has already asserted binding non-null, so a null binding throws
            // there before this line is reached.
            binding!!

            var phoneNo = "";

            var phoneCode = "";
            phoneNo = binding.phone.text.toString().trim()
            // Joins the dial code with plus, a hyphen and the lowercased region code; for example
            // "+44" and "GB" give "+44-gb".
            phoneCode = binding.phoneCode.selectedCountryCodeWithPlus + "-" + binding.phoneCode.selectedCountryNameCode.lowercase(Locale.getDefault())
            var displayPhoneNo = "";
            // An empty signUpWithPhone sends an empty display number; any other value, "0"
            // included, sends phoneCode.
            if (signUpWithPhone.equals("")) {
                displayPhoneNo = ""
            } else {
                displayPhoneNo = phoneCode
            }
            val countryCode = binding.phoneCode.selectedCountryCodeWithPlus
            val countryNameCode = binding.phoneCode.selectedCountryNameCode
            val newsLetter: String
            // The newsletter checkbox is sent as the string "1" or "0".
            if (binding.cbNewsLetter.isChecked()) {
                newsLetter = "1"
            } else {
                newsLetter = "0"
            }

            // The !! throws if the repository has no instance.
            val registerRepository = RegisterRepository.getInstance()!!
            registerRepository.registerUser(
                Constants.TAG_REGISTER, binding.name.text.toString().trim(), binding.userName.text.toString().trim(),
                binding.email.text.toString().trim(),
                binding.password.text.toString().trim(), phoneNo, displayPhoneNo, countryNameCode, signUpWithPhone, newsLetter,
                object : ResponseHandler {

                    // The unchecked cast expects the response body to be a non-null Register.
                    override fun onSuccess(tag: Int, response: Response<*>) {
                        registerResponse.value = response.body() as Register
                    }

                    override fun onFailur(t: Exception?) {
                        // The message reads "error code", then the register tag, then the
                        // exception text. A null exception yields the text "null".
                        registerError.value = OnError(Constants.TAG_REGISTER, "error code " + Constants.TAG_REGISTER + " " + t?.message)
                    }
                })

        }

    }

    fun onRegister():
            LiveData<Register> {
        return registerResponse
    }

    fun onRegisterError():
            LiveData<OnError?> {
        return registerError
    }

    /**
     * Required-field checks only set error text and do not set hasFieldError. Empty fields are
     * caught by the presence checks at the end, while format, strength and length problems set
     * hasFieldError.
     */
    private fun isValidCredential(binding: ActivityRegisterBinding?,
                                  labelManager: LabelManager, signUpWithPhone: String): Boolean {
        binding!!
        var hasFieldError = false
        if (binding.name.text.toString().length == 0) {
            binding.inputLayoutName.error = labelManager.getValueForKey("buyerapp_app_error_field_required",
                DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"));


        }
        if (binding.userName.text.toString().trim().length == 0) {
            binding.inputLayoutUserName.error = labelManager.getValueForKey("buyerapp_app_error_field_required",
                DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"));

        }
        // The username is flagged only when it fails Utils.isValidPassword and has 1 to 3
        // characters after trimming. For example, a failing "ab1" is flagged, but a failing
        // "abcde" is not flagged here.
        if (!Utils.isValidPassword(binding.userName.text.toString()
                .trim()) && binding.userName.text.toString().trim().length != 0 && binding.userName.text.toString().trim().length < 4) {
            binding.inputLayoutUserName.error = "Username must be four character long and alphanumeric";
            hasFieldError = true

        }
        if (binding.email.text.toString().trim().length == 0) {
            binding.inputLayoutEmail.error = labelManager.getValueForKey("buyerapp_app_error_field_required",
                DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"));

        }
        // An email is checked for format only when it is non-blank, so an empty email shows only
        // the required-field error.
        if (!Constants.isValidEmail(binding.email.text.toString()
                .trim()) && binding.email.text.toString().trim().length !=
            0) {
            if (binding.email.text.length > 0) {
                binding.inputLayoutEmail.error = labelManager.getValueForKey("buyerapp_error_invalid_email",
                    DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"));
                hasFieldError = true
            }
        }
        if (binding.password.text.toString().trim().length == 0) {
            binding.inputLayoutPassword.error = labelManager.getValueForKey("buyerapp_app_error_field_required",
                DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"));
        }
        if ((binding.confirmpassword.text.toString().trim().length == 0)) {

            binding.inputLayoutConfirmPassword.error = labelManager.getValueForKey("buyerapp_app_error_field_required"
                , DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"));
        }
        // This is an if/else-if chain, so at most one of these four password outcomes is applied.
        // The first case covers both fields being short and failing the check. For example,
        // password "abc" with confirm "abcdefgh" skips the first case, because confirm has 8
        // characters, and flags only the password.
        if (!Utils.isValidPassword(binding.confirmpassword.text.toString()
                .trim()) && binding.confirmpassword.text.toString().trim().length != 0 && binding.confirmpassword.text.toString()
                .trim().length < 8 && !Utils.isValidPassword(binding.password.text.toString()
                .trim()) && binding.password.text.toString().trim().length !=
            0 && binding.password.text.toString().trim().length < 8) {

            binding.inputLayoutConfirmPassword.error = labelManager.getValueForKey("buyerapp_invalid_pwd", DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"));
            binding.inputLayoutPassword.error = labelManager.getValueForKey("buyerapp_invalid_pwd", DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"));
            hasFieldError = true
        } else if (!Utils.isValidPassword(binding.password.text.toString()
                .trim()) && binding.password.text.toString().trim().length !=
            0 && binding.password.text.toString().trim().length < 8) {

            binding.inputLayoutPassword.error = labelManager.getValueForKey("buyerapp_invalid_pwd", DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"));
            hasFieldError = true
        } else if (!Utils.isValidPassword(binding.confirmpassword.text.toString()
                .trim()) && binding.confirmpassword.text.toString().trim().length != 0 && binding.confirmpassword.text.toString()
                .trim().length < 8) {

            binding.inputLayoutConfirmPassword.error = labelManager.getValueForKey("buyerapp_invalid_pwd", DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"));
            hasFieldError = true

        } else if (binding.confirmpassword.text.toString()
                .trim() != binding.password.text.toString()
                .trim() && binding.confirmpassword.text.toString().trim().length !=
            0
        ) {

            // A mismatch shows errors on both fields but does not set hasFieldError. The final
            // equality check is what makes validation fail.
            binding.inputLayoutConfirmPassword.error = labelManager.getValueForKey("buyerapp_error_confirm_password_doesn_match",
                DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"));
            binding.inputLayoutPassword.error = labelManager.getValueForKey("buyerapp_error_confirm_password_doesn_match"
                , DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"));
        }
        if (binding.phone.text.toString().trim().length == 0) {
            binding.inputLayoutPhone.error = labelManager.getValueForKey("buyerapp_app_error_field_required",
                DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"));
        }

        // Length limits are checked only when a phone number is entered. An empty phone sets
        // hasFieldError only through the required message, so in email mode an empty phone still
        // passes.
        if (binding.phone.text.toString().trim().length > 0) {
            val phoneMinChars =
                DataHolder.getInstance()!!
                    .getStore(context).getString("phone_min_length").toString()
            val phoneMaxChars =
                DataHolder.getInstance()!!
                    .getStore(context).getString("phone_max_length").toString()
            val strPhone = binding.phone.text.toString().trim()
            // Equal limits mean one exact length. For example, min and max "10" with a 9-digit
            // phone gives the message with "rplmaxrpl" replaced by "10".
            if (phoneMinChars.equals(phoneMaxChars) && strPhone.length != phoneMaxChars.toInt()) {
                var errorMsg = (labelManager.getValueForKey(
                    "buyerapp_phone_number_must_be_numeric_and_rplmaxrpl_digits_long",
                    DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")
                ));
                errorMsg = errorMsg.replace("rplmaxrpl", phoneMaxChars);

                binding.inputLayoutPhone.error = errorMsg;
                hasFieldError = true
            } else if (strPhone.length < phoneMinChars.toInt() || strPhone.length > phoneMaxChars.toInt()) {
                var errorMsg = (
                        labelManager.getValueForKey(
                            "buyerapp_phone_number_must_be_numeric_and_rplminrpl_rplmaxrpl_digits_long",
                            DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")
                        ));
                // The replacement happens only if the label contains the exact text
                // "rplminrpl-rplmaxrpl". For example, limits 8 and 12 turn it into "8-12" for a
                // 13-digit phone.
                errorMsg = errorMsg.replace("rplminrpl-rplmaxrpl", "$phoneMinChars-$phoneMaxChars");
                binding.inputLayoutPhone.error = errorMsg
                hasFieldError = true

            } else
                binding.inputLayoutPhone.error = null

        }

        // The toast only informs the user. The cbAgree check in the final conditions is what makes
        // validation fail.
        if (!binding.cbAgree.isChecked) {
            Utility.showToast(getApplication(), labelManager.getValueForKey("buyerapp_register_agree_terms_and_condtns",
                DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")))
        }
        // The result rests on these presence, match and agreement checks. Errors set above for
        // username format, email format, password strength or phone length also make this
        // return false. With "1", phone stands in for email.
        if (signUpWithPhone.equals("1")) {
            // This branch needs a phone but not an email. A malformed email still fails it,
            // because the email format check set hasFieldError.
            if (binding.name.text.toString().length > 0 && binding.userName.text.toString().length > 0 && binding.phone.text.toString().length > 0 && binding.password.text.toString()
                    .trim().length > 0 && binding.confirmpassword.text.toString()
                    .trim().length > 0 && binding.confirmpassword.text.toString().trim() == binding.password.text.toString().trim() && binding.cbAgree.isChecked() && !hasFieldError
            ) {
                // Stale errors are cleared only on success. The email layout is not cleared in
                // this branch.
                binding.inputLayoutPhone.error = null
                binding.cbAgreeTV.error = null
                binding.inputLayoutConfirmPassword.error = null
                binding.inputLayoutPassword.error = null
                binding.inputLayoutUserName.error = null
                binding.inputLayoutName.error = null
                return true
            } else return false
        } else {
            // This branch needs an email but not a phone, and it clears every field error,
            // including the email one, before returning true.
            if (binding.name.text.toString().length > 0 && binding.userName.text.toString().length > 0 && binding.email.text.toString().length > 0
                && binding.password.text.toString().trim().length > 0 && binding.confirmpassword.text.toString().trim().length > 0 && binding.confirmpassword.text.toString().trim() == binding.password.text.toString().trim() && binding.cbAgree.isChecked() && !hasFieldError
            ) {
                binding.inputLayoutPhone.error = null
                binding.cbAgreeTV.error = null
                binding.inputLayoutConfirmPassword.error = null
                binding.inputLayoutPassword.error = null
                binding.inputLayoutEmail.error = null
                binding.inputLayoutUserName.error = null
                binding.inputLayoutName.error = null
                return true
            } else return false

        }
    }
}
