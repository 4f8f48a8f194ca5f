/*
 * Checks the amount typed on the add-money screen, then asks a repository singleton to submit it,
 * and reports the outcome through LiveData. addmoney validates the field and posts a progress
 * marker. It then hands the trimmed amount and a request tag to the repository. The callback
 * writes either the response body or an OnError into separate LiveData, which the screen reads
 * through onaddmoney and onaddmoneyError. Validation writes its error text straight onto the
 * binding it is given, so the binding must be non-null.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addmoneyController

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityAddMoneyBinding
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addmoneyController.repository.AddMoneyRepository
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class AddMoneyViewModel : ViewModel() {

    /**
     * The callbacks assign through value, so they must arrive on the main thread, as
     * LiveData.setValue requires.
     */
    var addmoneyResponse = MutableLiveData<AddMoneyResponse>()
    var addmoneyError = MutableLiveData<OnError>()
    /**
     * Only set to Constants.PROGRESS_DIALOG, and nothing in this class clears it, so hiding the
     * dialog is left to whoever observes the result or error LiveData.
     */
    var progressDialogLiveData: MutableLiveData<String> = MutableLiveData()

    fun addmoney(binding: ActivityAddMoneyBinding?, labelManager: LabelManager, context: Context) {

        // When the amount is empty, it returns before any network call and leaves all three
        // LiveData untouched.
        if (!isValidCredential(binding, labelManager, context)) return

        progressDialogLiveData.value = Constants.PROGRESS_DIALOG

        AddMoneyRepository.getInstance()!!.addmoney(
            Constants.TAG_ADD_MONEY,
            binding!!.amount.text.toString().trim(),
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    println("successfull ")
                    // The cast needs a non-null AddMoneyResponse body; a null body or another type
                    // throws here.
                    addmoneyResponse.value = response.body() as AddMoneyResponse
                }

                override fun onFailur(t: Exception?) {
                    // With tag T and the exception message "timeout", observers get "error code T
                    // timeout"; a null exception or message puts the text "null" in its place.
                    addmoneyError.value = OnError(
                        Constants.TAG_ADD_MONEY,
                        ("error code " + Constants.TAG_ADD_MONEY) + " " + t?.message
                    )
                }
            })
    }


    fun onaddmoney(): LiveData<AddMoneyResponse>? {
        return addmoneyResponse
    }

    fun onaddmoneyError(): LiveData<OnError>? {
        return addmoneyError
    }

    /**
     * Only an empty or whitespace-only amount fails; any other text, numeric or not, goes on to
     * the request. The error text comes from LabelManager, keyed by the language code kept in the
     * DataHolder store.
     */
    private fun isValidCredential(binding: ActivityAddMoneyBinding?, labelManager: LabelManager, context: Context): Boolean {

        if (binding!!.amount.text.trim().isEmpty()) {
            binding.amount.requestFocus()
            binding.inputLayoutamount.error = labelManager
                .getValueForKey(
                    "buyerapp_app_error_field_required",
                    DataHolder.getInstance()!!.getStore(context).getString("lang_code")
                )
            return false
        } else {
            // Clearing the error here removes a message left by an earlier failed attempt.
            binding.inputLayoutamount.error = null
        }
        return true
    }

    infix fun Int?.isLessThan(other: Int?): Boolean {
        return this != null && other != null && this < other
    }
}
