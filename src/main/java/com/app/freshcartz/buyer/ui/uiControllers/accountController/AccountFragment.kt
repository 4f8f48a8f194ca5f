/*
 * Runs the buyer's account screen: it shows the profile summary and menu, and opens the screens
 * for orders, wallet, addresses, profile, phone and e-mail changes and help pages. Network actions
 * share one pattern: a tap shows progress and calls a view model, and an observer registered in
 * onCreateView hides progress and branches on the reply status. The profile fetched in onResume is
 * cached in the DataHolder store, which feeds the edit popup and the phone screens. A currency or
 * language picked in the shared bottom sheet reaches addedOnclick, whose request chain ends by
 * restarting DashboardActivity as a new task.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.FragmentAccountBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.DialogListener
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addaddressController.ShippingAddressActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.ChangeEmailActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changePhoneNumberController.ChangePhoneProfileActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changepasswordController.ChangePasswordActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.contactusController.ContactUsActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.contactusController.RequestDataActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.currencyController.Currency
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.currencyController.CurrencyAdapter
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.currencyController.CurrencyResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.currencyController.CurrencyViewModel
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.editbankdetailController.EditBankDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.Language
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.LanguageAdapter
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.LanguageResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.LanguageViewModel
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.SetLanguageViewModel
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.logoutcontroller.LogoutViewModel
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController.MessageActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController.AddInterface
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController.RewardsOffersActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.shareandearnController.ShareEarnActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.EditProfileActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.FetchProfileResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.UpdateProfileViewModel
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController.WalletActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.SkipLoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.AppConfig
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.DownloadLabelFileResponse
import com.app.freshcartz.buyer.ui.uiControllers.loginController.viewModel.LoginViewModel
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationScreenActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.MyOrdersActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderRequestActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Locale

/**
 * Serves as the click listener for the screen and the edit popup, as the DialogListener for a
 * logout confirmation, and as the AddInterface that the currency and language adapters call back.
 * Every view model observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
 * and is registered again on each onCreateView.
 */
class AccountFragment : Fragment(), View.OnClickListener, DialogListener, AddInterface {


    /**
     * Null until onCreateView inflates it. The methods below dereference it with !!, so they must
     * only run while the view exists.
     */
    var accountBinding: FragmentAccountBinding? = null
    /**
     * Written by setLangRecreate from the locale's layout direction: true for left-to-right
     * languages and false for right-to-left ones.
     */
    var isLeftToRight = false
    /**
     * Language id read from the store when the view is created, and read again in addedOnclick
     * just before it is sent to set the language.
     */
    var initial_language_id: String? = null
    var layoutManager: LinearLayoutManager? = null
    private lateinit var base: BaseActivity
    lateinit var labelManager: LabelManager
    /**
     * Holds whichever bottom sheet was opened last, the currency list or the language list,
     * because both dialog builders assign it. addedOnclick dismisses it, so it must be non-null by
     * the time a selection arrives.
     */
    var currencydialog: BottomSheetDialog? = null
    /**
     * Created by editpopup. The ids handled with edit_dialog!!.dismiss() in onClick exist only
     * inside that popup, so this field is set whenever those branches run.
     */
    var edit_dialog: BottomSheetDialog? = null
    var model: CurrencyViewModel? = null
    var model_language: LanguageViewModel? = null
    var model_set_language: SetLanguageViewModel? = null
    private lateinit var profileModel: UpdateProfileViewModel
    lateinit var logoutViewModel: LogoutViewModel
    /**
     * App token read once in onCreateView. An empty string switches the screen to the signed-out
     * layout and, in onResume, to the signed-out e-mail hint.
     */
    var token: String? = null
    var user_phone: String = ""
    var email: String? = ""
    var recyclerview_currency: RecyclerView? = null
    var recyclerview_language: RecyclerView? = null
    /**
     * Cached currencies. While the list is empty, a tap on the currency row fetches them and the
     * observer opens the dialog; later taps reuse the list without a request.
     */
    val currencyList: MutableList<Currency> = mutableListOf()
    /**
     * Language picker cache, following the same rule as currencyList.
     */
    val languageList: MutableList<Language> = mutableListOf()
    var loginmodel: LoginViewModel? = null

    /**
     * can_send_sms value from the last successful profile reply. It is forwarded as the
     * "statusSms" extra to the phone screen.
     */
    private var statusSms: String = ""
    /**
     * Country ISO from the profile. It is set only when the profile has a phone number, so
     * otherwise it stays empty or keeps an earlier value.
     */
    private var countryIso: String = ""

    companion object {
        fun newInstance(): AccountFragment {
            return AccountFragment()
        }
    }

