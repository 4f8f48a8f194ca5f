/*
 * Runs the shipping step of checkout: it lists each shop in the cart from the checkout detail held
 * by DataHolder, lets the buyer pick a delivery or pickup slot per shop, and submits the choices.
 * Slot picks come back from DeliverySlotsActivity through onActivityResult, and self-pickup
 * toggles come in through onSelfPickUp; both write straight into the shared items_list that the
 * adapter renders. The continue button turns items_list into a JSON array of shop_data, checks
 * that every entry has a date, then calls setShippingMethod on the activity-scoped
 * CheckoutViewModel. The success observer stores the returned AddressDetail in the companion and
 * moves the host pager to page 1.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.DeliverySlotListner
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.activities.DeliverySlotsActivity
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.adapter.ShippingSummeryAdapter
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.AddressDetail
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.CheckoutDetail
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.shop_data
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.viewModel.CheckoutViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.NonSwipeableViewPager
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.google.gson.Gson

import org.json.JSONArray
import org.json.JSONObject

/**
 * Serves as both the item-selection and the delivery-slot listener handed to
 * ShippingSummeryAdapter, so taps in a row arrive in onItemSelection and pickup toggles arrive in
 * onSelfPickUp.
 */
class ShippingFragment : Fragment(), itemSelectionListner, DeliverySlotListner {

    private lateinit var model: CheckoutViewModel
    private lateinit var shippingAdapter: ShippingSummeryAdapter

    private var shippingDetail: CheckoutDetail.Data.Items? = null
    private var selectedSlot: String = ""
    private var selectedDate: String = ""
    private var dateFormated: String = ""
    private var shopDataObj: shop_data? = null
    private lateinit var base: BaseActivity
    /**
     * Set by onItemSelection and read by onActivityResult, so the slot result is written back to
     * the row that opened the picker.
     */
    var selectedItemPosition: Int = 0
    var pager: ViewPager? = null
    var selfPickUpVal:Int = 0
    /**
     * JSON payload built by the continue handler; isCheckAllDates parses it and saveShippingDetail
     * sends it to the view model.
     */
    var string: String? = null

    var dayIndex: Int = 0
    var timeIndex: Int = 0
    var isDateselected: Boolean = false

    /**
     * Static state outlives any single fragment instance: addressDetail keeps the last successful
     * submit result, and selfPickup keeps the flag computed at the end of onSelfPickUp.
     */
    companion object {
        var addressDetail: AddressDetail? = null
        var selfPickup: Boolean = true

        @JvmStatic
        fun newInstance(): ShippingFragment {
            val frag = ShippingFragment()
            return frag
        }


    }

    var shop_data = ArrayList<shop_data>()
    var isSelfPickUp: String = ""

    var slelectedDatesLabels: String? = "default"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        System.out.println("ShippingonCreateView")
        return inflater.inflate(R.layout.fragment_second, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment isn't added, the setup below is skipped, so the lateinit base, model
        // and shippingAdapter stay unset and any later access to them throws.
        if (!isAdded)
            return
        base = activity as BaseActivity
        // The view model is scoped to the activity, so other checkout pages that use the same
        // scope share this instance.
        model = ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java)
        requireView().findViewById<TextViewBold>(R.id.total_paymentTV).text =
            DataHolder.getInstance()?.checkOutDetail?.data?.cart_net_amount
        // The pager is looked up in the host activity, not in this view; if the activity has no
        // R.id.pager it stays null and the success observer skips the page change.
        pager = requireActivity().findViewById<NonSwipeableViewPager>(R.id.pager)

        System.out.println("ShippingonViewCreated")

        requireView().findViewById<TextViewBold>(R.id.continueTV).text =
            base.labelManager.getValueForKey("buyerapp_checkout_continue", base.getLanguageCode())
        requireView().findViewById<TextViewBold>(R.id.txt_pls_note).text =
            base.labelManager.getValueForKey("buyerapp_please_note", base.getLanguageCode())

        // This label takes its language from the stored lang_code, while the labels above use
        // base.getLanguageCode().
        requireView().findViewById<TextViewRegular>(R.id.txt_delivery_charges_label).text =
            base.labelManager.getValueForKey(
                "buyerapp_delivery_info_note",
                DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
            )

        // Order matters: setObservers needs model, and setShippingAddress passes base to the
        // adapter, so both must follow the assignments above.
        setObservers()
        setShippingAddress()
        // The !! throws if DataHolder has no checkout data at this point.
        requireView().findViewById<TextViewRegular>(R.id.totalCountTV).text =
            DataHolder.getInstance()?.checkOutDetail?.data!!.cart_total_items

