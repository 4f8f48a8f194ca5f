/*
 * Drives the edit-profile screen: it checks the form in an ActivityProfileEditBinding and sends
 * name, phone, country and state ids, city and birth date through UpdateProfileRepository. It also
 * uploads or removes the profile picture and loads the current profile. Each request passes an
 * anonymous ResponseHandler. Its onSuccess casts the response body and posts it to a matching
 * MutableLiveData, while onFailur posts an OnError tagged with Constants.TAG_EDIT_PROFILE. A
 * profile update is only sent after isValidCredential accepts the form.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.databinding.ActivityProfileEditBinding
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.repository.UpdateProfileRepository
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility

import java.io.File

import retrofit2.Response

class UpdateProfileViewModel(ctx: Application) : AndroidViewModel(ctx) {


    /**
     * Picture upload and removal failures share updateprofileImageError, while profile update,
     * fetch and validation failures share changeupdateprofileError.
     */
    var updateprofileResponse: MutableLiveData<CommonData> = MutableLiveData()
    var updateprofileImageResponse: MutableLiveData<UpdateProfileImageResponse> = MutableLiveData()
    var removeprofileImageResponse: MutableLiveData<CommonData> = MutableLiveData()
    var fetchprofileResponse: MutableLiveData<FetchProfileResponse> = MutableLiveData()
    var changeupdateprofileError: MutableLiveData<OnError> = MutableLiveData()
    var updateprofileImageError: MutableLiveData<OnError> = MutableLiveData()
    /**
     * Set to "Loader" just before a valid profile update is sent; no other method in this class
     * writes it.
     */
    var loaderLiveData: MutableLiveData<String> = MutableLiveData()


    /**
     * Application context used by the toasts in the picture callbacks; updateprofile uses its own
     * context parameter instead, which shadows this field.
     */
    private val context = ctx.applicationContext

    fun updateprofile(
        binding: ActivityProfileEditBinding?,
        countryId: String,
        stateId: String,
        labelManager: LabelManager,
        context:Context
    ) {
        // Validation reports its own errors, so an invalid form sends no request and leaves
        // loaderLiveData untouched.
        if (!isValidCredential(binding,labelManager,context)) {
            return
        }
        loaderLiveData.value = "Loader"

        // Values are trimmed before sending, matching the trimmed checks in isValidCredential.
        UpdateProfileRepository.getInstance()!!.updateprofile(
            Constants.TAG_EDIT_PROFILE,
            binding!!.edname.text.toString().trim(),
            binding.edphone.text.toString().trim(),
            countryId,
            stateId,
            binding.txtcity.text.toString().trim(),
            binding.txtdob.text.toString().trim(),
            object : ResponseHandler {

                // setValue is used, so ResponseHandler callbacks must arrive on the main thread.
                override fun onSuccess(tag: Int, response: Response<*>) {
                    println("Update Profile  "+binding.edname.text.toString().trim()+
                            binding.edphone.text.toString().trim()+" "+countryId+" "+stateId+
                            binding.txtcity.text.toString().trim()+binding.txtdob.text.toString().trim())
                    // The cast needs a non-null body of type CommonData; the toast below shows its
                    // msg through the context parameter of updateprofile.
                    updateprofileResponse.value = response.body() as CommonData
                    updateprofileResponse.value!!.msg
                    Utility.showToast(context, updateprofileResponse.value!!.msg)

                }

                override fun onFailur(t: Exception?) {
                    // If t is null, t?.message is null and the message ends with the text "null".
                    changeupdateprofileError.value = (OnError(
                        Constants.TAG_EDIT_PROFILE,
                        "error code " + Constants.TAG_EDIT_PROFILE + " " + t?.message))
                }
            })


    }
    fun updateprofileImage( imageUri:File) {

        // The upload result goes to updateprofileImageResponse; a toast is shown only on failure.
        UpdateProfileRepository.getInstance()!!.updateprofileImage(
            Constants.TAG_EDIT_PROFILE,
            imageUri,
            object : ResponseHandler {

                override fun onSuccess(tag: Int, response: Response<*>) {
                    println("successfull Image changes ")
                    updateprofileImageResponse.value = response.body() as UpdateProfileImageResponse

                }

                override fun onFailur(t: Exception?) {


                    updateprofileImageError.value = (OnError(
                        Constants.TAG_EDIT_PROFILE,
                        "error code " + Constants.TAG_EDIT_PROFILE + " " + t?.message))



                    // Reads back the error just posted, so the toast shows the same "error code"
                    // text that observers receive.
                    Utility.showToast(context, updateprofileImageError.value!!.errorMsg)

                }
            })


    }

    fun removeProfileImage() {

        // Removal reuses the upload's error LiveData, so an observer of updateprofileImageError
        // gets failures from both calls with the same tag.
        UpdateProfileRepository.getInstance()!!.removePIC(
            Constants.TAG_EDIT_PROFILE,
            object : ResponseHandler {

                override fun onSuccess(tag: Int, response: Response<*>) {
                    println("successfull Image changes ")
                    removeprofileImageResponse.value = response.body() as CommonData

                }

                override fun onFailur(t: Exception?) {


                    updateprofileImageError.value = (OnError(
                        Constants.TAG_EDIT_PROFILE,
                        "error code " + Constants.TAG_EDIT_PROFILE + " " + t?.message))



                    Utility.showToast(context, updateprofileImageError.value!!.errorMsg)

                }
            })


    }
    fun getProfileInfo(){
        // The fetch goes through the general Repository rather than UpdateProfileRepository, but
        // is still tagged TAG_EDIT_PROFILE.
        Repository.getInstance()!!.fetchProfile(Constants.TAG_EDIT_PROFILE,object:ResponseHandler{
            override fun onSuccess(tag: Int, response: Response<*>) {
                fetchprofileResponse.value = response.body() as FetchProfileResponse

            }

            override fun onFailur(t: Exception?) {
                // Fetch failures share the update error channel and tag, so an observer cannot
                // tell them apart by tag.
                changeupdateprofileError.value = (OnError(
                    Constants.TAG_EDIT_PROFILE,
                    "error code " + Constants.TAG_EDIT_PROFILE + " " + t?.message))
            }

        })
    }
    /**
     * Read-only views of the result fields; removeprofileImageResponse and updateprofileImageError
     * have none and are read through the public fields.
     */
    fun getProfileResponse(): LiveData<FetchProfileResponse> {
        return fetchprofileResponse
    }

    fun onUpdateProfile(): LiveData<CommonData> {
        return updateprofileResponse
    }
    fun onUpdateProfileImage(): LiveData<UpdateProfileImageResponse> {
        return updateprofileImageResponse
    }

    fun onUpdateProfileError(): LiveData<OnError> {
        return changeupdateprofileError
    }
    // Every checked field decides validity; name and city also show a field error.
    private fun isValidCredential(binding:ActivityProfileEditBinding?,
                                  labelManager: LabelManager,context:Context): Boolean {
        // Example: a blank name with a filled city sets the name layout's error and clears the
        // city's, and the final check returns false.
        if (binding!!.edname.text.toString().trim().isEmpty()) {
            binding.inputLayoutname.error =
                labelManager.getValueForKey(
                    "buyerapp_app_error_field_required",
                    DataHolder.getInstance()!!.getStore(getApplication<Application>()).getString("lang_code")
                )
        } else {
            binding.inputLayoutname.error = null
        }

        // Date, country and state failures post to changeupdateprofileError instead of setting a
        // field error. With all three blank, three OnErrors are posted in turn, and the state
        // message is the value left held.
        if (binding.txtdob.text.toString().trim().isEmpty()) {
            changeupdateprofileError.value = (OnError(
                Constants.TAG_EDIT_PROFILE, labelManager.getValueForKey(
                    "buyerapp_please_enter_dob",
                    DataHolder.getInstance()!!.getStore(getApplication<Application>()).getString("lang_code")
                )))
        }
        if (binding.txtcountry.text.toString().trim().isEmpty()) {
            changeupdateprofileError.value = (OnError(
                Constants.TAG_EDIT_PROFILE, labelManager.getValueForKey(
                    "buyerapp_address_select_a_country",
                    DataHolder.getInstance()!!.getStore(getApplication<Application>()).getString("lang_code")
                )))
        }
        if (binding.txtstate.text.toString().trim().isEmpty()) {
            changeupdateprofileError.value = (OnError(
                Constants.TAG_EDIT_PROFILE, labelManager.getValueForKey(
                    "buyerapp_address_select_a_state",
                    DataHolder.getInstance()!!.getStore(getApplication<Application>()).getString("lang_code")
                )))
        }

        if (binding.txtcity.text.toString().trim().isEmpty()) {
            binding.inputLayoutcity.error =
                labelManager.getValueForKey(
                    "buyerapp_app_error_field_required",
                    DataHolder.getInstance()!!.getStore(getApplication<Application>()).getString("lang_code")
                )
        } else {
            binding.inputLayoutcity.error = null
        }

        // The name is trimmed here as in the check above.
        if (binding.edname.text.toString().trim().isEmpty() ||
                binding.txtcity.text.toString().trim().isEmpty() ||
                binding.txtdob.text.toString().trim().isEmpty() ||
                binding.txtcountry.text.toString().trim().isEmpty() ||
                binding.txtstate.text.toString().trim().isEmpty()
        ) {
            // Re-checks every field instead of tracking earlier results, so the outcome depends
            // only on the current text.
            return false
        } else {
            // Each field's error is also cleared above as soon as that field passes.
            binding.inputLayoutname.error = null
            binding.inputLayoutcity.error = null
            return true
        }
    }
}
