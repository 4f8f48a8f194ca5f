/*
 * Shows a searchable list of countries loaded through CountryStateViewModel and hands the one the
 * user taps back to the calling screen. onCreate binds the layout, gets the view model, starts a
 * request when the network is up, and observes the response and error LiveData. Each successful
 * response is added to countrystateList, and the RecyclerView adapter is rebuilt from that list.
 * The search view filters countrystateList into countryListFiltred. A scroll listener asks for
 * more data while the loaded list is shorter than total_record, and the loading flag stops it from
 * firing twice. On selection the chosen Country is returned with RESULT_OK and the activity
 * finishes.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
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
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium

class CountryStateActivity : BaseActivity(), View.OnClickListener,
    CountryAdapter.CountryAdapterListener {
    var activity: CountryStateActivity? = null
    var countrystateBinding: ActivityCountryStateBinding? = null
    var model: CountryStateViewModel? = null
    lateinit var generic: LabelManager
    /**
     * Set to the size of the last successful response's data list, and compared with the loaded
     * count in the scroll listener.
     */
    var total_record: Int = 0
    /**
     * Starts at 1 and is reset to 1 by the retry button; the observer clears the loaded list only
     * while this is 1, so responses after a scroll-triggered request are appended.
     */
    var page: Int = 1
    /**
     * True means scrolling may start another request; the scroll listener sets it false and every
     * CountryResponse sets it back to true.
     */
    var loading: Boolean = true
    var layoutManager: LinearLayoutManager? = null
    /**
     * Holds the current search result, so the full list in countrystateList survives filtering.
     */
    var countryListFiltred: MutableList<Country> = mutableListOf()
    /**
     * Every country loaded so far; it is the source for both the search filter and the scroll
     * count.
     */
    val countrystateList: MutableList<Country> = mutableListOf()
    private lateinit var countryAdapter: CountryAdapter
    private lateinit var closeButton: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        countrystateBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_country_state
            )
        generic = LabelManager(this)
        model = ViewModelProvider(this).get(CountryStateViewModel::class.java)

        // With no network no request is sent here, and the retry button can start one later.
        if (isNetworkAvailable()) {
            loading = true
            showProgress()
            model!!.CountryState()
        }


        // On page 1 the list is cleared first, so a retry replaces rows instead of duplicating
        // them; for example, a first response with 10 countries leaves 10 rows and total_record =
        // 10.
        model!!.onCountryStateUpdate().observe(this, { countryresponse ->
            if (page == 1) {
                countrystateList.clear()
            }
            hideProgress()
            loading = true
            if (countryresponse.status.toInt() == Constants.SUCCESS) {
                total_record = countryresponse.data.size
                if (countryresponse.data.isNotEmpty()) {
                    findViewById<View>(R.id.nodataLay).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rvcountry).visibility = View.VISIBLE
                    countrystateList.addAll(countryresponse.data)
                    // The adapter is rebuilt from the whole loaded list, which replaces any
                    // filtered rows a search had shown.
                    setcountryAdapter(countrystateList)
                } else {
                    findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rvcountry).visibility = View.GONE
                }

            } else if (countryresponse.status.toInt() == Constants.LOGIN_AGAIN) {
                Utility.showToast(this, countryresponse.msg)
                Utils.startLoginActivity(this)
            } else if (countryresponse.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            }


        })

        // A failure only hides the progress indicator and shows the message; rows already loaded
        // stay on screen.
        model!!.onError().observe(this, { err ->
            hideProgress()
            showToast(err.errorMsg)
        })


        // Labels are looked up by key in the language stored under lang_code.
        findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey(
            "buyerapp_address_country", DataHolder.instance!!.getStore(this)
                .getString("lang_code")
        )
        findViewById<TextViewMedium>(R.id.tvErrorMessage).text = generic.getValueForKey(
            "buyerapp_caption_no_data_found", DataHolder.instance!!.getStore(this)
                .getString("lang_code")
        )
        findViewById<TextView>(R.id.reload).text = generic.getValueForKey(
            "buyerapp_caption_retry", DataHolder.instance!!.getStore(this)
                .getString("lang_code")
        )

        findViewById<ImageView>(R.id.back).setOnClickListener(this)

        findViewById<TextView>(R.id.reload).setOnClickListener(this)

        // The listeners are attached after the observers; they read countrystateList and
        // total_record, which the observer keeps current.
        setScrollListener()
        setSearchListener()

    }


    private fun setSearchListener() {
        val searchSV: SearchView? = findViewById(R.id.searchSV)

        searchSV?.queryHint = generic.getValueForKey(
            "buyerapp_search_country", DataHolder.instance!!.getStore(this)
                .getString("lang_code")
        )
        // The field is shown open, but without focus, until the user taps it.
        searchSV?.onActionViewExpanded()
        searchSV?.isIconified = false
        searchSV?.clearFocus()
        // The view's own clear button is found by its appcompat id and routed to onClick instead
        // of its default handler.
        closeButton = searchSV?.findViewById<ImageView>(R.id.search_close_btn) as ImageView
        closeButton.setOnClickListener(this)
        // The object implements both the platform and the appcompat listener interfaces, but it is
        // registered only as the appcompat one.
        searchSV?.setOnQueryTextListener(object :
            android.widget.SearchView.OnQueryTextListener, SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                hideSoftKeyboard()
                return false
            }

            // Example: the text " ind " is trimmed to "ind" and matches "India" and "Indonesia"
            // regardless of case; an empty text restores every loaded country.
            override fun onQueryTextChange(newText: String?): Boolean {
                countryListFiltred.clear()
                if (newText!!.isEmpty()) {
                    findViewById<View>(R.id.nodataLay).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rvcountry).visibility = View.VISIBLE
                    countryListFiltred.addAll(countrystateList)
                    setcountryAdapter(countryListFiltred)
                    hideSoftKeyboard()
                } else if (newText.isNotEmpty()) {
                    val filter_data = ArrayList<Country>()
                    for (c in countrystateList) {
                        if (c.name.contains(newText.trim(), true)) {
                            filter_data.add(c)
                        }

                    }
                    countryListFiltred.addAll(filter_data)
                    // When nothing matches, the adapter is not rebuilt; the list is hidden and the
                    // no-data layout is shown instead.
                    if (countryListFiltred.size > 0) {
                        findViewById<View>(R.id.nodataLay).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.rvcountry).visibility = View.VISIBLE
                        setcountryAdapter(countryListFiltred)
                    } else {
                        findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rvcountry).visibility = View.GONE
                    }

                }
                return true
            }
        })
    }

    /**
     * Each call installs a fresh layout manager and a fresh adapter bound to the list passed in.
     */
    private fun setcountryAdapter(data: MutableList<Country>) {
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvcountry)?.setLayoutManager(layoutManager)
        countryAdapter = CountryAdapter(this, data, this)
        findViewById<RecyclerView>(R.id.rvcountry).adapter = countryAdapter
    }

    private fun setScrollListener() {
        findViewById<RecyclerView>(R.id.rvcountry).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // The whole loaded list, not the rows a search leaves on screen.
                    val totalItemCount = countrystateList.size

                    // load the next page when scrolling down past the loaded items
                    if (loading) {

                        // Setting loading to false lets only one next-page request fire until
                        // a response arrives.
                        if (totalItemCount < total_record) {
                            loading = false
                            // Moving page past 1 makes the observer append the next response
                            // instead of clearing the list.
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
            R.id.back -> {
                finish()
            }

            // Resetting page to 1 and loading to true makes the next response replace the list and
            // re-enables paging.
            R.id.reload -> {

                if (isNetworkAvailable()) {
                    loading = true
                    page = 1
                    showProgress()
                    model!!.CountryState()
                }
            }
            // setQuery with submit true still triggers onQueryTextChange with empty text, which
            // restores the full list.
            R.id.search_close_btn -> {
                val searchSV: SearchView? = findViewById(R.id.searchSV)
                searchSV?.requestFocus()
                searchSV?.setQuery("", true)
                hideSoftKeyboard()
            }
        }
    }

    /**
     * Country must be Parcelable for this cast; the caller reads it back from the result intent
     * under the key "data".
     */
    override fun onCountrySelected(brands: Country, position: Int) {
        Log.e("selected_id", brands.id.toString())
        var intent = Intent()
        intent.putExtra("data", brands as Parcelable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
