/*
 * Shows the cities of one state, whose numeric id arrives in the launching intent, and returns the
 * city the user taps. `onCreate` reads the intent, registers observers on `CityViewmodel`'s
 * response and error streams, and requests the list when a network is available. The response
 * observer branches on the body's status: it fills the list, sends the user to login, opens the
 * maintenance screen, or shows the message. Selecting a row in `CityAdapter` calls back
 * `onCitySelected`, which sets `RESULT_OK` with the chosen `Data` and finishes. Screen labels are
 * looked up by key for the stored `lang_code`.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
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

class CityActivity : BaseActivity(), View.OnClickListener, CityAdapter.CityAdapterListener {
    var cityBinding: ActivityStateBinding? = null
    /**
     * Self-reference used as the `Context` for toasts, navigation and label lookups.
     */
    var activity: CityActivity? = null
    var model: CityViewmodel? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Size of the most recent response's data, compared with the adapter's item count in the
     * scroll listener.
     */
    var total_record = 0
    /**
     * Starts at 1, and page 1 replaces the list instead of appending to it.
     */
    var page = 1
    /**
     * Gate for the scroll listener: it is cleared once a further page is triggered and set again
     * whenever a fetch is started.
     */
    var loading = true
    lateinit var generic: LabelManager
    val cityList: MutableList<Data> = ArrayList()
    /**
     * Must hold a whole number, because it is parsed with `toInt()` before each fetch.
     */
    var stateId: String? = ""
    var country_name: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        cityBinding = DataBindingUtil.setContentView(this, R.layout.activity_state)
        // This must run before the fetch below, because the fetch needs `stateId`.
        getIntentData(intent)
        generic = LabelManager(activity)
        (findViewById<View>(R.id.searchSate) as SearchView).visibility = View.GONE
        model = ViewModelProvider(this).get(CityViewmodel::class.java)
        if (isNetworkAvailable) {
            loading = true
            showProgress()
            // Without a network nothing is requested here, and the list is only loaded later
            // through the retry button.
            model!!.fetchCity(stateId!!.toInt())
        }
        model!!.onCityUpdate()!!.observe(this) { countryresponse: CityResponse ->
            if (page == 1) {
                // Clearing on page 1 makes a retry replace the rows rather than duplicate them.
                cityList.clear()
            }
            hideProgress()
            if (Integer.valueOf(countryresponse.status).equals(Constants.SUCCESS)) {
                // This counts only this response. For example, 20 cities gives `total_record` 20
                // and an adapter count of 20, so the scroll check `itemCount < total_record` stays
                // false.
                total_record = countryresponse.data.size
                if (countryresponse.data.size > 0) {
                    findViewById<View>(R.id.nodataLay).visibility = View.GONE
                    findViewById<View>(R.id.rvstate).visibility = View.VISIBLE
                    cityList.addAll(countryresponse.data)
                    // Builds a fresh adapter and layout manager over the whole accumulated list
                    // each time.
                    setCityAdapter(cityList)
                } else {
                    // A successful but empty result shows the no-data layout, which holds the
                    // retry button.
                    findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                    findViewById<View>(R.id.rvstate).visibility = View.GONE
                }
            } else if (Integer.valueOf(countryresponse.status).equals(Constants.LOGIN_AGAIN)) {
                Utility.showToast(activity, countryresponse.msg)
                Utils.startLoginActivity(activity)
            } else if (Integer.valueOf(countryresponse.status)
                    .equals(Constants.SITE_UNDER_MAINTAINCE)
            ) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(countryresponse.msg)
            }
        }
        model!!.onError()!!.observe(this) { err: OnError ->
            hideProgress()
            showToast(err.errorMsg)
        }
        (findViewById<View>(R.id.toolbar_text) as TextView).text = generic.getValueForKey(
            "buyerapp_address_city", DataHolder.instance!!.getStore(
                activity
            ).getString("lang_code")
        )
        (findViewById<View>(R.id.tvErrorMessage) as TextViewMedium).text = generic.getValueForKey(
            "buyerapp_caption_no_data_found", DataHolder.instance!!.getStore(
                this
            ).getString("lang_code")
        )
        (findViewById<View>(R.id.reload) as TextView).text = generic.getValueForKey(
            "buyerapp_caption_retry", DataHolder.instance!!.getStore(
                this
            ).getString("lang_code")
        )
        findViewById<View>(R.id.back).setOnClickListener(this)
        findViewById<View>(R.id.reload).setOnClickListener(this)
        setScrollListener()
    }

    private fun setCityAdapter(data: List<Data>) {
        // The scroll listener reads this field, so it only has an item count after the first
        // adapter is set.
        layoutManager = LinearLayoutManager(this)
        (findViewById<View>(R.id.rvstate) as RecyclerView?)?.layoutManager = layoutManager
        (findViewById<View>(R.id.rvstate) as RecyclerView?)?.adapter =
            CityAdapter(this, data, country_name, this)
    }

    private fun setScrollListener() {
        (findViewById<View>(R.id.rvstate) as RecyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls (positive `dy`) can trigger another page.
                if (dy > 0) {
                    val itemCount = layoutManager?.itemCount!!
                    if (loading) {
                        // If fewer rows are shown than the last response reported, this moves to
                        // the next page and clears `loading`, so the same scroll burst does not
                        // increment `page` twice.
                        if (itemCount < total_record) {
                            loading = false
                            page++
                            if (isNetworkAvailable) {
                                showProgress()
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
            // Retry fetches the same state again, and the response observer then redraws the list.
            R.id.reload -> if (isNetworkAvailable) {
                loading = true
                showProgress()
                model!!.fetchCity(stateId!!.toInt())
            }
        }
    }

    private fun getIntentData(intent: Intent?) {
        // The state id is taken from the "countryId" extra, and the name passed to the adapter
        // from "countryName".
        stateId = intent!!.getStringExtra("countryId")
        country_name = intent.getStringExtra("countryName")
    }

    override fun onCitySelected(brands: Data, position: Int) {
        Log.e("selected_id", brands.id.toString())
        val intent = Intent()
        // The caller receives the selected `Data` under the "data" key together with `RESULT_OK`.
        intent.putExtra("data", brands)
        setResult(RESULT_OK, intent)
        finish()
    }
}
