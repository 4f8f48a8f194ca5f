/*
 * Feeds the dashboard's home list by turning each DashBoard section into one of six row layouts,
 * chosen by the section's type code. getItemViewType returns that code. onCreateViewHolder
 * inflates the matching data-binding layout and wraps it in MyViewHolder through the constructor
 * overload for that binding class. onBindViewHolder then dispatches on the holder's view type to
 * one setup helper per section, which configures nested RecyclerViews or image sliders. All
 * helpers read the shared context field, which onCreateViewHolder sets, and the two slider
 * adapters live on the adapter itself, so a slider is built only on a bind that finds its adapter
 * still null.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.LayoutBannerHomeBinding
import com.app.freshcartz.buyer.databinding.LayoutBrandHomeBinding
import com.app.freshcartz.buyer.databinding.LayoutCouponHomeBinding
import com.app.freshcartz.buyer.databinding.LayoutNewCategoriesHomeBinding
import com.app.freshcartz.buyer.databinding.LayoutProductHomeBinding
import com.app.freshcartz.buyer.databinding.LayoutTestmonialHomeBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.BannerClickInterface
import com.app.freshcartz.buyer.ui.uiControllers.brandsController.BrandsActivity
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.CategoryActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.fragments.HomeFragment
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.ItemDecorationProduct
import com.smarteist.autoimageslider.SliderView

/**
 * The ctx fragment receives a hideLayout call whenever a testimonial row binds, and labelManager
 * supplies translated labels looked up by key plus the language code kept in DataHolder's store.
 */
