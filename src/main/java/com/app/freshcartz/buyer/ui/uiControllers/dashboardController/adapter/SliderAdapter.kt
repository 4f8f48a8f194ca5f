/*
 * Feeds an auto image slider from a list of SliderData, with one testimonial card per page. Each
 * card shows the item's name and description and loads its image with Glide, using a placeholder
 * while loading and on error. Tapping the description opens an AlertDialog with the HTML-converted
 * text and an OK button that closes it. The list's size sets the page count.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.utils.Utils
import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter

class SliderAdapter(private val context: Context, sliderDataArrayList: ArrayList<SliderData>) :
        SliderViewAdapter<SliderAdapter.SliderAdapterViewHolder>() {
    /**
     * Set in the init block at the end of the class to the list passed to the constructor, so
     * pages are read from that same list object.
     */
    private val mSliderItems: List<SliderData>
    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.list_item_testimonials,null)
        return SliderAdapterViewHolder(inflate)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterViewHolder, position: Int) {
        val sliderItem = mSliderItems[position]
        // Destructuring takes the item's first three components in order: name, image, then
        // description.
        val (name, image,description) = sliderItem
        viewHolder.usernameTV.text = name
        viewHolder.testiMonialDescripton.text =description
        Glide.with(context)
                .load(image)
                .fitCenter()
                .error(R.drawable.no_image_placeholder)
                .placeholder(R.drawable.no_image_placeholder)
                .into(viewHolder.imageViewBackground)
        // The listener is set again on every bind, so a reused holder opens the description of the
        // page it now shows.
        viewHolder.testiMonialDescripton.setOnClickListener {
            showdialog(description)
        }
    }
    fun showdialog(desc:String?){
        val builder = AlertDialog.Builder(context)
        // Utils.convertHtmlTag turns the HTML markup in the description into the dialog's message
        // text.
        builder.setMessage(Utils.convertHtmlTag(desc!!))
                .setPositiveButton(android.R.string.ok
                ) { dialog, which -> dialog.dismiss() }
                .show()
    }
    override fun getCount(): Int {
        //slider view count could be dynamic size
        return mSliderItems.size
    }

    class SliderAdapterViewHolder(itemView: View) : ViewHolder(itemView) {
        var imageViewBackground: ImageView
        var testiMonialDescripton: TextView
        var usernameTV:TextView
        init {
            // The description is shown in the view with id testmonoNameTV, while the name goes to
            // usernameTV.
            imageViewBackground = itemView.findViewById(R.id.tesmonoIV)
            testiMonialDescripton = itemView.findViewById(R.id.testmonoNameTV)

            usernameTV = itemView.findViewById(R.id.usernameTV)
        }
    }

    init {
        mSliderItems = sliderDataArrayList
    }
}
