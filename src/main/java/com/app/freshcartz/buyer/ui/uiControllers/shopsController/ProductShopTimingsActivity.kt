/*
 * Lets the user choose a delivery day and time slot from a list passed in the launching intent,
 * then returns that choice to the caller. onCreate reads the shop id, title, view-only flag, slot
 * list and starting day and time indices, fills the days list and the time list for the starting
 * day, and preselects that day's first slot. The callbacks onItemSelection, onSelectDate and
 * onSelectSlot keep selectedDate, formattedDate, selectedSlot, dayIndex and timeIndex current. The
 * apply button sends these back with result code 123 and closes the screen; in view-only mode the
 * button is hidden.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.DeliverySlotListner
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductDetail
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.adapter.DeliveryDaysAdapter
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.adapter.DeliverySlotsAdapter
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.viewmodel.ShopsViewModel
import com.app.freshcartz.buyer.utils.typeface.TextViewBold

class ProductShopTimingsActivity : BaseActivity(), View.OnClickListener, DeliverySlotListner ,itemSelectionListner{

    var shopId = ""
    var title = ""
    var viewOnly = true
    var model : ShopsViewModel?=null
    private var daysAdapter:DeliveryDaysAdapter?=null
    private var selectedDate=""
    private var selectedSlot=""
    /**
     * Index into delivertSlotArrayList for the chosen day, and (timeIndex) into that day's slots;
     * both are returned so the caller can reopen the screen on the same choice.
     */
    var dayIndex=0
    var timeIndex=0
    private var formattedDate=""
    var delivertSlotArrayList: ArrayList<ProductDetail.Data.DeliverySlot>?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_slots)
        shopId = intent.extras!!.getString("shopId")!!
        viewOnly = intent.extras!!.getBoolean("viewOnly",false)
        title = intent.extras!!.getString("title")!!
        delivertSlotArrayList = intent.extras!!.getParcelableArrayList<ProductDetail.Data.DeliverySlot>("DeliverySlots") as ArrayList<ProductDetail.Data.DeliverySlot>
        dayIndex = intent.getIntExtra("dayIndex",0)
        timeIndex = intent.getIntExtra("timeIndex",0)

        findViewById<TextView>(R.id.toolbar_text).text = title
        Log.e("Title121","TITLE121"+title)
        model = ViewModelProvider(this)[ShopsViewModel::class.java]

        if (delivertSlotArrayList != null)
        {
            setDeliveryDaysAdapter(delivertSlotArrayList)

            delivertSlotArrayList!!.let {
                // Assumes the incoming dayIndex is within the list; the day is flagged "1" so the
                // days list can show it as chosen.
                if (!it[dayIndex].slots.isEmpty()) {
                     setDeliveryTimesAdapter(it[dayIndex].slots)
                     it[dayIndex].is_selected = "1"
                }

                // Preselect the first slot of the current day when no date was chosen yet
                if (selectedDate.isEmpty())
                {
                    if (it[dayIndex].slots.size>0){
                        selectedSlot = it[dayIndex].slots[0].slot
                        selectedDate = it[dayIndex].slot_date
                        // Display form joins date and weekday, e.g. date "12 Mar" and day "Tue"
                        // give "12 Mar, Tue".
                        formattedDate = it[dayIndex].date+", "+it[dayIndex].day
                    }
                }


            }



        }

        if (viewOnly)
        {
            findViewById<TextViewBold>(R.id.updateSlotTV).visibility = View.INVISIBLE
        }



        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<TextViewBold>(R.id.updateSlotTV).text = LabelManager(this).getValueForKey("buyerapp_apply", DataHolder.getInstance()!!.getStore(this)!!.getString("lang_code"))

        findViewById<TextViewBold>(R.id.updateSlotTV).setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        // Tells the two clickable views apart by comparing view ids.
        if (v!!.id == findViewById<ImageView>(R.id.back).id)
            finish()
        else if (v.id == findViewById<TextViewBold>(R.id.updateSlotTV).id)
        {
            setDateAndSlot()
        }
    }

    private fun setDateAndSlot()
    {
        // With no slot chosen, the apply tap does nothing and the screen stays open.
        if (selectedSlot.isNotEmpty())
        {
            // Falls back to the first day's date when no date was ever picked.
            if (selectedDate.isEmpty())
            {
                delivertSlotArrayList!!.let {
                    selectedDate = it[0].slot_date
                    formattedDate = it[0].date+", "+it[0].day



                }
            }

            val resultIntent = Intent()
            resultIntent.putExtra("date",selectedDate)
            // Combines day and slot for display, e.g. "12 Mar, Tue , 10:00-12:00".
            resultIntent.putExtra("dateFormated","$formattedDate , $selectedSlot")
            resultIntent.putExtra("slot",selectedSlot)
            resultIntent.putExtra("dayIndex",dayIndex)
            resultIntent.putExtra("timeIndex",timeIndex)
            // The caller must check for result code 123 to read these extras.
            setResult(123,resultIntent)
            finish()
        }
    }

    private fun setDeliveryDaysAdapter(data : ArrayList<ProductDetail.Data.DeliverySlot>?)
    {
        // Only the first call builds the list; later calls just redraw it with the current data.
        if (daysAdapter == null)
        {
            val mLayoutManager: LinearLayoutManager = LinearLayoutManager(this@ProductShopTimingsActivity, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.daysRV)?.layoutManager = mLayoutManager
            daysAdapter = DeliveryDaysAdapter(this, data,this,this)
            findViewById<RecyclerView>(R.id.daysRV)?.adapter = daysAdapter
        }
        else{
            daysAdapter!!.notifyDataSetChanged()
        }

    }

    private fun setDeliveryTimesAdapter(data : List<ProductDetail.Data.DeliverySlot.Slot>)
    {
        // Clears every slot flag and then marks only the one at timeIndex, which must be below
        // data.size.
        if (!data.isEmpty())
        {
            for (i in data.indices)
            {
                data[i].is_selected = "0"
            }

            data[timeIndex].is_selected = "1"
        }

        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.timeRV)?.layoutManager = mLayoutManager


        // A new adapter is made on each call, so switching days fully replaces the time list.
        val adapter = DeliverySlotsAdapter(this, data, viewOnly ,this,this)
        findViewById<RecyclerView>(R.id.timeRV)?.adapter = adapter
    }

    override fun onItemSelection(pos: Int, shopId: String, unUsed: Int) {


        // Changing the day resets the time choice to the first slot; a day with no slots clears
        // selectedSlot, so apply then does nothing.
        dayIndex = pos
        timeIndex = 0
        delivertSlotArrayList!!.let {
            setDeliveryTimesAdapter(it[pos].slots)
            selectedSlot = if (it[pos].slots.isEmpty()) "" else it[pos].slots[0].slot
            it[pos].is_selected = "1"
        }
    }

    /**
     * Left empty; the screen has no self-pickup option.
     */
    override fun onSelfPickUp(pos: Int, checked: Boolean, slotTime: String, selectedDatesLabel: String) {

    }



    /**
     * date is returned as the "date" extra, and date1 is the display text used in "dateFormated".
     */
    override fun onSelectDate(date: String, date1 : String) {
      selectedDate=date
        formattedDate=date1

    }

    /**
     * pos is kept as timeIndex so the same slot can be marked again when the screen is reopened.
     */
    override fun onSelectSlot(pos: Int, slot: String) {
       timeIndex=pos
       selectedSlot=slot

    }
}
