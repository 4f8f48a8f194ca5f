/*
 * Shows a searchable list of countries with a back button. onCreate requests the country list from
 * CountryStateViewModel when the network is available, then observes its update and error
 * LiveData. A success status appends the countries and rebuilds the list adapter. Other statuses
 * lead to login, the maintenance screen or a toast. A scroll listener requests another page, and
 * page, loading and total_record are the state it shares with the observer.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityCountryStateBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.CountryEditAdapter
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utils

class CountryEditActivity : BaseActivity(), View.OnClickListener,CountryAdapter.CountryAdapterListener {

    /**
     * Accumulates countries across responses and is cleared only when a response arrives while
     * page is 1.
     */
    val countrystateList = mutableListOf<Country>()
    var activity: CountryEditActivity? = null
    var countrystateBinding: ActivityCountryStateBinding? = null
    var model: CountryStateViewModel? = null
    lateinit var generic: LabelManager
    var layoutManager: LinearLayoutManager? = null

    /**
     * Holds the size of the latest successful response's data, not the size of the accumulated
     * list.
     */
    var total_record: Int = 0
    var page = 1
    var walletamount = "0"
    /**
     * Gates paging: the scroll listener sets this false when it requests a page, and only onCreate
     * sets it true again.
     */
    var loading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        countrystateBinding = DataBindingUtil.setContentView(this, R.layout.activity_country_state)
        val mcontext: Context = this@CountryEditActivity

        generic = LabelManager(mcontext)
        model = ViewModelProvider(this).get(CountryStateViewModel::class.java)
        if (isNetworkAvailable()) {
            loading = true
            showProgress()
            model!!.CountryState()
        }
        // Status arrives as a string and is parsed with toInt, so a non-numeric status throws. A
        // page of 1 clears the old list first, while later pages append to it.
        model!!.onCountryStateUpdate()!!.observe(this, { countryresponse ->
            if (page == 1) {
                countrystateList.clear()
            }
            hideProgress()
            if (countryresponse.status.toInt() == Constants.SUCCESS) {
                // Example: a success carrying 3 countries sets total_record to 3, appends 3
                // entries and rebuilds the adapter over the whole list.
                total_record = countryresponse.data.size
                countrystateList.addAll(countryresponse.data)
                setcountryAdapter(countrystateList)

            } else if(countryresponse.status.toInt() == Constants.LOGIN_AGAIN){
                Utils.startLoginActivity(activity)
            } else if (countryresponse.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(countryresponse.msg)
            }
        }

        )
        // Errors only hide the progress indicator and show the message, so the current list stays
        // on screen.
        model!!.onError()!!.observe(this, { err ->
            hideProgress()
            showToast(err.errorMsg)
        })

        // The toolbar title is the label for buyerapp_address_country in the language code held in
        // the stored preferences.
        findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey("buyerapp_address_country", DataHolder.getInstance()!!.getStore(mcontext).getString("lang_code"))
        customizeSearchView()
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        setScrollListener()
    }

    /**
     * Each call creates a new LinearLayoutManager and a new CountryEditAdapter over the same list.
     * The scroll listener reads itemCount from the newest manager.
     */
    private fun setcountryAdapter(data: MutableList<Country>) {
        val context: Context = this@CountryEditActivity
        layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rvcountry)?.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvcountry)?.adapter = CountryEditAdapter(context, data)
    }
    private fun setScrollListener() {
        findViewById<RecyclerView>(R.id.rvcountry).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls count. Example: with 3 items in the manager and
                // total_record 5, page goes to 2 and the list is requested again. With 5 items
                // nothing is requested.
                if (dy > 0) {
                    val visibleItemCount = layoutManager?.itemCount!!
                    if (loading) {
                        if (visibleItemCount < total_record) {
                            loading = false
                            page++
                            if (isNetworkAvailable()) {
                                showProgress()
                                model!!.CountryState()
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.back -> finish()
        }
    }

    private fun customizeSearchView() {
        // The search field's inner text view has the appcompat id.
        val id = androidx.appcompat.R.id.search_src_text
        val textView =
            findViewById<SearchView>(R.id.searchView).findViewById<View>(id)
                    as EditText
        // Only the background of the search text field is changed here.
        textView.setBackgroundColor(Color.WHITE)
    }

    override fun onCountrySelected(brands: Country, position: Int) {
    }
}
