/*
 * Validates a bank withdrawal form held in an ActivityWithdrawBinding and, when every field is
 * filled, sends it through the shared WithdrawRepository, publishing the outcome on LiveData.
 * Withdraw runs isValidCredential first, which checks the seven fields in form order and stops at
 * the first blank one. Only if all seven pass does it post the progress-dialog signal and start
 * the request. The repository callback then writes either the parsed CommonData into
 * withdrawResponse or an OnError into withdrawError, which observers read through onWithdraw and
 * onWithdrawError.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.withdrawController

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityWithdrawBinding
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.withdrawController.repository.WithdrawRepository
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class WithdrawViewModel: ViewModel() {
    /**
     * Holds the body of a successful response, exposed read-only through onWithdraw.
     */
    var withdrawResponse = MutableLiveData<CommonData>()
    /**
     * Holds a failure tagged with Constants.TAG_WITHDRAW, exposed through onWithdrawError.
     */
    var withdrawError = MutableLiveData<OnError>()
    /**
     * Receives Constants.PROGRESS_DIALOG just before the request is sent.
     */
    var progressDialogLiveData = MutableLiveData<String>()

    /**
     * Passes the seven trimmed field values in the order the repository expects: amount, bank
     * name, holder name, account number, IFSC/SWIFT code, bank address, comments. setValue needs
     * the main thread, and on Android Retrofit delivers enqueue callbacks there.
     */
    fun Withdraw(binding: ActivityWithdrawBinding?, labelManager: LabelManager, context: Context) {
        if (isValidCredential(binding, labelManager, context)) {
            // Not reached when validation fails, so a blank field never triggers the progress
            // signal.
            progressDialogLiveData.setValue(Constants.PROGRESS_DIALOG);
            // getInstance creates the repository on first use and then reuses it, so every
            // withdrawal shares one API client.
            WithdrawRepository.getInstance()!!
                    .withdraw(Constants.TAG_WITHDRAW, binding!!.amount.text.toString().trim(),
                            binding.bankname.text.toString().trim(),
                            binding.accountHolderName.text.toString().trim(),
                            binding.accountNo.text.toString().trim(),
                            binding.IfscCode.text.toString().trim(),
                            binding.bankAddress.text.toString().trim(),
                            binding.otherInfo.text.toString().trim(), object : ResponseHandler {
                        // Called only for a successful HTTP status; the body is cast to CommonData
                        // and posted for onWithdraw observers.
                        override fun onSuccess(tag: Int, response: Response<*>) {
                            println("successfull register")
                            withdrawResponse.setValue(
                                    response.body() as CommonData)
                        }

                        // Handles both transport errors and non-success statuses. The text reads
                        // "error code <tag> <message>", and a null exception or message ends it in
                        // "null".
                        override fun onFailur(t: Exception?) {
                            withdrawError.setValue(OnError(Constants.TAG_WITHDRAW,
                                    "error code " + Constants.TAG_WITHDRAW + " " + t?.message))
                        }
                    })
        }

    }

    /**
     * Read-only view, so observers cannot post values themselves.
     */
    fun onWithdraw(): LiveData<CommonData> {
        return withdrawResponse
    }

    fun onWithdrawError(): LiveData<OnError> {
        return withdrawError
    }

    /**
     * Returns false at the first field that is blank after trimming, focusing it and showing the
     * "field required" label for the stored lang_code. Fields before it get their errors cleared,
     * and later fields keep any error they already showed. Example: amount "50" and bank name "  "
     * clear amount's error, focus bank name and return false.
     */
    private fun isValidCredential(binding: ActivityWithdrawBinding?, labelManager: LabelManager,
                                  context: Context): Boolean {
        // A null binding throws here, before any field is read.
        binding!!
        if (binding.amount.text.toString().trim().isEmpty()) {
            binding.amount.requestFocus()
            binding.inputLayoutamount.setError(labelManager.getValueForKey("buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(context).getString("lang_code")))
            return false
        } else {
            binding.inputLayoutamount.error = null

        }

        if (binding.bankname.text.toString().trim().isEmpty()) {
            binding.bankname.requestFocus()
            binding.inputLayoutBankname.setError(labelManager.getValueForKey("buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(context).getString("lang_code")))
            return false
        } else {
            binding.inputLayoutBankname.error = null
        }

        if (binding.accountHolderName.text.toString().trim().isEmpty()) {
            binding.accountHolderName.requestFocus()
            binding.inputLayoutHolderName.setError(labelManager.getValueForKey("buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(context).getString("lang_code")))
            return false
        } else {
            binding.inputLayoutHolderName.error = null
        }

        if (binding.accountNo.text.toString().trim().isEmpty()) {
            binding.accountNo.requestFocus()
            binding.inputLayoutAccountNo.setError(labelManager.getValueForKey("buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(context).getString("lang_code")))
            return false
        } else {
            binding.inputLayoutAccountNo.error = null
        }

        if (binding.IfscCode.text.toString().trim().isEmpty()) {
            binding.IfscCode.requestFocus()
            binding.inputLayoutIfscCode.setError(labelManager.getValueForKey("buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(context).getString("lang_code")))
            return false
        } else {
            binding.inputLayoutIfscCode.error = null
        }

        if (binding.bankAddress.text.toString().trim().isEmpty()) {
            binding.bankAddress.requestFocus()
            // For bank address and other info the error is set on the text field itself, not on an
            // input layout.
            binding.bankAddress.setError(labelManager.getValueForKey("buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(context).getString("lang_code")))
            return false
        } else {
            binding.bankAddress.error = null
        }

        if (binding.otherInfo.text.toString().trim().isEmpty()) {
            binding.otherInfo.requestFocus()
            binding.otherInfo.setError(labelManager.getValueForKey("buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(context).getString("lang_code")))
            return false
        } else {
            binding.otherInfo.error = null
        }

        // Reached only when all seven fields are non-blank.
        return true
    }

}
