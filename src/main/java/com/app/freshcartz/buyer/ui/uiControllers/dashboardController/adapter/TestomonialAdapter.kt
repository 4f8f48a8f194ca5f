/*
 * Lists testimonials in a RecyclerView, showing each user's text, name and round image. Views are
 * found by id on every bind, because the holder keeps no references. Tapping a row opens a dialog
 * with the full, HTML-converted text. The context is captured when a holder is created and is used
 * by Glide and by the dialog.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.TestomonialModel
import com.app.freshcartz.buyer.utils.CircleImageView
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide
import java.util.ArrayList

class TestomonialAdapter(val list: ArrayList<TestomonialModel.Data.Testomonial>) : RecyclerView.Adapter<TestomonialAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder; binding or showing a dialog before any holder exists would
     * throw.
     */
    lateinit var   ctx:Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        ctx = parent.context
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.items_testomonial,parent,false))
    }

    override fun getItemCount(): Int {
        return list.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.itemView.findViewById<TextViewRegular>(R.id.reviewText).text = data.testimonial_text
        holder.itemView.findViewById<TextViewBold>(R.id.nameText).text = data.testimonial_user_name
        Glide.with(ctx)
            .load(data.user_image).placeholder(R.drawable.no_image_placeholder)
            .error(R.drawable.no_image_placeholder)
            .into(holder.itemView.findViewById<CircleImageView>(R.id.userImage))

       // Binds the listener to the whole row, and replaces it on each bind so a reused row shows
       // its current testimonial.
       holder.itemView.setOnClickListener { showdialog(data.testimonial_text) }

    }

    fun showdialog(desc: String?) {
        val builder = AlertDialog.Builder(ctx)
        // A null testimonial_text throws NullPointerException only when the row is tapped.
        builder.setMessage(Utils.convertHtmlTag(desc!!))
            .setPositiveButton(android.R.string.ok, { dialog: DialogInterface, which: Int -> dialog.dismiss() }).show()


    }

    /**
     * Holds no view fields, so onBindViewHolder repeats findViewById for all three views on every
     * bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
