/*
 * Lists the signed-in buyer's saved addresses and lets the user add, edit, delete or pick one. In
 * billing or delivery mode, the picked address is written into the billing and shipping lists held
 * by ShippingFragment.addressDetail before the screen finishes. Fetches go through
 * ShippingAddressViewModel.shipping(). The onwalletUpdate observer fills shippingaddresstList, and
 * setShopsAdapter then rebuilds the adapter, whose callbacks return through onDeleteClick and
 * onItemSelection. Picks live in selectedPos, slectedAddressId and their temp copies, and
 * onActivityResult records the edited row in previousPosition. deliveryAdd and pressedBack read
 * all of these when the user confirms or leaves, so those callbacks must run first for their
 * values to count.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addaddressController

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityShippingAddressBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.shippingaddressController.ShippingAddressAdapter
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.shippingaddressController.ShippingAddressData
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.shippingaddressController.ShippingAddressViewModel
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.fragments.ShippingFragment
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.AddressDetail.Data.BillingAddres
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.AddressDetail.Data.ShippingAddres
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.SwipeHelper
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

/**
 * Acts as its own click listener, swipe-refresh listener, and delete/edit and row-selection
 * listener; setShopsAdapter passes this activity to the adapter for both listener slots.
 */
class ShippingAddressActivity : BaseActivity(), View.OnClickListener, ShippingAddressAdapter.DeleteListener,
    itemSelectionListner, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Self reference assigned at the start of onCreate; the many activity!! uses elsewhere depend
     * on that assignment having already run.
     */
    var activity: ShippingAddressActivity? = null
    var shippingBinding: ActivityShippingAddressBinding? = null
    /**
     * Set in a delete confirmation when the deleted row was flagged default; pressedBack clears it
     * and routes through deliveryAdd so the checkout lists are rewritten.
     */
    @JvmField var deleteDefaultCheck:Boolean = false
    /**
     * Set instead of deleteDefaultCheck when the deleted row's ua_id equals otherId; the default
     * check wins when both hold. pressedBack clears it the same way.
     */
    @JvmField var deleteOtherCheck:Boolean = false
    /**
     * Computed in deliveryAdd's billing branch after a delete; when true, the shipping list is
     * refilled from the default row, and this flag and the two below are reset.
     */
    var shippingDeleted:Boolean = false
    /**
     * Delivery-branch counterpart of shippingDeleted; it decides whether the billing list is
     * refilled after a delete.
     */
    var billingDeleted:Boolean = false
    /**
     * Set when a delete succeeds, and cleared by a row pick in plain mode or after a refill in
     * deliveryAdd; while it is set, deliveryAdd scans the list for a replacement default row.
     */
    var deletedAddress:Boolean = false
    /**
     * ua_id of the row last sent for deletion; deliveryAdd compares it with otherId and with the
     * Constants ids.
     */
    @JvmField var deleteId:Int = 0
    /**
     * Address id passed in by the caller under the otherId extra, 0 when absent; a row with this
     * id gets separate handling in pressedBack, in deliveryAdd and in the result's pos extra.
     */
    @JvmField var otherId:Int = 0
    /**
     * Created in onCreate; every fetch, delete and default-address request goes through it, and
     * its LiveData carries the replies.
     */
    var model: ShippingAddressViewModel? = null
    /**
     * Looks up display text by key and the stored lang_code; it is lateinit, so nothing may read
     * it before onCreate assigns it.
     */
    lateinit var generic: LabelManager
    var layoutManager: LinearLayoutManager? = null
    /**
     * Copied from DataHolder in onCreate; an empty string opens LoginActivity.
     */
    var token: String? = null
    /**
     * Becomes true when setShopsAdapter finds the incoming slectedAddressId in the list, or when a
     * row is picked in plain mode.
     */
    var address_selected = false
    /**
     * A new instance replaces it on each non-empty load; it stays null until the first one, which
     * is why the empty-result path calls it with ?.
     */
    var addressAdapter: ShippingAddressAdapter? = null

    /**
     * Upper bound for paging: the scroll listener asks for more only while the list holds fewer
     * items than this.
     */
    var total_record: Int = 0
    /**
     * Starts at 1 and is raised by the scroll listener; while it is 1 each response replaces the
     * list, and above 1 responses are appended.
     */
    var page = 1
    /**
     * Gate for the scroll listener: a page fetch clears it, and onCreate, onResume, onRefresh or a
     * successful delete set it again before they fetch.
     */
    var loading = true
    private var isDeliveryAddressPicking:Boolean = false

    /**
     * From the isCheck extra; when selectedBillingId also equals otherId, a billing pick becomes
     * the shipping address too.
     */
    private var isCheck:Boolean = false

    /**
     * Mode flags read from the isBilling and isDeliver extras. They decide the bottom button's
     * label, what onItemSelection does and which branch of deliveryAdd runs; with both false the
     * screen is in plain management mode.
     */
    var isBilling = false
    var isDelivery = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        isDeliveryAddressPicking = intent.getBooleanExtra("isDeliveryAddressPicking",false)
        isCheck = intent.getBooleanExtra("isCheck",false)
        // slectedAddressId defaults to -1, meaning no preselected row; the delivery, billing and
        // other ids default to 0 here, not to the -1 their field declarations use.
        slectedAddressId = intent.getIntExtra("slectedAddressId",-1)
        selectedDeliveryId = intent.getIntExtra("selectedDeliveryId",0)
        selectedBillingId = intent.getIntExtra("selectedBillingId",0)
        otherId = intent.getIntExtra("otherId",0)
        // Must run before any findViewById below; it also yields the binding used for bottomLay
        // and the swipe helper.
        shippingBinding = DataBindingUtil.setContentView(
            activity!!,
            R.layout.activity_shipping_address
        )
        model = ViewModelProvider(this).get(
            ShippingAddressViewModel::class.java
        )

        generic = LabelManager(activity!!)
        token = DataHolder.getInstance()!!.token
        // Opening LoginActivity does not finish this screen; the rest of onCreate, including the
        // fetch below, still runs.
        if (token == "") {
            startActivity(Intent(this, LoginActivity::class.java))
        }

        // Screen text comes from LabelManager, keyed by the lang_code held in DataHolder's store,
        // rather than from string resources.
        findViewById<TextViewRegular>(R.id.add_address).text = generic.getValueForKey(
            "buyerapp_add",
            DataHolder.getInstance()!!.getStore(activity!!).getString(
                "lang_code"
            )
        )
        val addressSwipe = findViewById<SwipeRefreshLayout>(R.id.swipe)
        addressSwipe.setOnRefreshListener(this)

        // Offline, no request is sent, and the list stays empty until onResume or a
        // pull-to-refresh finds a connection.
        if (isNetworkAvailable()) {
            loading = true
            showProgress()
            model!!.shipping()
        }

        // Handles the address-list responses from onCreate, onResume, onRefresh, paging and
        // post-delete reloads. Example: with page 1 and three rows returned, the list is cleared,
        // refilled with the three rows and given a fresh adapter. With an empty success, the
        // cleared list is redrawn through the old adapter, if any, and the no-data layout appears.
        model!!.onwalletUpdate()!!.observe(this, { walletresponse ->
            findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            if (page == 1) shippingaddresstList!!.clear()
            hideProgress()
            if (walletresponse.status == Constants.SUCCESS) {
                if (walletresponse.data!!.isEmpty()) {
                    addressAdapter?.notifyDataSetChanged()
                    findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.nodataIV).background = ContextCompat.getDrawable(
                        this@ShippingAddressActivity,R.drawable.no_image_placeholder
                    )
                } else {
                    // setShopsAdapter receives the shared list itself, so the ua_is_default
                    // changes it makes land in shippingaddresstList, which deliveryAdd later
                    // reads.
                    shippingaddresstList.addAll(walletresponse.data!!)
                    setShopsAdapter(shippingaddresstList!!)
                    findViewById<View>(R.id.nodataLay).visibility = View.GONE
                }
            } else if (walletresponse.status == Constants.LOGIN_AGAIN) {
                // On LOGIN_AGAIN the server message is shown first, then the login screen is
                // opened.
                Utility.showToast(activity, walletresponse.msg);  Utils.startLoginActivity(activity!!)
            } else if (walletresponse.status == Constants.SITE_UNDER_MAINTAINCE) Utils.showSiteUnderMaintainceActivity(
                this@ShippingAddressActivity
            ) else showToast(walletresponse.msg)
        })

        // Reply to setDefaultShippingAddress from onItemSelection. Success shows a toast and does
        // not reload the list; other statuses apart from maintenance only hide the progress.
        model!!.onDefaultAddressUpdate()!!.observe(this, { data: CommonData ->
            hideProgress()
            if (data.status == Constants.SUCCESS) {
                showToast(data.msg)
            } else if (data.status == Constants.SITE_UNDER_MAINTAINCE) Utils.showSiteUnderMaintainceActivity(
                this@ShippingAddressActivity
            )
        })
        // Request errors end here; this hides the progress indicator but does not stop the
        // swipe-refresh spinner.
        model!!.onError()!!.observe(this, { err ->
            hideProgress()
            showToast(err.errorMsg)
        })

        isBilling = intent.getBooleanExtra("isBilling", false);
        isDelivery = intent.getBooleanExtra("isDeliver", false);
        // Billing mode shows the bottom bar and labels its button with the save text.
        if (isBilling) {
            shippingBinding!!.bottomLay.visibility = View.VISIBLE
            if(isBilling){
                findViewById<ButtonMedium>(R.id.deliver_here).text = generic.getValueForKey(
                    "buyerapp_save",
                    DataHolder.getInstance()!!.getStore(this).getString(
                        "lang_code"
                    )
                )
            }

        } else if (isDelivery) {
            // Delivery mode only relabels the button; bottomLay keeps the visibility set in the
            // layout.
            findViewById<ButtonMedium>(R.id.deliver_here).text = generic.getValueForKey(
                "buyerapp_deliver_here",
                DataHolder.getInstance()!!.getStore(this).getString(
                    "lang_code"
                )
            )
        }else{
            // Plain management mode hides the bottom bar; leaving then goes through pressedBack,
            // which calls deliveryAdd for this mode.
            shippingBinding!!.bottomLay.visibility = View.GONE
        }

        findViewById<TextViewMedium>(R.id.tvErrorMessage).text = generic.getValueForKey(
            "buyerapp_caption_no_data_found",
            DataHolder.getInstance()!!.getStore(this).getString(
                "lang_code"
            )
        )
        findViewById<TextView>(R.id.reload).text = generic.getValueForKey(
            "buyerapp_caption_retry",
            DataHolder.getInstance()!!.getStore(this).getString(
                "lang_code"
            )
        )

        findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey(
            "buyerapp_profile_addresses",
            DataHolder.getInstance()!!.getStore(activity!!).getString(
                "lang_code"
            )
        )
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<TextViewRegular>(R.id.add_address).setOnClickListener(this)
        findViewById<ButtonMedium>(R.id.deliver_here).setOnClickListener(this)
        // Both calls need the RecyclerView from the content view; the scroll listener also reads
        // layoutManager, which setShopsAdapter assigns later.
        setScrollListener()
        enableshipping()
    }

    /**
     * Initialised when the object is constructed, so it exists before onCreate registers the
     * observer that fills it. selectedPos, previousPosition and the adapter positions all index
     * into this list.
     */
    var shippingaddresstList: ArrayList<ShippingAddressData> = arrayListOf()


    /**
     * Builds a new layout manager and adapter on each call. When the caller passed a
     * slectedAddressId, the matching row is flagged default and the rest are unflagged, overriding
     * the server's flags in the list itself. Example: ids [4, 8, 9] with slectedAddressId 8 give
     * flags [0, 1, 0], selectedPos 1 and address_selected true. With -1 the server flags stay as
     * received.
     */
    private fun setShopsAdapter(data: List<ShippingAddressData>) {
        val context: Context = this
        layoutManager = LinearLayoutManager(context)
        val recyclerview : RecyclerView ?= findViewById(R.id.recyclerview)
        if(recyclerview != null){
            recyclerview!!.layoutManager = layoutManager
        }
        for (i in data.indices) {
            if (slectedAddressId != -1) {
                if (data[i].ua_id == slectedAddressId) {
                    data[i].ua_is_default = 1
                    address_selected = true
                    selectedPos = i
                } else {
                    data[i].ua_is_default = 0
                }
            }

        }
        // The adapter gets the same preselected id and this activity in both listener slots, so
        // row picks reach onItemSelection and row delete/edit requests reach onDeleteClick.
        addressAdapter = ShippingAddressAdapter(context, data, true, model,
            slectedAddressId,this,this
          )

        findViewById<RecyclerView>(R.id.recyclerview)?.adapter = addressAdapter
    }

    /**
     * Toolbar home finishes with RESULT_CANCELED when no addresses are loaded and RESULT_OK
     * otherwise, without touching the checkout lists; every menu item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val returnIntent = Intent()
            if (shippingaddresstList.isEmpty()) {
                setResult(Activity.RESULT_CANCELED, returnIntent)
            } else {
                setResult(Activity.RESULT_OK, returnIntent)
            }
            finish()
        }
        return true
    }

    /**
     * Requests another page on downward scroll. Example: with total_record 20, loading true and 10
     * items, a scroll with dy 5 clears loading, moves page from 1 to 2 and sends a fetch. Further
     * scrolls do nothing until something sets loading again.
     */
    private fun setScrollListener() {
        findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // layoutManager is assigned only in setShopsAdapter, which is also the only
                    // place the list gets an adapter, so rows to scroll exist only after it is
                    // set.
                    val totalItemsCount = layoutManager!!.itemCount
                    if (loading && totalItemsCount < total_record) {
                        loading = false
                        // page is raised even when offline; in that case no request goes out.
                        page++
                        if (isNetworkAvailable()) {
                            showProgress()
                            model!!.shipping()
                        }
                    }
                }
            }
        })
    }

    /**
     * pressedBack sets the result and calls finish before the default back handling runs.
     */
    override fun onBackPressed() {
        pressedBack()
        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            // New addresses appear through onResume's reload; onActivityResult does not act on
            // this request code.
            R.id.add_address -> startActivityForResult(
                Intent(this, AddAdressActivity::class.java)
                    .putExtra("edit", false), REQUEST_CODE_ADD_ADDRESS
            )
            R.id.back -> pressedBack()
            // With no edited row recorded, confirming goes straight to deliveryAdd. After an edit,
            // pressedBack first checks the delete flags and the edited row.
            R.id.deliver_here -> if (previousPosition == -1) deliveryAdd() else pressedBack()
        }

    }
    /**
     * Index in shippingaddresstList of the row deliveryAdd writes; deliveryAdd resets it to 0 when
     * it ends.
     */
    var selectedPos = 0
    /**
     * Copy of the last row picked in billing or delivery mode, which deliveryAdd restores after
     * its own reset. A value of 0 counts as no pick, and selectedPos is then left as it is.
     */
    var selectedPosTemp = 0
    /**
     * -1 means nothing is preselected; setShopsAdapter and getDefaultPos both test for that value.
     */
    @JvmField var slectedAddressId = -1
    private var slectedAddressIdTemp = -1
    /**
     * Both are overwritten in onCreate from intent extras that default to 0.
     */
    var selectedDeliveryId = -1
    var selectedBillingId = -1

    /**
     * Decides how leaving the screen is reported. Example: with three rows and previousPosition 3,
     * it is first clamped to 2. An empty list clears both checkout lists and finishes cancelled.
     * Otherwise, plain mode, a pending default or otherId delete, or an edited row that is the
     * default or matches otherId goes through deliveryAdd; anything else returns RESULT_OK. The
     * finish at the end runs on every path.
     */
    private fun pressedBack() {
        if(shippingaddresstList.size == previousPosition)previousPosition -= 1
        if (shippingaddresstList.size < 1) {
            // addressDetail is shared with ShippingFragment; clearing both lists here leaves no
            // removed address in them.
            if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.billing_address != null) {
                ShippingFragment.addressDetail!!.data!!.billing_address!!.clear()
            }
            if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) {
                ShippingFragment.addressDetail!!.data!!.shipping_address!!.clear()
            }
            setResult(RESULT_CANCELED)
            finish()
        }
        else if (!isBilling && !isDelivery) {
            deliveryAdd()
        }
        else if(deleteDefaultCheck){
            // Each delete flag is consumed once, so a later back press without a new delete falls
            // to the edited-row checks below.
            deleteDefaultCheck = false
            deliveryAdd()

        }
        else if(deleteOtherCheck){
            deleteOtherCheck = false
            deliveryAdd()

        }
        else if (previousPosition != -1 && shippingaddresstList[previousPosition].ua_is_default == 1) {
            deliveryAdd()
        }
        else if (previousPosition != -1 && shippingaddresstList[previousPosition].ua_id == otherId) {
            deliveryAdd()
        } else {
            // intent is the one that started this screen, so the returned data carries its
            // original extras plus an empty address extra.
            setResult(RESULT_OK, intent.putExtra("address", ""))
        }
        finish()
    }

    /**
     * Last billing and shipping objects built by deliveryAdd; later branches compare their ua_id
     * with list rows to decide whether to rewrite the checkout lists.
     */
    var tempBilling:BillingAddres ?= null
    var tempShipping:ShippingAddres ?= null
    /**
     * Index of the row last sent for editing, taken from the edit result, or -1 when nothing was
     * edited. The clamps that subtract one cover the case where it equals the list size.
     */
    private var previousPosition = -1

    // Copies the picked address into the checkout's billing/shipping lists and returns to the caller.
    private fun deliveryAdd() {
        // Every branch below needs at least one row; the positions and ids read here come from
        // onItemSelection, onActivityResult and the delete paths.
        if (shippingaddresstList.size > 0) {
            // Restores the last billing or delivery pick, because the previous deliveryAdd call
            // reset selectedPos and slectedAddressId at its end.
            if (selectedPosTemp != 0){
                selectedPos = selectedPosTemp
                slectedAddressId = slectedAddressIdTemp
            }
            if(shippingaddresstList.size == previousPosition)previousPosition -= 1

            // If the edited row is the address the caller already uses for this mode, that row
            // becomes the one written, so the edit reaches the checkout. Example:
            // selectedBillingId 12, with previousPosition 2 holding ua_id 12, makes selectedPos 2.
            if (isBilling) {
                if(previousPosition != -1 && selectedBillingId == shippingaddresstList[previousPosition].ua_id)selectedPos = previousPosition
            }else{
                if(previousPosition != -1 && selectedDeliveryId == shippingaddresstList[previousPosition].ua_id)selectedPos = previousPosition
            }

            // Marks the row being written as default in the local list only; no request is sent.
            shippingaddresstList[getDefaultPos()].ua_is_default = 1
            if (isBilling) {
                // Billing mode: the selected row replaces whatever the checkout's billing list
                // held. The null checks write nothing when addressDetail, its data or its list is
                // missing.
                tempBilling = BillingAddres(shippingaddresstList[selectedPos].city_name, shippingaddresstList[selectedPos].country_name,
                    shippingaddresstList[selectedPos].state_name, shippingaddresstList[selectedPos].ua_address1, shippingaddresstList[selectedPos].ua_address2,
                    shippingaddresstList[selectedPos].ua_country_phone_code, shippingaddresstList[selectedPos].ua_id, shippingaddresstList[selectedPos].ua_identifier,
                    shippingaddresstList[selectedPos].ua_name, shippingaddresstList[selectedPos].ua_phone, shippingaddresstList[selectedPos].ua_zip)
                if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.billing_address != null) ShippingFragment.addressDetail!!.data!!.billing_address!!.clear()
                if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.billing_address != null) ShippingFragment.addressDetail!!.data!!.billing_address!!.add(
                    tempBilling!!
                )

                // When the caller's billing id equals otherId and isCheck was passed, the same row
                // also replaces the shipping list.
                if(selectedBillingId == otherId && isCheck){
                    tempShipping = ShippingAddres(shippingaddresstList[selectedPos].city_name, shippingaddresstList[selectedPos].country_name,
                        shippingaddresstList[selectedPos].state_name, shippingaddresstList[selectedPos].ua_address1, shippingaddresstList[selectedPos].ua_address2,
                        shippingaddresstList[selectedPos].ua_country_phone_code, shippingaddresstList[selectedPos].ua_id, shippingaddresstList[selectedPos].ua_identifier,
                        shippingaddresstList[selectedPos].ua_name, shippingaddresstList[selectedPos].ua_phone, shippingaddresstList[selectedPos].ua_zip)
                    if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) ShippingFragment.addressDetail!!.data!!.shipping_address!!.clear()
                    if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) ShippingFragment.addressDetail!!.data!!.shipping_address!!.add(
                        tempShipping!!
                    )
                }

                // After a delete, looks for a row to stand in for the shipping address: rows
                // matching selectedDeliveryId are skipped, and the last default-flagged row
                // becomes selectedPos. Example: ids [5, 7, 9], only 5 flagged, selectedDeliveryId
                // 7, deleteId equal to otherId. Row 5 gives selectedPos 0, row 7 is skipped, and
                // row 9 sets shippingDeleted true. A later row can overwrite what an earlier one
                // set.
                if (deletedAddress){
                    for (i in shippingaddresstList.indices){
                        if(shippingaddresstList[i].ua_id == selectedDeliveryId) println("Mil   gyi Delivery id      ")
                        else {
                            if(shippingaddresstList[i].ua_is_default == 1){
                                selectedPos = i
                                // Constants.deliveryId is a string, and toInt throws
                                // NumberFormatException if it does not hold a whole number.
                                shippingDeleted = deleteId == Constants.deliveryId.toInt()
                            }else {
                                if(deleteId == otherId) shippingDeleted = true
                            }
                        }
                    }

                    // Refills the shipping list from the row chosen above and clears all three
                    // delete flags, so the next call does not repeat the refill.
                    if(shippingDeleted){
                        shippingDeleted = false
                        billingDeleted = false
                        deletedAddress = false
                        if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) ShippingFragment.addressDetail!!.data!!.shipping_address!!.clear()
                        tempShipping = ShippingAddres(shippingaddresstList[selectedPos].city_name, shippingaddresstList[selectedPos].country_name,
                            shippingaddresstList[selectedPos].state_name, shippingaddresstList[selectedPos].ua_address1, shippingaddresstList[selectedPos].ua_address2,
                            shippingaddresstList[selectedPos].ua_country_phone_code, shippingaddresstList[selectedPos].ua_id, shippingaddresstList[selectedPos].ua_identifier,
                            shippingaddresstList[selectedPos].ua_name, shippingaddresstList[selectedPos].ua_phone, shippingaddresstList[selectedPos].ua_zip)
                        if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) ShippingFragment.addressDetail!!.data!!.shipping_address!!.clear()
                        if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) ShippingFragment.addressDetail!!.data!!.shipping_address!!.add(
                            tempShipping!!
                        );
                    }
                }

                // Edited row is not the otherId one. When the billing just written matches the
                // checkout shipping entry at that index, both lists are rewritten from the
                // selected row. The !! requires addressDetail, its data and its shipping list to
                // be non-null here.
                if (previousPosition != -1 && shippingaddresstList[previousPosition].ua_id != otherId) {
                    if(ShippingFragment.addressDetail?.data?.shipping_address?.size!! > previousPosition){
                        if (tempBilling != null && tempBilling!!.ua_id == ShippingFragment.addressDetail?.data?.shipping_address!![previousPosition].ua_id) {
                            tempBilling = BillingAddres(shippingaddresstList[selectedPos].city_name, shippingaddresstList[selectedPos].country_name,
                                shippingaddresstList[selectedPos].state_name, shippingaddresstList[selectedPos].ua_address1, shippingaddresstList[selectedPos].ua_address2,
                                shippingaddresstList[selectedPos].ua_country_phone_code, shippingaddresstList[selectedPos].ua_id, shippingaddresstList[selectedPos].ua_identifier,
                                shippingaddresstList[selectedPos].ua_name, shippingaddresstList[selectedPos].ua_phone, shippingaddresstList[selectedPos].ua_zip)
                            if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.billing_address != null) ShippingFragment.addressDetail!!.data!!.billing_address!!.clear()
                            if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.billing_address != null) ShippingFragment.addressDetail!!.data!!.billing_address!!.add(
                                tempBilling!!
                            )
                            tempShipping = ShippingAddres(shippingaddresstList[selectedPos].city_name, shippingaddresstList[selectedPos].country_name,
                                shippingaddresstList[selectedPos].state_name, shippingaddresstList[selectedPos].ua_address1, shippingaddresstList[selectedPos].ua_address2,
                                shippingaddresstList[selectedPos].ua_country_phone_code, shippingaddresstList[selectedPos].ua_id, shippingaddresstList[selectedPos].ua_identifier,
                                shippingaddresstList[selectedPos].ua_name, shippingaddresstList[selectedPos].ua_phone, shippingaddresstList[selectedPos].ua_zip)
                            if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) ShippingFragment.addressDetail!!.data!!.shipping_address!!.clear()
                            if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) ShippingFragment.addressDetail!!.data!!.shipping_address!!.add(
                                tempShipping!!
                            )}
                    }
                } else if (previousPosition != -1 && shippingaddresstList[previousPosition].ua_id == otherId) {
                    if (tempBilling != null && tempBilling!!.ua_id == shippingaddresstList[selectedPos].ua_id) {
                        tempBilling = BillingAddres(shippingaddresstList[selectedPos].city_name, shippingaddresstList[selectedPos].country_name,
                            shippingaddresstList[selectedPos].state_name, shippingaddresstList[selectedPos].ua_address1, shippingaddresstList[selectedPos].ua_address2,
                            shippingaddresstList[selectedPos].ua_country_phone_code, shippingaddresstList[selectedPos].ua_id, shippingaddresstList[selectedPos].ua_identifier,
                            shippingaddresstList[selectedPos].ua_name, shippingaddresstList[selectedPos].ua_phone, shippingaddresstList[selectedPos].ua_zip)
                        if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.billing_address != null) ShippingFragment.addressDetail!!.data!!.billing_address!!.clear()
                        if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.billing_address != null) ShippingFragment.addressDetail!!.data!!.billing_address!!.add(
                            tempBilling!!
                        )
                        tempShipping = ShippingAddres(shippingaddresstList[previousPosition].city_name, shippingaddresstList[previousPosition].country_name,
                                shippingaddresstList[previousPosition].state_name, shippingaddresstList[previousPosition].ua_address1, shippingaddresstList[previousPosition].ua_address2,
                                shippingaddresstList[previousPosition].ua_country_phone_code, shippingaddresstList[previousPosition].ua_id, shippingaddresstList[previousPosition].ua_identifier,
                                shippingaddresstList[previousPosition].ua_name, shippingaddresstList[previousPosition].ua_phone, shippingaddresstList[previousPosition].ua_zip)
                        if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) ShippingFragment.addressDetail!!.data!!.shipping_address!!.clear()
                        if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) ShippingFragment.addressDetail!!.data!!.shipping_address!!.add(
                            tempShipping!!
                        )
                    }
                }
            } else if (isDelivery) {
                // Delivery mode mirrors billing mode with the roles swapped: the selected row
                // first replaces the checkout's shipping list.
                tempShipping = ShippingAddres(shippingaddresstList[selectedPos].city_name, shippingaddresstList[selectedPos].country_name,
                    shippingaddresstList[selectedPos].state_name, shippingaddresstList[selectedPos].ua_address1, shippingaddresstList[selectedPos].ua_address2,
                    shippingaddresstList[selectedPos].ua_country_phone_code, shippingaddresstList[selectedPos].ua_id, shippingaddresstList[selectedPos].ua_identifier,
                    shippingaddresstList[selectedPos].ua_name, shippingaddresstList[selectedPos].ua_phone, shippingaddresstList[selectedPos].ua_zip)
                if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) ShippingFragment.addressDetail!!.data!!.shipping_address!!.clear()
                if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) ShippingFragment.addressDetail!!.data!!.shipping_address!!.add(
                    tempShipping!!
                )

                // Same search as in billing mode, but rows matching selectedBillingId are skipped
                // and deleteId is tested against Constants.billingId to decide whether the billing
                // list is refilled.
                if (deletedAddress){
                    for (i in shippingaddresstList.indices){
                        if(shippingaddresstList[i].ua_id == selectedBillingId) println("Mil   gyi Billing id      ")
                        else {
                            if(shippingaddresstList[i].ua_is_default == 1){
                                selectedPos = i
                                billingDeleted = deleteId == Constants.billingId.toInt()
                            }else {
                                if(deleteId == otherId) billingDeleted = true
                            }
                        }
                    }

                    if(billingDeleted){
                        billingDeleted = false
                        shippingDeleted = false
                        deletedAddress = false
                        if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.billing_address != null) ShippingFragment.addressDetail!!.data!!.billing_address!!.clear()
                        println("Hay coming")
                        tempBilling = BillingAddres(shippingaddresstList[selectedPos].city_name, shippingaddresstList[selectedPos].country_name,
                            shippingaddresstList[selectedPos].state_name, shippingaddresstList[selectedPos].ua_address1, shippingaddresstList[selectedPos].ua_address2,
                            shippingaddresstList[selectedPos].ua_country_phone_code, shippingaddresstList[selectedPos].ua_id, shippingaddresstList[selectedPos].ua_identifier,
                            shippingaddresstList[selectedPos].ua_name, shippingaddresstList[selectedPos].ua_phone, shippingaddresstList[selectedPos].ua_zip)
                        if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.billing_address != null) ShippingFragment.addressDetail!!.data!!.billing_address!!.clear()
                        if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.billing_address != null) ShippingFragment.addressDetail!!.data!!.billing_address!!.add(
                            tempBilling!!
                        );
                    }
                }

                // Edited row is not the otherId one, and the !! requires a non-null checkout
                // billing list. If the shipping just written is the edited row, billing becomes
                // the selected row, and shipping is rewritten too when selectedDeliveryId matches
                // that row.
                if (previousPosition != -1 && shippingaddresstList[previousPosition].ua_id != otherId) {
                    if(ShippingFragment.addressDetail?.data?.billing_address?.size!! > previousPosition){
                        if (tempShipping != null && tempShipping!!.ua_id == shippingaddresstList[previousPosition].ua_id) {
                            tempBilling = BillingAddres(shippingaddresstList[selectedPos].city_name, shippingaddresstList[selectedPos].country_name,
                                shippingaddresstList[selectedPos].state_name, shippingaddresstList[selectedPos].ua_address1, shippingaddresstList[selectedPos].ua_address2,
                                shippingaddresstList[selectedPos].ua_country_phone_code, shippingaddresstList[selectedPos].ua_id, shippingaddresstList[selectedPos].ua_identifier,
                                shippingaddresstList[selectedPos].ua_name, shippingaddresstList[selectedPos].ua_phone, shippingaddresstList[selectedPos].ua_zip)
                            if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.billing_address != null) ShippingFragment.addressDetail!!.data!!.billing_address!!.clear()
                            if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.billing_address != null) ShippingFragment.addressDetail!!.data!!.billing_address!!.add(
                                tempBilling!!
                            )
                            if (selectedDeliveryId != -1 && selectedDeliveryId == shippingaddresstList[selectedPos].ua_id) {
                                tempShipping = ShippingAddres(shippingaddresstList[selectedPos].city_name, shippingaddresstList[selectedPos].country_name,
                                    shippingaddresstList[selectedPos].state_name, shippingaddresstList[selectedPos].ua_address1, shippingaddresstList[selectedPos].ua_address2,
                                    shippingaddresstList[selectedPos].ua_country_phone_code, shippingaddresstList[selectedPos].ua_id, shippingaddresstList[selectedPos].ua_identifier,
                                    shippingaddresstList[selectedPos].ua_name, shippingaddresstList[selectedPos].ua_phone, shippingaddresstList[selectedPos].ua_zip)
                                if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) ShippingFragment.addressDetail!!.data!!.shipping_address!!.clear()
                                if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) ShippingFragment.addressDetail!!.data!!.shipping_address!!.add(
                                    tempShipping!!
                                )
                            }
                        }
                    }
                } else if (previousPosition != -1 && shippingaddresstList[previousPosition].ua_id == otherId) {
                    // Edited row is the otherId one: it becomes the billing address with no
                    // further check, and shipping is rewritten from the selected row when it
                    // matches selectedDeliveryId.
                    tempBilling = BillingAddres(shippingaddresstList[previousPosition].city_name, shippingaddresstList[previousPosition].country_name,
                        shippingaddresstList[previousPosition].state_name, shippingaddresstList[previousPosition].ua_address1, shippingaddresstList[previousPosition].ua_address2,
                        shippingaddresstList[previousPosition].ua_country_phone_code, shippingaddresstList[previousPosition].ua_id, shippingaddresstList[previousPosition].ua_identifier,
                        shippingaddresstList[previousPosition].ua_name, shippingaddresstList[previousPosition].ua_phone, shippingaddresstList[previousPosition].ua_zip)
                    if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.billing_address != null) ShippingFragment.addressDetail!!.data!!.billing_address!!.clear()
                    if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.billing_address != null) ShippingFragment.addressDetail!!.data!!.billing_address!!.add(
                        tempBilling!!
                    )
                    if (selectedDeliveryId != -1 && selectedDeliveryId == shippingaddresstList[selectedPos].ua_id) {
                        tempShipping = ShippingAddres(shippingaddresstList[selectedPos].city_name, shippingaddresstList[selectedPos].country_name,
                            shippingaddresstList[selectedPos].state_name, shippingaddresstList[selectedPos].ua_address1, shippingaddresstList[selectedPos].ua_address2,
                            shippingaddresstList[selectedPos].ua_country_phone_code, shippingaddresstList[selectedPos].ua_id, shippingaddresstList[selectedPos].ua_identifier,
                            shippingaddresstList[selectedPos].ua_name, shippingaddresstList[selectedPos].ua_phone, shippingaddresstList[selectedPos].ua_zip)
                        if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) ShippingFragment.addressDetail!!.data!!.shipping_address!!.clear()
                        if (ShippingFragment.addressDetail != null && ShippingFragment.addressDetail!!.data != null && ShippingFragment.addressDetail!!.data!!.shipping_address != null) ShippingFragment.addressDetail!!.data!!.shipping_address!!.add(
                            tempShipping!!
                        )
                    }
                }
            }

            // The caller gets the edited index in pos only when that row is the otherId one, and
            // -1 otherwise; address is an empty string in all three cases.
            if (previousPosition != -1) {
                if (shippingaddresstList[previousPosition].ua_id == otherId) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("pos", previousPosition)
                    resultIntent.putExtra("address", "")
                    setResult(RESULT_OK, resultIntent)
                } else {
                    val resultIntent = Intent()
                    resultIntent.putExtra("pos", -1)
                    resultIntent.putExtra("address", "")
                    setResult(RESULT_OK, resultIntent)
                }
            } else {
                val resultIntent = Intent()
                resultIntent.putExtra("pos", -1)
                resultIntent.putExtra("address", "")
                setResult(RESULT_OK, resultIntent)
            }

            // Returns to the caller in whichever mode ran, including plain mode, where neither
            // checkout list is written.
            finish()
        }

        else if (shippingaddresstList.size == 0) {
            Utility.showToast(this, generic.getValueForKey("buyerapp_error", DataHolder.getInstance()!!.getStore(this).getString("lang_code")))
        }
        else if (!address_selected) {
            Utility.showToast(this, generic.getValueForKey("buyerapp_select_address", DataHolder.getInstance()!!.getStore(this).getString("lang_code")))
        }

        // Runs on every call, including the empty-list case; the temp copies kept by
        // onItemSelection are how a pick carries over to the next call.
        selectedPos = 0
        slectedAddressId = -1

    }

    /**
     * A call with edit true opens AddAdressActivity with the row and its index, and
     * onActivityResult later stores that index in previousPosition. Any call where edit is not
     * true asks for delete confirmation.
     */
    override fun onDeleteClick(
        type: String?,
        deletePosition: Int,
        delete: Boolean?,
        edit: Boolean?
    ) {
        if (edit == true) {
            startActivityForResult(
                Intent(activity!!, AddAdressActivity::class.java)
                    .putExtra("edit", true)
                    .putExtra(
                        "array", shippingaddresstList.get(deletePosition)
                    )
                    .putExtra("position", deletePosition),
                REQUEST_CODE_EDIT_ADDRESS
            )
        } else {
            showAlert(activity!!,
                labelManager.getValueForKey("buyerapp_address_delete", languageCode),
                labelManager, true,
                object : NotifyAlertListner {
                    override fun onYes() {
                        // The progress indicator is shown only when online, together with the
                        // delete request.
                        if (isNetworkAvailable()) {
                            showProgress()
                            println("Position deleted " + shippingaddresstList[deletePosition])
                            // Recording whether the row was the default or the otherId one lets
                            // pressedBack route through deliveryAdd; deleteId is kept for
                            // deliveryAdd's replacement search.
                            if(shippingaddresstList[deletePosition].ua_is_default == 1)deleteDefaultCheck = true
                            else if(shippingaddresstList[deletePosition].ua_id == otherId) deleteOtherCheck = true
                            deleteId = shippingaddresstList[deletePosition].ua_id
                            model!!.deleteAddress(shippingaddresstList[deletePosition].ua_id.toString())
                        }
                        // The observer is added on the first confirmation only. It stays
                        // registered for the activity's lifetime and handles each later delete
                        // result.
                        if (!model!!.onDeleteAddressUpdate()!!.hasObservers()) model!!.onDeleteAddressUpdate()!!.observe(this@ShippingAddressActivity, Observer { data: CommonData ->

                            if (data.status == Constants.SUCCESS) {
                                // Because the list was just cleared, getDefaultAddress returns
                                // null and slectedAddressId becomes -1, so the reload keeps the
                                // server's default flags; the list observer then rebuilds the
                                // rows.
                                deletedAddress = true
                                shippingaddresstList.clear()
                                if (getDefaultAddress() == null) slectedAddressId =
                                    -1
                                if (isNetworkAvailable()) {
                                    loading = true
                                    showProgress()
                                    model!!.shipping()
                                }
                            } else if (data.status == Constants.SITE_UNDER_MAINTAINCE) Utils.showSiteUnderMaintainceActivity(activity!!)
                        })
                    }

                    // Cancelling leaves every flag and the list unchanged.
                    override fun onNo() {}
                },
                false
            )
        }
    }

    /**
     * Returns the first row with ua_is_default equal to 1, or null when no row is flagged or the
     * list is empty.
     */
    fun getDefaultAddress(): ShippingAddressData? {
        for (data in shippingaddresstList) {
            if (data.ua_is_default == 1) return data
        }
        return null
    }

    /**
     * Returns selectedPos unchanged unless it is -1. In that case the first row whose ua_id equals
     * slectedAddressId sets it, and with no match the result stays -1.
     */
    private fun getDefaultPos(): Int {
        if (selectedPos == -1) {
            for (i in 0..shippingaddresstList.size - 1) {
                if (slectedAddressId == shippingaddresstList[i].ua_id) {
                    selectedPos = i
                    break
                }
            }
        }
        return selectedPos
    }

    /**
     * Adds a delete swipe button drawn in colorPrimary and an edit button drawn in colorAccent to
     * rows of the binding's RecyclerView. Their handlers repeat onDeleteClick's two paths using
     * the swiped position; the helper object is not kept in a field.
     */
    private fun enableshipping() {
        val swipeHelper: SwipeHelper = object : SwipeHelper(this, shippingBinding!!.recyclerview) {
            override fun instantiateUnderlayButton(
                viewHolder: RecyclerView.ViewHolder,
                underlayButtons: MutableList<UnderlayButton>
            ) {
                underlayButtons.add(UnderlayButton(
                    activity!!,
                    generic.getValueForKey("buyerapp_delete",
                        DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code")),
                    0,
                    resources.getColor(R.color.colorPrimary),
                    UnderlayButtonClickListener { pos ->
                        showAlert(activity!!,
                            labelManager.getValueForKey("buyerapp_address_delete", languageCode),
                            labelManager,
                            true,
                            object : NotifyAlertListner {
                                override fun onYes() {
                                    if (isNetworkAvailable()) {
                                        showProgress()
                                        println("Position deleted " + shippingaddresstList[pos])
                                        if(shippingaddresstList[pos].ua_is_default == 1)deleteDefaultCheck = true
                                        else if(shippingaddresstList[pos].ua_id == otherId) deleteOtherCheck = true
                                        deleteId = shippingaddresstList[pos].ua_id
                                        model!!.deleteAddress(shippingaddresstList[pos].ua_id.toString())
                                    }
                                    // This LiveData is shared with onDeleteClick. Whichever path
                                    // confirms a delete first registers the observer, and that
                                    // observer then serves later deletes from both paths; the two
                                    // bodies do the same work.
                                    if (!model!!.onDeleteAddressUpdate()!!.hasObservers()) model!!.onDeleteAddressUpdate()!!
                                        .observe(this@ShippingAddressActivity, Observer { data: CommonData ->

                                            if (data.status == Constants.SUCCESS) {
                                                deletedAddress = true
                                                shippingaddresstList.clear()
                                                if (getDefaultAddress() == null) slectedAddressId =
                                                    -1
                                                if (isNetworkAvailable()) {
                                                    loading = true
                                                    showProgress()
                                                    model!!.shipping()
                                                }
                                            } else if (data.status == Constants.SITE_UNDER_MAINTAINCE) Utils.showSiteUnderMaintainceActivity(activity!!)
                                        })
                                }

                                override fun onNo() {}
                            },
                            false)
                    }
                ))
                // Sends the same request as onDeleteClick's edit path, so its result also sets
                // previousPosition.
                underlayButtons.add(UnderlayButton(
                    activity!!,
                    generic.getValueForKey("buyerapp_edit",
                        DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code")),
                    0,
                    resources.getColor(R.color.colorAccent),
                    UnderlayButtonClickListener { pos ->
                        startActivityForResult(
                            Intent(activity!!, AddAdressActivity::class.java)
                                .putExtra("edit", true)
                                .putExtra("array", shippingaddresstList[pos])
                                .putExtra("position", pos),
                            REQUEST_CODE_EDIT_ADDRESS
                        )
                    }
                ))
            }
        }
    }

    /**
     * In billing or delivery mode the pick is stored twice, as current and temp values, because
     * deliveryAdd resets the current ones after each run. In plain mode the pick becomes the
     * account default on the server, unless the ISCHEKOUT preference is set or the device is
     * offline; the reply goes to the onDefaultAddressUpdate observer.
     */
    override fun onItemSelection(pos: Int, shopId: String, addressId: Int) {
        if (isBilling || isDelivery) {
            selectedPosTemp = pos;
            slectedAddressIdTemp = addressId
            selectedPos = pos;
            slectedAddressId = addressId
        } else {
            // A fresh pick in plain mode ends any pending post-delete replacement search.
            deletedAddress = false;
            address_selected = true
            slectedAddressId = addressId
            selectedPos = pos
            val prefStore = PrefStore(this)
            if (!prefStore.getBoolean(Constants.ISCHEKOUT) && isNetworkAvailable()) {
                showProgress()
                model!!.setDefaultShippingAddress(shippingaddresstList[pos].ua_id.toString())
            }
        }
    }

    /**
     * Only edit results are used. Whenever data is present, whatever the resultCode,
     * previousPosition is set from the position extra, or -1 when that extra is missing. The list
     * itself is refreshed by onResume.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_EDIT_ADDRESS) {
            if (data != null) {
                previousPosition = data.getIntExtra("position", -1)
            }
            println("requestCode = [$requestCode], resultCode = [$resultCode], data = [$data]")
        }
    }

    /**
     * Reloads on each resume while online, including after add or edit. On first start this
     * follows the request sent in onCreate; page is still 1, so each response replaces the list
     * rather than extending it.
     */
    override fun onResume() {
        super.onResume()
        if (isNetworkAvailable()) {
            loading = true
            showProgress()
            model!!.shipping()
        }
    }

    /**
     * When offline, the swipe layout stays visible and its spinner is stopped. page is not reset
     * here.
     */
    override fun onRefresh() {
        if (isNetworkAvailable()) {
            // The list observer stops the spinner when the response arrives; the error observer
            // does not.
            loading = true
            showProgress()
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            model!!.shipping()
        } else {
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        }
    }

    /**
     * Request codes for AddAdressActivity; onActivityResult acts on the edit code alone, so add
     * results show up only through onResume's reload.
     */
    private val REQUEST_CODE_ADD_ADDRESS = 1001
    @JvmField val REQUEST_CODE_EDIT_ADDRESS = 1002
}
