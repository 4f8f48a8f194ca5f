/*
 * Entry screen offering sign in, registration or skipping: onCreate fills the three text views
 * with localized labels from labelManager in languageCode, both inherited from BaseActivity, and
 * registers the activity as their click listener. onClick then routes each view id to the matching
 * activity.
 */
package com.app.freshcartz.buyer.ui.uiControllers.loginController

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.registerController.RegisterActivity
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium

class SkipLoginActivity  : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_skip_login)

        // label
        findViewById<TextViewMedium>(R.id.signin).text = labelManager.getValueForKey("buyerapp_splash_signin", languageCode)
        findViewById<TextViewMedium>(R.id.signup).text = labelManager.getValueForKey("buyerapp_splash_join_now", languageCode)
        findViewById<TextViewBold>(R.id.skip).text = labelManager.getValueForKey("buyerapp_splash_skip_for_now", languageCode)

        //click event
        findViewById<TextViewMedium>(R.id.signin).setOnClickListener(this)
        findViewById<TextViewMedium>(R.id.signup).setOnClickListener(this)
        findViewById<TextViewBold>(R.id.skip).setOnClickListener(this)
    }

    /**
     * Only skip calls finish, so back from the dashboard does not return here, while back from
     * login or register does. The ids are looked up again from the layout for each comparison, and
     * a click on any other view does nothing.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            findViewById<TextViewMedium>(R.id.signin).id -> startActivity(Intent(this, LoginActivity::class.java))
            findViewById<TextViewMedium>(R.id.signup).id -> startActivity(Intent(this, RegisterActivity::class.java))
            findViewById<TextViewBold>(R.id.skip).id -> {
                startActivity(Intent(this,DashboardActivity::class.java))
                finish()
            }
        }
    }

}
