/*
 * Drives the phone-change, OTP and password-reset screens. Each request method first validates
 * input read from a view binding, then posts "Loader" to loaderLiveData and calls a repository
 * singleton. The ResponseHandler it passes casts the response body and pushes it into that
 * method's own MutableLiveData. Screens observe these streams through the getters typed as
 * LiveData. Failures from every flow except the account resend go to the shared
 * changeupdateprofileError stream tagged TAG_CHANGE_EMAIL. Validation writes localized error text,
 * looked up by the stored lang_code, straight onto the binding's input layouts, so the binding
 * passed in must be non-null.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changePhoneNumberController

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.databinding.ActivityChangePhoneProfileBinding
import com.app.freshcartz.buyer.databinding.ActivityOtpPhoneBinding
import com.app.freshcartz.buyer.databinding.ActivityResetPwdBinding
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changePhoneNumberController.repository.ChangePhoneRepository
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.ResetPasswordApiResponse
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utils

import retrofit2.Response

class ChangePhoneNumberViewModel : ViewModel() {
    var updateprofileResponse: MutableLiveData<CommonData> = MutableLiveData()
    var sendOtpResponse: MutableLiveData<CommonData> = MutableLiveData()
    /**
     * Streams are not paired the way their names suggest: getOtp fills sendOtpResponse,
     * validateOtp fills validateOtpForAccount, and validateOtpForSignUp fills validateOtpResponse,
     * so a screen must observe the getter that matches the method it called.
     */
    var validateOtpResponse: MutableLiveData<CommonData> = MutableLiveData()
    var resetPasswordResponse: MutableLiveData<ResetPasswordApiResponse> = MutableLiveData()
    var validateOtpForAccount: MutableLiveData<CommonData> = MutableLiveData()
    var resendOtpResponse: MutableLiveData<CommonData> = MutableLiveData()
    var resendOtpResponseAccount: MutableLiveData<CommonData> = MutableLiveData()

    /**
     * Shared failure stream for getOtp, both OTP validations, the password reset and the sign-up
     * resend. The account resend reports to changeupdateprofileErrorAccount instead, so it needs
     * its own observer.
     */
    var changeupdateprofileError: MutableLiveData<OnError> = MutableLiveData()
    var changeupdateprofileErrorAccount: MutableLiveData<OnError> = MutableLiveData()

    /**
     * Only ever set to the text "Loader", before each network call. Observers are still notified
     * on every post, because setValue dispatches even when the value is unchanged.
     */
    var loaderLiveData: MutableLiveData<String> = MutableLiveData()

    fun getOtp(
        binding: ActivityChangePhoneProfileBinding?,
        labelManager: LabelManager,
        context: Context,
        userDialCode: String,
        userIsoCode: String,
        userPhoneType: String
    ) {

        // A validation failure returns before the loader is posted, so bad input never shows a
        // progress state.
        if (!isValidCredential(binding, labelManager, context)) return

        loaderLiveData.value = "Loader"
        // userPhoneType must be a numeric string, or toInt throws NumberFormatException before any
        // request is made.
        ChangePhoneRepository.getInstance()!!.getOtpForNewAndOldPhone(
            Constants.TAG_CHANGE_EMAIL,
            userPhoneType.toInt(),
            binding!!.phone.text.toString().trim(),
            userDialCode,
            userIsoCode,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    println("successfull register")
                    // setValue is only legal on the main thread, so this relies on the repository
                    // calling back there. The cast also needs a non-null CommonData body.
                    sendOtpResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    // The message is "error code ", the tag, a space and the exception message. A
                    // null exception or null message turns into the text null, for example "error
                    // code <tag> null".
                    changeupdateprofileError.value = OnError(
                        Constants.TAG_CHANGE_EMAIL,
                        "error code " + Constants.TAG_CHANGE_EMAIL + " " + t?.message
                    )
                }
            })
    }

    fun validateOtp(
        binding: ActivityOtpPhoneBinding?,
        labelManager: LabelManager,
        context: Context,
        otpType: Int,
        otpVal: String
    ) {
        if (!isValidCredentialForOtp(otpVal, labelManager, context)) return

        loaderLiveData.value = "Loader"
        ChangePhoneRepository.getInstance()!!.validateOtpForNewAndOldPhone(
            Constants.TAG_CHANGE_EMAIL,
            otpType,
            otpVal,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    println("successfull register")
                    // Goes to validateOtpForAccount, read through onValidateOtpForAccount, and not
                    // to validateOtpResponse, which belongs to the sign-up flow.
                    validateOtpForAccount.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    changeupdateprofileError.value = OnError(
                        Constants.TAG_CHANGE_EMAIL,
                        "error code " + Constants.TAG_CHANGE_EMAIL + " " + t?.message
                    )
                }
            })
    }

    fun validateOtpForSignUp(
        binding: ActivityOtpPhoneBinding?,
        labelManager: LabelManager,
        context: Context,
        userId: Int,
        otpVal: String
    ) {
        if (!isValidCredentialForOtp(otpVal, labelManager, context)) return

        loaderLiveData.value = "Loader"
        ChangePhoneRepository.getInstance()!!.validateOtpForSignUp(
            Constants.TAG_CHANGE_EMAIL,
            userId,
            otpVal,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // The sign-up verification result lands in validateOtpResponse, which screens
                    // read through onValidateOtp.
                    validateOtpResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    changeupdateprofileError.value = OnError(
                        Constants.TAG_CHANGE_EMAIL,
                        "error code " + Constants.TAG_CHANGE_EMAIL + " " + t?.message
                    )
                }
            })


    }

    fun callResetPasswordAPI(
        binding: ActivityResetPwdBinding?,
        labelManager: LabelManager,
        context: Context,
        userId: String,
        tokenForReset: String
    ) {

        if (!isValidCredentialForResetPwd(binding, labelManager, context)) return
        loaderLiveData.value = "Loader"
        // Both fields are sent trimmed, matching the trimmed values the validator checked, so
        // surrounding spaces never reach the request.
        ChangePhoneRepository.getInstance()!!.resetPasswordInCaseOfPhone(
            Constants.TAG_CHANGE_EMAIL,
            binding!!.password.text.toString().trim(),
            binding.confirmpassword.text.toString().trim(),
            userId,
            tokenForReset,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // Here the body is cast to ResetPasswordApiResponse rather than CommonData, so
                    // this stream has a different element type from all the others.
                    resetPasswordResponse.value = response.body() as ResetPasswordApiResponse
                }

                override fun onFailur(t: Exception?) {
                    changeupdateprofileError.value = OnError(
                        Constants.TAG_CHANGE_EMAIL,
                        "error code " + Constants.TAG_CHANGE_EMAIL + " " + t?.message
                    )
                }
            }
        )
    }


    fun resendOTPForSignUp(
        binding: ActivityOtpPhoneBinding?,
        labelManager: LabelManager,
        context: Context,
        user_id: String
    ) {

        // No validation step here: the resend goes straight to the shared Repository rather than
        // to ChangePhoneRepository.
        loaderLiveData.value = "Loader"
        Repository.getInstance()!!.resendOTPForSignUp(
            Constants.TAG_CHANGE_EMAIL,
            user_id,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    resendOtpResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    changeupdateprofileError.value = OnError(
                        Constants.TAG_CHANGE_EMAIL,
                        "error code " + Constants.TAG_CHANGE_EMAIL + " " + t?.message
                    )
                }
            }
        )
    }

    fun resendOTPForAccount(
        send_on_email: String
    ) {

        loaderLiveData.value = "Loader"
        // TAG_RESEND_OTP_ACCOUNT is used both for the request and for the error, which lets
        // account-resend failures be told apart from the other flows.
        Repository.getInstance()!!.resendOTPAccount(
            Constants.TAG_RESEND_OTP_ACCOUNT,
            send_on_email,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    resendOtpResponseAccount.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    changeupdateprofileErrorAccount.value = OnError(
                        Constants.TAG_RESEND_OTP_ACCOUNT,
                        "error code " + Constants.TAG_RESEND_OTP_ACCOUNT + " " + t?.message
                    )
                }
            }
        )
    }

    /**
     * The getters return the mutable fields typed as LiveData, so observers cannot post through
     * the reference they receive.
     */
    fun onGetOtp(): LiveData<CommonData> {
        return sendOtpResponse
    }

    fun onValidateOtp(): LiveData<CommonData> {
        return validateOtpResponse
    }

    fun onValidateOtpForAccount(): LiveData<CommonData> {
        return validateOtpForAccount
    }

    fun onResendOtp(): LiveData<CommonData> {
        return resendOtpResponse
    }

    fun onResendOtpAccount(): LiveData<CommonData> {
        return resendOtpResponseAccount
    }

    fun onResetPwd(): LiveData<ResetPasswordApiResponse> {
        return resetPasswordResponse
    }


    private fun isValidCredential(binding: ActivityChangePhoneProfileBinding?, labelManager: LabelManager, context: Context): Boolean {

        // The checks run in order: empty first, then length against phone_min_length and
        // phone_max_length from the store. The first failure sets the error and returns, and only
        // the empty case also moves focus.
        if (binding!!.phone.text.toString().trim().isEmpty()) {
            binding.phone.requestFocus()
            binding.inputLayoutPhone.error = labelManager.getValueForKey(
                    "buyerapp_app_error_field_required",
                    DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )
            return false
        } else if (binding.phone.text.toString().trim().length > 0) {
            // The limits are read from the store as strings and compared as strings first, then
            // parsed. A non-numeric stored value makes toInt throw.
            val minLength =
                    DataHolder.getInstance()!!.getStore(context).getString("phone_min_length")
                            .toString()
            val maxLength =
                    DataHolder.getInstance()!!.getStore(context).getString("phone_max_length")
                            .toString()
            val phoneNumber = binding.phone.text.toString().trim()

            // Equal stored limits require exactly that many digits
            if (minLength == maxLength && phoneNumber.length != maxLength.toInt()) {
                var getValueForError =
                        labelManager.getValueForKey(
                                "buyerapp_phone_number_must_be_numeric_and_rplmaxrpl_digits_long",
                                DataHolder.getInstance()!!.getStore(context).getString("lang_code")
                        )

                // Example: min and max are both "10" and "98765" is typed. The length 5 is not 10,
                // so the label's rplmaxrpl placeholder becomes 10.
                getValueForError = getValueForError.replace("rplmaxrpl", maxLength)

                binding.inputLayoutPhone.error = getValueForError
                return false
            } else if (phoneNumber.length < minLength.toInt() || phoneNumber.length > maxLength.toInt()) {
                var getValueForError =
                        labelManager.getValueForKey(
                                "buyerapp_phone_number_must_be_numeric_and_rplminrpl_rplmaxrpl_digits_long",
                                DataHolder.getInstance()!!.getStore(context).getString("lang_code")
                        )

                // Replaces the literal rplminrpl-rplmaxrpl with the two limits joined by a dash,
                // for example "8-12".
                getValueForError = getValueForError.replace("rplminrpl-rplmaxrpl", "$minLength-$maxLength")

                binding.inputLayoutPhone.error = getValueForError
                return false
            } else {
                binding.inputLayoutPhone.error = null
            }
        } else {
            binding.inputLayoutPhone.error = null
        }

        return true
    }

    private fun isValidCredentialForResetPwd(binding: ActivityResetPwdBinding?, labelManager: LabelManager, context: Context) : Boolean {

        // Five checks run in fixed order: password empty, Utils.isValidPassword, fewer than 8
        // characters, confirmation empty, and confirmation different. Each returns at the first
        // failure, so only one field shows an error. Each passed check clears the password error
        // before the next one runs.
        if (binding!!.password.text.toString().trim().length == 0) {
            binding.password.requestFocus()
            binding.inputLayoutPassword.error = labelManager.getValueForKey(
                    "buyerapp_app_error_field_required",
                    DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )
            return false
        } else {
            binding.inputLayoutPassword.error = null
        }

        if (!Utils.isValidPassword(binding.password.text.toString().trim())) {
            binding.password.requestFocus()
            binding.inputLayoutPassword.error = labelManager.getValueForKey(
                    "buyerapp_invalid_pwd",
                    DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )
            return false
        } else {
            binding.inputLayoutPassword.error = null
        }


        if (binding.password.text.toString().trim().length < 8) {
            binding.password.requestFocus()
            binding.inputLayoutPassword.error = labelManager.getValueForKey(
                    "buyerapp_invalid_pwd",
                    DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )
            return false
        } else {
            binding.inputLayoutPassword.error = null
        }

        if (binding.confirmpassword.text.toString().trim().length == 0) {
            binding.confirmpassword.requestFocus()
            binding.inputLayoutConfirmPassword.error = labelManager.getValueForKey(
                    "buyerapp_app_error_field_required",
                    DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )
            return false
        } else {
            binding.inputLayoutConfirmPassword.error = null
        }

        // Both sides are trimmed before comparing, so "Secret12 " and "Secret12" count as a match.
        if (binding.confirmpassword.text.toString().trim() != binding.password.text.toString().trim()) {
            binding.confirmpassword.requestFocus()
            binding.inputLayoutConfirmPassword.error = labelManager.getValueForKey(
                    "buyerapp_error_confirm_password_doesn_match",
                    DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )
            return false
        } else {
            binding.inputLayoutConfirmPassword.error = null
        }
        return true
    }


    // Every OTP value is accepted
    private fun isValidCredentialForOtp(otpVal: String?, labelManager: LabelManager?, context: Context?): Boolean {
        if (otpVal.equals("")) {

        } else {

        }
        return true
    }


}
