/*
 * Shows the buyer's orders as a paged list backed by OrderViewModel. callOrdersAPI sends the
 * keyword, status key, date range and page number. The observer in onCreate appends each
 * successful response to orderList, which is the same list the adapter displays. Search submit,
 * the search close button, the filter dialog and swipe refresh each set page to 1 before
 * reloading, so the observer clears the list first. The scroll listener advances page and clears
 * loading before each further request, and resetPaging undoes that when a request cannot be sent
 * or fails.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityMyOrdersBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.CommonCallback
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters.OrderAdapter
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderListResponse.Data.Order
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderListResponse.Data.OrderStatus
import com.app.freshcartz.buyer.ui.uiControllers.orderController.viewModel.OrderViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.EndlessRecyclerOnScrollListener
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MyOrdersActivity : BaseActivity(), View.OnClickListener, itemSelectionListner, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener, AdapterView.OnItemSelectedListener, CommonCallback {

    /**
     * Total order count from the last successful response; scroll paging stops once the adapter
     * holds this many rows.
     */
    var total_record = 0
    var adapter: OrderAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    var walletBinding: ActivityMyOrdersBinding? = null
    lateinit var model: OrderViewModel
    lateinit var generic: LabelManager
    private lateinit var closeButton: ImageView
    var token: String? = null
    var totalItemCount = 0
    /**
     * Spinner index of the chosen status, restored when the filter dialog reopens; clearFilter
     * sets it back to 0.
     */
    var selection = 0
    /**
     * Read from the launching intent; when true, the back button clears the task and opens the
     * dashboard instead of just finishing.
     */
    var isNewOrderPlaced = false

    var activity: MyOrdersActivity? = null

    private var scrollListener: EndlessRecyclerOnScrollListener? = null

    var dialog: AlertDialog?=null
    /**
     * One-based page index, sent to the view model as a string.
     */
    var page = 1
    /**
     * True means a further page request may be sent; the scroll listener sets it false and it
     * becomes true again on success or through resetPaging.
     */
    var loading = true
    /**
     * Key of the chosen status, sent as the status filter; it is set as soon as the spinner
     * changes, before Apply is pressed.
     */
    private var selectedType = ""
    private var keyword: String = ""
    /**
     * This same list instance is passed to OrderAdapter, so appending to it and calling
     * notifyDataSetChanged is enough to update the screen.
     */
    val orderList: MutableList<Order> = ArrayList()
    /**
     * Position i here matches spinner position i, because keysDataList is built from this list in
     * the same order.
     */
    val orderStatusesList: MutableList<OrderStatus> = ArrayList()
    var keysDataList: ArrayList<String> = ArrayList()
    /**
     * fromDate and toDate are stored only after validate accepts the range; clearFilter empties
     * both.
     */
    var fromDate = ""
    var toDate = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        walletBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_orders)
        isNewOrderPlaced = intent.getBooleanExtra("isNewOrderPlaced", false)
        token = DataHolder.getInstance()!!.getToken()
        generic = LabelManager(this)
        if (token == "") startActivity(Intent(this, LoginActivity::class.java))
        model = ViewModelProviders.of(this).get(OrderViewModel::class.java)
        callOrdersAPI()
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(this)
        model.onorderUpdate()!!.observe(this) { orderresponse ->
            findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)
            hideProgress()
            // Four outcomes: success fills the list, login-again sends the user to login,
            // maintenance opens its screen, and anything else undoes paging and shows the message.
            if (orderresponse.status.toInt() == Constants.SUCCESS) {
                loading = true
                // Page 1 means a fresh query, so old rows are dropped before the new ones are
                // added.
                if (page == 1) { orderList.clear(); adapter?.notifyDataSetChanged() }
                // Only an empty first page shows the no-data layout. An empty later page still
                // updates total_record but appends nothing; for example, if page 3 returns zero
                // orders, the list keeps its earlier rows.
                if (orderresponse.data.orders.size == 0 && page == 1) {
                    findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                } else {
                    total_record = orderresponse.total_records.toInt()
                    orderList.addAll(orderresponse.data.orders)
                    // The header row is hidden only when the list is still empty after the append.
                    if (orderList.size == 0) walletBinding!!.topRelative.visibility = View.GONE else walletBinding!!.topRelative.visibility = View.VISIBLE
                    setMyOrdersAdapter(orderList)
                    findViewById<View>(R.id.nodataLay).visibility = View.GONE
                }
                // Statuses are replaced only on page 1, so later pages do not add duplicates to
                // the filter choices.
                if (page == 1) {
                    orderStatusesList.clear()
                    orderStatusesList.addAll(orderresponse.data.order_status_list)
                }
            } else if (orderresponse.status.toInt() == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity!!, orderresponse.msg)
                Utils.startLoginActivity(activity!!)
            } else if (orderresponse.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                // Any other status undoes the page increment made by the scroll listener, so the
                // same page is requested next time.
                resetPaging()
                showToast(orderresponse.msg)
            }
        }
        model.onError()!!.observe(this, { err: OnError ->
            findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)
            hideProgress()
            // Network or parse errors also undo paging, so a later scroll retries the same page.
            resetPaging()
            showToast(err.errorMsg)
        })

        findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey("buyerapp_my_orders", DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code"))
        findViewById<TextViewMedium>(R.id.tvErrorMessage)!!.text = generic.getValueForKey("buyerapp_caption_no_data_found", DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
        findViewById<TextView>(R.id.reload).text = generic.getValueForKey("buyerapp_caption_retry", DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<TextViewMedium>(R.id.txtfilters).setOnClickListener(this@MyOrdersActivity)
        findViewById<SearchView>(R.id.searchView).setActivated(true)
        findViewById<SearchView>(R.id.searchView).setQueryHint(generic.getValueForKey("buyerapp_search_orders", DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code")))
        findViewById<SearchView>(R.id.searchView).onActionViewExpanded()
        findViewById<SearchView>(R.id.searchView).setIconified(false)
        findViewById<SearchView>(R.id.searchView).clearFocus()
        findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(this)
        // This is the SearchView's own clear button; setting a listener on it replaces its click
        // handling, so onClick clears the query and reloads.
        closeButton = findViewById<SearchView>(R.id.searchView)!!.findViewById<View>(R.id.search_close_btn) as ImageView
        closeButton.setOnClickListener(this)
        findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 100) {
                    // Number of rows the adapter currently holds, compared with the server's total
                    // below.
                    val itemCount = layoutManager?.getItemCount()!!
                    // Only a downward scroll over 100 px can ask for the next page. The `loading`
                    // flag stops a second request while one is in flight. It becomes true again
                    // when a success response arrives or the request fails. The `itemCount < total_record` check
                    // stops paging once every order the server reported is shown.
                    if (loading && itemCount < total_record) {
                        loading = false
                        // Example: with total_record 45 and 20 rows loaded, page goes from 1 to 2
                        // and one request is sent until the response arrives.
                        page++
                        Log.v("...", "Last Item Wow !")
                        callOrdersAPI()
                    }
                }
            }
        })
    }

    /**
     * Resets the status, the date range and the spinner index but leaves the search keyword
     * untouched.
     */
    fun clearFilter() {
        selectedType = ""
        fromDate = ""
        toDate = ""
        selection = 0
    }

    private fun showFilterDialog(orderStatusesList: List<OrderStatus>) {
        // Rebuilt each time the dialog opens so the spinner mirrors the current orderStatusesList.
        keysDataList.clear()
        val builder = AlertDialog.Builder(this@MyOrdersActivity)
        val view = layoutInflater.inflate(R.layout.dialog_filters, null)
        builder.setView(view)
        val clearBtn = view.findViewById<Button>(R.id.clearBtn)
        val applyBtn = view.findViewById<Button>(R.id.applyBtn)
        val txtTitle = view.findViewById<TextView>(R.id.txtapplyFilter)
        val txt_delivery_date_search = view.findViewById<TextView>(R.id.txt_delivery_date_search)
        val txtFromDate = view.findViewById<TextView>(R.id.txtFromDate)
        val txtToDate = view.findViewById<TextView>(R.id.txtToDate)
        txt_delivery_date_search.visibility = View.GONE
        // Each date field passes itself to the picker, and the chosen date comes back through
        // onValueSelected, which writes into that TextView.
        txtFromDate.setOnClickListener { showDatePickerDialog(it, this) }
        txtToDate.setOnClickListener { showDatePickerDialog(it, this) }
        val spinnerTransaction = view.findViewById<Spinner>(R.id.spinnerTransaction)
        // Spinner changes go to onItemSelected, which updates selectedType at once, even if the
        // dialog is later closed without Apply.
        spinnerTransaction.onItemSelectedListener = this
        txtTitle.text = labelManager.getValueForKey("buyerapp_filter", languageCode)
        clearBtn.text = labelManager.getValueForKey("buyerapp_clear", languageCode)
        txtFromDate.hint = labelManager.getValueForKey("buyerapp_from_date", languageCode)
        txtToDate.hint = labelManager.getValueForKey("buyerapp_to_date", languageCode)
        applyBtn.text = labelManager.getValueForKey("buyerapp_apply", languageCode)
        // Clear drops every filter and reloads page 1 straight away.
        clearBtn.setOnClickListener {
            dialog!!.dismiss()
            clearFilter()
            spinnerTransaction.setSelection(0)
            txtFromDate.text=labelManager.getValueForKey("buyerapp_filter", languageCode)
            txtToDate.hint=labelManager.getValueForKey("buyerapp_to_date", languageCode)
            page = 1
            callOrdersAPI()
        }
        applyBtn.setOnClickListener {
            // If both dates are empty, Apply reloads page 1 with only the status filter; otherwise
            // validate checks the range and reloads only if it accepts it.
            if (TextUtils.isEmpty(txtFromDate.text.toString()) && TextUtils.isEmpty(txtToDate.text.toString())) {
                dialog!!.dismiss()
                page=1
                callOrdersAPI()
                dialog!!.dismiss()
            } else {
                validate(txtFromDate, txtToDate)
            }
        }

        for (status in orderStatusesList) {
            val key = status.value
            keysDataList.add(key)
        }
        val adapter = ArrayAdapter(this@MyOrdersActivity, android.R.layout.simple_dropdown_item_1line, keysDataList)
        spinnerTransaction.setAdapter(adapter)
        // Restores the previously chosen status so reopening the dialog shows the active filter.
        spinnerTransaction.setSelection(selection)
        // Earlier dates are shown only when both are set, matching how validate stores them.
        if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
            txtFromDate.text = fromDate
            txtToDate.text=toDate
        }
        // Kept in a field so the button handlers and validate can dismiss it.
        dialog = builder.create()
        dialog!!.show()
    }

    /**
     * The first call creates the layout manager and the adapter over data. Later calls only
     * notify, because data is the same orderList that was handed to the adapter.
     */
    private fun setMyOrdersAdapter(data: List<Order>) {
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        } else {
            layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.recyclerview)?.layoutManager=layoutManager
            adapter = OrderAdapter(this, data, model, generic, this)
            findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        }
    }

    /**
     * Both dates are parsed with the store's date_format in Locale.US. A To date before the From
     * date is rejected with a toast; equal dates pass because before is strict. Example: From 10
     * May and To 9 May gives false. On success the dates are stored and page 1 is reloaded. The
     * Apply handler ignores the returned value.
     */
    fun validate(txtFromDate: TextView, txtToDate: TextView): Boolean {
        if (!TextUtils.isEmpty(txtFromDate.text.toString()) && !TextUtils.isEmpty(txtToDate.text.toString())) {
            try {
                val format = SimpleDateFormat(DataHolder.getInstance()!!.getStore(activity!!).getString("date_format"), Locale.US)
                val df = format.parse(txtFromDate.text.toString())
                val dt = format.parse(txtToDate.text.toString())
                if (dt.before(df)) {
                    val message = labelManager.getValueForKey("buyerapp_date_error", languageCode)
                    showToast(message!!)
                    return false
                }
                fromDate = txtFromDate.text.toString()
                toDate = txtToDate.text.toString()
                dialog!!.dismiss()
                page=1
                callOrdersAPI()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return true
        } else {
            val message = labelManager.getValueForKey("buyerapp_error_select_date", languageCode)
            showToast(message!!)
            return false
        }
    }

    /**
     * Every menu item is reported as handled; only the home button finishes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.txtfilters -> showFilterDialog(orderStatusesList)
            // After a new order, back clears the whole task and opens the dashboard with cart set
            // to false.
            R.id.back -> if (isNewOrderPlaced) {
                finishAffinity()
                startActivity(Intent(this, DashboardActivity::class.java).putExtra("cart", false))
            } else finish()
            // Clearing the search reloads page 1 with an empty keyword while keeping the status
            // and date filters.
            R.id.search_close_btn -> {
                findViewById<SearchView>(R.id.searchView)!!.clearFocus()
                keyword = ""
                findViewById<SearchView>(R.id.searchView)?.setQuery("", false)
                page = 1
                callOrdersAPI()
            }
        }
    }

    /**
     * Ignores its arguments and opens the dashboard with both the cart and prodList extras set to
     * true.
     */
    override fun onItemSelection(position: Int, id: String, arr: Int) {
        val i = Intent(this, DashboardActivity::class.java)
        i.putExtra("cart", true)
        i.putExtra("prodList", true)
        startActivity(i)
    }

    /**
     * The progress view is shown only for page 1, so appending later pages does not block the
     * list. When offline, resetPaging rolls back any scroll increment.
     */
    private fun callOrdersAPI() {
        if (isNetworkAvailable()) {
            if (page == 1) showProgress()
            model.order(keyword, selectedType, fromDate, toDate, page.toString())
        } else resetPaging()
    }

    /**
     * Acts only when loading is false, which happens only after a scroll request. Example: a
     * failed request for page 3 leaves page at 2 and loading true. For page-1 requests loading is
     * already true, so nothing changes.
     */
    private fun resetPaging() {
        if (!loading) {
            loading = true
            if (page > 1) page--
        }
    }

    /**
     * A null query keeps the previous keyword. Returning false lets SearchView run its default
     * submit handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        findViewById<SearchView>(R.id.searchView)?.clearFocus()
        if (query != null) {
            keyword=query!!
        }
        page = 1
        callOrdersAPI()
        return false
    }

    /**
     * Typing alone does not search; only a submitted query triggers a reload.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }

    /**
     * Only events whose type matches the select-date label are handled. The day, month and year
     * are formatted with the store's date_format so validate can parse them back with the same
     * pattern. The month goes into Calendar.MONTH, which is zero-based.
     */
    override fun onValueSelected(view: View?, type: String?, value: String?, day: Int, month: Int, year: Int) {
        val calendar = Calendar.getInstance()
        println("view = [" + view + "], " + "type = [" + type + "], " + "value = [" + value + "]")
        if (type == labelManager.getValueForKey("buyerapp_select_date", languageCode)) {
            if (view !is TextView) return
            val format = SimpleDateFormat(DataHolder.getInstance()!!.getStore(activity!!).getString("date_format"), Locale.US)
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = day
            view.text = format.format(calendar.time)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The selected text is compared with the status value at the same position; on a match,
        // its key becomes the filter and the index is kept for reopening the dialog.
        if (parent.selectedItem.toString() == orderStatusesList.get(position).value) {
            selectedType = orderStatusesList.get(position).key
            selection = position
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
    /**
     * A refresh keeps the keyword and the filters and reloads from page 1. When offline, the
     * refresh indicator is stopped and the swipe layout stays visible.
     */
    override fun onRefresh() {
        if (isNetworkAvailable()) {
            showProgress()
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            page = 1
            // Page 1 makes the observer clear the list before adding the fresh results.
            model.order(keyword, selectedType, fromDate, toDate, page.toString())
        } else {
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)
        }
    }
}
