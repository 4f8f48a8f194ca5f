/*
 * Runs the profile form: it fetches the profile through UpdateProfileViewModel, fills the fields,
 * and sends the edits, a new photo or a photo removal back through the same view model.
 * showProgress is called before the fetch, the upload and the removal, and by the loader stream;
 * every result and error observer hides it. Country and state choices come back as extras, read by
 * readPickerChoice both after the profile loads and in onNewIntent, and are held in countryId and
 * stateId until the update is sent. Photo state is kept in imageAvailable and mirrored to the
 * preference store.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityProfileEditBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.CommonCallback
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changePhoneNumberController.ChangePhoneProfileActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.CountryEditActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.StateEditActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.bumptech.glide.Glide

import java.io.File

/**
 * The profile form: loads the profile, saves name, phone, date of birth, country, state and city,
 * and uploads or removes the photo. The country and state pickers start this screen again with
 * their choice (countryId/countryName or stateId/stateName); it is single-task, so the choice
 * arrives in onNewIntent on the open form.
 */
class EditProfileActivity : BaseActivity(), View.OnClickListener, CommonCallback {

    lateinit var binding: ActivityProfileEditBinding
    private lateinit var model: UpdateProfileViewModel
    lateinit var generic: LabelManager
    /**
     * Country and state IDs as strings; an empty value or "0" means none chosen, and a new country
     * resets stateId to empty.
     */
    private var countryId = ""
    private var stateId = ""
    /**
     * Country ISO code from the profile, handed to the phone change screen.
     */
    private var countryIso = ""
    /**
     * Whether a photo is on the profile, which decides if tapping the upload control offers
     * removal; set from the extra, then from the profile, then by upload or removal results.
     */
    private var imageAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_edit)
        generic = LabelManager(this)
        model = ViewModelProvider(this)[UpdateProfileViewModel::class.java]
        binding.modelProfile = model
        // Gives the binding a lifecycle so LiveData used in the layout's expressions on
        // modelProfile is observed with this screen.
        binding.lifecycleOwner = this
        imageAvailable = intent.getBooleanExtra("user_image_available", false)
        setLabels()

        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        binding.btnUpdate.setOnClickListener(this)
        binding.imgupload.setOnClickListener(this)
        binding.txtdob.setOnClickListener(this)
        binding.txtcountry.setOnClickListener(this)
        binding.txtstate.setOnClickListener(this)
        binding.txtAddUpdatePhone.setOnClickListener(this)

        model.getProfileResponse().observe(this, Observer<FetchProfileResponse> {
            hideProgress()
            when (it.status.toInt()) {
                Constants.SUCCESS -> {
                    showProfile(it.data)
                    // Read after showProfile, so a country or state in the launching intent
                    // overrides the loaded values instead of being overwritten by them.
                    readPickerChoice(intent)
                }
                Constants.LOGIN_AGAIN -> {
                    Utility.showToast(this, it.msg)
                    Utils.startLoginActivity(this)
                }
                Constants.SITE_UNDER_MAINTAINCE -> Utils.showSiteUnderMaintainceActivity(this)
                else -> showToast(it.msg)
            }
        })
        model.onUpdateProfile().observe(this, Observer {
            hideProgress()
            if (it.status.toInt() == Constants.SUCCESS) {
                // Success closes the form without a message.
                finish()
            } else if (it.status.toInt() == Constants.LOGIN_AGAIN) {
                Utils.startLoginActivity(this)
            } else {
                showToast(it.msg)
            }
        })
        model.onUpdateProfileImage().observe(this, Observer {
            hideProgress()
            showToast(it.msg)
            if (it.status == Constants.SUCCESS) {
                imageAvailable = true
                // The new image URL and the flag are saved in the preference store as well as
                // shown.
                DataHolder.getInstance().getStore(this).saveString("user_img", it.image)
                DataHolder.getInstance().getStore(this).saveBoolean("user_image_available", true)
                Glide.with(this).load(it.image).placeholder(R.drawable.user_placeholder).error(R.drawable.user_placeholder).into(binding.imguser)
            }
        })
        model.removeprofileImageResponse.observe(this, Observer {
            hideProgress()
            showToast(it.msg)
            if (it.status.toInt() == Constants.SUCCESS) {
                imageAvailable = false
                DataHolder.getInstance().getStore(this).saveBoolean("user_image_available", false)
                binding.imguser.setImageResource(R.drawable.user_placeholder)
            }
        })
        model.onUpdateProfileError().observe(this, Observer {
            hideProgress()
            showToast(it.errorMsg)
        })
        // Upload errors only hide progress; no message is shown.
        model.updateprofileImageError.observe(this, Observer { hideProgress() })
        model.loaderLiveData.observe(this, Observer { showProgress() })

        // Offline, the profile is not fetched and the form keeps only its labels.
        if (isNetworkAvailable()) {
            showProgress()
            model.getProfileInfo()
        }
    }

    /**
     * setIntent is not called, so the intent property still returns the launching intent; the
     * choice is read from the new one directly.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readPickerChoice(intent)
    }

    private fun readPickerChoice(intent: Intent) {
        // A new country clears the state, since the old state may not belong to it; when both
        // extras come together the state is applied after the clearing, so countryId 5 with
        // stateId 12 gives countryId "5" and stateId "12".
        if (intent.hasExtra("countryId")) {
            // getIntExtra returns 0 when the extra holds no int, giving "0", which onClick treats
            // as no country.
            countryId = intent.getIntExtra("countryId", 0).toString()
            binding.txtcountry.setText(intent.getStringExtra("countryName"))
            stateId = ""
            binding.txtstate.setText("")
        }
        if (intent.hasExtra("stateId")) {
            stateId = intent.getIntExtra("stateId", 0).toString()
            binding.txtstate.setText(intent.getStringExtra("stateName"))
        }
    }

    private fun setLabels() {
        val langCode = DataHolder.getInstance().getStore(this).getString("lang_code")
        findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey("buyerapp_profile_change_profile", langCode)
        binding.inputLayoutname.hint = generic.getValueForKey("buyerapp_user_name", langCode)
        binding.inputLayoutemail.hint = generic.getValueForKey("buyerapp_register_email", langCode)
        binding.inputLayoutphone.hint = generic.getValueForKey("buyerapp_phone_number", langCode)
        binding.inputLayoutcountry.hint = generic.getValueForKey("buyerapp_address_country", langCode)
        binding.inputLayoutState.hint = generic.getValueForKey("buyerapp_address_state", langCode)
        binding.inputLayoutcity.hint = generic.getValueForKey("buyerapp_address_city", langCode)
        binding.btnUpdate.text = generic.getValueForKey("buyerapp_update", langCode)
    }

    private fun showProfile(data: Data) {
        binding.edname.setText(data.user_name)
        binding.txemail.setText(data.credential_email)
        binding.inputLayoutphone.prefixText = data.user_dial_code
        binding.edphone.setText(data.user_phone)
        binding.txtdob.setText(data.user_dob)
        binding.txtcountry.setText(data.user_country_name)
        binding.txtstate.setText(data.user_state_name)
        binding.txtcity.setText(data.user_city)
        binding.edcompany.setText(data.user_company)
        countryId = data.user_country_id
        stateId = data.user_state_id
        countryIso = data.user_country_iso
        imageAvailable = data.is_image_available
        // Placeholder and error drawables are the same, so with no photo, or a failed load, the
        // image ends on user_placeholder.
        Glide.with(this).load(if (data.is_image_available) data.user_image else "")
            .placeholder(R.drawable.user_placeholder).error(R.drawable.user_placeholder).into(binding.imguser)
        // The phone action reads as add when the profile has no phone and as update otherwise.
        binding.txtAddUpdatePhone.text = generic.getValueForKey(
            if (data.user_phone.isEmpty()) "buyerapp_add_phone" else "buyerapp_update_phone",
            DataHolder.getInstance().getStore(this).getString("lang_code")
        )
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnUpdate -> {
                hideSoftKeyboard()
                if (isNetworkAvailable()) {
                    model.updateprofile(binding, countryId, stateId, generic, this)
                }
            }
            R.id.imgupload -> choosePhoto()
            R.id.txtdob -> showDatePickerDialog(v, this)
            R.id.txtcountry -> startActivity(Intent(this, CountryEditActivity::class.java))
            R.id.txtstate -> {
                // Blocks the state picker until a country is chosen; "0" comes from a country
                // extra without a usable int.
                if (countryId.isEmpty() || countryId == "0") {
                    showToast(generic.getValueForKey("buyerapp_address_select_a_country", DataHolder.getInstance().getStore(this).getString("lang_code")))
                } else {
                    // countryId is non-empty and not "0" here, and is parsed back to an int for
                    // the picker along with the current country name.
                    startActivity(
                        Intent(this, StateEditActivity::class.java)
                            .putExtra("countryId", countryId.toInt())
                            .putExtra("countryName", binding.txtcountry.text.toString())
                    )
                }
            }
            // The phone and the changeNumberText flag come from the stored user_phone, not the
            // form's field; changeNumberText is true when that stored phone is not empty.
            R.id.txtAddUpdatePhone -> startActivity(
                Intent(this, ChangePhoneProfileActivity::class.java)
                    .putExtra("updateno", false)
                    .putExtra("COUNTRY_ISO", countryIso)
                    .putExtra("COUNTRY_DIAL_CODE", "")
                    .putExtra("statusSms", "false")
                    .putExtra("changeNumberText", DataHolder.getInstance().getStore(this).getString("user_phone") != "")
                    .putExtra("PHONE_NUMBER", DataHolder.getInstance().getStore(this).getString("user_phone"))
                    .putExtra("USER_ID", DataHolder.getInstance().getStore(this).getString("user_id"))
            )
        }
    }

    /**
     * With a photo on the profile, the buyer chooses between removing it and picking a new one.
     */
    private fun choosePhoto() {
        val langCode = DataHolder.getInstance().getStore(this).getString("lang_code")
        // Without a photo there is nothing to remove, so the picker opens straight away.
        if (!imageAvailable) {
            pickImage()
            return
        }
        AlertDialog.Builder(this)
            .setItems(arrayOf(generic.getValueForKey("buyerapp_update", langCode), generic.getValueForKey("buyerapp_cart_remove", langCode))) { _, which ->
                if (which == 0) {
                    pickImage()
                } else if (isNetworkAvailable()) {
                    showProgress()
                    // Removal needs the network; offline the choice does nothing.
                    model.removeProfileImage()
                }
            }
            .show()
    }

    private fun pickImage() {
        // Any app that returns image content can answer; the result comes back in onActivityResult
        // under PICK_IMAGE.
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, a cancelled pick and a result without a URI are ignored.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data?.data != null) {
            val file = copyToCache(data.data!!)
            if (file != null && isNetworkAvailable()) {
                showProgress()
                model.updateprofileImage(file)
            }
        }
    }

    // The multipart upload needs a file, so the picked content is copied into the cache first.
    private fun copyToCache(uri: Uri): File? {
        // A provider that yields no stream makes this return null, and no upload happens.
        val input = contentResolver.openInputStream(uri) ?: return null
        // Fixed name: each pick overwrites the previous copy, and the name ends in .jpg whatever
        // the picked format.
        val file = File(cacheDir, "profile_image.jpg")
        // use closes both streams, even if the copy throws.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    /**
     * For day 7, month 4 and year 1990 the field shows 1990-05-07; view, type and value are
     * ignored.
     */
    override fun onValueSelected(view: View?, type: String?, value: String?, day: Int, month: Int, year: Int) {
        // The server takes the date of birth as yyyy-MM-dd; month arrives zero-based.
        binding.txtdob.setText(String.format("%04d-%02d-%02d", year, month + 1, day))
    }

    companion object {
        /**
         * Request code that ties the picker's result to this screen in onActivityResult.
         */
        private const val PICK_IMAGE = 104
    }
}
