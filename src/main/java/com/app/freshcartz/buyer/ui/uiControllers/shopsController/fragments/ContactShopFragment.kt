/*
 * Shows a form through which a buyer sends a subject and message to one shop, using the shop id
 * and name passed in the arguments bundle. onCreate reads that bundle, and onActivityCreated fills
 * the sender and recipient fields, attaches the view model's send-result observer, the click
 * handler and the text watchers. A click checks login and the stored email/phone flag, then
 * sendMsgIfValidFields validates the input, shows progress and asks the view model to send. The
 * observer later hides that progress and reacts to the returned status. When the stored token is
 * empty, the form is hidden and a sign-in link is shown instead.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.ChangeEmailActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.viewmodel.ShopsViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.scrollMe
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Keys shared by newInstance, which writes them, and onCreate, which reads them; if they differ,
 * the shop id and name come back null.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ContactShopFragment :Fragment(), View.OnClickListener {
    /**
     * Stays null unless the fragment was built through newInstance; sendMsgIfValidFields
     * force-unwraps it, so sending from a fragment without arguments throws.
     */
    private var shopId: String? = null
    private var shopName: String? = null
    private lateinit var model: ShopsViewModel
    lateinit var labelManager: LabelManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shopId = it.getString(ARG_PARAM1)
            shopName = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contact_shop, container, false)
    }

    /**
     * Runs after onCreateView, so view is already inflated here, which every view!! lookup below
     * depends on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        labelManager = LabelManager(activity)

        view!!.findViewById<TextInputEditText>(R.id.fromName).setText(

            DataHolder.getInstance()!!.getStore(requireActivity()).getString("user_name")
        )
        view!!.findViewById<TextInputEditText>(R.id.nameTo).setText(shopName)
        model = ViewModelProvider(this).get(ShopsViewModel::class.java)
        // Bound to viewLifecycleOwner, so it stops receiving results once the view is destroyed.
        // Each result first hides the progress started in sendMsgIfValidFields, then branches on
        // the status parsed as an integer; a non-numeric status makes Integer.valueOf throw
        // NumberFormatException.
        model.onSendMsg()!!.observe(viewLifecycleOwner, Observer<CommonData>
        { cmn ->
            (activity as BaseActivity).hideProgress()

            when {
                // Only subject and message are cleared on success; the sender and recipient fields
                // keep their values for another message.
                Integer.valueOf(cmn.getStatus()).equals(Constants.SUCCESS) -> {
                    (activity as BaseActivity).showToast(cmn.getMsg())
                    view!!.findViewById<TextInputEditText>(R.id.msg).setText("")
                    view!!.findViewById<TextInputEditText>(R.id.subject).setText("")

                }
                // A login-again status shows the server message and then opens the login flow.
                Integer.valueOf(cmn.getStatus()).equals(Constants.LOGIN_AGAIN) ->{
                    Utility.showToast(activity,cmn.getMsg())
                    Utils.startLoginActivity(activity)
                }
                Integer.valueOf(cmn.getStatus()).equals(Constants.SITE_UNDER_MAINTAINCE) ->{
                    Utils.showSiteUnderMaintainceActivity(activity)
                }
                else -> (activity as BaseActivity).showToast(cmn.getMsg())

            }
        })

        // The fragment is its own listener; onClick tells the button apart by comparing view ids.
        view!!.findViewById<ButtonMedium>(R.id.sendBT).setOnClickListener(this)
        setLabels()
        // The watchers only clear or set the field error as the user types; they never send
        // anything.
        val subject_et = view!!.findViewById(R.id.subject) as TextInputEditText
        addTextWatcherListener(subject_et)
        val message_et = view!!.findViewById(R.id.msg) as TextInputEditText
        addTextWatcherListener(message_et)
        // An empty token hides the whole form (toplinear) and shows the no-data layout with the
        // reload link, which opens LoginActivity; any other token shows the form and hides the
        // no-data layout.
        if(DataHolder.getInstance()!!.getToken() == ""){
            view!!.findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
            val imageDrawable = ContextCompat.getDrawable(activity!!, R.drawable.ic_no_data_graphic)
            view!!.findViewById<ImageView>(R.id.nodataIV).background = imageDrawable
            view!!.findViewById<TextViewMedium>(R.id.tvErrorMessage).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.reload).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.toplinear).visibility = View.GONE
        }else {
            view!!.findViewById<LinearLayout>(R.id.toplinear).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.nodataLay).visibility = View.GONE
        }


        val msg = view!!.findViewById(R.id.msg) as TextInputEditText?
        if (msg != null) {
            scrollMe(msg)
        }
        view!!.findViewById<TextView>(R.id.reload).setOnClickListener {
            startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    /**
     * Every label is looked up by its key together with the stored "lang_code", so hints and
     * button text follow the language saved in the store.
     */
    private fun setLabels(){
        view!!.findViewById<TextInputLayout>(R.id.inputLayoutFrom).hint = labelManager.getValueForKey("buyerapp_contact_from",
            DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        view!!.findViewById<TextView>(R.id.reload).text = labelManager.getValueForKey("buyerapp_signin_signin",
            DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))

        view!!.findViewById<TextInputLayout>(R.id.inputLayoutTo).hint = labelManager.getValueForKey("buyerapp_contact_to",
            DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        view!!.findViewById<TextInputLayout>(R.id.inputLayoutSubject).hint = labelManager.getValueForKey("buyerapp_contact_subject",
            DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        view!!.findViewById<TextInputLayout>(R.id.inputLayoutMsg).hint = labelManager.getValueForKey("buyerapp_contact_message",
            DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        view!!.findViewById<ButtonMedium>(R.id.sendBT).text = labelManager.getValueForKey("buyerapp_contact_send",
            DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))

    }

    /**
     * Checks run in order: logged in, then the stored "user_email_phone_available" flag. If that
     * flag is false, an alert offers to open ChangeEmailActivity with "change_email" set to true,
     * and choosing no does nothing. Not being logged in only shows a toast.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            view!!.findViewById<ButtonMedium>(R.id.sendBT).id -> {
                if (DataHolder.getInstance()!!.isLoggedIn()) {
                    if (DataHolder.getInstance()!!.getStore(activity).getBooleanForFacebookSignUp("user_email_phone_available")) {
                        sendMsgIfValidFields();
                    } else {
                        (activity as BaseActivity).showAlert(requireActivity(), (activity as BaseActivity).labelManager.getValueForKey(
                            "buyerapp_please_confirm_email",
                            DataHolder.getInstance()!!.getStore(activity).getString("lang_code")), (activity as BaseActivity).labelManager, true,
                            object : NotifyAlertListner {
                                override fun onYes() {
                                    activity!!.startActivity(Intent(activity, ChangeEmailActivity::class.java).putExtra("change_email", true));
                                }

                                override fun onNo() {

                                }
                            }, false);
                    }

                } else {
                    (activity as BaseActivity).showToast(labelManager.getValueForKey(
                        "buyerapp_login_required",
                        DataHolder.getInstance()!!.getStore(activity).getString("lang_code")));
                }

            }

        }
    }




    /**
     * Both fields are checked before returning, so both errors can appear at once. Input is
     * trimmed, so blank text counts as empty: subject "  " and message "Hi" sets the subject
     * error, clears the message error and returns without sending.
     */
    fun sendMsgIfValidFields() {


        val subject = view!!.findViewById<TextInputEditText>(R.id.subject).text.toString().trim()
        val message = view!!.findViewById<TextInputEditText>(R.id.msg).text.toString().trim()
        var isvalid = true
        if (subject.isEmpty()) {
            view!!.findViewById<TextInputLayout>(R.id.inputLayoutSubject).setError(labelManager.getValueForKey("buyerapp_app_error_field_required",
                DataHolder.getInstance()!!.getStore(activity).getString("lang_code")));
            isvalid = false
        } else view!!.findViewById<TextInputLayout>(R.id.inputLayoutSubject).setError(null)


        if (message.isEmpty()) {
            view!!.findViewById<TextInputLayout>(R.id.inputLayoutMsg).setError(labelManager.getValueForKey("buyerapp_app_error_field_required",
                DataHolder.getInstance()!!.getStore(activity).getString("lang_code")));
            isvalid = false
        } else view!!.findViewById<TextInputLayout>(R.id.inputLayoutMsg).setError(null)


        if (!isvalid) return
        // Without a network, the method returns with no progress shown and no message to the user.
        if ((activity as BaseActivity).isNetworkAvailable()) {
            (activity as BaseActivity).showProgress();
            model.sendMsgToShop(shopId!!, subject, message)
        }
    }


    companion object {
        /**
         * param1 is stored as the shop id and param2 as the shop name shown in the recipient
         * field.
         */
        fun newInstance(param1: String, param2: String) =
            ContactShopFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    private fun addTextWatcherListener(edname: EditText) {
        edname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Picks the matching input layout by the edited field's id, so one watcher
            // implementation serves both subject and message.
            override fun afterTextChanged(s: Editable?) {
                if (edname.id == R.id.subject) validateEditText(s!!,
                    view!!.findViewById(R.id.inputLayoutSubject)
                )
                if (edname.id == R.id.msg) validateEditText(s!!,
                    view!!.findViewById(R.id.inputLayoutMsg)
                )
            }
        })
    }

    /**
     * Clears the error when the text is non-empty; otherwise sets the error to an empty string.
     */
    fun validateEditText(s: Editable, editText: TextInputLayout) {
        if (!TextUtils.isEmpty(s)) {
            editText.error = null
        } else editText.error = ""
    }

}
