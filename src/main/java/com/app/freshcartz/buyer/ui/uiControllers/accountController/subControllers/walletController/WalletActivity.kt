/*
 * Shows the signed-in buyer's wallet balance and a paged, filterable list of wallet transactions.
 * All fetches go through model.wellet with the current type, date range and page number. One
 * observer handles every response: on page 1 it replaces the contents of walletList, and on later
 * pages it appends to it. The adapter displays that same list. The fields defaultPage, loading and
 * total_record coordinate scroll paging. Refresh, the filter dialog and a return from the withdraw
 * screen set the page back to 1 before fetching. When opened with a notificationId extra, the
 * screen also marks that notification as read.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController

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

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityWalletBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.CommonCallback
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addmoneyController.AddMoneyActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.withdrawController.WithdrawActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The activity is its own click, spinner, refresh and date-picker callback, so every handler reads
 * and writes the same filter and paging fields directly.
 */
class WalletActivity : BaseActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener,
    CommonCallback, SwipeRefreshLayout.OnRefreshListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {}
    /**
     * Set to this in onCreate and used as the Context for LabelManager and the store lookups.
     */
    var activity: WalletActivity? = null
    var model: WalletViewModel? = null
    private lateinit var notificationViewModel: NotificationViewModel
    var walletBinding: ActivityWalletBinding? = null
    lateinit var generic: LabelManager
    var layoutManager: LinearLayoutManager? = null
    var adapter: WalletAdapter? = null
    var token: String? = null
    /**
     * Spinner index of the chosen transaction type, restored each time the filter dialog is
     * rebuilt.
     */
    var selection = 0
    var dialog: AlertDialog? = null
    /**
     * Key of the chosen transaction type, taken from transactionList by onItemSelected and reset
     * by clearFilter.
     */
    private var selectedType: String? = ""
    /**
     * Page number sent to the server, starting at 1. When a response arrives while it is 1, the
     * observer clears walletList first.
     */
    var defaultPage = 1
    /**
     * Record count from the last response that reached the append branch; scroll paging stops once
     * the loaded row count reaches it.
     */
    var total_record = 0
    /**
     * Balance text from the latest response, passed to the add-money and withdraw screens; it
     * stays "0" until a response sets it.
     */
    var walletamount = "0"
    /**
     * Gate for scroll paging. The scroll listener sets it false before requesting a page, a
     * response with rows sets it true, and an empty first page sets it false.
     */
    var loading: Boolean = true
    /**
     * This one instance is handed to WalletAdapter, so clearing or adding to it and then notifying
     * updates the rows without building a new adapter.
     */
    val walletList: MutableList<Transaction> = ArrayList()
    /**
     * Transaction types from the latest page-1 response; the filter spinner is built from it in
     * the same order.
     */
    var transactionList: MutableList<TransactionType> = ArrayList()
    /**
     * Display values of the types, refilled every time the filter dialog opens.
     */
    var keysDataList = ArrayList<String>()
    /**
     * Dates in the store's date_format, assigned only after validate accepts both; empty when no
     * range is set.
     */
    var fromDate = ""
    var toDate = ""
    private var notificationId: String? = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        walletBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_wallet)
        model = ViewModelProvider(this).get(WalletViewModel::class.java)
        layoutManager = LinearLayoutManager(this)
        if (findViewById<RecyclerView>(R.id.recyclerview) != null) {
            findViewById<RecyclerView>(R.id.recyclerview).setLayoutManager(layoutManager)
        }
        token = DataHolder.instance!!.token
        // An empty token opens login and closes this screen.
        if (token.equals("")) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        generic = LabelManager(activity)
        setLabels()
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(this)

        notificationViewModel =
            ViewModelProvider(this).get(NotificationViewModel::class.java)

        val intent = intent
        // Filled only when another screen passes the id of the notification that opened this one.
        notificationId = intent.getStringExtra("notificationId")

        // The notification is marked read only when an id is present and the device is online; the
        // observer below hides the progress again.
        if (notificationId != null && !notificationId.equals("") && isNetworkAvailable()) {
            showProgress()
            notificationViewModel.readNotifications("1", notificationId!!)
        }

        // Saves the unread count from the response under NotificationCount in PrefStore.
        notificationViewModel.readNotifications!!.observe(this) {
            hideProgress()
            PrefStore(this).saveString("NotificationCount", it.data.notification_count)

        }

        // The request starts before the observer is attached. A LiveData observer still receives
        // the latest value once the activity is started.
        apiCall()
        model!!.onwalletUpdate()!!.observe(this, androidx.lifecycle.Observer { walletresponse ->
            if (defaultPage == 1) {
                walletList.clear()
                adapter?.notifyDataSetChanged()
            }
            hideProgress()
            findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)
            if (walletresponse.status.toInt().equals(Constants.SUCCESS)) {
                if (walletresponse.data.equals("")) {
                    findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                    showToast(
                        generic.getValueForKey(
                            "buyerapp_caption_no_data",
                            DataHolder.instance!!.getStore(
                                activity
                            ).getString("lang_code")
                        )
                    )
                } else if (walletresponse.data.transactions.size.equals(0) && defaultPage == 1) {
                    findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                    walletamount = walletresponse.data.walletBalance
                    findViewById<TextViewBold>(R.id.wallet_amount).setText(walletresponse.data.walletBalance)
                    loading = false
                } else {
                    // A later page with no transactions also lands here, re-enabling paging
                    // without adding rows. Example: total_records 25 with 10 rows loaded; a large
                    // enough scroll requests page 2.
                    loading = true
                    total_record = walletresponse.total_records
                    walletamount = walletresponse.data.walletBalance
                    findViewById<TextViewBold>(R.id.wallet_amount).setText(walletresponse.data.walletBalance)
                    walletList.addAll(walletresponse.data.transactions)
                    setWalletAdapter(walletList)
                    findViewById<View>(R.id.nodataLay).visibility = View.GONE
                }
                // Types are refreshed only from first-page responses, so the spinner list stays
                // fixed while paging.
                if (defaultPage == 1) {
                    transactionList.clear()
                    transactionList.addAll(walletresponse.data.transaction_types)
                }

            } else if (walletresponse.status.toInt().equals(Constants.LOGIN_AGAIN)) {
                Utility.showToast(activity, walletresponse.msg)
                Utils.startLoginActivity(activity)
            } else if (walletresponse.status.toInt().equals(Constants.SITE_UNDER_MAINTAINCE)) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(walletresponse.msg)
            }
        })

        // Hides progress and stops the refresh spinner. Because loading is left unchanged, after a
        // failed scroll request no more pages load until refresh, a filter or a later response
        // sets it true.
        model!!.onError()!!.observe(this,
            androidx.lifecycle.Observer { err -> hideProgress()
                findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)
                showToast(err.errorMsg) })
        // Listeners are attached only after the token check has passed and the observers exist.
        setClickListenerOfAllWidgets()
        setPagination()
    }

    /**
     * Fetches defaultPage using the current filters. When offline it does nothing and shows
     * nothing.
     */
    private fun apiCall() {
        if (isNetworkAvailable()) {
            loading = true
            showProgress()
            model!!.wellet(
                "",
                selectedType,
                fromDate,
                toDate,
                defaultPage.toString(),
                "1"
            )
        }
    }

    private fun setClickListenerOfAllWidgets() {
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<TextViewBold>(R.id.txtfilters).setOnClickListener(this)
    }

    /**
     * Adds a scroll listener that uses the defaultPage, loading and total_record fields to request
     * further pages.
     */
    private fun setPagination() {
        findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Request the next page while scrolling down and more records remain
                if (dy > 100) {
                    // This is the number of rows loaded so far, not a visible position. Example:
                    // with 20 rows loaded and total_record 45, the page goes up by one and is
                    // requested.
                    val lastItem = layoutManager?.getItemCount()!!
                    if (loading) {
                        if (lastItem < total_record && isNetworkAvailable()) {
                            // Clearing the gate before the request keeps later scroll events from
                            // sending duplicate requests for the same page until a response
                            // arrives.
                            loading = false
                            defaultPage++
                            Log.v("...", "Last Item Wow !")
                            if (isNetworkAvailable()) {
                                showProgress()
                                model!!.wellet(
                                    "",
                                    selectedType,
                                    fromDate,
                                    toDate,
                                    defaultPage.toString(),
                                    "1"
                                )
                            }
                        }
                    }
                }
            }
        })

    }

    /**
     * Every label is looked up by key in the language given by the store's lang_code.
     */
    private fun setLabels() {
        findViewById<TextView>(R.id.toolbar_text).text =
            generic.getValueForKey(
                "buyerapp_my_credits",
                DataHolder.instance!!.getStore(activity).getString("lang_code")
            )
        findViewById<TextViewRegular>(R.id.txtwalletbalance).text = generic.getValueForKey(
            "buyerapp_wallet_wallet_bal",
            DataHolder.instance!!.getStore(activity).getString("lang_code")
        )
        findViewById<TextViewRegular>(R.id.withdraw).text = generic.getValueForKey(
            "buyerapp_wallet_withdraw",
            DataHolder.instance!!.getStore(activity).getString("lang_code")
        )
        findViewById<TextViewRegular>(R.id.add_money).text = generic.getValueForKey(
            "buyerapp_wallet_add_money",
            DataHolder.instance!!.getStore(activity).getString("lang_code")
        )
        findViewById<TextViewBold>(R.id.txttransaction).text = generic.getValueForKey(
            "buyerapp_wallet_transactions",
            DataHolder.instance!!.getStore(activity).getString("lang_code")
        )
        findViewById<TextViewMedium>(R.id.tvErrorMessage).text =
            generic.getValueForKey(
                "buyerapp_no_txns_found",
                DataHolder.instance!!.getStore(this).getString("lang_code")
            )
        findViewById<TextView>(R.id.reload).text =
            generic.getValueForKey(
                "buyerapp_caption_retry",
                DataHolder.instance!!.getStore(this).getString("lang_code")
            )
        findViewById<TextViewBold>(R.id.txtfilters).text = generic.getValueForKey(
            "buyerapp_filter", DataHolder.instance!!.getStore(this).getString("lang_code")
        )
    }

    /**
     * The adapter is created once, around walletList, and later calls only notify it. This works
     * because the observer always passes walletList itself.
     */
    private fun setWalletAdapter(data: List<Transaction>) {
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        } else {
            adapter = WalletAdapter(this, data, generic)
            if (findViewById<RecyclerView>(R.id.recyclerview) != null) {
                findViewById<RecyclerView>(R.id.recyclerview).setAdapter(adapter)
            }
        }
    }

    /**
     * Every menu item is reported as handled, but only the home button closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    /**
     * Resets only the filter state. It neither refetches nor changes defaultPage; the caller does
     * both.
     */
    fun clearFilter() {
        selectedType = ""
        fromDate = ""
        toDate = ""
        selection = 0
    }

    /**
     * Both buttons pass the current balance text. Only withdraw is started for a result, with
     * request code 100, which onActivityResult uses to reload.
     */
    fun click(view: View) {
        when (view.id) {
            R.id.add_money -> {
                startActivity(
                    Intent(
                        activity,
                        AddMoneyActivity::class.java
                    ).putExtra("walletamount", walletamount)
                )
            }
            R.id.withdraw -> {
                startActivityForResult(
                    Intent(
                        activity,
                        WithdrawActivity::class.java
                    ).putExtra("walletamount", walletamount), 100
                )
            }

        }
    }

    /**
     * Needs both date fields filled in. A valid range is stored, the dialog closes, and page 1 is
     * fetched with it. The apply handler ignores the returned value.
     */
    fun validate(txtFromDate: TextView, txtToDate: TextView): Boolean {
        if (!TextUtils.isEmpty(
                txtFromDate.text.toString()
            ) && !TextUtils.isEmpty(txtToDate.text.toString())
        ) {
            try {
                // Dates are parsed with the store's date_format in Locale.US, the same pattern
                // onValueSelected uses to write them.
                val sdf = SimpleDateFormat(
                    DataHolder.instance!!.getStore(activity)
                        .getString("date_format"), Locale.US
                )
                val startDate: Date? = sdf.parse(txtFromDate.text.toString())
                val endDate: Date? = sdf.parse(txtToDate.text.toString())
                // before is strict, so equal dates pass. Example: from 10 and to 5 in the same
                // month gives a toast, and the dialog stays open.
                if (endDate!!.before(startDate)) {
                    showToast(labelManager.getValueForKey("buyerapp_date_error", languageCode))
                    return false
                }
                fromDate = txtFromDate.text.toString()
                toDate = txtToDate.text.toString()
                dialog!!.dismiss()
                if (isNetworkAvailable()) {
                    loading = true
                    showProgress()
                    defaultPage = 1
                    model!!.wellet(
                        "",
                        selectedType,
                        fromDate,
                        toDate,
                        defaultPage.toString(),
                        "1"
                    )
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return true
        } else {
            showToast(
                labelManager.getValueForKey(
                    "buyerapp_error_select_date",
                    languageCode
                )
            )
            return false
        }
    }

    /**
     * Builds a new dialog on every call and keeps it in dialog so that validate and the clear
     * button can dismiss it.
     */
    fun showFilterDialog(dataList: List<TransactionType>) {
        keysDataList.clear()
        val builder = AlertDialog.Builder(this)
        val view =
            layoutInflater.inflate(R.layout.dialog_filters, null) as View
        builder.setView(view)
        val clear = view.findViewById(R.id.clearBtn) as Button
        val apply = view.findViewById(R.id.applyBtn) as Button
        val txtapply = view.findViewById(R.id.txtapplyFilter) as TextView
        // The delivery-date search row in the shared layout is hidden on this screen.
        view.findViewById<TextView>(R.id.txt_delivery_date_search).visibility = View.GONE
        val txtfromdate = view.findViewById(R.id.txtFromDate) as TextView
        val txttodate = view.findViewById(R.id.txtToDate) as TextView
        // Each date field opens a picker with this activity as callback, and onValueSelected
        // writes the chosen date into the field that was tapped.
        txtfromdate.setOnClickListener { showDatePickerDialog(it, this) }
        txttodate.setOnClickListener { showDatePickerDialog(it, this) }
        val spinner =
            view.findViewById(R.id.spinnerTransaction) as Spinner
        // A spinner change updates selectedType at once, even if the dialog is later closed
        // without applying.
        spinner.onItemSelectedListener = this
        txtapply.text = labelManager.getValueForKey("buyerapp_filter", languageCode)
        clear.text = labelManager.getValueForKey("buyerapp_clear_all", languageCode)
        txtfromdate.hint = labelManager.getValueForKey("buyerapp_from_date", languageCode)
        txttodate.hint = labelManager.getValueForKey("buyerapp_to_date", languageCode)
        apply.text = labelManager.getValueForKey("buyerapp_apply", languageCode)
        // Closes the dialog, clears every filter and refetches page 1 without filters.
        clear.setOnClickListener {
            dialog!!.dismiss()
            clearFilter()
            spinner.setSelection(0)
            txtfromdate.text =
                labelManager.getValueForKey("buyerapp_filter", languageCode)
            txttodate.hint = labelManager.getValueForKey("buyerapp_to_date", languageCode)
            if (isNetworkAvailable()) {
                loading = true
                showProgress()
                defaultPage = 1
                model!!.wellet(
                    "",
                    selectedType,
                    fromDate,
                    toDate,
                    defaultPage.toString(),
                    "1"
                )
            }
        }
        // With both date fields empty it fetches page 1 with the current type and stored dates.
        // Otherwise validate runs, so filling in only one date shows the select-date error.
        apply.setOnClickListener {
            if (TextUtils.isEmpty(
                    txtfromdate.text.toString()
                ) && TextUtils.isEmpty(txttodate.text.toString())
            ) {
                dialog!!.dismiss()
                if (isNetworkAvailable()) {
                    loading = true
                    showProgress()
                    defaultPage = 1
                    model!!.wellet(
                        "",
                        selectedType,
                        fromDate,
                        toDate,
                        defaultPage.toString(),
                        "1"
                    )
                }
                dialog!!.dismiss()
            } else {
                validate(txtfromdate, txttodate)
            }
        }
        // Spinner items follow dataList order, so a spinner position is also an index into the
        // same type list.
        for (transaction in dataList) {
            keysDataList.add(transaction.value)
        }

        spinner.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            keysDataList
        )
        // Restores the earlier type choice. Both dates are refilled only when a range is set.
        spinner.setSelection(selection)
        if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
            txtfromdate.text = fromDate
            txttodate.text = toDate

        }
        dialog = builder.create()
        dialog!!.show()
    }

    /**
     * The back arrow closes the screen, and the filters label opens the dialog for the types
     * loaded so far.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                finish()
            }
            R.id.txtfilters -> {
                showFilterDialog(transactionList)
            }
        }
    }

    /**
     * Acts only when the type equals the localized buyerapp_select_date label and the target is a
     * TextView.
     */
    public override fun onValueSelected(
        view: View?,
        type: String?,
        value: String?,
        day: Int,
        month: Int,
        year: Int
    ) {
        val cal = Calendar.getInstance()
        println(
            "view = [" + view + "], type = [" + type + "], value = [" + value + "]"
        )
        if (type == labelManager.getValueForKey("buyerapp_select_date", languageCode)) {
            if (view is TextView) {
                val sdf = SimpleDateFormat(
                    DataHolder.instance!!.getStore(activity)
                        .getString("date_format"), Locale.US
                )
                // The month is passed straight to Calendar, which counts from 0, so month 0 is
                // January.
                cal.set(Calendar.YEAR, year)
                cal[Calendar.MONTH] = month
                cal[Calendar.DAY_OF_MONTH] = day

                val strDate = sdf.format(cal.time)
                (view as TextView?)!!.text = strDate
            }
        }
    }

    /**
     * Position indexes transactionList because the spinner was built from it in the same order.
     * The text comparison only accepts a position whose value matches.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (parent.getSelectedItem().toString()
                .equals(transactionList.get(position).value)
        ) {
            selectedType = transactionList.get(position).key
            selection = position
        }
    }

    /**
     * Page 1 is fetched with the current filters kept, so the observer replaces the list.
     */
    override fun onRefresh() {
        if (isNetworkAvailable()) {
            loading = true
            showProgress()
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            defaultPage = 1
            model!!.wellet(
                "",
                selectedType,
                fromDate,
                toDate,
                defaultPage.toString(),
                "1"
            )
        } else {
            // When offline, the refresh layout stays visible so it can be pulled again, and its
            // spinner is stopped, because no response will arrive to stop it.
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println("requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]")
        // Only the withdraw screen's request code triggers a reload, whatever its resultCode.
        if (requestCode === 100) {
            // The page is reset so apiCall reloads from the first page and the list is replaced.
            defaultPage = 1
            apiCall()
        }
    }


}
