/*
 * Feeds a banner slider from two parallel lists. The SliderData list supplies each page's image
 * and sets the page count. The Record list, read at the same position, supplies what is sent to
 * BannerClickInterface. Each page inflates a full-banner layout and loads its image with Glide. It
 * hides the page's progress bar when loading ends, whether the load succeeded or failed. A banner
 * tap forwards its record. Impressions are reported while a page is bound, so the same record can
 * be reported again each time its page is rebound.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.interfaces.BannerClickInterface
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.smarteist.autoimageslider.SliderViewAdapter

class SliderAdapterForBanners(private val context: Context, sliderDataArrayList: ArrayList<SliderData>,
                              bannerClickInterface: BannerClickInterface,data:ArrayList<DashBoard.Data.Collection.Record>) :
        SliderViewAdapter<SliderAdapterForBanners.SliderBannerAdapterViewHolder>() {
    private val mSliderItems: List<SliderData>
    private var bannerInterface : BannerClickInterface
    /**
     * Read by the same position index as mSliderItems, so a record is expected to sit at the same
     * index as its banner image.
     */
    private var dataList: List<DashBoard.Data.Collection.Record>

    override fun onCreateViewHolder(parent: ViewGroup): SliderBannerAdapterViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.list_item_full_banners,null)
        return SliderBannerAdapterViewHolder(inflate)
    }

    override fun onBindViewHolder(viewHolder: SliderBannerAdapterViewHolder, position: Int) {
        val sliderItem = mSliderItems[position]
        // Only image is used here. Clicks and impressions read their data from dataList instead.
        val (name, image,description) = sliderItem

        Glide.with(context)
            .load(image)
            .fitCenter()
            .listener(object : RequestListener<Drawable> {
                // Returning false from both callbacks leaves Glide to do its normal work, such as
                // setting the drawable into the target. These callbacks only hide the spinner.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // The spinner is hidden on failure as well, so a broken image does not leave
                    // it spinning.
                    viewHolder.progres_bar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    viewHolder.progres_bar.visibility = View.GONE
                    return false
                }
            })
            .into(viewHolder.banner_img)
        // The listener is set again on each bind, so a reused holder forwards the record for the
        // position it currently shows.
        viewHolder.banner_img.setOnClickListener{
            if(!dataList.isEmpty()){
                // banners with url type 6 are not clickable
                if(dataList[position].banner_url_type!=6) {
                    bannerInterface.bannerClick(dataList[position])
                }
            }
        }
        // The && checks run left to right and stop at the first false one. The size check
        // therefore comes before indexing and parseInt. For example, a record with id "12" and
        // type "2" is reported. An id of "0" or a type of "1" is skipped.
        if(position < dataList.size && Integer.parseInt(dataList[position].banner_record_id)>0 && dataList[position].banner_type == "2"){
            bannerInterface.bannerImpressionClick(dataList[position])
        }

    }

    /**
     * The count is the item count, whatever HomeFragment.BANNER_SIZE is. For example, a
     * BANNER_SIZE of 5 with 3 items gives 3.
     */
    override fun getCount(): Int {
        //slider view count could be dynamic size
        return mSliderItems.size
    }
    class SliderBannerAdapterViewHolder(itemView: View) : ViewHolder(itemView) {
        var banner_img: ImageView
        var video: ImageView
        var progres_bar: ProgressBar
        init {
            banner_img = itemView.findViewById(R.id.banner_img)
            video = itemView.findViewById(R.id.video)
            progres_bar = itemView.findViewById(R.id.progres_bar)
        }
    }
    /**
     * The three properties are declared without initializers, so each must be assigned here before
     * construction completes.
     */
    init {
        mSliderItems = sliderDataArrayList
        bannerInterface = bannerClickInterface
        dataList = data
    }
}
