/*
 * Validates a contact form in a data-bound layout and, when it passes, sends the trimmed fields
 * through ContactusRepository. The server reply or a failure message is published through LiveData
 * that the screen observes. Error text is written straight onto the binding's input layouts,
 * localized through LabelManager with the stored lang_code. A second entry point sends a data
 * request through Repository from another layout and publishes to the same result and error
 * LiveData, so both flows share one result stream.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.contactusController

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.databinding.ActivityContactUsBinding
import com.app.freshcartz.buyer.databinding.ActivityRequestDataBinding
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.contactusController.repository.ContactusRepository
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utils
import retrofit2.Response

class ContactUsViewModel : ViewModel() {
    /**
     * Holds the last server reply from either contactus or requestData; oncontactus and
     * onRequestUpdate both return this same object.
     */
    var addmoneyResponse: MutableLiveData<CommonData> = MutableLiveData()
    /**
     * Carries failure messages for both requests, and contactus also posts an empty-message
     * OnError here before each call.
     */
    var addmoneyError: MutableLiveData<OnError> = MutableLiveData()
    var deleteError: MutableLiveData<OnError> = MutableLiveData()

    fun onError(): LiveData<OnError> {
        return deleteError
    }

    fun contactus(binding: ActivityContactUsBinding?, labelManager: LabelManager, context: Context) {

        // binding!! throws if the screen passes null; when validation fails, the messages are
        // already on the fields and no request is made.
        if (!isValidCredential(binding!!, labelManager, context)) {
            return
        }

        // Observers of oncontactusError receive this empty-message value before the network call
        // starts.
        addmoneyError.setValue(OnError(Constants.TAG_CONTACT_US, ""))
        ContactusRepository.instance!!.contactus(
            Constants.TAG_CONTACT_US,
            binding.edname.text.toString().trim(),
            binding.edemail.text.toString().trim(),
            binding.edphone.text.toString().trim(),
            binding.edmessage.text.toString().trim(),
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // The body is cast to CommonData with as, so a null body makes the cast throw.
                    addmoneyResponse.setValue(response.body() as CommonData)
                }

                override fun onFailur(t: Exception?) {
                    // The text reads "error code <tag> <message>"; a null exception or message
                    // ends it with the text "null".
                    addmoneyError.setValue(
                        OnError(
                            Constants.TAG_CONTACT_US,
                            "error code " + Constants.TAG_CONTACT_US + " " + t?.message
                        )
                    )
                }
            })
    }

    fun oncontactus(): LiveData<CommonData> {
        return addmoneyResponse
    }

    fun oncontactusError(): LiveData<OnError> {
        return addmoneyError
    }

    /**
     * Runs every check without stopping at the first failure, so all field errors show at once.
     * Returns true only when every field is filled, the email is valid and the phone length fits
     * the stored limits.
     */
    private fun isValidCredential(
        binding: ActivityContactUsBinding,
        labelManager: LabelManager,
        context: Context
    ): Boolean {
        if (binding.edname.text.toString().trim().length == 0) {
            binding.edname.requestFocus()
            binding.inputLayoutName.error =
                labelManager.getValueForKey(
                    "buyerapp_app_error_field_required",
                    DataHolder.instance!!.getStore(context).getString("lang_code")
                )
        }
        if (binding.edemail.text.toString().trim().length == 0) {
            binding.inputLayoutEmail.error =
                labelManager.getValueForKey(
                    "buyerapp_app_error_field_required",
                    DataHolder.instance!!.getStore(context).getString("lang_code")
                )
        }
        // The format check runs only on a non-empty email, so a blank field keeps the required
        // message rather than the invalid one.
        if (!Utils.isEmailValid(binding.edemail.text.toString().trim()) && binding.edemail.text.toString().trim().length > 0) {
            binding.inputLayoutEmail.error =
                labelManager.getValueForKey(
                    "buyerapp_error_invalid_email",
                    DataHolder.instance!!.getStore(context).getString("lang_code")
                )
        }
        if (TextUtils.isEmpty(binding.edphone.text.toString().trim())) {
            binding.inputLayoutPhone.error =
                labelManager.getValueForKey(
                    "buyerapp_app_error_field_required",
                    DataHolder.instance!!.getStore(context).getString("lang_code")
                )
        }
        if (binding.edphone.text.toString().trim().length > 0) {

            // Limits are read as strings from the DataHolder store and are converted with toInt
            // only where they are compared.
            val minMobileLength = DataHolder.instance!!.getStore(context)
                .getString("phone_min_length").toString()
            val maxMobileLength = DataHolder.instance!!.getStore(context)
                .getString("phone_max_length").toString()
            val mobile = binding.edphone.text.toString().trim()

            // Equal limits require exactly that many characters
            if (minMobileLength == maxMobileLength && mobile.length != maxMobileLength.toInt()) {
                // Example: with min and max both "10", a 9-character number fails, and "10"
                // replaces rplmaxrpl in the label.
                val errorMessage = labelManager.getValueForKey(
                        "buyerapp_phone_number_must_be_numeric_and_rplmaxrpl_digits_long",
                        DataHolder.instance!!.getStore(context).getString("lang_code")
                    ).replace("rplmaxrpl", maxMobileLength, false)
                binding.inputLayoutPhone.error = errorMessage
            } else {
                // Example: with limits 8 and 12, a 7-character number fails here, and "8-12"
                // replaces rplminrpl-rplmaxrpl in the label.
                if (mobile.length < minMobileLength.toInt() || mobile.length > maxMobileLength.toInt()) {
                    val errorMessage = labelManager.getValueForKey(
                            "buyerapp_phone_number_must_be_numeric_and_rplminrpl_rplmaxrpl_digits_long",
                            DataHolder.instance!!.getStore(context).getString("lang_code")
                        ).replace("rplminrpl-rplmaxrpl", "$minMobileLength-$maxMobileLength", false)
                    binding.inputLayoutPhone.error = errorMessage

                } else {
                    // The phone error is cleared as soon as its length fits; the other fields are
                    // cleared only on the final success path.
                    binding.inputLayoutPhone.error = null
                }
            }
        }
        if (binding.edmessage.text.toString().trim().length == 0) {
            binding.inputLayoutMessage.error =
                labelManager.getValueForKey(
                    "buyerapp_app_error_field_required",
                    DataHolder.instance!!.getStore(context).getString("lang_code")
                )
        }

        // The verdict recomputes emptiness and email validity here rather than tracking the
        // results of the checks above.
        if (binding.edname.text.toString().trim().length > 0 &&
            binding.edemail.text.toString().trim().length > 0 &&
            binding.edphone.text.toString().trim().length > 0 &&
            binding.edmessage.text.toString().trim().length > 0 &&
            Utils.isEmailValid(binding.edemail.text.toString().trim())
        ) {

            // compares references, not values
            if (DataHolder.instance!!.getStore(context).getString("phone_min_length").toString() !==
                DataHolder.instance!!.getStore(context).getString("phone_max_length").toString()
            ) {
                // Repeats the bounds on the trimmed text, matching the check above.
                if (binding.edphone.text.toString().trim().length < DataHolder.instance!!.getStore(context).getString("phone_min_length").toString().toInt()) {
                    return false
                }
                if (binding.edphone.text.toString().trim().length > DataHolder.instance!!.getStore(context).getString("phone_max_length").toString().toInt()) {
                    return false
                }
            }
            // Reached only when every check passes, so this clears errors left on the fields by
            // earlier failed attempts.
            binding.inputLayoutName.error = null
            binding.inputLayoutEmail.error = null
            binding.inputLayoutPhone.error = null
            binding.inputLayoutMessage.error = null
            return true
        }

        return false
    }

    /**
     * Sends the email, name and message untrimmed, in that order, with no validation. Replies go
     * to the same LiveData as contactus, and error text is tagged with Constants.TAG_CURRENCY.
     */
    fun requestData(binding: ActivityRequestDataBinding) {
        Repository.instance!!.requestApi(
            Constants.TAG_CURRENCY,
            binding.edemail.text.toString(),
            binding.edname.text.toString(),
            binding.edmessage.text.toString(),
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    addmoneyResponse.setValue(response.body() as CommonData)
                }

                override fun onFailur(t: Exception?) {
                    addmoneyError.setValue(
                        OnError(
                            Constants.TAG_CURRENCY,
                            "error code " + Constants.TAG_CURRENCY + " " + t?.message
                        )
                    )
                }
            })
    }

    /**
     * Returns the same LiveData as oncontactus, so an observer of either one sees replies from
     * both requests.
     */
    fun onRequestUpdate(): LiveData<CommonData> {
        return addmoneyResponse
    }
}
