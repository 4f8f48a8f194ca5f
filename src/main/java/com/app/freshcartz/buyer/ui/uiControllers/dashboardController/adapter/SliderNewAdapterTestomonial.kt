/*
 * Shows testimonials as pages of an auto-scrolling image slider. Each page shows a user name, the
 * testimonial text and a user image loaded with Glide. Tapping the text opens a dialog with the
 * full, HTML-converted testimonial. The context is captured when a view holder is created and
 * reused by binding and by the dialog, so creation must come before either.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.utils.Utils
import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter
import java.util.ArrayList

class SliderNewAdapterTestomonial(var sliderDataArrayList: ArrayList<SliderData>) :
    SliderViewAdapter<SliderNewAdapterTestomonial.MyViewHolder>() {

    /**
     * Set only in onCreateViewHolder; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ctx: Context

    override fun onCreateViewHolder(parent: ViewGroup): MyViewHolder {

        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.items_new_testomonial, null)
        ctx = parent.context
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        // Destructuring takes SliderData's first three components in declaration order, so
        // reordering its properties silently swaps name, image and text.
        val (username, image, testimonialDesc) = sliderDataArrayList[position]
        viewHolder.usernameTV.text = username
        viewHolder.testiMonialDescripton.text = testimonialDesc
        Glide.with(ctx)
            .load(image)
            .fitCenter()
            .error(R.drawable.no_image_placeholder)
            .placeholder(R.drawable.no_image_placeholder)
            .into(viewHolder.imageViewBackground)
        // The listener is set again on every bind so that a reused page opens the text of its
        // current item.
        viewHolder.testiMonialDescripton.setOnClickListener {
            showdialog(testimonialDesc)
        }
    }

    fun showdialog(desc: String?) {
        val builder = AlertDialog.Builder(ctx)
        // A null description throws NullPointerException here, when the text is tapped rather than
        // when it is bound.
        builder.setMessage(Utils.convertHtmlTag(desc!!))
            .setPositiveButton(android.R.string.ok, { dialog: DialogInterface, which: Int -> dialog.dismiss() }).show()


    }

    override fun getCount(): Int {
        return sliderDataArrayList.size
    }

    class MyViewHolder(itemView: View) : ViewHolder(itemView) {
         var imageViewBackground: ImageView = itemView.findViewById(R.id.userImage)
         var testiMonialDescripton: TextView = itemView.findViewById(R.id.reviewText)
         var usernameTV: TextView = itemView.findViewById(R.id.nameText)
    }
}
