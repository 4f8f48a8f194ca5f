/*
 * Shows product categories as an expandable list. It loads top-level categories a page at a time
 * from CategorViewModel and fetches a group's child categories when that group is expanded. init
 * registers the observer that fills array_list and creates the adapter. fetchCategory and
 * onRefresh send page requests, and the scroll listener asks for the next page when scrolling
 * stops. PAGE, totalCount and isLoading are shared by these paths: page 1 makes the observer
 * replace the list, and isLoading blocks new page requests until a response or error arrives.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.adapters.CustomExpandableListAdapter
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.CategoriesItem
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.CategoryResponse
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.viewModel.CategorViewModel
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductsActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import android.widget.ExpandableListView
import android.widget.TextView

class CategoryActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Each of these view properties calls findViewById on every access instead of caching the
     * view.
     */
    private val back: ImageView get() = findViewById(R.id.back)
    private val list: ExpandableListView get() = findViewById(R.id.list)
    private val no_data: View get() = findViewById(R.id.no_data)
    private val swipe: SwipeRefreshLayout get() = findViewById(R.id.swipe)
    private val toolbar_text: TextView get() = findViewById(R.id.toolbar_text)

    lateinit var model: CategorViewModel
    var array_list = ArrayList<CategoriesItem>()
    /**
     * Page number sent with the next request; the observer treats page 1 as a fresh load and
     * clears array_list before adding.
     */
    var PAGE: Int = 1
    lateinit var layoutmanager: LinearLayoutManager
    var listAdapter: CustomExpandableListAdapter? = null
    lateinit var generic: LabelManager
    /**
     * Total record count reported by the last successful response; no further page is requested
     * once the list holds this many groups.
     */
    var totalCount: Int = 0
    /**
     * Cleared right after the first child request is set up; the no-products snackbar is shown
     * only when this is false at the moment a child response is delivered.
     */
    private var isFirstTime = true
    /**
     * True from a page request until its response or error arrives, so scrolling cannot send a
     * second request for the same page.
     */
    private var isLoading = false

    lateinit var brand: ArrayList<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)

        model = ViewModelProvider(this).get(CategorViewModel::class.java)
        generic = LabelManager(this)
        PAGE = 1
        toolbar_text.text = generic.getValueForKey(
            "buyerapp_category_filter", DataHolder.getInstance()!!.getStore(this)
                .getString("lang_code")
        )
        init()
        listener()

        list.setOnScrollListener(onScrollListener())
    }

    /**
     * -1 means no group has been expanded yet.
     */
    private var lastExpandedPosition = -1

    private fun onScrollListener(): AbsListView.OnScrollListener {

        return object : AbsListView.OnScrollListener {
            /* Nothing TODO */
            override fun onScroll(
                view: AbsListView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {

            }

            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                // list.getCount() is the number of groups loaded so far, whatever the variable is
                // called; e.g. with 20 groups loaded and totalCount 45, the next page is
                // requested.
                val firstVisiblePosition: Int = list.getCount()
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (firstVisiblePosition < totalCount && !isLoading && isNetworkAvailable()) {
                        // PAGE is advanced before the request so fetchCategory sends the next page
                        // number, and because it is no longer 1 the observer appends.
                        PAGE++
                        fetchCategory()
                    }
                }

            }
        }
    }

    private fun listener() {

        var imgUpDown: ImageView? = null
        // The arrow reflects the state before the click: an expanded group is about to collapse,
        // so it gets the down arrow, otherwise the up arrow.
        list.setOnGroupClickListener { expandableListView, view, groupPosition, l ->
            if (expandableListView.isGroupExpanded(groupPosition)) {
                imgUpDown = view.findViewById(R.id.imgIonNextFaq)
                imgUpDown!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_down_arrow
                    )
                )

            } else {
                imgUpDown = view.findViewById(R.id.imgIonNextFaq)
                imgUpDown!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_arrow_up_new
                    )
                )

            }


            // A group with no further children opens the product list for that category, passing
            // its id and name and an empty brand id; setting clickedMainCat stops the expand
            // listener from requesting children for it.
            if (array_list[groupPosition].is_last_child) {
                MyApplication.clickedMainCat = true
                startActivity(
                    Intent(this, ProductsActivity::class.java)
                        .putExtra(
                            "catId", array_list[groupPosition].prodcat_id
                        )
                        .putExtra("brandId", "")
                        .putExtra(
                            "brandName", array_list[groupPosition].prodcat_name
                        )
                )

            }
            // Returning false lets the list carry on with its normal expand or collapse.
            false
        }
        list!!.setOnGroupExpandListener { groupPosition ->
            if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                list.collapseGroup(lastExpandedPosition)
            }
            lastExpandedPosition = groupPosition

            // Children are requested only while MyApplication.clickedMainCat is false and some
            // groups are loaded.
            if (!MyApplication.clickedMainCat) {
                if (array_list.size > 0) {
                    childObserver(array_list[groupPosition].prodcat_id, groupPosition)
                }
            }
        }

        back.setOnClickListener { finish() }

        swipe.setOnRefreshListener(this)
    }

    private fun init() {
        showProgress()
        // Each category response ends refreshing and loading first, then branches on its status.
        val mAllCategoryObserver = Observer<CategoryResponse> { t ->
            swipe.isRefreshing = false
            isLoading = false
            hideProgress()
            if (t!!.status == Constants.SUCCESS) {
                val total = t.total_records
                if (total != null) {
                    totalCount = Integer.parseInt(total)
                } else {
                    totalCount = 0
                }
                // Page 1 comes from the first load or a refresh, so the earlier rows are dropped
                // before the new ones are added.
                if (PAGE == 1) {
                    array_list.clear()
                }
                array_list.addAll(t.data.categories)
                // The adapter is created on the first successful response and is given array_list
                // itself, so later pages only need notifyDataSetChanged.
                if (listAdapter == null) {
                    listAdapter = CustomExpandableListAdapter(
                        this,
                        array_list,
                        list
                    )
                    list.setAdapter(listAdapter)
                    list.setIndicatorBounds(
                        0,
                        20
                    )
                } else {
                    listAdapter!!.notifyDataSetChanged()
                }
                // The empty view replaces the swipe layout only when no categories are loaded at
                // all.
                if (array_list.size == 0) {
                    no_data.visibility = View.VISIBLE
                    swipe.visibility = View.GONE
                } else {
                    no_data.visibility = View.GONE
                    swipe.visibility = View.VISIBLE
                }
            } else if (t.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(this@CategoryActivity, t.msg)
                Utils.startLoginActivity(this@CategoryActivity)
            } else if (t.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this@CategoryActivity)
            } else {
                hideProgress()
                showToast(t.msg)
            }
        }
        // The request can go out before the observer is attached, because LiveData hands its
        // latest value to an observer once it becomes active.
        fetchCategory()
        model.onCategory()?.observe(this, mAllCategoryObserver)
        // An error only clears isLoading and the progress indicator, so a later scroll can ask for
        // the page again.
        model.onError()!!.observe(this, Observer {
            isLoading = false
            hideProgress()
        })


    }

    /**
     * Requests the children of one group (page "1") and copies them into that group's child_list
     * in the adapter's data at index.
     */
    private fun childObserver(prodcat_id: String, index: Int) {
        model.fetchCategoryChild("1", prodcat_id)
        model.onCategoryChild()!!.observe(this, Observer {
            if (it.status == Constants.SUCCESS) {
                if (it.data.categories.size > 0) {
                    // A new list replaces any children fetched earlier, so expanding the same
                    // group again does not duplicate them.
                    listAdapter!!._listDataChild[index].child_list =
                        java.util.ArrayList()
                    listAdapter!!._listDataChild[index].child_list!!.clear()
                    listAdapter!!._listDataChild[index].child_list!!.addAll(
                        it.data.categories
                    )
                    listAdapter!!.notifyDataSetChanged()
                } else {
                    if (!isFirstTime) {
                        showSnackBar(
                            generic.getValueForKey(
                                "buyerapp_no_products",
                                DataHolder.getInstance()!!.getStore(this)
                                    .getString("lang_code")
                            )
                        )
                    }

                }
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this@CategoryActivity)
            }
        })
        isFirstTime = false
    }


    private fun fetchCategory() {
        // Without network nothing is sent and isLoading stays as it was.
        if (isNetworkAvailable()) {
            showProgress()
            hideSoftKeyboard()
            isLoading = true
            model.fetchCategory(PAGE.toString(), "0")
        }
    }

    /**
     * Pull-to-refresh resets PAGE to 1 so the response replaces the list; the observer then stops
     * the spinner.
     */
    override fun onRefresh() {
        if (isNetworkAvailable()) {
            showProgress()
            hideSoftKeyboard()
            swipe.visibility = View.VISIBLE
            PAGE = 1
            model.fetchCategory(PAGE.toString(), "0")
        } else {
            // With no network, the list stays on screen and the spinner is stopped, because no
            // response will arrive to stop it.
            swipe.visibility = View.VISIBLE
            swipe.isRefreshing = false
        }
    }
}
