/*
 * Shows a filter screen with a list of filter names on one side and, on the other, an area that
 * switches between an item list and a price panel. onCreate builds the names list first and then
 * observes the view model's product-filter result. On success, that result fills the min and max
 * price labels and the categories list, and it is kept in filtersData. Taps on a name come back
 * from FilterNamesAdapter through onItemSelection, which swaps the visible view by position.
 * Errors from the view model hide the progress indicator and show a toast.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.viewmodel.ShopsViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold

class FilterDIalog:BaseActivity(),itemSelectionListner {

        private lateinit var model:ShopsViewModel
        /**
         * Holds the last filter response, or null until one arrives; onItemSelection reads it to
         * rebuild the categories list.
         */
        private var filtersData: ProductFilters?=null
        private var categoriesAdapter: FilterCategoriesAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_filter)

        model= ViewModelProvider(this).get(ShopsViewModel::class.java)
        findViewById<TextView>(R.id.toolbar_text).text="Filters"
        // The progress indicator is shown only when a network is available, while hideProgress
        // runs on every result and error.
        if (isNetworkAvailable()) {
            showProgress()
        }

        // The names list is set up before any response, so it can be tapped while the filters are
        // still loading.
        setFilterNamesAdapter()
        model.onFetchProductFilters()!!.observe(this, Observer {
            hideProgress()
            // Stored before the status check, so a non-success response also replaces the cached
            // one.
            filtersData=it
            if (it.status== Constants.SUCCESS)
            {
                // Reads prices[0] as the minimum and prices[1] as the maximum, so a successful
                // response needs at least two price entries.
                findViewById<TextViewBold>(R.id.minpriceTV)?.text=it.data.prices[0].value
                findViewById<TextViewBold>(R.id.maxPriceTV)?.text=it.data.prices[1].value
                setFilterCategoriesAdapter(it.data.categories)
            }else if (it.status==Constants.SITE_UNDER_MAINTAINCE)
            {
                Utils.showSiteUnderMaintainceActivity(this)
            }
            else
            showToast(it.msg)
        })
        model.onError()!!.observe(this, Observer {
            hideProgress()
            showToast(it.errorMsg)
        })


        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
    }

    /**
     * Sets a new layout manager and adapter on filterItemsRV on every call, so the previous
     * adapter and its state are dropped.
     */
    private fun setFilterCategoriesAdapter(data: List<ProductFilters.Data.Category>) {
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.filterItemsRV)?.layoutManager=linearLayoutManager
        categoriesAdapter=FilterCategoriesAdapter(this,data,this)
        findViewById<RecyclerView>(R.id.filterItemsRV)?.adapter=categoriesAdapter
    }
    private fun setFilterBrandsAdapter(data: List<ProductFilters.Data.Brand>) {
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.filterItemsRV)?.layoutManager=linearLayoutManager
    }

    private fun setFilterNamesAdapter() {
        // Positions in this list follow insertion order, so 0, 1 and 2 are Categories, Price and
        // Brands as handled in onItemSelection.
        var filterNames= arrayListOf<ValuePair>()
        filterNames.add(ValuePair("Categories",false))
        filterNames.add(ValuePair("Price",false))
        filterNames.add(ValuePair("Brands",false))

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.filterNamesRV)?.layoutManager=linearLayoutManager
        findViewById<RecyclerView>(R.id.filterNamesRV)?.adapter=FilterNamesAdapter(this,filterNames, this)
    }

    /**
     * Called by FilterNamesAdapter with the tapped position; shopId and unUsed are not read.
     * Position 1 shows priceLL and hides filterItemsRV, while positions 0 and 2 do the reverse.
     * For example, tapping Price (position 1) hides the item list and shows the price panel.
     */
    override fun onItemSelection(pos: Int, shopId: String, unUsed: Int) {

        // Only visibility changes here; filterItemsRV keeps whatever adapter it last had.
        if (pos==2)
        {
            //show Brands
            findViewById<LinearLayout>(R.id.priceLL).visibility=View.GONE
            findViewById<RecyclerView>(R.id.filterItemsRV).visibility=View.VISIBLE
        }

        if (pos==0)
        {
            findViewById<LinearLayout>(R.id.priceLL).visibility=View.GONE
            findViewById<RecyclerView>(R.id.filterItemsRV).visibility=View.VISIBLE
            // Builds a fresh adapter from the cached response each time Categories is chosen, and
            // does nothing until a response with data has arrived.
            filtersData?.data?.categories?.let { setFilterCategoriesAdapter(it) }
        }

        if (pos==1)
        {
            findViewById<LinearLayout>(R.id.priceLL).visibility=View.VISIBLE
            findViewById<RecyclerView>(R.id.filterItemsRV).visibility=View.GONE

        }
    }


}
