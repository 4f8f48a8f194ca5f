/*
 * Shows a selectable list of currencies in a RecyclerView, one radio-button row per Currency.
 * Binding checks the row whose id matches the id held in DataHolder. A tap on the button or on the
 * row stores that currency in DataHolder and its persistent store. It then reports the position
 * through AddInterface so the host can react.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.currencyController

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController.AddInterface
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium

class CurrencyAdapter(
    private val ctx: Context,
    val currencyList: List<Currency>,
    listner: AddInterface
) :
    RecyclerView.Adapter<CurrencyAdapter.ViewHolder>() {

    var listners: AddInterface = listner
    private var selected: RadioButton? = null
    var listner: AddInterface = listner
    /**
     * The row is inflated without attaching it to the parent, because RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(ctx).inflate(R.layout.list_item_currency, parent, false)
        return ViewHolder(v)

    }

    override fun getItemCount(): Int {
        return currencyList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currency = currencyList[position]
        holder.title.text = currency.currency_name

        // The stored id is a string, so the Int currency_id is compared as text: id 3 checks the
        // row when currencyId is "3". When no id is stored, the button's state is not changed.
        if (DataHolder.getInstance()!!.currencyId.isNullOrEmpty().not()){
            if (DataHolder.getInstance()!!.currencyId.equals(currencyList[position].currency_id.toString())){
                holder.radiobtn.isChecked = true
            }else{
                holder.radiobtn.isChecked = false
            }
        }

        holder.radiobtn.setOnClickListener {
            if (selected != null) selected!!.isChecked =
                false
            holder.radiobtn.isChecked = true
            listner.addedOnclick(position,position,true)

            selected = holder.radiobtn

        }

        // Saves the id, code and both symbols to the store and sets both in-memory ids, so the
        // choice survives restarts and later binds check this row. The listener receives the
        // position twice, with true.
        holder.radiobtn.setOnClickListener {
                DataHolder.getInstance()!!.getStore(ctx)
                    .saveString("currency_id", currencyList.get(position).currency_id.toString())
                DataHolder.getInstance()!!.getStore(ctx)
                    .saveString("currency_code",currencyList.get(position).currency_code )
                DataHolder.getInstance()!!.currencyId =
                    currencyList.get(position).currency_id.toString()
                DataHolder.getInstance()!!.defaultCurrencyId =
                    currencyList.get(position).currency_id.toString()

                DataHolder.getInstance()!!.getStore(ctx).saveString("currency_sym_left",currencyList.get(position).currency_symbol_left)
                DataHolder.getInstance()!!.getStore(ctx).saveString("currency_sym_right",currencyList.get(position).currency_symbol_right)
                listner.addedOnclick(position, position, true)
        }

        // Tapping anywhere on the row repeats the radio-button steps, so both give the same
        // result.
        holder.itemView.setOnClickListener {
                DataHolder.getInstance()!!.getStore(ctx)
                    .saveString("currency_id", currencyList.get(position).currency_id.toString())
                DataHolder.getInstance()!!.getStore(ctx)
                    .saveString("currency_code",currencyList.get(position).currency_code )
                DataHolder.getInstance()!!.currencyId =
                    currencyList.get(position).currency_id.toString()
                DataHolder.getInstance()!!.defaultCurrencyId =
                    currencyList.get(position).currency_id.toString()

                DataHolder.getInstance()!!.getStore(ctx).saveString("currency_sym_left",currencyList.get(position).currency_symbol_left)
                DataHolder.getInstance()!!.getStore(ctx).saveString("currency_sym_right",currencyList.get(position).currency_symbol_right)

                listner.addedOnclick(position, position, true)
        }
    }

    /**
     * Caches the title and radio-button views, looked up once from list_item_currency.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextViewMedium = itemView.findViewById(R.id.title)
        var radiobtn: RadioButton = itemView.findViewById(R.id.radiobtn)

    }

}