    /**
     * Builds the binding, wires clicks and labels, creates the view models and registers every
     * observer, then picks the layout for guests or for users without a confirmed e-mail.
     * labelManager must be assigned before setLabels, which reads it; clicks() needs only the
     * binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, and returned as the fragment's view at the
        // end of this method.
        accountBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false)
        clicks()
        token = DataHolder.getInstance()!!.getAppToken()
        labelManager = LabelManager(activity)
        // Requires the host activity to be a BaseActivity; the cast throws otherwise. base is used
        // later for the logout and delete confirmations.
        base = activity as BaseActivity
        initial_language_id = DataHolder.getInstance()!!.getStore(requireActivity()).getString("lang_id")
        setLabels()
        // Each provider here is built on this fragment, so every model is scoped to the fragment's
        // ViewModelStore and survives configuration changes while the fragment lives.
        model_language = ViewModelProviders.of(this).get(LanguageViewModel::class.java)
        model_set_language = ViewModelProviders.of(this).get(SetLanguageViewModel::class.java)
        model = ViewModelProvider(this).get(CurrencyViewModel::class.java)
        profileModel = ViewModelProvider(this)[UpdateProfileViewModel::class.java]
        loginmodel = ViewModelProvider(this).get(LoginViewModel::class.java)
        accountBinding!!.toolbarLay.toolbarText.text = labelManager.getValueForKey("buyerapp_profile_account_label", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        // INVISIBLE rather than GONE keeps the back arrow's space in the toolbar while hiding it
        // on this top-level screen.
        accountBinding!!.toolbarLay.back.visibility = View.INVISIBLE
        accountBinding!!.version.text = labelManager.getValueForKey("buyerapp_profile_version_label", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")) + " 1.0.0"


        logoutViewModel = ViewModelProvider(this)[LogoutViewModel::class.java]
        // Last step of the language change. After the set-language call succeeds,
        // getFileDownLoadURL is called, and its result arrives here: this observer applies the
        // locale, records the label file timestamp and restarts the dashboard.
        loginmodel!!.onFileDownloadList()!!.observe(viewLifecycleOwner, Observer<DownloadLabelFileResponse>
        { response: DownloadLabelFileResponse? ->
            if (activity != null) {
                // The locale comes from the stored "lang_code", so the store must already hold the
                // new code; the !! throws if getString returns null.
                setLangRecreate(
                    requireActivity(),
                    DataHolder.getInstance()!!.getStore(requireActivity())
                        .getString("lang_code")!!
                )
                DataHolder.getInstance()!!.getStore(activity).saveBoolean("arabic_lang_set", true)
                // time_stamp keeps the timestamp of the downloaded label file. The response is
                // dereferenced with !!, so a null emission would throw here.
                DataHolder.getInstance()!!.getStore(activity)
                    .saveString("time_stamp", response!!.data.timestamp)

                // A guest's temporary cart token is blanked and the dashboard opens with "cart"
                // true; signed-in users get false.
                if (PrefStore(requireActivity()).isLoginByGuestUser) {
                    PrefStore(requireActivity()).saveCartTempToken("")
                    startDashboardActivity(true)
                } else startDashboardActivity(false)
            }
        })

        // Last step of the currency change, reached from getConfiguration in addedOnclick. On
        // success, and only when a language code is already stored, the returned language,
        // currency code and symbols are saved and the locale is applied before the dashboard
        // restarts.
        loginmodel!!.onGetConfigurationRecievedData()!!.observe(viewLifecycleOwner, Observer<AppConfig>
        { configResponse: AppConfig? ->
            if (configResponse!!.status == Constants.SUCCESS) {
                // An empty stored lang_code skips all the saving below and goes straight to the
                // dashboard restart.
                if (DataHolder.getInstance()!!.getStore(
                        requireActivity()
                    ).getString("lang_code")!!.length != 0
                ) {
                    DataHolder.getInstance()!!.getStore(requireActivity())
                        .saveString("lang_id", configResponse.data.language.toString())
                    DataHolder.getInstance()!!.getStore(requireActivity())
                        .saveString("lang_code", configResponse.data.language_code
                        )
                    DataHolder.getInstance()!!.getStore(requireActivity())
                        .saveString("currency_code", configResponse!!.data.currency.currency_code)
                    DataHolder.getInstance()
                        ?.setCurrencySymbolLeft(configResponse.data.currency.currency_symbol_left)
                    DataHolder.getInstance()
                        ?.setCurrencySymbolRight(configResponse.data.currency.currency_symbol_right)
                    MyApplication.setLocale(requireActivity(), configResponse!!.data.language_code)
                    // Written after the currency and language values above are stored, resetting
                    // currency_lang_set to false.
                    DataHolder.getInstance()!!.getStore(activity).saveBoolean("currency_lang_set", false)
                }

                if (PrefStore(requireActivity()).isLoginByGuestUser) {
                    startDashboardActivity(true)
                } else startDashboardActivity(false)
            } else if (configResponse!!.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, configResponse.msg)

                Utils.startLoginActivity(activity)
            } else if (configResponse!!.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(activity)
            }
        })

        // Handles the logout result. On success the token and the cached name, e-mail, phone and
        // image are blanked in PrefStore, the DataHolder store and DataHolder itself, recently
        // viewed products are cleared, and the activity is replaced by SkipLoginActivity.
        getActivity()?.let {
            logoutViewModel?.onLogoutUpdate()?.observe(viewLifecycleOwner, Observer<CommonData>
            { currencyresponse: CommonData? ->
                (requireActivity() as BaseActivity).hideProgress()
                if (currencyresponse!!.status == Constants.SUCCESS) {
                    PrefStore(requireActivity() as BaseActivity).saveToken("")
                    DataHolder.getInstance()!!.getStore(requireActivity()).saveString("user_name", "")
                    DataHolder.getInstance()!!.getStore(requireActivity()).saveString("user_email", "")
                    DataHolder.getInstance()!!.getStore(requireActivity()).saveString("user_phone", "")
                    DataHolder.getInstance()!!.getStore(requireActivity()).saveString("user_img", "")
                    DataHolder.getInstance()!!.setToken("")

                    PrefStore(requireActivity() as BaseActivity).recentelyViewedProds.clear()
                    // finish() follows startActivity, so the account host is removed from the back
                    // stack and Back cannot return to the signed-in screen.
                    startActivity(Intent(activity, SkipLoginActivity::class.java))
                    requireActivity().finish()
                } else if (currencyresponse!!.status == Constants.LOGIN_AGAIN) {
                    Utility.showToast(activity, currencyresponse!!.msg)
                    Utils.startLoginActivity(activity)
                } else if (currencyresponse!!.status == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(activity)
                } else Utility.showToast(requireActivity(), currencyresponse!!.msg)
            })
        }


        getActivity()?.let {
            // Handles the delete-account result. Success only shows the server message; unlike
            // logout, nothing local is cleared here.
            logoutViewModel?.onDeleteUpdate()?.observe(viewLifecycleOwner, Observer<CommonData>
            { currencyresponse: CommonData? ->
                (requireActivity() as BaseActivity).hideProgress()
                if (currencyresponse!!.status == Constants.SUCCESS) {
                    Utility.showToast(activity, currencyresponse!!.msg)
                } else if (currencyresponse!!.status == Constants.LOGIN_AGAIN) {
                    Utility.showToast(activity, currencyresponse!!.msg)
                    Utils.startLoginActivity(activity)
                } else if (currencyresponse!!.status == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(activity)
                } else Utility.showToast(requireActivity(), currencyresponse!!.msg)
            })
        }



        getActivity()?.let {
            // Transport errors from the logout or delete call hide the progress started in onClick
            // and show the error text.
            logoutViewModel.onError()!!.observe(viewLifecycleOwner, Observer<OnError>
            { err: OnError? ->
                (requireActivity() as BaseActivity).hideProgress()
                Utility.showToast(requireActivity(), err!!.errorMsg)
            })
        }

        getActivity()?.let {
            // Languages arrive after a tap on translate. The cache is replaced, not appended to. A
            // null language list leaves the cache empty, yet the dialog still opens.
            model_language!!.onlanguageUpdate()!!.observe(viewLifecycleOwner, Observer<LanguageResponse>
            { languageresponse: LanguageResponse? ->
                (activity as BaseActivity?)!!.hideProgress()
                if (languageresponse!!.status == Constants.SUCCESS) {
                    languageList.clear()
                    languageresponse!!.languages?.let { languageList.addAll(it) }
                    language_dialog()
                } else if (languageresponse!!.status == Constants.LOGIN_AGAIN) {
                    Utility.showToast(activity, languageresponse.msg)
                    Utils.startLoginActivity(activity)
                } else if (languageresponse!!.status == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(activity)
                } else Utility.showToast(requireActivity(), languageresponse!!.msg)
            })
        }

        // Errors from the language list request end the progress shown by the translate tap.
        model_language!!.onError()!!.observe(viewLifecycleOwner, Observer<OnError>
        { err: OnError? ->
            (requireActivity() as BaseActivity).hideProgress()
            Utility.showToast(requireActivity(), err!!.errorMsg)
        })

        getActivity()?.let {
            // Second step of the language change. A successful set call requests the label file
            // for the stored lang_id and lang_code with "0" as the third argument, and the result
            // lands in the onFileDownloadList observer above. The isAdded and activity checks drop
            // replies that arrive after the fragment has left its activity.
            model_set_language!!.onlanguageUpdate()!!.observe(viewLifecycleOwner, Observer<CommonData>
            { languageresponse: CommonData? ->
                if (isAdded() && activity != null) {
                    (activity as BaseActivity?)!!.hideProgress()
                    if (languageresponse!!.status == Constants.SUCCESS) {
                        loginmodel!!.getFileDownLoadURL(DataHolder.getInstance()!!.getStore(requireActivity())
                            .getString("lang_id")!!, DataHolder.getInstance()!!.getStore(requireActivity())
                                .getString("lang_code")!!, "0"
                        )
                    } else if (languageresponse!!.status == Constants.LOGIN_AGAIN) {
                        Utility.showToast(activity, languageresponse!!.msg)
                        Utils.startLoginActivity(activity)
                    } else if (languageresponse!!.status == Constants.SITE_UNDER_MAINTAINCE) {
                        Utils.showSiteUnderMaintainceActivity(activity)
                    } else Utility.showToast(requireActivity(), languageresponse!!.msg)
                }
            })
        }
        model_set_language!!.onError()!!.observe(viewLifecycleOwner, Observer<OnError>
        { err: OnError? ->
            (requireActivity() as BaseActivity).hideProgress()
            Utility.showToast(requireActivity(), err!!.errorMsg)
        })

        // Receives the profile fetched from onResume. On success the name, e-mail and phone views
        // are filled and each profile field is cached in the store.
        profileModel.getProfileResponse()!!.observe(viewLifecycleOwner, Observer<FetchProfileResponse>
        { profileResponse: FetchProfileResponse? ->

            if (isAdded() && activity != null) (activity as BaseActivity?)!!.hideProgress()

            if (Integer.valueOf(profileResponse!!.status.toInt()) == Constants.SUCCESS) {
                statusSms = profileResponse!!.data.can_send_sms

                accountBinding!!.userName.text = profileResponse!!.data.user_name
                accountBinding!!.userEmail.text = profileResponse!!.data.credential_email

                // With no phone, the button reads add phone, and the phone view and countryIso
                // keep their previous values. With a phone, the button reads update phone and both
                // values are refreshed.
                if (profileResponse!!.data.user_phone.length == 0) {
                    accountBinding!!.txtAddUpdatePhone.text = labelManager.getValueForKey("buyerapp_add_phone", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
                } else {
                    accountBinding!!.txtAddUpdatePhone.text = labelManager.getValueForKey("buyerapp_update_phone", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
                    accountBinding!!.phone.text = profileResponse!!.data.user_phone
                    countryIso = profileResponse!!.data.user_country_iso
                }

                // Other code reads these keys from the cache: user_phone drives the add or change
                // labels in editpopup and the phone extras, user_email decides between adding and
                // changing the e-mail, share_earn becomes the share screen extra, and
                // user_image_available controls the image load in onResume.
                DataHolder.getInstance()!!.getStore(activity).saveString("user_img", profileResponse!!.data.user_image)
                DataHolder.getInstance()!!.getStore(activity).saveString("user_name", profileResponse!!.data.user_name)
                DataHolder.getInstance()!!.getStore(activity).saveString("user_phone", profileResponse!!.data.user_phone)
                DataHolder.getInstance()!!.getStore(activity).saveString("user_dob", profileResponse!!.data.user_dob
                )
                DataHolder.getInstance()!!.getStore(activity).saveString("user_email", profileResponse!!.data.credential_email
                )
                DataHolder.getInstance()!!.getStore(activity)
                    .saveString("user_country_id", profileResponse!!.data.user_country_id
                    )
                DataHolder.getInstance()!!.getStore(activity)
                    .saveString("user_state_id", profileResponse!!.data.user_state_id
                    )
                DataHolder.getInstance()!!.getStore(activity)
                    .saveString("user_country", profileResponse!!.data.user_country_name
                    )
                DataHolder.getInstance()!!.getStore(activity)
                    .saveString("user_state", profileResponse!!.data.user_state_name
                    )
                DataHolder.getInstance()!!.getStore(activity).saveString("user_city", profileResponse!!.data.user_city
                )
                DataHolder.getInstance()!!.getStore(activity).saveString("user_id", profileResponse!!.data.user_id
                )
                DataHolder.getInstance()!!.getStore(activity)
                    .saveString("share_earn", profileResponse!!.data.referral_tracking_url
                    )
                DataHolder.getInstance()!!.getStore(activity)
                    .saveString("user_language_id", profileResponse!!.data.user_language_id
                    )
                DataHolder.getInstance()!!.getStore(activity)
                    .saveBoolean("user_email_phone_available", profileResponse!!.data.is_email_phone_available
                    )
                DataHolder.getInstance()!!.getStore(activity)
                    .saveBoolean("user_image_available", profileResponse!!.data.is_image_available
                    )

            } else if (Integer.valueOf(profileResponse!!.status.toInt()) == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, profileResponse!!.msg)
                Utils.startLoginActivity(activity)
            } else {
                // Any status other than success or login again lands here. If the e-mail or phone
                // flag is not set, the screen switches to the signed-out layout and the user is
                // offered the change e-mail screen with "change_email" true.
                if (!DataHolder.getInstance()!!.getStore(context).getBooleanForFacebookSignUp("user_email_phone_available")) {

                    clearValues()
                    (requireActivity() as BaseActivity).showAlert(requireActivity(),
                        labelManager.getValueForKey("buyerapp_please_confirm_email", DataHolder.getInstance()!!.getStore(requireActivity()).getString("lang_code")),
                        labelManager,
                        true,
                        object : NotifyAlertListner {
                            override fun onYes() {
                                startActivity(Intent(requireActivity(), ChangeEmailActivity::class.java).putExtra("change_email", true))
                            }

                            override fun onNo() {}
                        }, false
                    )
                } else {
                    // With the flag set, maintenance opens its own screen and every other status
                    // only shows the message.
                    if (Integer.valueOf(profileResponse!!.status.toInt()) == Constants.SITE_UNDER_MAINTAINCE) {
                        Utils.showSiteUnderMaintainceActivity(activity)
                    } else {
                        Utility.showToast(activity, profileResponse!!.msg)
                    }

                }
            }

        })



        // Handles the currency list reply after a tap on the currency row: the cache is replaced
        // and the picker opened. The activity check drops replies that arrive after detachment.
        model!!.oncurrencyUpdate()!!.observe(viewLifecycleOwner, Observer<CurrencyResponse>
        { currencyresponse: CurrencyResponse? ->
            if (activity != null) {
                (activity as BaseActivity?)!!.hideProgress()
                if (currencyresponse!!.status == Constants.SUCCESS) {
                    currencyList.clear()
                    currencyList.addAll(currencyresponse.currencies)
                    currency_dialog()
                } else if (currencyresponse!!.status == Constants.LOGIN_AGAIN) {
                    Utility.showToast(activity, currencyresponse!!.msg)
                    Utils.startLoginActivity(activity)
                } else if (currencyresponse!!.status == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(activity)
                } else Utility.showToast(requireActivity(), currencyresponse!!.msg)
            }
        })

        // Currency request errors end the progress shown by the currency tap.
        model!!.onError()!!.observe(viewLifecycleOwner, Observer<OnError>
        { err: OnError? ->
            (requireActivity() as BaseActivity).hideProgress()
            Utility.showToast(requireActivity(), err!!.errorMsg)
        })

        // Logged in without a confirmed e-mail or phone: account entries, name and phone are
        // hidden, only logout stays visible, and the e-mail line asks for confirmation.
        if (DataHolder.getInstance()!!.isLoggedIn()) {
            if (!DataHolder.getInstance()!!.getStore(context).getBooleanForFacebookSignUp("user_email_phone_available")) {
                accountBinding!!.edit.visibility = View.GONE
                accountBinding!!.txtorders.visibility = View.GONE
                accountBinding!!.txtwallet.visibility = View.GONE
                accountBinding!!.txtaddress.visibility = View.GONE
                accountBinding!!.txtshare.visibility = View.GONE
                accountBinding!!.txtreward.visibility = View.GONE
                accountBinding!!.txtreward.visibility = View.GONE
                accountBinding!!.txtmessage.visibility = View.GONE
                accountBinding!!.txtrequest.visibility = View.GONE
                accountBinding!!.logout.visibility = View.VISIBLE
                accountBinding!!.txtsignin.visibility = View.GONE
                accountBinding!!.userName.visibility = View.GONE
                accountBinding!!.phone.visibility = View.GONE
                accountBinding!!.userEmail.text = labelManager.getValueForKey("buyerapp_please_confirm_email", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
            }
        }
        // Guest layout: the same entries are hidden, logout is hidden too, and the sign-in row is
        // shown. This block runs after the one above, so with an empty token its visibility
        // settings take effect.
        if (token == "") {
            accountBinding!!.edit.visibility = View.GONE
            accountBinding!!.txtorders.visibility = View.GONE
            accountBinding!!.txtwallet.visibility = View.GONE
            accountBinding!!.txtaddress.visibility = View.GONE
            accountBinding!!.txtshare.visibility = View.GONE
            accountBinding!!.txtreward.visibility = View.GONE
            accountBinding!!.txtreward.visibility = View.GONE
            accountBinding!!.txtmessage.visibility = View.GONE
            accountBinding!!.txtrequest.visibility = View.GONE
            accountBinding!!.logout.visibility = View.GONE
            accountBinding!!.txtsignin.visibility = View.VISIBLE
            accountBinding!!.userName.visibility = View.GONE
            accountBinding!!.phone.visibility = View.GONE
            accountBinding!!.txtsignin.text = labelManager.getValueForKey("buyerapp_profile_signin", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        }

        // The toolbar notification area is shown only to logged-in users; its click handler is set
        // in clicks().
        if (DataHolder.getInstance()!!.isLoggedIn())
            accountBinding?.toolbarLay?.notiFL?.visibility = View.VISIBLE

        return accountBinding?.root
    }


    /**
     * Switches to the signed-out layout when the profile call fails for a user without a confirmed
     * e-mail. It applies the same visibility as the guest block in onCreateView and also puts the
     * sign-in hint on the e-mail line.
     */
    fun clearValues() {
        accountBinding!!.edit.visibility = View.GONE
        accountBinding!!.txtorders.visibility = View.GONE
        accountBinding!!.txtwallet.visibility = View.GONE
        accountBinding!!.txtaddress.visibility = View.GONE
        accountBinding!!.txtshare.visibility = View.GONE
        accountBinding!!.txtreward.visibility = View.GONE
        accountBinding!!.txtreward.visibility = View.GONE
        accountBinding!!.txtmessage.visibility = View.GONE
        accountBinding!!.txtrequest.visibility = View.GONE
        accountBinding!!.logout.visibility = View.GONE
        accountBinding!!.txtsignin.visibility = View.VISIBLE
        accountBinding!!.userName.visibility = View.GONE
        accountBinding!!.phone.visibility = View.GONE
        accountBinding!!.txtsignin.text = labelManager.getValueForKey("buyerapp_profile_signin", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        accountBinding!!.userEmail.text = labelManager.getValueForKey("buyerapp_profile_signin_to_see_more", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
    }

    /**
     * Reloads the avatar first. For a logged-in user without a confirmed e-mail, it shows the
     * confirm alert and returns, which skips the profile request and the badge. Otherwise it
     * fetches the profile again on every resume and refreshes the notification badge.
     */
    override fun onResume() {
        super.onResume()


        // The image URL is loaded only when the store says an image exists. If the flag is set but
        // the URL is empty, the view is left as it is. With no image, an empty model is loaded,
        // and because placeholder and error use the same drawable, the default avatar shows.
        if (DataHolder.getInstance()!!.getStore(context).getBoolean("user_image_available")) {
            if (DataHolder.getInstance()!!.getStore(context).getString("user_img")!!.length > 0) {
                if (accountBinding != null && accountBinding!!.userImage != null) {
                    Glide.with(requireActivity()).load(DataHolder.getInstance()!!.getStore(context).getString("user_img"))
                        .placeholder(R.drawable.user_placeholder)
                        .error(R.drawable.user_placeholder)
                        .into(accountBinding!!.userImage)
                }

            }
        } else {
            if (accountBinding != null && accountBinding!!.userImage != null) {
                Glide.with(requireActivity()).load("")
                    .placeholder(R.drawable.user_placeholder)
                    .error(R.drawable.user_placeholder)
                    .into(accountBinding!!.userImage)
            }
        }

        if (DataHolder.getInstance()!!.isLoggedIn()) {
            // Because this check runs on every resume, the alert reappears each time while the
            // flag stays false.
            if (!DataHolder.getInstance()!!.getStore(context).getBooleanForFacebookSignUp("user_email_phone_available")) {

                (requireActivity() as BaseActivity).showAlert(requireActivity(),
                    labelManager.getValueForKey("buyerapp_please_confirm_email", DataHolder.getInstance()!!.getStore(requireActivity()).getString("lang_code")),
                    labelManager,
                    true,
                    object : NotifyAlertListner {
                        override fun onYes() {
                            startActivity(Intent(requireActivity(), ChangeEmailActivity::class.java).putExtra("change_email", true))
                        }

                        override fun onNo() {}
                    }, false
                )

                return
            }
        }


        if (token == "") {
            accountBinding!!.userEmail.text = labelManager.getValueForKey("buyerapp_profile_signin_to_see_more", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        }


        // Progress is shown only when a request is actually sent, and the profile observer hides
        // it.
        if (isAdded() || activity != null) {
            if (DataHolder.getInstance()!!.isLoggedIn()) {
                if ((requireActivity() as BaseActivity).isNetworkAvailable()) {
                    (requireActivity() as BaseActivity).showProgress()
                    profileModel.getProfileInfo()
                    println("checkHit api")
                }
            }

            // Badge rule from the stored count string: empty or "0" hides the badge, a value above
            // 99 shows "99+", and any other value shows the number, so "7" shows 7 and "150" shows
            // 99+. The string must parse as an integer, because parseInt runs before the "0" test.
            if (PrefStore(requireActivity()).getString("NotificationCount") != "")
                if (Integer.parseInt(PrefStore(requireActivity()).getString("NotificationCount")!!) > 99) {
                    accountBinding?.toolbarLay?.notificationCountTV?.visibility = View.VISIBLE
                    accountBinding?.toolbarLay?.notificationCountTV?.setBackgroundResource(R.drawable.circle_shape)
                    accountBinding?.toolbarLay?.notificationCountTV?.text = "99+"
                } else {
                    if (PrefStore(requireActivity()).getString("NotificationCount").equals("0")) {
                        accountBinding?.toolbarLay?.notificationCountTV?.visibility = View.GONE
                    } else {
                        accountBinding?.toolbarLay?.notificationCountTV?.visibility = View.VISIBLE
                        accountBinding?.toolbarLay?.notificationCountTV?.setBackgroundResource(R.drawable.circle_shape)
                        accountBinding?.toolbarLay?.notificationCountTV?.text = PrefStore(requireActivity()).getString("NotificationCount")
                    }
                }
            else {
                accountBinding?.toolbarLay?.notificationCountTV?.visibility = View.GONE
            }

        }
    }


    /**
     * Finishes the host activity, then starts DashboardActivity with the clear-top, new-task and
     * clear-task flags, so it becomes the only activity in a new task. isCartExist is passed as
     * the "cart" extra. requireActivity() still returns the finishing activity, because finish()
     * does not detach the fragment at once.
     */
    fun startDashboardActivity(isCartExist: Boolean) {

        requireActivity().finish()
        (requireActivity()).startActivity(
            Intent(
                activity,
                DashboardActivity::class.java
            ).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
                .putExtra("cart", isCartExist)
        )
    }

    // Applies the locale to the activity's configuration and records its layout direction
    fun setLangRecreate(activity: Activity, langval: String) {
        System.out.println("langval = $langval")
        val resources = activity.resources
        val configuration = resources.configuration
        val locale = Locale(langval)
        // Locale.setDefault changes the process-wide default locale used by later formatting, not
        // only this activity's resources.
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        // For example, a code of "ar" gives right-to-left and so false, while "en" gives true.
        isLeftToRight = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_LTR
    }

    /**
     * Fills the fixed menu labels from LabelManager using the stored lang_code. The profile
     * observer sets the labels that depend on the profile, such as the phone button.
     */
    private fun setLabels() {

        accountBinding!!.txtorders.setText(labelManager.getValueForKey("buyerapp_profile_orders", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        accountBinding!!.txtrequest.setText(labelManager.getValueForKey("buyerapp_profile_requests", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        accountBinding!!.txtwallet.setText(labelManager.getValueForKey("buyerapp_my_credits", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        accountBinding!!.txtaddress.setText(labelManager.getValueForKey("buyerapp_profile_addresses", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        accountBinding!!.txtmessage.setText(labelManager.getValueForKey("buyerapp_profile_message", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        accountBinding!!.txtreward.setText(labelManager.getValueForKey("buyerapp_profile_rewardsoffers", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        accountBinding!!.txtshare.setText(labelManager.getValueForKey("buyerapp_profile_shareandearn", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        accountBinding!!.txtcontact.setText(labelManager.getValueForKey("buyerapp_profile_contactus", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        accountBinding!!.txtfaq.setText(labelManager.getValueForKey("buyerapp_profile_faq", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        accountBinding!!.txtprivacypolicy.setText(labelManager.getValueForKey("buyerapp_profile_privacy_policy", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        accountBinding!!.logout.setText(labelManager.getValueForKey("buyerapp_profile_logout_from_device", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
    }

    /**
     * Routes the menu rows to onClick; editpopup wires the popup rows separately. The version view
     * is passed to Utils.onDoubleTab, and the toolbar notification area opens the notification
     * list directly.
     */
    fun clicks() {
        accountBinding!!.edit.setOnClickListener(this)
        accountBinding!!.currency.setOnClickListener(this)
        accountBinding!!.translate.setOnClickListener(this)
        accountBinding!!.txtorders.setOnClickListener(this)
        accountBinding!!.txtwallet.setOnClickListener(this)
        accountBinding!!.txtaddress.setOnClickListener(this)
        accountBinding!!.txtshare.setOnClickListener(this)
        accountBinding!!.txtreward.setOnClickListener(this)
        accountBinding!!.logout.setOnClickListener(this)
        accountBinding!!.txtprivacypolicy.setOnClickListener(this)
        accountBinding!!.txtfaq.setOnClickListener(this)
        accountBinding!!.txtreward.setOnClickListener(this)
        accountBinding!!.txtmessage.setOnClickListener(this)
        accountBinding!!.txtcontact.setOnClickListener(this)
        accountBinding!!.txtsignin.setOnClickListener(this)
        accountBinding!!.txtrequest.setOnClickListener(this)
        accountBinding!!.txtAddUpdatePhone.setOnClickListener(this)
        accountBinding?.version?.let { Utils.onDoubleTab(it, requireActivity()) }

        accountBinding?.toolbarLay?.notiFL?.setOnClickListener {
            startActivity(Intent(activity, NotificationScreenActivity::class.java))
        }
    }

    /**
     * Dispatches clicks from the screen and, through editpopup, from the edit popup. Each branch
     * for a popup id dismisses edit_dialog first.
     */
    override fun onClick(view: View) {
        val webAddress: String
        when (view.id) {
            R.id.edit -> editpopup()
            // The first tap with an empty cache only sends the request, and the currency observer
            // opens the dialog when the reply comes. Without network, nothing happens.
            R.id.currency -> {
                if (currencyList.isEmpty()) {
                    if ((requireActivity() as BaseActivity).isNetworkAvailable()) {
                        (requireActivity() as BaseActivity).showProgress()
                        model!!.currencyresponse()
                    }
                    return
                }
                currency_dialog()
            }
            // Follows the same fetch-then-open rule for languages, with the language observer
            // opening the dialog.
            R.id.translate -> {
                if (languageList.isEmpty()) {
                    if ((requireActivity() as BaseActivity).isNetworkAvailable()) {
                        (requireActivity() as BaseActivity).showProgress()
                        model_language!!.languageresponse()
                    }
                    return
                }
                language_dialog()
            }
            R.id.txtorders -> startActivity(Intent(activity as BaseActivity?, MyOrdersActivity::class.java))
            R.id.txtwallet -> startActivity(Intent(activity as BaseActivity?, WalletActivity::class.java))

            R.id.txtaddress -> {
                // ISCHEKOUT is stored as false before the address screen opens, and that screen
                // receives isDeliver and isBilling as false.
                PrefStore(activity as Context).saveBoolean(Constants.ISCHEKOUT, false)
                startActivity(
                    Intent(requireActivity(), ShippingAddressActivity::class.java)
                        .putExtra("isDeliver", false)
                        .putExtra("isBilling", false)
                )
            }

            R.id.txtshare -> startActivity(Intent(activity, ShareEarnActivity::class.java).putExtra("share_earn", DataHolder.getInstance()!!.getStore(activity).getString("share_earn")))
            R.id.txtrequest -> startActivity(Intent(activity as BaseActivity?, OrderRequestActivity::class.java))
            // Logout asks for confirmation through BaseActivity.showAlert. On yes with network, it
            // calls logoutFromApp, and the result arrives in the logout observer.
            R.id.logout -> if (token != null) {
                base.showAlert(requireActivity(),
                    labelManager.getValueForKey("buyerapp_profile_want_to_logout", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")),
                    labelManager,
                    true,
                    object : NotifyAlertListner {
                        override fun onYes() {
                            if ((activity as BaseActivity?)!!.isNetworkAvailable()) {
                                (activity as BaseActivity?)!!.showProgress()
                                logoutViewModel.logoutFromApp()
                            }
                        }

                        override fun onNo() {}
                    }, false
                )
            } else startActivity(Intent(activity, LoginActivity::class.java))

            // Account deletion follows the same confirm-then-request pattern as logout, and its
            // result goes to the onDeleteUpdate observer.
            R.id.delete_my_account -> {
                edit_dialog!!.dismiss()
                if (token != null) {
                    base.showAlert(requireActivity(),
                        labelManager.getValueForKey("buyerapp_profile_want_to_delete_account", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")),
                        labelManager,
                        true,
                        object : NotifyAlertListner {
                            override fun onYes() {
                                if ((activity as BaseActivity?)!!.isNetworkAvailable()) {
                                    (activity as BaseActivity?)!!.showProgress()
                                    logoutViewModel.deleteAccount()
                                }
                            }

                            override fun onNo() {}
                        }, false
                    )
                } else startActivity(Intent(activity, LoginActivity::class.java))
            }

            R.id.remove_my_data -> {
                edit_dialog!!.dismiss()
                startActivity(Intent(activity as BaseActivity?, RequestDataActivity::class.java))
            }
            // setPackage limits the stored link to Chrome. If that app is missing, startActivity
            // throws ActivityNotFoundException and a toast appears. A missing link becomes an
            // empty string.
            R.id.txtprivacypolicy -> try {
                webAddress = DataHolder.getInstance()!!.getStore(activity).getString("privacy_link") ?: ""
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webAddress))
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                browserIntent.setPackage("com.android.chrome")
                startActivity(browserIntent)
            } catch (anfe: ActivityNotFoundException) {
                Utility.logD("Exception: " + anfe.localizedMessage)
                Utility.showToast(requireActivity(), "App not found")
            }

            // Handled the same way as the privacy policy, using the faq_link key.
            R.id.txtfaq -> try {
                webAddress = DataHolder.getInstance()!!.getStore(activity).getString("faq_link") ?: ""
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webAddress))
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                browserIntent.setPackage("com.android.chrome")
                startActivity(browserIntent)
            } catch (anfe: ActivityNotFoundException) {
                Utility.logD("Exception: " + anfe.localizedMessage)
                Utility.showToast(requireActivity(), "App not found")
            }

            R.id.txtcontact -> startActivity(Intent(activity as BaseActivity?, ContactUsActivity::class.java))
            R.id.txtmessage -> startActivity(Intent(requireActivity(), MessageActivity::class.java))
            R.id.txtreward -> startActivity(Intent(requireActivity(), RewardsOffersActivity::class.java).putExtra("DEFAULT_PAGE", 0))
            // Adds or changes the e-mail. With no stored user_email, both flags are false;
            // otherwise "changeEmail" is true.
            R.id.change_email -> {
                edit_dialog!!.dismiss()
                if (DataHolder.getInstance()!!.getStore(activity).getString("user_email") == "") {
                    startActivity(
                        Intent(
                            requireActivity(),
                            ChangeEmailActivity::class.java
                        ).putExtra("change_email", false).putExtra("changeEmail", false)
                    )
                } else startActivity(Intent(requireActivity(), ChangeEmailActivity::class.java).putExtra("change_email", false).putExtra("changeEmail", true)
                )
            }
            // "change_email" true opens the update mode, which asks for no current password and
            // sends the new e-mail through configureEmail.
            R.id.update_email -> {
                edit_dialog!!.dismiss()
                startActivity(Intent(requireActivity(), ChangeEmailActivity::class.java).putExtra("change_email", true))
            }
            R.id.change_password -> {
                edit_dialog!!.dismiss()
                startActivity(Intent(requireActivity(), ChangePasswordActivity::class.java))
            }

            // Blanks the saved token before opening login, so the signed-out state starts from an
            // empty token.
            R.id.txtsignin -> {
                PrefStore(requireActivity() as BaseActivity).saveToken("")
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }


            R.id.edit_profile -> {
                edit_dialog!!.dismiss()
                // Passes the cached user_image_available flag to the profile editor.
                startActivity(Intent(requireActivity(), EditProfileActivity::class.java).putExtra("user_image_available", DataHolder.getInstance()?.getStore(activity)?.getBoolean("user_image_available")))
            }
            R.id.edit_bank_details -> {
                edit_dialog!!.dismiss()
                startActivity(Intent(requireActivity(), EditBankDetailActivity::class.java))
            }

            // Opened from the phone row on the main screen. changeNumberText is true when a phone
            // is cached, and COUNTRY_ISO and statusSms come from the last profile reply. Unlike
            // change_phone, this branch also sends an empty COUNTRY_DIAL_CODE.
            R.id.txtAddUpdatePhone -> {
                val valid_phone = DataHolder.getInstance()!!.getStore(requireActivity()).getString("user_phone") != ""
                startActivity(Intent(requireActivity(), ChangePhoneProfileActivity::class.java)
                    .putExtra("updateno", false)
                    .putExtra("COUNTRY_ISO", countryIso)
                    .putExtra("COUNTRY_DIAL_CODE","")
                    .putExtra("statusSms", statusSms)
                    .putExtra("changeNumberText", valid_phone)
                    .putExtra("PHONE_NUMBER", DataHolder.getInstance()!!.getStore(requireActivity()).getString("user_phone"))
                    .putExtra("USER_ID", DataHolder.getInstance()!!.getStore(requireActivity()).getString("user_id"))
                )
            }
            R.id.change_phone -> {
                edit_dialog!!.dismiss()
                val valid_phone = DataHolder.getInstance()!!.getStore(requireActivity()).getString("user_phone") != ""
                startActivity(Intent(requireActivity(), ChangePhoneProfileActivity::class.java)
                    .putExtra("updateno", false)
                    .putExtra("COUNTRY_ISO", countryIso)
                    .putExtra("statusSms", statusSms)
                    .putExtra("changeNumberText", valid_phone)
                    .putExtra("PHONE_NUMBER", DataHolder.getInstance()!!.getStore(requireActivity()).getString("user_phone"))
                    .putExtra("USER_ID", DataHolder.getInstance()!!.getStore(requireActivity()).getString("user_id"))
                )
            }
            // Update mode sets updateno to true and sends no phone, user id or changeNumberText
            // extras.
            R.id.update_phone -> {
                edit_dialog!!.dismiss()
                startActivity(Intent(requireActivity(), ChangePhoneProfileActivity::class.java)
                    .putExtra("updateno", true)
                    .putExtra("statusSms", statusSms)
                    .putExtra("COUNTRY_ISO", countryIso)
                )
            }
        }
    }

    /**
     * Builds a new bottom sheet on each call and stores it in currencydialog; the list inside
     * comes from currencyList.
     */
    fun currency_dialog() {
        currencydialog = BottomSheetDialog(activity as BaseActivity)
        currencydialog!!.setContentView(R.layout.popup_currency)
        recyclerview_currency = currencydialog!!.findViewById<View>(R.id.recycler_view) as RecyclerView?

        setCurrencyAdapter(currencyList)

        currencydialog!!.show()
    }

    /**
     * A new LinearLayoutManager and adapter are created each time. Passing this as the callback
     * makes a selection call addedOnclick.
     */
    private fun setCurrencyAdapter(data: List<Currency>) {
        layoutManager = LinearLayoutManager(requireActivity())
        recyclerview_currency?.layoutManager = layoutManager

        recyclerview_currency?.adapter =
            CurrencyAdapter(requireActivity(), data, this)
    }

    /**
     * Reuses the currencydialog field for the language sheet, so addedOnclick dismisses whichever
     * sheet is open.
     */
    fun language_dialog() {
        currencydialog = BottomSheetDialog(activity as BaseActivity)
        currencydialog!!.setContentView(R.layout.popup_language)
        recyclerview_language = currencydialog!!.findViewById<View>(R.id.recycler_view) as RecyclerView?
        setlanguageAdapter(languageList)
        currencydialog!!.show()
    }

    private fun setlanguageAdapter(data: List<Language>) {
        layoutManager = LinearLayoutManager(requireActivity())
        recyclerview_language?.layoutManager = layoutManager
        recyclerview_language?.adapter =
            LanguageAdapter(requireActivity(), data, this)
    }

    /**
     * Creates the edit sheet, labels each option from the stored user data and routes every option
     * back to onClick. remove_my_data and delete are skipped when the layout lacks them; the other
     * views are dereferenced with !!.
     */
    fun editpopup() {
        edit_dialog = BottomSheetDialog(requireActivity() as BaseActivity)
        edit_dialog!!.setContentView(R.layout.popup_edit)
        val change_email = edit_dialog!!.findViewById<View>(R.id.change_email) as TextView?
        val change_password = edit_dialog!!.findViewById<View>(R.id.change_password) as TextView?
        val edit_profile = edit_dialog!!.findViewById<View>(R.id.edit_profile) as TextView?
        val edit_bank_details = edit_dialog!!.findViewById<View>(R.id.edit_bank_details) as TextView?
        val change_phone = edit_dialog!!.findViewById<View>(R.id.change_phone) as TextView?
        val update_phone = edit_dialog!!.findViewById<View>(R.id.update_phone) as TextView?
        val update_email = edit_dialog!!.findViewById<View>(R.id.update_email) as TextView?
        val remove_my_data = edit_dialog?.findViewById<View>(R.id.remove_my_data) as TextView?
        val delete = edit_dialog?.findViewById<View>(R.id.delete_my_account) as TextView?

        if (DataHolder.getInstance()!!.getStore(activity).getString("user_email") == "")
            // The label depends on whether an e-mail is cached: add e-mail when it is empty,
            // change e-mail otherwise. onClick applies the same test.
            change_email!!.text = labelManager.getValueForKey("buyerapp_add_email", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        else
            change_email!!.text = labelManager.getValueForKey("buyerapp_profile_change_email", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))

        change_password!!.text = labelManager.getValueForKey("buyerapp_profile_change_pwd", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        edit_profile!!.text = labelManager.getValueForKey("buyerapp_profile_change_profile", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        edit_bank_details!!.text = labelManager.getValueForKey("buyerapp_profile_change_bank_details", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        // The same empty test on the cached user_phone chooses between the add phone and change
        // phone labels.
        if (DataHolder.getInstance()!!.getStore(activity).getString("user_phone") == "") change_phone!!.text = labelManager.getValueForKey("buyerapp_add_phone", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")) else change_phone!!.text =
            labelManager.getValueForKey("buyerapp_profile_change_phone_number", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        update_phone!!.text = labelManager.getValueForKey("buyerapp_profile_update_phone_number", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        update_email!!.text = labelManager.getValueForKey("buyerapp_profile_update_email", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))

        if (remove_my_data != null)
            remove_my_data.text = labelManager.getValueForKey("buyerapp_request_my_data", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))

        if (delete != null)
            delete.text = labelManager.getValueForKey("buyerapp_delete_my_account", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))


        change_email.visibility = View.VISIBLE
        change_phone.visibility = View.VISIBLE

        // When the stored can_send_sms is "0", the phone and e-mail update options are hidden and
        // only change e-mail stays visible.
        if (DataHolder.getInstance()!!.getStore(requireActivity()).getString("can_send_sms") == "0") {
            change_phone.visibility = View.GONE
            update_phone.visibility = View.GONE
            update_email.visibility = View.GONE
            change_email.visibility = View.VISIBLE
        }


        // Each option calls onClick with its own view, so the matching id case there handles it
        // and dismisses edit_dialog.
        change_email.setOnClickListener { v -> onClick(v) }
        change_password.setOnClickListener { v -> onClick(v) }
        edit_profile.setOnClickListener { v -> onClick(v) }
        edit_bank_details.setOnClickListener { v -> onClick(v) }
        change_phone.setOnClickListener { v -> onClick(v) }
        update_phone.setOnClickListener { v -> onClick(v) }
        update_email.setOnClickListener { v -> onClick(v) }

        remove_my_data?.setOnClickListener { v -> onClick(v) }
        delete?.setOnClickListener { v -> onClick(v) }


        edit_dialog!!.show()
    }

    /**
     * A negative answer needs no action.
     */
    override fun onDialogNegativeClick(dialog: DialogInterface?, which: Int) {
    }

    /**
     * A positive answer starts logout, just like the yes branch of the logout alert in onClick.
     */
    override fun onDialogPositiveClick(dialog: DialogInterface?, which: Int) {
        if ((activity as BaseActivity?)!!.isNetworkAvailable()) {
            (activity as BaseActivity?)!!.showProgress()
            logoutViewModel.logoutFromApp()
        }
    }

    // Called by the currency and language adapters once an entry has been picked
    override fun addedOnclick(productId: Int, quanty: Int, fromCurrency: Boolean) {
        // currencydialog holds the open sheet for both pickers, so it is closed before the request
        // starts.
        if (currencydialog!!.isShowing)
            currencydialog!!.dismiss()
        // Currency: the configuration is requested with the stored latitude, longitude and
        // address, each of which must be non-null. The configuration observer handles the reply
        // and restarts the dashboard.
        if (fromCurrency) {
            loginmodel!!.getConfiguration(DataHolder.getInstance()!!.getStore(activity).getString("location_laitude")!!, DataHolder.getInstance()!!.getStore(activity).getString("location_longitude")!!,
                DataHolder.getInstance()!!.getStore(activity).getString("location_address")!!)
        } else {

            // Language: the id sent is read from the stored "lang_id" at this moment, and the
            // reply goes to the set-language observer, which then fetches the label file.
            initial_language_id = DataHolder.getInstance()!!.getStore(requireActivity()).getString("lang_id")
            model_set_language!!.set_languageresponse(initial_language_id!!)
        }
    }
}
