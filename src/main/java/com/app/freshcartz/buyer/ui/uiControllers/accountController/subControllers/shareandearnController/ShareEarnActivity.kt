/*
 * Shows a share link passed in through the launching intent's "share_earn" extra and lets the user
 * copy it to the clipboard or send it through the system share chooser. onCreate inflates the
 * data-binding layout and creates the LabelManager before setLabels, so every caption can be
 * looked up by the stored "lang_code". It then checks the token, fills the link and toolbar title,
 * and wires the listeners. Both button handlers read the link back from the bound TextView, so
 * what is copied or shared is exactly what is displayed. The back arrow goes through onClick,
 * while the copy and share buttons use lambdas.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.shareandearnController

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityShareEarnBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.typeface.ButtonRegular

class ShareEarnActivity : BaseActivity(), View.OnClickListener {
/**
 * Must be assigned before setLabels or any click handler runs; reading a lateinit property earlier
 * throws UninitializedPropertyAccessException.
 */
lateinit var generic:LabelManager

    /**
     * Nullable, but it is set at the start of onCreate and every later use dereferences it with
     * !!.
     */
    var activitybinding: ActivityShareEarnBinding? = null
    var token: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activitybinding=
            DataBindingUtil.setContentView(
                this, R.layout.activity_share_earn
            )

       generic= LabelManager(this@ShareEarnActivity)
        setLabels()


        token = DataHolder.getInstance()!!.token
        // Only an empty token opens LoginActivity, and there is no return after it, so the rest of
        // the setup below still runs.
        if (token == "") {
            startActivity(Intent(this@ShareEarnActivity, LoginActivity::class.java))
        }

        // When the extra is absent, getStringExtra returns null and the TextView shows empty text,
        // so both buttons then fall into their no-URL toast branch.
        activitybinding!!.tvsharelink.text = intent.getStringExtra("share_earn")

        findViewById<TextView>(R.id.toolbar_text).text =
            generic.getValueForKey("buyerapp_profile_shareandearn", DataHolder.getInstance()!!.getStore(this@ShareEarnActivity).getString("lang_code"))

        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        clickListneroFAllWidget()

    }

    /**
     * Each caption is looked up by its key plus the "lang_code" read from the store, which is read
     * again on every call.
     */
    private fun setLabels(){
        findViewById<TextView>(R.id.txt_header).text=generic.getValueForKey("buyerapp_share_header", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code"))
        findViewById<TextView>(R.id.txt_sub_header_one).text=generic.getValueForKey("buyerapp_share_text1", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code"))
        findViewById<TextView>(R.id.txt_sub_header_two).text=generic.getValueForKey("buyerapp_share_text2", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code"))
        findViewById<ButtonRegular>(R.id.btncopy).text=generic.getValueForKey("buyerapp_caption_copy", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code"))
        findViewById<ButtonRegular>(R.id.btnshare).text=generic.getValueForKey("buyerapp_caption_share", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code"))
    }

    fun clickListneroFAllWidget() {
        activitybinding!!.btncopy.setOnClickListener {
            // An empty link shows a localized toast, and return@setOnClickListener leaves only
            // this lambda, so nothing is put on the clipboard.
            if (activitybinding!!.tvsharelink.text.toString().length == 0) {
                Utility.showToast(
                    this@ShareEarnActivity,
                    generic.getValueForKey("buyerapp_no_url_found",DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
                )
                return@setOnClickListener
            }

            val clipboard =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The clip's label is the store's "app_name" value, and its content is the displayed
            // link text.
            val clip =
                ClipData.newPlainText(
                    DataHolder.getInstance()!!.getStore(this@ShareEarnActivity)
                        .getString("app_name"), activitybinding!!.tvsharelink.text.toString()
                )
            clipboard.setPrimaryClip(clip)
            showToast(this@ShareEarnActivity,
                generic.getValueForKey("buyerapp_copied", DataHolder.getInstance()!!.getStore(this).getString(
                    "lang_code"))
            )
        }

        activitybinding!!.btnshare.setOnClickListener {
            if (activitybinding!!.tvsharelink.text.toString().length == 0) {
                showToast(this@ShareEarnActivity, generic.getValueForKey("buyerapp_no_url_found", DataHolder.getInstance()!!.getStore(this).getString(
                    "lang_code")))
                return@setOnClickListener
            }
            // ACTION_SEND with "text/plain" carries "app_name" as the subject and the link as the
            // body; createChooser makes the system show an app picker titled with the
            // "app_share_using" label.
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(
                Intent.EXTRA_SUBJECT,
                DataHolder.getInstance()!!.getStore(this@ShareEarnActivity).getString(
                    "app_name"
                )
            )
            share.putExtra(Intent.EXTRA_TEXT, activitybinding!!.tvsharelink.text.toString())
            startActivity(
                Intent.createChooser(
                    share,
                    generic.getValueForKey("app_share_using", DataHolder.getInstance()!!.getStore(this@ShareEarnActivity).getString(
                        "lang_code"))
                )
            )
        }
    }

    override fun onClick(v: View?) {
        // Only the back arrow is registered with this listener, so finish is the only action
        // reached.
        when (v!!.id) {
            R.id.back -> {finish()}

        }
    }
}