        requireView().findViewById<TextViewBold>(R.id.continueTV).setOnClickListener {
            // Clearing first means each tap rebuilds the payload from the current items_list
            // instead of appending to an earlier attempt.
            shop_data.clear()
            System.out.println("isSelcted date labels" + isDateselected)
            for (i in 0..DataHolder.getInstance()?.checkOutDetail?.data?.items_list!!.size - 1) {
                var shop_id =
                    DataHolder.getInstance()?.checkOutDetail?.data?.items_list?.get(i)!!.shop_id
                var slot_time =
                    DataHolder.getInstance()?.checkOutDetail?.data?.items_list?.get(i)!!.slot_time
                var slot_date =
                    DataHolder.getInstance()?.checkOutDetail?.data?.items_list?.get(i)!!.slot_date
                // Only the exact string "1" maps to 1, so "0", null or any other value is sent as
                // 0.
                selfPickUpVal =
                    if (DataHolder.getInstance()?.checkOutDetail?.data?.items_list?.get(i)!!.self_pickup == "1") 1 else 0
                val newShopData: shop_data = shop_data(shop_id,slot_time,selfPickUpVal,slot_date)
                shopDataObj = newShopData

                shop_data.add(newShopData)
                // The list is re-serialized on every pass, so after the last pass string holds
                // every entry; for example, two shops give a two-element array.
                string = Gson().toJson(shop_data)
            }

            saveShippingDetail()
        }


    }

    override fun onResume() {
        super.onResume()
        System.out.println("ShippingonResume")

    }

    private fun setObservers() {

        model.onShippingSubmit()!!.observe(viewLifecycleOwner, Observer<AddressDetail> {
            (activity as BaseActivity).hideProgress()

            when {
                // Success saves the address detail for later steps, marks shipping as submitted
                // and advances to page 1.
                it.status!!.toInt().equals(Constants.SUCCESS) -> {

                    addressDetail = it
                    pager?.setCurrentItem(1, true)
                    model.isShippingSubmit = true
                    (activity as BaseActivity).hideSoftKeyboard()
                }
                it.status!!.toInt().equals(Constants.SITE_UNDER_MAINTAINCE) -> {
                    Utils.showSiteUnderMaintainceActivity(activity)
                }
                else -> (activity as BaseActivity).showToast(it.msg)
            }
        })

        // Both observers hide the progress indicator that saveShippingDetail shows before the
        // request.
        model.onError()!!.observe(viewLifecycleOwner, Observer<OnError> {
            (activity as BaseActivity).hideProgress()
            (activity as BaseActivity).showToast(it.errorMsg)
            (activity as BaseActivity).hideSoftKeyboard()
        })
    }

    private fun saveShippingDetail() {
        // When isNetworkAvailable returns false, this method neither sends nor shows anything.
        if ((activity as BaseActivity).isNetworkAvailable()) {
            (activity as? BaseActivity)?.hideSoftKeyboard()
            System.out.println("string :        " + string)
            if (isCheckAllDates()) {
                (activity as BaseActivity).showProgress()
                model.setShippingMethod(string)
            } else {
                // deliveryType was set by the failing isCheckAllDates call just above, so the
                // toast names the kind of date that is missing.
                if (deliveryType == "0") {
                    (activity as BaseActivity).showToast(base.labelManager.getValueForKey("buyerapp_error_delivery_date", base.getLanguageCode()))
                } else {
                    (activity as BaseActivity).showToast(base.labelManager.getValueForKey("buyerapp_error_pickup_date", base.getLanguageCode()))
                }

            }
        }
    }

    /**
     * "0" means a delivery date is missing and "1" means a pickup date is missing; it is only
     * meaningful after isCheckAllDates returns false.
     */
    private var deliveryType: String = ""

    // Returns false and records the shipping type of the first shop without a date.
    private fun isCheckAllDates(): Boolean {
        var x: Int = JSONArray(string).length()

        for (i in 0 until x) {
            val obj: JSONObject = JSONArray(string).getJSONObject(i)
            val delivery_date: String = obj.getString("delivery_date")

            // Example: if the first entry has a date and the second has an empty delivery_date and
            // self_pickup 1, the loop stops at i = 1, sets deliveryType to "1" and the pickup-date
            // toast is shown.
            if (delivery_date.isEmpty()) {
                deliveryType =
                    if (JSONArray(string).getJSONObject(i).getString("self_pickup") != "0") "1"
                    else "0"
                return false
            }
        }
        return true
    }

    private fun setShippingAddress() {
        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.shippingAddressRV)?.layoutManager = linearLayoutManager

        // The fragment is passed twice, once as each listener interface, and base must already be
        // assigned because it is handed to the adapter.
        shippingAdapter = ShippingSummeryAdapter(
            activity as Context,
            DataHolder.getInstance()?.checkOutDetail!!, Constants.SHIPPING, this, this,base
        )
        requireView().findViewById<RecyclerView>(R.id.shippingAddressRV)?.adapter = shippingAdapter
        val dividerDecoration = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id.shippingAddressRV).context,
            linearLayoutManager.orientation
        )
        dividerDecoration.setDrawable((activity as Context).resources.getDrawable(R.drawable.line_divider_dark))
        requireView().findViewById<RecyclerView>(R.id.shippingAddressRV)
            .addItemDecoration(dividerDecoration)
    }

    override fun onItemSelection(pos: Int, value: String, unUsed: Int) {

        selectedItemPosition = pos

        // The picker is told that self pickup applies only when the row has self_pickup "1" and
        // the shop has is_self_pickup_enabled "1"; every other combination sends "false".
        if (DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(pos).self_pickup == "1") {
            isSelfPickUp = if (DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(selectedItemPosition).is_self_pickup_enabled == "1") "true" else "false"
        } else {
            isSelfPickUp = "false"
        }
        // Request code 123 is the one onActivityResult matches. The dayIndex and timeIndex sent
        // are the ones last stored on the item by onActivityResult, or the item's own values if no
        // slot was picked yet.
        startActivityForResult(
            Intent(activity, DeliverySlotsActivity::class.java).putExtra("shopId", value)
                .putExtra("viewOnly", false)
                .putExtra(
                    "is_self_pickup",
                    isSelfPickUp
                )
                .putExtra(
                    "dayIndex",
                    DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(
                        selectedItemPosition
                    ).dayIndex
                )
                .putExtra(
                    "timeIndex",
                    DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(
                        selectedItemPosition
                    ).timeIndex
                )
                .putExtra(
                    "title",
                    LabelManager(activity).getValueForKey(
                        "buyerapp_delivery_slots",
                        DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
                    )
                ), 123
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_CANCELED is accepted, including custom result codes.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 123) {

                // The !! calls throw if the picker returns without the date, slot or dateFormated
                // extras; the two indices fall back to 0 instead.
                selectedDate = data?.getStringExtra("date")!!
                selectedSlot = data.getStringExtra("slot")!!
                dateFormated = data.getStringExtra("dateFormated")!!
                dayIndex = data.getIntExtra("dayIndex", 0)
                timeIndex = data.getIntExtra("timeIndex", 0)
                // The same slot string is stored both as selected_slot and as slot_time, and
                // slot_time is what the continue handler copies into shop_data.
                DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(
                    selectedItemPosition
                ).selected_slot = selectedSlot
                DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(
                    selectedItemPosition
                ).slot_date = selectedDate
                DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(
                    selectedItemPosition
                ).dayIndex = dayIndex
                DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(
                    selectedItemPosition
                ).timeIndex = timeIndex
                DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(
                    selectedItemPosition
                ).pickup_or_delivery_date = dateFormated
                DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(
                    selectedItemPosition
                ).slot_time = selectedSlot
                // The items were changed in place, so a full refresh is needed for the adapter to
                // show the new slot.
                shippingAdapter.notifyDataSetChanged()
                shippingDetail =
                    DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(
                        selectedItemPosition
                    )
            }
        }
    }

    override fun onSelectDate(date: String, date1: String) {
        println("date = [" + date + "], date1 = [" + date1 + "]")

    }

    override fun onSelfPickUp(
        pos: Int,
        checked: Boolean,
        slotTime: String,
        slectedDatesLabels: String
    ) {
        // The label decides below whether the displayed pickup or delivery date is kept.
        slelectedDatesLabels = slectedDatesLabels
        when (checked) {
            true -> DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(pos)?.self_pickup =
                "1"
            else -> DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(pos)?.self_pickup =
                "0"

        }
        DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(pos)?.slot_time =
            slotTime

        shippingDetail =
            DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(
                pos
            )
        // Example: a label of "12" counts as numeric and keeps pickup_or_delivery_date, while
        // "Today" clears it.
        if (!isNumeric(slelectedDatesLabels!!)) {
            System.out.println("CheckLabels Value" + isNumeric(slelectedDatesLabels!!) + pos)

            DataHolder.getInstance()?.checkOutDetail?.data!!.items_list.get(pos)?.pickup_or_delivery_date =
                ""
        }
        // slot_date is always cleared on a toggle, and the continue handler copies it into
        // shop_data, so a new slot has to be picked afterwards.
        DataHolder.getInstance()?.checkOutDetail?.data?.items_list?.get(pos)?.slot_date = ""


        // Each pass overwrites selfPickup, so it ends up reflecting only the last item. An empty
        // list leaves it unchanged.
        for (i in 0..DataHolder.getInstance()!!.checkOutDetail?.data?.items_list?.size!! - 1) {

            // Anything other than "1", including null, counts as not self pickup.
            if (DataHolder.getInstance()?.checkOutDetail?.data?.items_list?.get(i)?.self_pickup != "1") {
                System.out.println("I am in")
                selfPickup = false

            } else {

                selfPickup = true

            }
        }

    }

    /**
     * An empty string returns true because the loop never runs. Character.isDigit also accepts
     * non-ASCII digits, and a sign or decimal point makes the result false.
     */
    fun isNumeric(str: String): Boolean {
        for (c in str.toCharArray()) {
            if (!Character.isDigit(c)) return false
        }
        return true
    }

    override fun onSelectSlot(position: Int, slot: String) {
    }

}
