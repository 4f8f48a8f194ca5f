/*
 * Adapts a list of SliderData into image slides for an auto image slider and routes a tap on each
 * slide to a screen. Each slide view is inflated from list_item_inner_banners, and its image is
 * loaded with Glide. The progress bar is hidden once the load succeeds or fails. The same
 * mSliderItems list drives getCount, binding and the click handler, so the position passed to
 * onBindViewHolder indexes all three. A tap opens a YouTube video when the image URL is a YouTube
 * thumbnail. Otherwise the numeric banner_type picks an external link or a shop, category, product
 * or brand screen.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.interfaces.BannerClickInterface
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductsActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.ShopDetailActivity
import com.app.freshcartz.buyer.utils.Constants
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.smarteist.autoimageslider.SliderViewAdapter

class SliderAdapterForInternalBanners(
    context: Context,
    sliderDataArrayList: ArrayList<SliderData>,
    bannerClickInterface: BannerClickInterface,
    data: List<DashBoard.Data.Collection.Record>,
    screenType: String
) : SliderViewAdapter<SliderAdapterForBanners.SliderBannerAdapterViewHolder>() {
    /**
     * Holds the caller's list by reference, so later changes to that list show up in getCount and
     * in the next bind.
     */
    private val mSliderItems = sliderDataArrayList
    private val ctx = context
    private var dataList = data
    private var bannerInterface = bannerClickInterface
    /**
     * Read on every bind, so a new value affects only slides bound after the change.
     */
    var screenType: String = screenType

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterForBanners.SliderBannerAdapterViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.list_item_inner_banners, null)
        return SliderAdapterForBanners.SliderBannerAdapterViewHolder(inflate)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterForBanners.SliderBannerAdapterViewHolder, position: Int) {

        // Destructuring takes the first three SliderData properties in order, so description is
        // testiMonialDescription; only imgUrl is used below.
        val (testiMonialTitle, imgUrl, description) = mSliderItems[position]
        // On "shopDetails" the image is stretched with FIT_XY and the video marker is left
        // untouched. Every other screen keeps the layout's scale type and toggles the marker.
        if (screenType.equals("shopDetails")){
            viewHolder.banner_img.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(ctx).load(imgUrl).placeholder(R.drawable.no_image_placeholder)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        viewHolder.progres_bar.visibility = View.GONE
                        // Returning false lets Glide finish handling the failure on the target
                        // itself; only the spinner is managed here.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        viewHolder.progres_bar.visibility = View.GONE
                        // Returning false lets Glide still set the loaded drawable into
                        // banner_img.
                        return false
                    }
                }).into(viewHolder.banner_img)
        }else {
            // Any URL on the YouTube thumbnail host marks the slide as a video; the click handler
            // uses the same test so the marker and the tap behaviour agree.
            if (imgUrl.contains("https://img.youtube.com")) {
                viewHolder.video.visibility = View.VISIBLE
            } else {
                viewHolder.video.visibility = View.GONE
            }


            Glide.with(ctx).load(imgUrl).placeholder(R.drawable.no_image_placeholder)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        viewHolder.progres_bar.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        viewHolder.progres_bar.visibility = View.GONE
                        return false
                    }
                }).into(viewHolder.banner_img)

        }

        // The listener captures position and imgUrl from this bind, so a recycled view gets a
        // fresh listener on its next bind.
        viewHolder.banner_img.setOnClickListener {
            if (imgUrl.contains("https://img.youtube.com")) {
                // Open in the YouTube app, falling back to the plain video URL
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("vnd.youtube:" + mSliderItems[position].videoId)
                )
                val ii = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(mSliderItems[position].videoUrl)
                )
                // Tries the YouTube app scheme first; when no app handles vnd.youtube:, the
                // ActivityNotFoundException falls through to viewing videoUrl directly.
                try {
                    ctx.startActivity(i)
                } catch (ex: ActivityNotFoundException) {
                    ctx.startActivity(ii)
                }
            }else{
                // An empty banner_type makes the slide do nothing on tap.
                if (mSliderItems[position].banner_type.equals("")) {
                } else {

                    val data_object = mSliderItems[position]
                    // A null banner_type gives a null code, so every check below is false. A
                    // non-numeric string such as "abc" makes toInt throw NumberFormatException.
                    val code = mSliderItems[position].banner_type?.toInt()
                    // The "== true" turns the nullable comparison into false when code is null.
                    if (code?.equals(Constants.URL_TYPE_EXTERNAL) == true) {
                        val uri: Uri = Uri.parse(data_object.banner_url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // The external link opens only if some installed app can handle the URI;
                        // otherwise the tap is silently ignored.
                        if (intent.resolveActivity(ctx.packageManager) != null) {
                            ctx.startActivity(intent)
                        }
                    }else{
                    // These are separate if checks rather than an else-if chain, so every constant
                    // equal to code launches its screen.
                    if (code?.equals(Constants.URL_TYPE_SHOP) == true) {
                        // Opens the shop by id with an empty name, and both flags false, so it
                        // does not jump to the contact or review sections.
                        ctx.startActivity(
                            Intent(ctx, ShopDetailActivity::class.java)
                                .putExtra("shopId", data_object.banner_id)
                                .putExtra("shopName", "")
                                .putExtra("isNavigateToContact",false)
                                .putExtra("isNavigateToReviews",false)
                        )

                    }

                    // Category banners fill catId and leave both brand extras empty.
                    if (code?.equals(Constants.URL_TYPE_CATEGORY) == true) {
                        ctx.startActivity(
                            Intent(ctx, ProductsActivity::class.java)
                                .putExtra("catId", data_object.banner_id)
                                .putExtra("brandId", "")
                                .putExtra("brandName", "")
                        )
                    }

                    if (code?.equals(Constants.URL_TYPE_PRODUCT) == true) {
                        ctx.startActivity(
                            Intent(ctx, ProductDetailActivity::class.java)
                                .putExtra("productId", data_object.banner_id)
                        )
                    }

                    if (code?.equals(Constants.URL_TYPE_BRAND) == true) {

                        // Brand banners reuse ProductsActivity with the category branch's roles
                        // swapped: brandId is filled and catId is empty.
                        ctx.startActivity(
                            Intent(ctx, ProductsActivity::class.java)
                                .putExtra("brandId", data_object.banner_id.toString())
                                .putExtra("brandName", "")
                                .putExtra("catId", "")
                        )


                    }

                    if (code?.equals(Constants.URL_TYPE_COLLECTION) == true) {
                    }

                    if (code?.equals(Constants.URL_TYPE_CONTACT_US) == true) {
                    }

                    if (code?.equals(Constants.URL_TYPE_SIGN_IN) == true) {
                    }

                    if (code?.equals(Constants.URL_TYPE_REGISTER) == true) {

                    }

                    if (code?.equals(Constants.URL_TYPE_CMS) == true) {
                    }
                }
            }
            }

        }


    }

    /**
     * The slide count is the size of mSliderItems.
     */
    override fun getCount(): Int {
        //slider view count could be dynamic size
        return mSliderItems.size
    }

    class SliderBannerAdapterViewHolder(itemView: View) :
        SliderViewAdapter.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder from the inflated item view by id.
         */
        var banner_img: ImageView = itemView.findViewById<ImageView>(R.id.banner_img)
        var progres_bar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.progres_bar)
    }
}
