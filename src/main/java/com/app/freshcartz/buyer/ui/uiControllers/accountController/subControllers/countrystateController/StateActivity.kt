/*
 * Shows the states of one country, passed in by the caller as an id and a name, and returns the
 * state the user taps. onCreate reads the intent, asks StateViewModel for states and observes its
 * results, which fill stateList and rebuild the list adapter; errors and special status codes
 * become toasts or other screens. A scroll listener asks for more while fewer states are loaded
 * than the last response reported, guarded by the loading flag. The search box filters stateList
 * into stateListFiltred and swaps the adapter, and a tap on a row sends the State back through
 * setResult.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityStateBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium

class StateActivity : BaseActivity(), View.OnClickListener, StateAdapter.StateAdapterListener {

    /**
     * Looks up screen texts by key and the store's lang_code; it is set in onCreate before any
     * label or the search hint is read.
     */
    lateinit var generic: LabelManager
    var model: StateViewModel? = null
    var activity: StateActivity? = null
    /**
     * Every state loaded so far across pages; search filters read from it but never change it.
     */
    val stateList: MutableList<State> = mutableListOf()
    var country_id: String? = ""
    var country_name: String? = ""
    /**
     * Reused for search results: cleared and refilled on each query change, then handed to a new
     * adapter.
     */
    var stateListFiltred: MutableList<State> = mutableListOf()
    var countrystateBinding: ActivityStateBinding? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Size of the data in the latest successful response, compared with stateList.size to decide
     * whether to fetch more.
     */
    var total_record: Int = 0
    var page: Int = 1
    /**
     * While true, a downward scroll may start one more request; it is set false as that request
     * starts.
     */
    var loading: Boolean = true
    private lateinit var closeButton: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        countrystateBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_state)

        // Must run before the request below, which needs country_id; a missing or non-numeric
        // countryId extra makes toInt throw.
        getIntentData(intent)

        generic = LabelManager(activity)
        model = ViewModelProvider(this).get(StateViewModel::class.java)
        if (isNetworkAvailable()) {
            loading = true
            showProgress()
            model!!.State(country_id!!.toInt())
        }


        model!!.onStateUpdate()!!.observe(this,
            Observer { countryresponse: StateResponse ->
                if (page == 1) stateList.clear()
                hideProgress()
                // status is a string turned into an int and matched against the shared Constants
                // codes; a non-numeric status throws.
                if (countryresponse.status.toInt().equals(Constants.SUCCESS)) {
                    total_record = countryresponse.data.size
                    stateList.addAll(countryresponse.data)
                    if (stateList.size > 0) {
                        findViewById<View>(R.id.nodataLay).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.rvstate).visibility = View.VISIBLE
                        // The adapter is rebuilt from the whole accumulated list on each
                        // successful response, not only from the new rows.
                        setStateAdapter(stateList)
                    } else {
                        findViewById<RecyclerView>(R.id.rvstate).visibility = View.GONE
                        findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                    }
                } else if (countryresponse.status.toInt().equals(Constants.LOGIN_AGAIN)) {
                    Utility.showToast(activity, countryresponse.msg)
                    Utils.startLoginActivity(activity)
                } else if (countryresponse.status.toInt().equals(Constants.SITE_UNDER_MAINTAINCE)) {
                    Utils.showSiteUnderMaintainceActivity(this@StateActivity)
                } else {
                    showToast(countryresponse.msg)
                }
            })

        // A failure only hides the spinner and shows the message; the list keeps what it already
        // had.
        model!!.onError()!!.observe(this,
            Observer { err: OnError ->
                hideProgress()
                showToast(err.errorMsg)
            })

        // Labels come from LabelManager in the stored language rather than from fixed strings.
        findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey(
            "buyerapp_address_state",
            DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
        )
        findViewById<TextViewMedium>(R.id.tvErrorMessage).text = generic.getValueForKey(
                "buyerapp_caption_no_data_found",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        findViewById<TextView>(R.id.reload).text =  generic.getValueForKey(
                "buyerapp_caption_retry",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )

        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        setScrollListener()
        setSearchListener()
    }

    private fun setStateAdapter(data: List<State>) {
        // Builds a new layout manager and adapter on every call instead of updating the existing
        // adapter.
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvstate)?.setLayoutManager(this.layoutManager)
        findViewById<RecyclerView>(R.id.rvstate)?.adapter = StateAdapter(this, data, country_name, this)
    }

    private fun setScrollListener() {
        findViewById<RecyclerView>(R.id.rvstate).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can ask for more.
                if (dy > 0) {
                    // The whole loaded list, not the rows a search leaves on screen.
                    val totalItemCount: Int = stateList.size
                    if (loading && totalItemCount < total_record) {
                        // Cleared before the request so that later scroll events cannot start
                        // another one while the flag stays false.
                        loading = false
                        page++
                        if (isNetworkAvailable()) {
                            showProgress()
                            model!!.State(country_id!!.toInt())
                        }
                    }
                }
            }
        })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.back ->
                finish()
            R.id.search_close_btn -> {
                findViewById<SearchView>(R.id.searchSate)?.requestFocus()
                // Setting an empty query calls onQueryTextChange with empty text, which restores
                // the full list.
                findViewById<SearchView>(R.id.searchSate)?.setQuery("", true)
                hideSoftKeyboard()
            }
        }
    }

    /**
     * Passes the chosen State back as the Parcelable "data" extra with RESULT_OK and closes, so
     * the caller receives it in its activity result.
     */
    override fun onStateSelected(brands: State, position: Int) {
        Log.e("selected_id", brands.id.toString())
        val intent = Intent()
        intent.putExtra("data",brands)
        setResult(RESULT_OK,intent)
        finish()
    }

    private fun getIntentData(intent: Intent?) {
        country_id = intent!!.getStringExtra("countryId")
        country_name = intent.getStringExtra("countryName")
    }

    private fun setSearchListener() {
        // Implements both the androidx and the framework query listener with the same methods, so
        // one object fits either SearchView type.
        class SearchQueryListener : SearchView.OnQueryTextListener,
            android.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                hideSoftKeyboard()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                stateListFiltred.clear()
                // Empty text shows every loaded state again and hides the keyboard.
                if (newText!!.isEmpty()) {
                    findViewById<View>(R.id.nodataLay).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rvstate).visibility = View.VISIBLE
                    stateListFiltred.addAll(stateList)
                    setStateAdapter(stateListFiltred)
                    hideSoftKeyboard()
                } else if (newText.length > 0) {
                    // Case-insensitive substring match on the trimmed text; e.g. " KA" becomes
                    // "KA" and keeps both Karnataka and Alaska.
                    stateListFiltred.addAll(stateList.filter { states ->
                        states.name.contains(
                            newText.trim(),
                            true
                        )
                    })
                    if (stateListFiltred.size > 0) {
                        findViewById<View>(R.id.nodataLay).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.rvstate).visibility = View.VISIBLE
                        setStateAdapter(stateListFiltred)
                    } else {
                        // No match hides the list and shows the no-data layout.
                        findViewById<RecyclerView>(R.id.rvstate).visibility = View.GONE
                        findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                    }
                }
                // Returning true reports the change as handled.
                return true
            }
        }

        findViewById<SearchView>(R.id.searchSate)?.apply {
            queryHint = generic.getValueForKey(
                "buyerapp_search_state",
                DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
            )
        }
        // Opens the search field expanded and not iconified, then clears its focus so the field
        // does not hold focus when the screen starts.
        findViewById<SearchView>(R.id.searchSate)?.onActionViewExpanded()
        findViewById<SearchView>(R.id.searchSate)?.setIconified(false)
        findViewById<SearchView>(R.id.searchSate)?.clearFocus()
        // The SearchView's own close button is looked up by id and routed to onClick; the cast
        // throws if the button is not found.
        closeButton = findViewById<SearchView>(R.id.searchSate)?.findViewById<ImageView>(R.id.search_close_btn) as ImageView
        closeButton.setOnClickListener(this)
        findViewById<SearchView>(R.id.searchSate)?.setOnQueryTextListener(SearchQueryListener())
    }
}