class HomeAdapter(
    var ctx: HomeFragment, val dataList: List<DashBoard.Data.Dashboard>,
    var labelManager: LabelManager
) : RecyclerView.Adapter<HomeAdapter.MyViewHolder>(), BannerClickInterface {

    /**
     * Checked in onBindViewHolder: once it is non-null, later testimonial binds skip
     * setTestiminialSlider entirely.
     */
    var sliderAdapter: SliderAdapter? = null
    /**
     * Each slider setup replaces this with a fresh list, so it holds the slides of whichever
     * slider was set up last.
     */
    var slideList = arrayListOf<SliderData>()
    /**
     * Assigned on the first banner bind; while it is non-null, later banner binds skip addSlider,
     * so the slider is not rebuilt on scroll.
     */
    var adapterForBanners: SliderAdapterForBanners? = null
    /**
     * Reassigned from parent.context on every onCreateViewHolder, so it is ready before any bind
     * runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * The section's own type code doubles as the view type, compared against the Constants section
     * codes in both create and bind.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }


    /**
     * Each constructor overload stores only its own binding, so exactly one field is non-null per
     * holder (none for the plain View overload), which is why bind code reaches them through safe
     * calls.
     */
    class MyViewHolder : RecyclerView.ViewHolder {
        var layoutBannerBinding: LayoutBannerHomeBinding? = null
        var layoutBrandHomeBinding: LayoutBrandHomeBinding? = null
        var layoutCouponHomeBindings: LayoutCouponHomeBinding? = null
        var layoutCategoriesHomeBindings: LayoutNewCategoriesHomeBinding? = null
        var layoutProductHomeBindings: LayoutProductHomeBinding? = null
        var layoutTestmonialHomeBindings: LayoutTestmonialHomeBinding? = null

        constructor(itemView: View) : super(itemView)

        constructor(layoutSliderBinding: LayoutBannerHomeBinding) : super(layoutSliderBinding.root) {
            this.layoutBannerBinding = layoutSliderBinding
        }

        constructor(layoutBrandBinding: LayoutBrandHomeBinding) : super(layoutBrandBinding.root) {
            this.layoutBrandHomeBinding = layoutBrandBinding
        }

        constructor(layoutCategoriesHomeBinding: LayoutNewCategoriesHomeBinding) : super(
            layoutCategoriesHomeBinding.root
        ) {
            this.layoutCategoriesHomeBindings = layoutCategoriesHomeBinding
        }

        constructor(layoutCouponHomeBinding: LayoutCouponHomeBinding) : super(
            layoutCouponHomeBinding.root
        ) {
            this.layoutCouponHomeBindings = layoutCouponHomeBinding
        }

        constructor(layoutProductHomeBinding: LayoutProductHomeBinding) : super(
            layoutProductHomeBinding.root
        ) {
            this.layoutProductHomeBindings = layoutProductHomeBinding
        }

        constructor(layoutTestmonialHomeBinding: LayoutTestmonialHomeBinding) : super(
            layoutTestmonialHomeBinding.root
        ) {
            this.layoutTestmonialHomeBindings = layoutTestmonialHomeBinding
        }
    }

    /**
     * The cast on each inflated binding picks the matching MyViewHolder overload, and inflating
     * with attachToParent false leaves attaching to RecyclerView. A type matching none of the five
     * checked codes, including TESTIMONIAL, falls through to the testimonial layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context
        // Declared once as the general binding type so each branch assigns it exactly once before
        // casting.
        val ItemAdapterBinding: ViewDataBinding
        if (viewType == Constants.BANNERS) {
            ItemAdapterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this.context), R.layout.layout_banner_home, parent, false
            )
            return MyViewHolder(ItemAdapterBinding as LayoutBannerHomeBinding)
        } else if (viewType == Constants.BRANDS) {
            ItemAdapterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this.context), R.layout.layout_brand_home, parent, false
            )
            return MyViewHolder(ItemAdapterBinding as LayoutBrandHomeBinding)
        } else if (viewType == Constants.CATEGORIES) {
            ItemAdapterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this.context),
                R.layout.layout_new_categories_home,
                parent,
                false
            )
            return MyViewHolder(ItemAdapterBinding as LayoutNewCategoriesHomeBinding)
        } else if (viewType == Constants.COUPON) {
            ItemAdapterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this.context),
                R.layout.layout_coupon_home,
                parent,
                false
            )
            return MyViewHolder(ItemAdapterBinding as LayoutCouponHomeBinding)
        } else if (viewType == Constants.DAILY_ESSENTIAL) {
            ItemAdapterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this.context),
                R.layout.layout_product_home,
                parent,
                false
            )
            return MyViewHolder(ItemAdapterBinding as LayoutProductHomeBinding)
        }
        // Reached by TESTIMONIAL and by any unrecognised type code alike.
        ItemAdapterBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.layout_testmonial_home,
            parent,
            false
        )
        return MyViewHolder(ItemAdapterBinding as LayoutTestmonialHomeBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * holder.itemViewType equals what getItemViewType returned for the row. A row created through
     * the fallthrough with an unrecognised code matches no branch here and is left unbound.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = dataList[position]
        when (holder.itemViewType) {
            Constants.BANNERS -> {
                if (adapterForBanners == null) {
                    addSlider(holder, data.data)
                }
            }
            Constants.BRANDS->{
                // The safe call yields null when the brand binding is absent, so let with it?.
                // skips the assignment instead of throwing.
                holder.layoutBrandHomeBinding?.headingTV.let { it?.text = data.title }
                setBrands(holder, data.data)
            }
            Constants.CATEGORIES -> {
                holder.layoutCategoriesHomeBindings?.headingTV.let { it?.text = data.title }
                setCategories(holder, data.data)
            }
            Constants.DAILY_ESSENTIAL -> {
                holder.layoutProductHomeBindings?.headingTV.let { it?.text = data.title }
                setEssentialCategories(holder,data.data)
            }
            Constants.COUPON->{
                holder.layoutCouponHomeBindings?.headingTV.let { it?.text = data.title }
                // The title is assigned and then the heading is hidden, so the coupon row shows no
                // heading.
                holder.layoutCouponHomeBindings?.headingTV.let { it?.setVisibility(View.GONE) }
                setCoupons(holder,data.data)
            }
            Constants.TESTIMONIAL->{
                // Called on every testimonial bind, including rebinds after scrolling back.
                ctx.hideLayout()
                holder.layoutTestmonialHomeBindings?.headingTV.let { it?.text = data.title }
                // DataHolder.instance!! throws NullPointerException if the holder has not been
                // created yet.
                holder.layoutTestmonialHomeBindings?.txtThatAll.let { it?.text =   labelManager.getValueForKey("buyerapp_thats_all",DataHolder.instance!!.getStore(context).getString("lang_code")) }
                // Set before any adapter is attached so the slider stops at its ends instead of
                // wrapping.
                holder.layoutTestmonialHomeBindings?.slider.let { it?.setInfiniteAdapterEnabled(false) }
                if (sliderAdapter == null) {
                    setTestiminialSlider(holder, data.data)
                }
            }
        }
    }

    /**
     * Builds a SliderAdapter only when slideList holds slides and no adapter exists yet, then sets
     * the slider to move every 3 seconds and starts auto-cycling. Any exception is printed and
     * swallowed, leaving the row partly configured.
     */
    private fun setTestiminialSlider(holder: MyViewHolder, data: MutableList<DashBoard.Data.Dashboard.Data>) {
        try {
            // Writes to standard output, not to the Android log.
            println(data.toString())
            slideList = arrayListOf()
            if (slideList.isNotEmpty() && sliderAdapter == null) {
                sliderAdapter = SliderAdapter(context, slideList)
                holder.layoutTestmonialHomeBindings?.slider?.setSliderAdapter(sliderAdapter!!,false)
            }
            holder.layoutBannerBinding?.slider?.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH)
            holder.layoutTestmonialHomeBindings?.slider?.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR)
            holder.layoutTestmonialHomeBindings?.slider?.setScrollTimeInSec(3)
            holder.layoutTestmonialHomeBindings?.slider?.setAutoCycle(true)
            holder.layoutTestmonialHomeBindings?.slider?.startAutoCycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Lays brands out in a 3-column grid backed by a new BrandsAdapter on every bind, and wires
     * View All to the brands screen.
     */
    private fun setBrands(holder: MyViewHolder, data: MutableList<DashBoard.Data.Dashboard.Data>) {
        holder.layoutBrandHomeBinding?.brandRV?.layoutManager =
            GridLayoutManager(context, 3)
        holder.layoutBrandHomeBinding?.brandRV?.adapter = BrandsAdapter(context,data)
        // Recycled holders keep their decorations, so adding one on each bind would stack spacing;
        // the count check adds it only once.
        holder.layoutBrandHomeBinding?.brandRV?.takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(
            ItemDecorationProduct(
                20,
                3
            )
        )
        // Only reached from the BRANDS branch, where this binding is the one the holder was built
        // with.
        holder.layoutBrandHomeBinding!!.viewAllTV.text = labelManager.getValueForKey("buyerapp_view_all",DataHolder.instance!!.getStore(context).getString("lang_code"))
        // Opens BrandsActivity only when the host's isLocation() returns true. Casting context
        // throws ClassCastException if the list is not hosted in a BaseActivity.
        holder.layoutBrandHomeBinding?.viewAllTV?.setOnClickListener {
            if ((context as BaseActivity).isLocation()) {
                context.startActivity(
                    Intent(
                        context,
                        BrandsActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Sets up a 3-column grid with the once-only decoration and a View All label that opens
     * CategoryActivity under the same isLocation check.
     */
    private fun setEssentialCategories(holder: MyViewHolder, data: MutableList<DashBoard.Data.Dashboard.Data>) {
        holder.layoutProductHomeBindings?.productsRV?.layoutManager =
            GridLayoutManager(context, 3)
        holder.layoutProductHomeBindings!!.viewAllTV.text = labelManager.getValueForKey("buyerapp_view_all",DataHolder.instance!!.getStore(context).getString("lang_code"))
        holder.layoutProductHomeBindings?.productsRV?.takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(
            ItemDecorationProduct(
                20,
                3
            )
        )
        holder.layoutProductHomeBindings?.viewAllTV?.setOnClickListener {
            if ((context as BaseActivity).isLocation()) {
                context.startActivity(
                    Intent(
                        context,
                        CategoryActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Lays categories out in a 2-column grid backed by a new CategoriesAdapter and sends View All
     * to CategoryActivity under the isLocation check.
     */
    private fun setCategories(holder: MyViewHolder, data: MutableList<DashBoard.Data.Dashboard.Data>) {
        holder.layoutCategoriesHomeBindings?.catsRV?.layoutManager =
            GridLayoutManager(context, 2)
        holder.layoutCategoriesHomeBindings!!.viewAllTV.text = labelManager.getValueForKey("buyerapp_view_all",DataHolder.instance!!.getStore(context).getString("lang_code"))
        holder.layoutCategoriesHomeBindings?.catsRV?.adapter = CategoriesAdapter(context,data)
        holder.layoutCategoriesHomeBindings!!.viewAllTV.setOnClickListener {
            if ((context as BaseActivity).isLocation()) {
                context.startActivity(
                    Intent(
                        context,
                        CategoryActivity::class.java
                    )
                )
            }
        }
        // setOnClickListener keeps only the last listener given, so this one is the listener in
        // effect.
        holder.layoutCategoriesHomeBindings!!.viewAllTV.setOnClickListener {
            if ((context as BaseActivity).isLocation()) {
                context.startActivity(
                    Intent(
                        context,
                        CategoryActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Gives the coupon list a horizontal linear layout and adds its decoration once per
     * RecyclerView.
     */
    private fun setCoupons(holder: MyViewHolder, data: MutableList<DashBoard.Data.Dashboard.Data>) {
        holder.layoutCouponHomeBindings?.couponsRV?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.layoutCouponHomeBindings?.couponsRV?.takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(
            ItemDecorationProduct(
                20,
                2
            )
        )
    }

    /**
     * Banners come only from the first item's home_Page_After_First_Layout. An empty data list
     * makes data[0] throw, which is caught and printed, so no adapter is set and adapterForBanners
     * stays null.
     */
    private fun addSlider(holder: MyViewHolder, data: MutableList<DashBoard.Data.Dashboard.Data>) {
        try {
            println(data.toString())
            // With no banners the slider is hidden, but setup still continues below.
            if (data[0].home_Page_After_First_Layout.banners.isEmpty()) {
                holder.layoutBannerBinding?.slider.let { it?.setVisibility(View.GONE) }
            }
            holder.layoutBannerBinding?.slider.let { it?.setInfiniteAdapterEnabled(false) }
            // Keeps every other page alive offscreen; for example, 4 banners give a limit of 3.
            holder.layoutBannerBinding?.slider.let {
                it?.setOffscreenPageLimit(
                    (data[0].home_Page_After_First_Layout.banners.size - 1)
                )
            }
            slideList = arrayListOf()
            // Each banner becomes one slide carrying just its image URL, with the other two
            // SliderData fields left empty.
            data[0].home_Page_After_First_Layout.banners?.forEach {
                val sliderData = SliderData(
                    "", it.banner_image_url, ""
                )
                slideList.add(sliderData)
            }
            // No records go with the slides, as banner clicks are not handled in the home list.
            adapterForBanners = SliderAdapterForBanners(context, slideList, this, arrayListOf())
            holder.layoutBannerBinding?.slider?.setSliderAdapter(adapterForBanners!!, false)
            // The next call sets the direction again, so back-and-forth is the one in effect.
            holder.layoutBannerBinding?.slider?.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT)
            holder.layoutBannerBinding?.slider?.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH)
            holder.layoutBannerBinding?.slider?.setScrollTimeInSec(3)
            holder.layoutBannerBinding?.slider?.setAutoCycle(true)
            holder.layoutBannerBinding?.slider?.startAutoCycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Required by BannerClickInterface; addSlider registers this adapter as the banner slider's
     * listener.
     */
    override fun bannerClick(type: DashBoard.Data.Collection.Record) {
        // Banner clicks are not handled in the home list.
    }


}
