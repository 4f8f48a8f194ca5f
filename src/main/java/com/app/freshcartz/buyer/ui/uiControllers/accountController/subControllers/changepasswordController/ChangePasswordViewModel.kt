/*
 * Drives the change-password request for ChangePasswordActivity. It checks the three fields on the
 * bound views, signals the loader, then sends the trimmed values through ChangePasswordRepository.
 * Results come back only as LiveData: the response body as CommonData, or an OnError built from
 * the failure, which the activity reads through onChangePassword and onChangePasswordError.
 * Validation writes its messages straight onto the binding's TextInputLayouts, so this model
 * changes views owned by the activity.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changepasswordController

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityChangePasswordBinding
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changepasswordController.repository.ChangePasswordRepository
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utils

import retrofit2.Response

class ChangePasswordViewModel : ViewModel() {

    /**
     * Setting value on these requires the repository callbacks to arrive on the main thread.
     */
    var changepasswordResponse: MutableLiveData<CommonData> = MutableLiveData()
    var changepasswordError: MutableLiveData<OnError> = MutableLiveData()
    var loaderLiveData: MutableLiveData<String> = MutableLiveData()

    fun changepassword(
        binding: ActivityChangePasswordBinding?,
        labelManager: LabelManager,
        context: Context
    ) {
        if (!isValidCredential(binding, labelManager, context))
            return
        // This is posted only after validation passes, so a rejected submit never shows a progress
        // indicator that only a result or an error would hide.
        loaderLiveData.value = "Loader"

        // All three values are trimmed before sending, matching the trimmed comparisons in
        // isValidCredential. For example, "abc1 " and "abc1" count as equal and go out as "abc1".
        ChangePasswordRepository.getInstance()!!.changePassword(
            Constants.TAG_CHANGE_PASSWORD,
            binding!!.etCurrentPassword.text.toString().trim(),
            binding.etNewPassword.text.toString().trim(),
            binding.etConfirmPassword.text.toString().trim(),
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    println("successfull register")
                    // Server-level outcomes such as LOGIN_AGAIN arrive here inside CommonData, not
                    // through the error stream.
                    changepasswordResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    // If t or its message is null, concatenation appends the text null, giving
                    // "error code <tag> null".
                    changepasswordError.value = OnError(
                        Constants.TAG_CHANGE_PASSWORD,
                        "error code " + Constants.TAG_CHANGE_PASSWORD + " " + t?.message
                    )
                }
            })

    }

    fun onChangePassword(): LiveData<CommonData>? {
        return changepasswordResponse
    }

    fun onChangePasswordError(): LiveData<OnError>? {
        return changepasswordError
    }

    /**
     * Checks run in a fixed order, and a later assignment overwrites an earlier error on the same
     * layout. Only the final combined check returns true, and only then are errors cleared.
     */
    private fun isValidCredential(
        binding: ActivityChangePasswordBinding?,
        labelManager: LabelManager,
        context: Context
    ): Boolean {
        binding!!
        // For each field the length test keeps the empty and the invalid checks apart, so at most
        // one of the two sets that field's error.
        if (binding.etCurrentPassword.text.toString().trim().length == 0
        ) {
            binding.inputLayoutCurrentPassword.error = labelManager.getValueForKey(
                "buyerapp_app_error_field_required",
                DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )
        }
        if (!Utils.isValidPassword(binding.etCurrentPassword.text.toString().trim()) && binding.etCurrentPassword.text.toString().trim().length > 0
        ) {
            binding.inputLayoutCurrentPassword.error = labelManager.getValueForKey(
                "buyerapp_invalid_pwd",
                DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )
        }
        if (binding.etNewPassword.text.toString().trim().length == 0
        ) {
            binding.inputLayoutNewPassword.error = labelManager.getValueForKey(
                "buyerapp_app_error_field_required",
                DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )
        }
        if (!Utils.isValidPassword(binding.etNewPassword.text.toString().trim()) && binding.etNewPassword.text.toString().trim().length > 0
        ) {
            binding.inputLayoutNewPassword.error = labelManager.getValueForKey(
                "buyerapp_invalid_pwd",
                DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )
        }
        if (binding.etConfirmPassword.text.toString().trim().length == 0
        ) {
            binding.inputLayoutConfirmPassword.error = labelManager.getValueForKey(
                "buyerapp_app_error_field_required",
                DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )
        }
        if (!Utils.isValidPassword(binding.etConfirmPassword.text.toString().trim()) && binding.etConfirmPassword.text.toString().trim().length > 0
        ) {
            binding.inputLayoutConfirmPassword.error = labelManager.getValueForKey(
                "buyerapp_invalid_pwd",
                DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )
        }
        // This runs even when a field is empty. With new empty and confirm "abc1", the mismatch
        // text replaces the required message on the new-password layout, and focus moves to the
        // confirm field.
        if (binding.etNewPassword.text.toString().trim() != binding.etConfirmPassword.text.toString().trim()
        ) {
            binding.etConfirmPassword.requestFocus()
            binding.inputLayoutConfirmPassword.error = labelManager.getValueForKey(
                "buyerapp_error_new_confirm_password_doesn_match",
                DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )
            binding.inputLayoutNewPassword.error = labelManager.getValueForKey(
                "buyerapp_error_new_confirm_password_doesn_match",
                DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )
        }
        // Worked case: all three values pass isValidPassword, but new is "Secret1" and confirm is
        // "Secret2". The per-field checks set nothing and the mismatch sets both errors. This test
        // then fails, so false is returned with those errors still shown.
        if (binding.etCurrentPassword.text.toString().trim().length > 0 && binding.etNewPassword.text.toString().trim().length > 0
            && binding.etConfirmPassword.text.toString().trim().length > 0
            && Utils.isValidPassword(binding.etCurrentPassword.text.toString().trim())
            && Utils.isValidPassword(binding.etNewPassword.text.toString().trim()) && Utils.isValidPassword(
                binding.etConfirmPassword.text.toString().trim()
            )
            && binding.etNewPassword.text.toString().trim() == binding.etConfirmPassword.text.toString().trim()
        ) {
            binding.inputLayoutCurrentPassword.error = null
            binding.inputLayoutNewPassword.error = null
            binding.inputLayoutConfirmPassword.error = null
            return true
        }
        return false
    }
}
