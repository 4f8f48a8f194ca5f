/*
 * Shows a shop's delivery or pickup days and their time slots in two lists, and returns the chosen
 * date and slot to the caller as an activity result. onCreate reads the shop, pickup flag,
 * view-only flag, title and the earlier day and time positions from the intent, asks
 * ShopsViewModel to fetch the slots when online, and observes the result. Both lists get this
 * activity as their listener, and the callbacks at the end update dayIndex, timeIndex,
 * selectedDate, formattedDate and selectedSlot. setDateAndSlot packs those values into the result
 * intent. Stored positions are clamped to the fetched lists, so a stale position falls back to the
 * first entry.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.DeliverySlotListner
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.adapter.CheckOutDeliverySlotsAdapter
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.adapter.CheckoutDeliveryDaysAdapter
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.DeliverySlot
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.viewmodel.ShopsViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import android.widget.ImageView
import android.widget.TextView
import com.app.freshcartz.buyer.utils.typeface.TextViewBold

class DeliverySlotsActivity : BaseActivity(), View.OnClickListener,
    DeliverySlotListner, itemSelectionListner {
    /**
     * These getters call findViewById on every access instead of keeping the view.
     */
    private val back: ImageView get() = findViewById(R.id.back)
    private val daysRV: RecyclerView get() = findViewById(R.id.daysRV)
    private val timeRV: RecyclerView get() = findViewById(R.id.timeRV)
    private val toolbar_text: TextView get() = findViewById(R.id.toolbar_text)
    private val updateSlotTV: TextViewBold get() = findViewById(R.id.updateSlotTV)
    /**
     * Created on the first successful load; later calls only refresh it.
     */
    private var daysAdapter: CheckoutDeliveryDaysAdapter? = null
    var shopId: String = ""
    var is_self_pickup: String = ""
    var title: String = ""
    var model: ShopsViewModel? = null
    /**
     * Seeded from the intent and sent back in the result, so the caller can reopen this screen
     * with the same day and slot marked.
     */
    var timeIndex: Int = 0
    var dayIndex: Int = 0
    private var formattedDate = ""
    private var selectedDate = ""
    private var selectedSlot = ""
    private var deliverySlots: DeliverySlot? = null
    /**
     * Read from the intent with a default of false; it is passed to the fetch and to the slots
     * adapter, and it hides the apply button.
     */
    var viewOnly: Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_slots)
        // The non-null assertions make a missing extras bundle, shopId, is_self_pickup or title
        // throw inside onCreate.
        val bundle = intent.extras!!
        shopId = bundle.getString("shopId")!!
        is_self_pickup = bundle.getString("is_self_pickup")!!
        viewOnly = bundle.getBoolean("viewOnly",false)
        title = bundle.getString("title")!!
        dayIndex = intent.getIntExtra("dayIndex", 0);
        timeIndex = intent.getIntExtra("timeIndex", 0);
        // The pickup flag arrives as a string and only the exact text "true" counts.
        if (is_self_pickup == "true") {
            toolbar_text.text = getLabelManager().getValueForKey(
                "buyerapp_pickup_slots", getLanguageCode()
            )
        } else
            toolbar_text.text = title
        model = ViewModelProvider(this)[ShopsViewModel::class.java]
        // Offline, no fetch starts, so neither observer fires and both lists stay empty.
        if (isNetworkAvailable()) {
            showProgress()
            model!!.fetchDeliverySlots(shopId, viewOnly, is_self_pickup)
        }
        model?.onFetchDeliverySlots()
            ?.observe(this,
                Observer<DeliverySlot> { deliverySlots ->
                    hideProgress()
                    // The status string is converted with toInt and compared with the Constants
                    // codes.
                    if (deliverySlots.status.toInt() == Constants.SUCCESS) {
                        try {
                            this.deliverySlots = deliverySlots
                            // If the caller passed dayIndex 5 but only 3 days came back, it
                            // becomes 0.
                            if (dayIndex !in deliverySlots.data.indices) dayIndex = 0
                            setDeliveryDaysAdapter(deliverySlots.data)
                            if (!deliverySlots.data.isNullOrEmpty() && !deliverySlots.data[dayIndex].slots.isNullOrEmpty()) {
                                setDeliveryTimesAdapter(deliverySlots.data[dayIndex].slots)
                                deliverySlots.data[dayIndex].set_selected("1")
                            }
                            // Nothing chosen yet: default to the first slot of the current day
                            if (selectedDate.isEmpty() && !deliverySlots.data.isNullOrEmpty()) {
                                // When the day has slots, its first slot and date become the
                                // defaults, so apply works without a tap; formattedDate joins date
                                // and day with ", ".
                                if (this.deliverySlots!!.data[dayIndex].slots.size > 0) {
                                    selectedSlot =
                                        this.deliverySlots!!.data[dayIndex].slots[0].slot
                                    selectedDate = this.deliverySlots!!.data[dayIndex].slot_date
                                    formattedDate =
                                        (this.deliverySlots!!.data[dayIndex].date + ", " + this.deliverySlots!!.data[dayIndex].day)
                                } else {
                                    // When the current day has no slots, every day flagged "1"
                                    // gets its slots shown in turn, so with several flags the last
                                    // one wins.
                                    for (index: Int in this.deliverySlots!!.data.indices) {
                                        if (this.deliverySlots!!.data[index].is_selected == "1") {
                                            setDeliveryTimesAdapter(deliverySlots.data[index].slots)
                                        }

                                    }

                                }
                            }
                        } catch (e: Exception) {
                            // An exception while building the lists is only printed, and the
                            // screen keeps whatever it had shown.
                            e.printStackTrace()
                        }
                    } else if (deliverySlots.status.toInt() == Constants.LOGIN_AGAIN) {
                        Utility.showToast(this, deliverySlots.msg)
                        Utils.startLoginActivity(this)
                    } else if (deliverySlots.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                        Utils.showSiteUnderMaintainceActivity(this)
                    } else
                        showToast(deliverySlots.msg)
                })

        // A failed request hides the progress indicator and shows the error text.
        model!!.onError()!!
            .observe(this, Observer<OnError> { onError ->
                hideProgress()
                showToast(onError.errorMsg)
            })
        if(viewOnly)
        {
            // INVISIBLE keeps the button's layout space while hiding it.
            updateSlotTV.visibility=View.INVISIBLE

        }
        back.setOnClickListener(this)
        // The language code for this label comes from the stored "lang_code", while the toolbar
        // label uses getLanguageCode().
        updateSlotTV.text=LabelManager(this).getValueForKey("buyerapp_apply",DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
        updateSlotTV.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view!!.id == back.id) {
            finish()
        } else if (view.id == updateSlotTV.id) {
            setDateAndSlot()
        }
    }

    private fun setDateAndSlot() {
        // Apply does nothing until a slot has been chosen by a tap or set as the default.
        if (selectedSlot.isNotEmpty()) {
            if (selectedDate.isEmpty()) {
                // Without a chosen date, the first day's date and label are used.
                selectedDate = deliverySlots!!.data[0].slot_date
                formattedDate = deliverySlots!!.data[0].date + ", " + deliverySlots!!.data[0].day
            }
            val intent = Intent()
            intent.putExtra("date", selectedDate)
            // For example, "12 Jan, Mon" and slot "10-11" give "12 Jan, Mon , 10-11".
            intent.putExtra("dateFormated", formattedDate + " , " + selectedSlot)
            intent.putExtra("slot", selectedSlot)
            intent.putExtra("dayIndex", dayIndex)
            intent.putExtra("timeIndex", timeIndex)
            // The caller has to check for result code 123 to read these extras.
            setResult(123, intent)
            finish()
        }
    }

    private fun setDeliveryDaysAdapter(daysList: List<DeliverySlot.Data>) {
        // On later calls the list argument is not used; the existing adapter only redraws its
        // list, whose selection flags may have changed.
        if (daysAdapter == null) {
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            daysRV?.layoutManager = layoutManager
            daysAdapter = CheckoutDeliveryDaysAdapter(this, daysList, this,this)
            daysRV?.adapter = daysAdapter
        } else {
            daysAdapter?.notifyDataSetChanged()
        }
    }

    private fun setDeliveryTimesAdapter(timesList: List<DeliverySlot.Data.Slot>) {

        // Clear every slot first so only the one at timeIndex stays selected. timeIndex falls
        // back to the first slot if it is outside the list.
        if(timesList.isNotEmpty()) {
            if (timeIndex !in timesList.indices) timeIndex = 0
            for (subCat: DeliverySlot.Data.Slot in timesList) {
                subCat.set_selected("0")
            }
            timesList[timeIndex].set_selected("1")
        }
        // Each call builds a new layout manager and adapter that replace the previous ones.
        val layoutManager = LinearLayoutManager(this)
        timeRV?.layoutManager = layoutManager
        val timesAdapter: CheckOutDeliverySlotsAdapter? =
            CheckOutDeliverySlotsAdapter(this, timesList, viewOnly,this, this)
        timeRV?.adapter = timesAdapter

    }

    /**
     * Choosing a day resets timeIndex to 0, so the first slot of that day is marked. The day's
     * flag is set after the days adapter refresh.
     */
    override fun onItemSelection(pos: Int, shopId: String, unUsed: Int) {
        dayIndex = pos
        timeIndex = 0
        setDeliveryTimesAdapter(deliverySlots!!.data[pos].slots)
        setDeliveryDaysAdapter(deliverySlots!!.data)
        deliverySlots!!.data[pos].set_selected("1")

    }

    /**
     * Stores the raw date and the display label that setDateAndSlot puts into "date" and
     * "dateFormated".
     */
    override fun onSelectDate(date: String, date1: String) {
        this.selectedDate = date
        this.formattedDate = date1
    }

    /**
     * Keeps the slot's position and text for the result.
     */
    override fun onSelectSlot(pos: Int, slot: String) {
        timeIndex = pos
        this.selectedSlot = slot
    }

    /**
     * The body is empty, so this callback changes no state.
     */
    override fun onSelfPickUp(pos: Int, checked: Boolean, slotTime: String, selectedDateLabel: String) {

    }
}
