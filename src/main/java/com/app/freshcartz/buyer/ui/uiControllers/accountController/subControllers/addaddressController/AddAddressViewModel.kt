/*
 * Validates an add-address form read from a view binding and, if it passes, submits it through the
 * AddAddressRepository singleton, reporting results through LiveData. addaddress calls
 * isValidCredential first. Failures appear as errors on the binding's input layouts, as a toast
 * when no location is pinned, or as an event on error when the country is empty. After validation
 * passes, addaddressError gets an event, the request is sent, and its callback posts either the
 * parsed CommonData or an error message. The screen observes these through the on... getters.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addaddressController

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityAddAdressBinding
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addaddressController.repositroy.AddAddressRepository
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility

import retrofit2.Response

class AddAddressViewModel(ctx:Application): AndroidViewModel(ctx) {

    private val context: Context = getApplication<Application>().applicationContext
    var addaddressResponse = MutableLiveData<CommonData>()
    var addaddressError=MutableLiveData<OnError>()
    var addressUpdate=MutableLiveData<String>()
    var error=MutableLiveData<OnError>()
    var lat:Double? =null
    var lng:Double?=null

    /**
     * The binding must be non-null, because isValidCredential dereferences it with !!. The numeric
     * ids are sent as strings. The repository takes longitude before latitude, so the argument
     * order below differs from this method's parameter order.
     */
    fun addaddress(binding:ActivityAddAdressBinding?,countryId:Int,stateId:Int,cityId:Int,
                   uaId:Int,countryZipCode:String?,latitude:Double?,longitude:Double?,labelManager: LabelManager,ua_phone_country_iso_code :String){
        if(!isValidCredential(binding,labelManager,latitude,longitude)){
            return
        }
        // Posts an OnError with the add-address tag and an empty message before the request
        // starts. Observers of addaddressError therefore get an event for every submission that
        // passed validation, ahead of the result.
        addaddressError.value=OnError(Constants.TAG_ADD_ADDRESS,"")

        AddAddressRepository.getInstance()!!.addaddress(Constants.TAG_ADD_ADDRESS, binding!!.edaddress.text.toString().trim(), binding.edname.text.toString().trim(), countryId.toString(), stateId.toString(), cityId.toString(),
            binding.edpostalcode.text.toString().trim(),binding.edaddresslineone.text.toString().trim(),binding.edaddresslinetwo.text.toString().trim(), binding.edphone.text.toString().trim(), longitude,latitude,uaId.toString(),countryZipCode,ua_phone_country_iso_code,object : ResponseHandler {
            override fun onSuccess(tag: Int, response: Response<*>) {
                Log.d("addaddress","successfull")
                // Setting value must happen on the main thread, so this relies on the repository
                // calling back there.
                addaddressResponse.value=response.body() as CommonData
            }
            override fun onFailur(t: Exception?) {
                // The message joins the tag and the exception text. If t is null, the string
                // template inserts "null".
                addaddressError.value=OnError(Constants.TAG_ADD_ADDRESS,"error code ${Constants.TAG_ADD_ADDRESS} ${t?.message}")
            }

        })
    }
    /**
     * These getters return the mutable fields typed as LiveData for the screen to observe.
     */
    fun onaddaddress():LiveData<CommonData>{
        return addaddressResponse
    }
    fun onaddaddressError():LiveData<OnError>{
        return addaddressError
    }
    fun onGetAddress():LiveData<String>{
        return addressUpdate
    }

    fun onError():LiveData<OnError>{
        return error
    }

    /**
     * Most checks run one after another without returning, so every empty field is flagged in a
     * single pass. Only a phone-length failure returns early, which skips the checks after it. The
     * final combined condition decides the result.
     */
    private fun isValidCredential(binding: ActivityAddAdressBinding?, labelManager: LabelManager, latitude: Double?, longitude: Double?): Boolean {

        if(binding!!.edname.text.toString().trim().isEmpty()){
            // The lang_code value from the store picks the language of the label.
            binding.inputLayoutname.error=labelManager.getValueForKey("buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"))
        }
        if(binding.edphone.text.toString().trim().isEmpty()) {
            binding.inputLayoutPhone.error=labelManager.getValueForKey("buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(context).getString("lang_code"))
        }else if(binding.edphone.text.toString().trim().isNotEmpty() ){

            // Both limits are read as strings and later parsed with Integer.parseInt. A value that
            // is not numeric, including a missing one turned into "null" by toString, throws
            // NumberFormatException.
            val phone_min_length = DataHolder.getInstance()!!.getStore(context).getString("phone_min_length").toString()
            val phone_max_length = DataHolder.getInstance()!!.getStore(context).getString("phone_max_length").toString()
            val phonenumber=binding.edphone.text.toString().trim()

            // Equal bounds mean the phone must have an exact length. For example, with min and max
            // both "10", a 9-digit phone fails, and rplmaxrpl in the label becomes 10.
            if(phone_min_length == phone_max_length){
                if(phonenumber.length != Integer.parseInt(phone_max_length)){
                    var valueForKey=labelManager.getValueForKey("buyerapp_phone_number_must_be_numeric_and_rplmaxrpl_digits_long",DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"))
                    valueForKey=valueForKey.replace("rplmaxrpl",phone_max_length)
                    binding.inputLayoutPhone.error=valueForKey
                    return false
                }else{
                    binding.inputLayoutPhone.error=null
                }
            }else{
                // Unequal bounds mean an inclusive range check. For example, with min 8 and max
                // 12, a 7-digit phone fails. The label must contain the exact text
                // rplminrpl-rplmaxrpl for it to be replaced with "8-12".
                if(Integer.parseInt(phonenumber.length.toString()) < Integer.parseInt(phone_min_length) ||
                    Integer.parseInt(phonenumber.length.toString()) > Integer.parseInt(phone_max_length)){
                    var valueForKey=labelManager.getValueForKey("buyerapp_phone_number_must_be_numeric_and_rplminrpl_rplmaxrpl_digits_long",DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"))
                    valueForKey=valueForKey.replace("rplminrpl-rplmaxrpl","$phone_min_length-$phone_max_length")
                    binding.inputLayoutPhone.error=valueForKey
                    return false
                }else{
                    binding.inputLayoutPhone.error=null
                }
            }
        }
        // Country has no input layout in this binding, so its error goes out through the error
        // LiveData instead.
        if(binding.txtcountry.text.toString().trim().isEmpty()){
            error.value=OnError(Constants.TAG_ADD_ADDRESS,labelManager.getValueForKey("buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")))
        }
        if(binding.txtstate.text.toString().trim().isEmpty()){
            Log.d("txtstate","isNullOrEmpty"+binding.txtstate.text.toString().trim().isEmpty())
            binding.inputLayouttxtstate.error=labelManager.getValueForKey("buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"))
        }
        if(binding.txtcity.text.toString().trim().isEmpty()){
            binding.inputLayouttxtcity.error=labelManager.getValueForKey("buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"))
        }
        if(binding.edaddresslineone.text.toString().trim().isEmpty()){
            binding.inputLayoutaddressLineOne.error=labelManager.getValueForKey("buyerapp_app_error_field_required",DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code"))
        }
        // The toast appears only when both coordinates are exactly 0.0. The final check still
        // rejects the form when either one alone is 0.0. A null coordinate is not equal to 0.0, so
        // it passes both checks.
        if(latitude==0.0 && longitude==0.0) {
            Utility.showToast(getApplication(),labelManager.getValueForKey("buyerapp_pin_location",DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")))
        }
        // Field emptiness is checked again here instead of being tracked from the checks above.
        // Errors are cleared only when everything passes, so an error set on an earlier attempt
        // stays on its field until the whole form is valid.
        return if(binding.edname.text.toString().trim().isNotEmpty()&&binding.edphone.text.toString().trim().isNotEmpty()
            &&binding.txtcountry.text.toString().trim().isNotEmpty()&&binding.txtstate.text.toString().trim().isNotEmpty()
            &&binding.txtcity.text.toString().trim().isNotEmpty()&&binding.edaddresslineone.text.toString().trim().isNotEmpty()
            && latitude!=0.0 && longitude!=0.0){
            binding.inputLayoutname.error=null
            binding.inputLayoutPhone.error=null
            binding.inputLayouttxtstate.error=null
            binding.inputLayouttxtcity.error=null
            binding.inputLayoutaddressLineOne.error=null
            Log.d("txtstate","isEmpty"+binding.txtstate.text.toString().trim().isNotEmpty())
            true
        }else{
            false

        }
    }

   
}
