/*
 * Binds a list of ShippingAddressData into address rows that each have a default radio button plus
 * edit and delete icons. Each radio mirrors its item's ua_is_default flag. Tapping one clears the
 * flag across the whole list, sets it on the tapped item, stores its ua_id in slectedAddressId,
 * notifies itemSelectionListner and redraws every row, so only one radio stays checked. Edit and
 * delete both go through DeleteListener.onDeleteClick, and its two boolean flags tell which action
 * was tapped. The phone and zip captions come from the host's labelManager, so ctx has to be a
 * BaseActivity.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.shippingaddressController

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.utils.radioButtonColor
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

/**
 * The radio handler writes ua_is_default directly on the elements of brands, so the objects the
 * caller passed in change as well.
 */
class ShippingAddressAdapter(
    private val ctx: Context,
    val brands: List<ShippingAddressData>,
    from: Boolean?,
    var model: ShippingAddressViewModel?,
    var slectedAddressId: Int,
    val itemSelectionListner: itemSelectionListner,
    var listner: DeleteListener
) : RecyclerView.Adapter<ShippingAddressAdapter.ViewHolder>() {
    var selectedItem = true
    private var ischecked = false
    private var mLastClickTime: Long = 0

    /**
     * Called with delete=true, edit=false for the delete icon and delete=false, edit=true for the
     * edit icon.
     */
    interface DeleteListener {
        fun onDeleteClick( id: String?,delete_position: Int,delete : Boolean?,edit : Boolean?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx)
            .inflate(R.layout.item_shipping_address, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data = brands[position]
        // This is set on every bind because rows are recycled, and a reused view would otherwise
        // keep the previous item's checked state.
        holder.radioButton.isChecked = data.ua_is_default==1
        // VISIBLE is set explicitly because a recycled row may have been hidden with GONE by an
        // earlier item.
        if (!data.ua_identifier.equals("")){
            holder.label.visibility = View.VISIBLE
            holder.label.text = data.ua_identifier
        } else holder.label.visibility = View.GONE

        holder.user_name.text = data.ua_name
        holder.address.text = data.ua_address1
        if (!data.ua_address2.equals("")){
            holder.addressLineTwo.visibility = View.VISIBLE
            holder.addressLineTwo.text = data.ua_address2
        } else holder.addressLineTwo.visibility = View.GONE

        // For example, the city "Austin", state "Texas" and country "USA" give "Austin, Texas,
        // USA".
        holder.cityName.text = data.city_name+", "+data.state_name+", "+data.country_name
        holder.countryName.text = data.country_name
        // The cast throws ClassCastException if ctx is not a BaseActivity; once it succeeds, the
        // smart cast lets the zip line use this.ctx.labelManager without casting again. The dial
        // code and number are joined with no separator, so "+1" and "5550100" become "+15550100".
        holder.phone.text = (this.ctx as BaseActivity).labelManager.getValueForKey("buyerapp_hint_phone", this.ctx.languageCode) +" : "+ data.ua_dial_code+data.ua_phone
        if (!data.ua_zip.equals("")){
            holder.zipCode.visibility = View.VISIBLE
        holder.zipCode.text = this.ctx.labelManager.getValueForKey("buyerapp_hint_zip", this.ctx.languageCode) +" : "+ data.ua_zip} else holder.zipCode.visibility = View.GONE

        holder.radioButton.setOnClickListener {
            // Clearing every flag first keeps at most one item marked as default.
            for (i in 0 until brands.size){
                brands[i].ua_is_default=0
            }
                if (!data.ischecked) {

                    // The value of position is the one captured at bind time, which stays correct
                    // because notifyDataSetChanged rebinds every row with fresh listeners.
                    slectedAddressId = data.ua_id
                    brands[position].ua_is_default = 1
                    selectedItem=true
                    itemSelectionListner.onItemSelection(position,"", data.ua_id)
                    // Redrawing all rows unchecks the radio of the previous default, which bound
                    // views would not do by themselves.
                    notifyDataSetChanged()

            }

        }

        holder.edit.setOnClickListener {
                listner.onDeleteClick(brands[position].ua_id.toString(),position,false,true)
        }
        holder.delete.setOnClickListener {
                listner.onDeleteClick(brands[position].ua_id.toString(),position,true,false)
        }
        radioButtonColor(ctx,holder.radioButton)
    }

    /**
     * Looks up each child view once per inflated row, so rebinding does not search the layout
     * again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var user_name: TextViewRegular = itemView.findViewById(R.id.name)
        var label: TextViewMedium = itemView.findViewById(R.id.label)
        var address: TextViewMedium = itemView.findViewById(R.id.address)
        var addressLineTwo: TextViewMedium = itemView.findViewById(R.id.address_line_two)
        var cityName: TextViewMedium = itemView.findViewById(R.id.city_name)
        var countryName: TextViewMedium = itemView.findViewById(R.id.country_name)
        var zipCode: TextViewMedium = itemView.findViewById(R.id.txt_zip_code)
        var phone: TextViewMedium = itemView.findViewById(R.id.phone)
        var radioButton: RadioButton = itemView.findViewById(R.id.radio_button)
        var edit: ImageView = itemView.findViewById(R.id.edit)
        var delete: ImageView = itemView.findViewById(R.id.delete)

    }
}
