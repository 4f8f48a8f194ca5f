/*
 * Shows banner images from dashboard collection records and loads each one with Glide, hiding the
 * row's progress bar once the load finishes or fails. Taps and impressions go back through the
 * BannerClickInterface supplied by the caller, so the adapter starts no navigation itself. Each
 * bind also checks the record's type and id to decide whether to report an impression.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.interfaces.BannerClickInterface
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BannerSmallAdapter(
    var context: Context,
    var data: List<DashBoard.Data.Collection.Record>,
    var bannerClickInterface: BannerClickInterface
) : RecyclerView.Adapter<BannerSmallAdapter.ViewHolder>() {

    /**
     * Every row inflates the same item_banner_image layout, whatever value getItemViewType returns
     * for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_banner_image, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both callbacks return false, so Glide still handles putting the result or its error into
        // logoIV, and the listener only hides the spinner. The progress bar is hidden on failure
        // as well as on success, so a bad URL never leaves it spinning.
        Glide.with(context).load(data.get(position).banner_image_url).listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {

                holder.progres_bar.visibility = View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable?>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                holder.progres_bar.visibility = View.GONE
                return false
            }
        }).into(holder.logoIV)
        // A tap is forwarded only when the record's banner_url_type is not 6. For example, type 3
        // calls bannerClick and type 6 does nothing.
        holder.itemView.setOnClickListener {
            if (data != null && !data.isEmpty()&& data.get(position).banner_url_type!=6) {
                bannerClickInterface.bannerClick(data.get(position))
            }
        }

        // Report an impression for type "2" banners that carry a record id
        if (data.get(position).banner_record_id.toInt() >0
            && data.get(position).banner_type == "2") {
            // This runs in onBindViewHolder, so it fires each time the row is bound; a banner
            // scrolled away and back is reported again.
            bannerClickInterface.bannerImpressionClick(data.get(position))
        }

    }



    override fun getItemCount(): Int {
        return data.size
    }
    /**
     * Because every position is its own type, RecyclerView never reuses a holder bound at one
     * position for another position.
     */
    override fun getItemViewType(position: Int): Int {
        //Used to differentiate views while using RecyclerView to display multiple view types.
        return position
    }



    /**
     * Looks up the image view (shopIV) and the progress bar once per holder, so binding doesn't
     * repeat findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var logoIV: ImageView
        var progres_bar: ProgressBar

        init {
            logoIV = itemView.findViewById(R.id.shopIV)
            progres_bar = itemView.findViewById(R.id.progres_bar)
        }
    }
}
