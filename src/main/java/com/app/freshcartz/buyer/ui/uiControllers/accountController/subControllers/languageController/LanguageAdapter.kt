/*
 * Shows languages as radio-button rows and makes a tap on a row or its button switch the app
 * language. Each bind checks the row whose code matches the stored lang_code. A tap stores lang_id
 * and lang_code, applies the locale through MyApplication.setLocale and updates DataHolder's
 * language id. It then calls the AddInterface listener, which decides what follows.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController.AddInterface
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium

class LanguageAdapter(
    private  val ctx:Context,
    val languageList:List<Language>,
    var listner: AddInterface

) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>(){

    var listners = listner
    private var selected: RadioButton? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view=LayoutInflater.from(ctx).inflate(R.layout.list_item_language,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return  languageList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val hp = languageList.get(position)

        // This is read on every bind, so the checks follow the latest stored code, and the !!
        // throws if no lang_code is stored. Both branches are needed because recycled holders keep
        // their last check state: with "fr" stored, only the row whose code is "fr" ends up
        // checked.
        val UserLang = DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")!!
        if(UserLang==languageList.get(position).language_code){
            holder.radiobtn.isChecked=true
        }else{
            holder.radiobtn.isChecked=false
        }
        holder.title.text=hp.language_name

        holder.radiobtn.setOnClickListener {
            selected?.isChecked=false
            holder.radiobtn.isChecked=true
            listner.addedOnclick(position,position,false)
            selected = holder.radiobtn
        }
        // The values are stored before the listener is called, so the listener already sees the
        // new lang_id and lang_code. The position used is the one captured at bind time.
        holder.radiobtn.setOnClickListener {

            DataHolder.getInstance()!!.getStore(ctx).saveString("lang_id", languageList[position].language_id.toString())
            DataHolder.getInstance()!!.getStore(ctx).saveString("lang_code", languageList[position].language_code)
            MyApplication.setLocale(ctx,languageList[position].language_code)
            DataHolder.getInstance()!!.setLanguageId(languageList[position].language_id.toString())
            listner.addedOnclick(position,position,false)
        }

        // The whole row repeats the button's steps, so a tap anywhere on it has the same effect.
        holder.itemView.setOnClickListener {
            DataHolder.getInstance()!!.getStore(ctx).saveString("lang_id", languageList[position].language_id.toString())
            DataHolder.getInstance()!!.getStore(ctx).saveString("lang_code", languageList[position].language_code)
            MyApplication.setLocale(ctx,languageList[position].language_code)
            DataHolder.getInstance()!!.setLanguageId(languageList[position].language_id.toString())
            listner.addedOnclick(position,position,false)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var title: TextViewMedium = itemView.findViewById(R.id.title)
        var radiobtn: RadioButton = itemView.findViewById(R.id.radiobtn)
    }

}
