/*
 * Backs an edit-bank-details screen. It checks that five text fields are filled, sends their
 * trimmed values to EditbankDetailsRepository, and loads the stored bank details. Results come
 * back through ResponseHandler callbacks and are posted to LiveData. The update reply goes to
 * editbankdeatilResponse, the fetched details go to bankInfoResponse, and failures of either call
 * go to the shared editbankdeatilError.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.editbankdetailController

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityEditBankDetailBinding
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.editbankdetailController.repository.EditbankDetailsRepository
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

class EditbankdetailViewModel : ViewModel() {

    var editbankdeatilResponse: MutableLiveData<EditbankdeatilResponse> = MutableLiveData()
    var bankInfoResponse: MutableLiveData<BankInfoResponse> = MutableLiveData()
    /**
     * Both requests post here under the same Constants.TAG_UPDATE_BANK tag, so an observer cannot
     * tell an update failure from a fetch failure by tag.
     */
    var editbankdeatilError: MutableLiveData<OnError> = MutableLiveData()
    /**
     * Only ever set, with the app_loader string or the literal "Loader", at the start of a
     * request.
     */
    var loaderLiveData: MutableLiveData<String> = MutableLiveData()


    /**
     * Validation runs first and returns early if any field is blank, so no loader text is posted
     * for invalid input. After validation, binding is dereferenced with !! and must not be null.
     */
    fun editbankdetail(binding: ActivityEditBankDetailBinding?,labelManager: LabelManager, context: Context) {

        if (!isValidCredential(binding,labelManager,context)) {
            return
        }
        loaderLiveData.value = context.getString(R.string.app_loader)

        // The values are passed in the repository's parameter order: bank name, holder name,
        // account number, IFSC/SWIFT code, address. Each is trimmed, so " 1234 " is sent as
        // "1234".
        EditbankDetailsRepository.getInstance()!!.updatebankdetal(
            Constants.TAG_UPDATE_BANK,


            binding!!.edbankname.text.toString().trim(),
            binding.edholdername.text.toString().trim(),
            binding.edacno.text.toString().trim(),
            binding.edifscET.text.toString().trim(),
            binding.edbankaddress.text.toString().trim(),
            object:ResponseHandler{
                override fun onSuccess(tag: Int, response: Response<*>) {
                    println("successfull register")
                    editbankdeatilResponse.value=response.body() as EditbankdeatilResponse
                }

                override fun onFailur(t: Exception?) {
                    // Because the message is read with t?.message, a null exception or a null
                    // message yields text ending in "null", for example "error code <tag> null".
                    editbankdeatilError.value = OnError(
                            Constants.TAG_UPDATE_BANK,
                        "error code " + Constants.TAG_UPDATE_BANK + " " + t?.message
                    )

                }

            }
        )

    }
    /**
     * Unlike editbankdetail, this needs no binding and does no validation.
     */
    fun getBankdetail() {
        loaderLiveData.value = "Loader"
        EditbankDetailsRepository.getInstance()!!.fetchBankDetail(
            Constants.TAG_UPDATE_BANK,

            object:ResponseHandler{
                override fun onSuccess(tag: Int, response: Response<*>) {
                    println("successfull register")
                    bankInfoResponse.value=response.body() as BankInfoResponse
                }

                override fun onFailur(t: Exception?) {
                    editbankdeatilError.value = OnError(
                            Constants.TAG_UPDATE_BANK,
                        "error code " + Constants.TAG_UPDATE_BANK + " " + t?.message
                    )

                }

            }
        )

    }

    fun onBankInfoData(): LiveData<BankInfoResponse>{
        return bankInfoResponse
    }
    fun oneditbankdetail(): LiveData<EditbankdeatilResponse> {
        return editbankdeatilResponse
    }

    fun oneditbankdetailError(): LiveData<OnError> {
        return editbankdeatilError
    }

    /**
     * Checks each field in order. Every blank one gets a localized "field required" error and
     * takes focus, so focus ends on the last blank field. For example, if bank name and account
     * number are blank, both show errors and focus lands on account number. Errors are cleared,
     * and true is returned, only when all five fields are filled.
     */
    private fun isValidCredential(binding: ActivityEditBankDetailBinding?,labelManager: LabelManager, context: Context): Boolean {

        if (binding!!.edbankname.text.toString().trim().isEmpty()) {
            binding.edbankname.requestFocus()
            // The text is looked up by key for the language code stored under "lang_code" in
            // DataHolder's store for this context.
            binding.textinputbankname.error= labelManager.getValueForKey("buyerapp_app_error_field_required",  DataHolder.getInstance()!!.getStore(context).getString("lang_code"))

        }

        if (binding.edholdername.text.toString().trim().isEmpty() ) {
            binding.edholdername.requestFocus()
            binding.textinputholdername.error= labelManager.getValueForKey("buyerapp_app_error_field_required",  DataHolder.getInstance()!!.getStore(context).getString("lang_code"))
        }
        if (binding.edacno.text.toString().trim().isEmpty() ) {
            binding.edacno.requestFocus()
            binding.textinputaccountno.error= labelManager.getValueForKey("buyerapp_app_error_field_required",  DataHolder.getInstance()!!.getStore(context).getString("lang_code"))
        }
        if (binding.edifscET.text.toString().trim().isEmpty() ) {
            binding.edifscET.requestFocus()
            binding.textinputifsccode.error= labelManager.getValueForKey("buyerapp_app_error_field_required",  DataHolder.getInstance()!!.getStore(context).getString("lang_code"))
        }
        if (binding.edbankaddress.text.toString().trim().isEmpty() ) {
            binding.edbankaddress.requestFocus()
            binding.ipbankaddress.error= labelManager.getValueForKey("buyerapp_app_error_field_required",  DataHolder.getInstance()!!.getStore(context).getString("lang_code"))
        }



        return if (binding.edbankname.text.toString().trim().isNotEmpty() &&
            binding.edholdername.text.toString().trim().isNotEmpty() &&
            binding.edacno.text.toString().trim().isNotEmpty() &&
            binding.edifscET.text.toString().trim().isNotEmpty() &&
            binding.edbankaddress.text.toString().trim().isNotEmpty()){
            binding.textinputbankname.error=null
            binding.textinputholdername.error=null
            binding.textinputaccountno.error=null
            binding.textinputifsccode.error=null
            binding.ipbankaddress.error=null

            true
        } else {
            false
        }
    }







}
