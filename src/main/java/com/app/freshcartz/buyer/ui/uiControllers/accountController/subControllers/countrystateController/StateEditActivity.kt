/*
 * Shows the states of one country in a list: onCreate reads the country id and name from the
 * intent, asks StateViewModel for that country's states, and observes its response and error
 * LiveData. Each successful, non-empty response is added to stateList and the adapter is rebuilt,
 * with the list cleared first while page is 1. The fields loading, page and total_record are
 * shared by the observer, the scroll listener and the reload button, which all send the same
 * request for country_id.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityStateBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.StateEditAdapter
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils

//lists the states of the country passed in the intent, loaded via api
class StateEditActivity : BaseActivity(), View.OnClickListener {
    var activity: StateEditActivity? = null
    lateinit var generic: LabelManager
    var countrystateBinding: ActivityStateBinding? = null
    var model: StateViewModel?=null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Size of the data in the last successful response; the scroll listener compares the shown
     * item count against it.
     */
    var total_record = 0
    /**
     * While this is 1 the observer replaces the list; once it is higher the observer appends to
     * it.
     */
    var page = 1
    var walletamount = "0"
    /**
     * Set false when the scroll listener sends a request, so it sends only one until onCreate or
     * reload sets it true again.
     */
    var loading = true
    val stateList : MutableList<State> = ArrayList()
    var country_id=0
    var country_name: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val i = intent
        activity = this
        countrystateBinding = DataBindingUtil.setContentView(this, R.layout.activity_state)
        // Intent extras are read before any request is sent, since the request uses country_id.
        getIntentData(i)
        generic = LabelManager(activity)
        model = ViewModelProvider(this).get(StateViewModel::class.java)


        if (isNetworkAvailable) {
            loading = true
            showProgress()
            model!!.State(country_id = country_id)
        }
        model!!.onStateUpdate().observe(this) { countryresponse: StateResponse? ->
            if (page == 1) {
                // Page 1 means a fresh load, so earlier rows are dropped before the new data is
                // added.
                stateList.clear()
            }
            hideProgress()
            if (countryresponse!!.status == Constants.SUCCESS) {
                // Taken from this response alone, e.g. a reply with 12 states sets it to 12 even
                // if stateList already held rows.
                total_record = countryresponse.data.size
                if (countryresponse.data.size > 0) {
                    findViewById<View>(R.id.nodataLay).visibility = View.GONE
                    findViewById<View>(R.id.rvstate).visibility = View.VISIBLE
                    stateList.addAll(countryresponse.data)
                    setcountryAdapter(stateList)
                } else {
                    // An empty successful reply hides the list and shows the no-data layout
                    // instead.
                    findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                    findViewById<View>(R.id.rvstate).visibility = View.GONE
                }
            } else if (countryresponse!!.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, countryresponse!!.msg)
                Utils.startLoginActivity(activity)
            } else if (countryresponse!!.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(countryresponse!!.msg)
            }
        }
        // Failures only hide the progress and show the error text; the list is left as it was.
        model!!.onError().observe(this) { onError ->
            hideProgress()
            showToast(onError!!.errorMsg)
        }
        (findViewById<View>(R.id.toolbar_text) as TextView).text = generic.getValueForKey("buyerapp_address_state",DataHolder.instance!!.getStore(activity)!!.getString("lang_code"))
        (findViewById<View>(R.id.back) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.reload) as TextView).setOnClickListener(this)
        setScrollListener()
    }

    //this method is used to show state list
    private fun setcountryAdapter(countries: List<State>) {
        // A new layout manager is made on each call, and the scroll listener reads this field, so
        // it uses the latest one.
        layoutManager = LinearLayoutManager(this)
        val rvstate = findViewById<RecyclerView>(R.id.rvstate)
        rvstate?.layoutManager = layoutManager
        rvstate?.adapter = StateEditAdapter(this, countries,country_name)
    }

    //this method is used to load the next page when scrolling down
    private fun setScrollListener() {
        findViewById<RecyclerView>(R.id.rvstate).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can send another request.
                if (dy > 0) {
                    val totalItemCount = layoutManager?.itemCount!!
                    // E.g. with 12 rows shown and total_record at 12 nothing is sent; a request
                    // goes out only while fewer rows are shown than total_record.
                    if (loading && totalItemCount < total_record) {
                        loading = false
                        // Raising page makes the observer append the next response instead of
                        // clearing the list.
                        page++
                        if (isNetworkAvailable) {
                            showProgress()
                            model!!.State(country_id)
                        }
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back -> finish()
            // Reload sets loading back to true but keeps page, so after a scroll load its response
            // is appended to the current rows.
            R.id.reload -> if (isNetworkAvailable) {
                loading = true
                showProgress()
                model!!.State(country_id)
            }
        }
    }

    private fun getIntentData(i: Intent?) {
        // A missing countryId gives 0, and a missing countryName gives null, which is passed on to
        // the adapter.
        country_id = i!!.getIntExtra("countryId", 0)
        country_name = i.getStringExtra("countryName")
    }
}
