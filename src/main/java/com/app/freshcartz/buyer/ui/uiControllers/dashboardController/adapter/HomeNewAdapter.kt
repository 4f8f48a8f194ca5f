/*
 * Builds the buyer home dashboard as a vertical list in which each row is one collection sent by
 * the server, shown as banners, brands, categories, stores, products or testimonials.
 * getItemViewType maps a collection to a view type. onCreateViewHolder inflates the matching
 * data-binding layout into a MyViewHolder that fills exactly one binding field. onBindViewHolder
 * sets the row heading and passes the collection's records to a set helper, which builds a nested
 * adapter or slider and wires the "view all" link. Every activity launch uses the Context captured
 * in onCreateViewHolder, so that method must run before any helper or click handler.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.LayoutBannerHomeBinding
import com.app.freshcartz.buyer.databinding.LayoutBannerNewBinding
import com.app.freshcartz.buyer.databinding.LayoutBrandHomeNewBinding
import com.app.freshcartz.buyer.databinding.LayoutNewCategoriesHomeBinding
import com.app.freshcartz.buyer.databinding.LayoutProductHomeNewBinding
import com.app.freshcartz.buyer.databinding.LayoutTestmonialHomeBinding
import com.app.freshcartz.buyer.databinding.LayoutTopStoresNewBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.BannerClickInterface
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.interfaces.OptionChangeListner
import com.app.freshcartz.buyer.ui.uiControllers.brandsController.BrandsActivity
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.CategoryActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.TestomonialActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.fragments.NewHomeFragment
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductsActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.ShopDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.ShopListingActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.ItemDecorationProduct

 /**
  * One row per dashboard collection, with the row's view type taken from collection_type, except
  * slider banners, which use their layout id as the view type.
  * The adapter also acts as the listener for its child adapters: cart quantity changes go on to
  * cartListner, and banner clicks and impressions go on to bannerClickInterface.
  */
 class HomeNewAdapter(

    var ctx: NewHomeFragment,
    private val dataList: List<DashBoard.Data.Collection>,
    var labelManager: LabelManager, val cartListner: CartListner,
    val bannerClickInterface: BannerClickInterface
) :
    RecyclerView.Adapter<HomeNewAdapter.MyViewHolder>(), BannerClickInterface, CartListner,
    OptionChangeListner {

    /**
     * Set from the parent's context on each onCreateViewHolder call, and read by every helper,
     * click handler and bannerClick. Reading it before the first holder is created throws
     * UninitializedPropertyAccessException. Several handlers cast it to BaseActivity, so the
     * RecyclerView has to live inside such an activity, or those casts throw ClassCastException.
     */
    lateinit var context: Context
    /**
     * Shared list that addSlider and setTestiminialSlider each replace with a new ArrayList before
     * filling it. Because of this, the list already given to one slider adapter is not cleared
     * when another row binds later.
     */
    var slideList = ArrayList<SliderData>()
    /**
     * Returns collection_type for each row, except a type-5 collection whose
     * collection_layout_type converts to 12, which returns R.layout.layout_banner_home instead.
     * Example: type 5 with layout type 12 gives the layout id, type 5 with layout type 3 gives 5,
     * and type 7 gives 7.
     */
    override fun getItemViewType(position: Int): Int {

        // Slider banners get their own view type, because onCreateViewHolder receives only the
        // view type and not the position.
        if (dataList[position].collection_type == 5) {
            if (dataList[position].collection_layout_type.toInt() == 12) return R.layout.layout_banner_home

        }
        // A value that matches no Constants entry is still returned here. onCreateViewHolder gives
        // it the testimonial layout, and onBindViewHolder has no branch for it.
        return dataList[position].collection_type

    }


    /**
     * Each branch passes its binding to the MyViewHolder constructor for that binding type, so
     * exactly one binding field is set on the new holder. onBindViewHolder and the set helpers
     * rely on this when they use safe calls on the other fields.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        // Refreshed on every call, before any branch uses it to get a LayoutInflater.
        context = parent.context

        return when (viewType) {
            Constants.TYPE_NEW_BANNER, R.layout.layout_banner_home -> {

                // A layout type of 12 arrives with its own view type and gets the auto-cycling
                // slider, and any other value gets the small-banner list. onBindViewHolder repeats
                // the same test on the item itself.
                if (viewType == R.layout.layout_banner_home) {
                    MyViewHolder(
                        DataBindingUtil.inflate<LayoutBannerHomeBinding>(
                            LayoutInflater.from(context),
                            R.layout.layout_banner_home,
                            parent,
                            false
                        )
                    )

                } else {
                    MyViewHolder(
                        DataBindingUtil.inflate<LayoutBannerNewBinding>(
                            LayoutInflater.from(context),
                            R.layout.layout_banner_new,
                            parent,
                            false
                        )
                    )
                }

            }

            Constants.TYPE_NEW_BRAND -> {
                MyViewHolder(
                    DataBindingUtil.inflate<LayoutBrandHomeNewBinding>(
                        LayoutInflater.from(context),
                        R.layout.layout_brand_home_new,
                        parent,
                        false
                    )
                )
            }

            Constants.TYPE_NEW_CATEGORY -> {
                MyViewHolder(
                    DataBindingUtil.inflate<LayoutNewCategoriesHomeBinding>(
                        LayoutInflater.from(context),
                        R.layout.layout_new_categories_home,
                        parent,
                        false
                    )
                )
            }

            Constants.TYPE_NEW_SHOP -> {
                MyViewHolder(
                    DataBindingUtil.inflate<LayoutTopStoresNewBinding>(
                        LayoutInflater.from(context),
                        R.layout.layout_top_stores_new,
                        parent,
                        false
                    )
                )
            }

            Constants.TYPE_NEW_PRODUCT -> {
                MyViewHolder(
                    DataBindingUtil.inflate<LayoutProductHomeNewBinding>(
                        LayoutInflater.from(context),
                        R.layout.layout_product_home_new,
                        parent,
                        false
                    )
                )
            }

            Constants.TYPE_TESTIMONIAL -> {
                MyViewHolder(
                    DataBindingUtil.inflate<LayoutTestmonialHomeBinding>(
                        LayoutInflater.from(context),
                        R.layout.layout_testmonial_home,
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Unknown view types fall back to the testimonial layout. The row is created, but
                // onBindViewHolder has no matching branch, so it never fills in the heading or the
                // slider.
                return MyViewHolder(
                    DataBindingUtil.inflate<LayoutTestmonialHomeBinding>(
                        LayoutInflater.from(context),
                        R.layout.layout_testmonial_home,
                        parent,
                        false
                    )
                )
            }
        }


    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Dispatches on holder.itemViewType rather than re-deriving the type from the item, so the
     * branch always matches the binding created for that holder. When a recycled holder is rebound
     * here, each helper installs a new nested adapter instead of updating the old one.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val item = dataList[position]

        when (holder.itemViewType) {

            Constants.TYPE_NEW_BANNER, R.layout.layout_banner_home -> {

                // This must match the view type test in onCreateViewHolder, because only the
                // binding chosen there is non-null on this holder.
                if (item.collection_layout_type.toInt() == 12) {
                    holder.layoutBannerBinding?.headingTV?.text = item.collection_name

                    addSlider(holder, item.records)
                } else {
                    holder.bannerNewBindings?.headingTV?.text = item.collection_name
                    setSmallBanner(holder, item.records)

                }

            }
            Constants.TYPE_NEW_BRAND -> {
                holder.layoutBrandHomeBinding?.headingTV?.text = item.collection_name

                // With null or empty records, setBrands is skipped, so only the heading is written
                // for this row.
                if (!item.records.isNullOrEmpty()) {
                    setBrands(holder, item.records)

                }


            }
            Constants.TYPE_NEW_CATEGORY -> {
                holder.layoutCategoriesHomeBindings?.headingTV?.text = item.collection_name
                setCategories(holder, item.records)

            }
            Constants.TYPE_NEW_PRODUCT -> {
                holder.layoutProductHomeBindings?.headingTV?.text = item.collection_name
                setProducts(holder, item.records)
            }
            Constants.TYPE_NEW_SHOP -> {
                holder.layoutTopStoresNewBindings?.headingTV?.text = item.collection_name
                setStores(holder, item.records)
            }
            Constants.TYPE_TESTIMONIAL -> {
                holder.layoutTestmonialHomeBindings?.headingTV?.text = item.collection_name
                // Infinite paging is turned off before setTestiminialSlider installs the adapter,
                // in the same way addSlider does for the banner slider.
                holder.layoutTestmonialHomeBindings?.slider?.setInfiniteAdapterEnabled(false)
                setTestiminialSlider(holder, item.records, item.collection_name)
            }
        }

    }

    /**
     * Copies each record's testimonial_user_name, user_image and testimonial_text into a
     * SliderData, in record order. It installs a SliderNewAdapterTestomonial only when at least
     * one record exists, then sets a 3-second scroll time and starts auto-cycling. Any exception
     * thrown during setup is caught and printed, so the row can end up partly configured without
     * stopping the rest of the list from binding.
     */
    private fun setTestiminialSlider(
        holder: MyViewHolder,
        data: List<DashBoard.Data.Collection.Record>,
        collectionName: String
    ) {
        try {
            System.out.println(data.toString())
            slideList = ArrayList()
            for (i in data)
            {
                slideList.add(SliderData(i.testimonial_user_name,i.user_image,i.testimonial_text))
            }

            if (slideList.isNotEmpty()) {
                val testomonial = SliderNewAdapterTestomonial(slideList)
                // Skipped when there are no records, so a recycled holder keeps whatever adapter
                // an earlier binding gave it.
                holder.layoutTestmonialHomeBindings?.slider?.setSliderAdapter(testomonial, false)
            }

            holder.layoutBannerBinding?.slider?.setAutoCycleDirection(2)
            holder.layoutTestmonialHomeBindings?.slider?.setAutoCycleDirection(0)
            holder.layoutTestmonialHomeBindings?.slider?.setScrollTimeInSec(3)
            holder.layoutTestmonialHomeBindings?.slider?.setAutoCycle(true)
            holder.layoutTestmonialHomeBindings?.slider?.startAutoCycle()
            // The collection name is passed as the "name" extra. The Intent is built with context
            // but started through the fragment ctx.
            holder.layoutTestmonialHomeBindings?.viewAllTV?.setOnClickListener {


                ctx.startActivity(
                    Intent(
                        context,
                        TestomonialActivity::class.java
                    ).putExtra("name", collectionName)
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Lays brands out in a three-column grid and creates a new BrandsNewAdapter on every bind. It
     * also sets the "view all" label for the lang_code saved in the DataHolder store.
     */
    private fun setBrands(
        holder: MyViewHolder,
        data: List<DashBoard.Data.Collection.Record>
    ) {
        holder.layoutBrandHomeBinding?.brandRV?.layoutManager =
            GridLayoutManager(context, 3)

        holder.layoutBrandHomeBinding?.brandRV?.adapter =
            BrandsNewAdapter(context, data)

        // Item decorations accumulate on a RecyclerView across rebinds, so this count check stops
        // a rebound holder from stacking another ItemDecorationProduct on top of the first.
        if (holder.layoutBrandHomeBinding?.brandRV?.itemDecorationCount == 0)
        holder.layoutBrandHomeBinding?.brandRV?.addItemDecoration(
            ItemDecorationProduct(
                20,
                3
            )
        )
        // getInstance() is asserted non-null with !!, so a null DataHolder instance throws
        // NullPointerException here. The label is looked up by key together with the stored
        // language code.
        holder.layoutBrandHomeBinding?.viewAllTV?.text =
            labelManager.getValueForKey(
                "buyerapp_view_all",
                DataHolder.getInstance()!!.getStore(context).getString("lang_code"))
        holder.layoutBrandHomeBinding?.viewAllTV?.setOnClickListener {
            // Navigation happens only when isLocation() returns true. Otherwise the tap does
            // nothing.
            if ((context as BaseActivity).isLocation()) {
                context.startActivity(Intent(context, BrandsActivity::class.java))
            }
        }
    }

    /**
     * Sets the localized "view all" label, installs a new ProductsNewAdapter that receives this
     * adapter in two argument slots, and wires "view all" to CategoryActivity. Through the
     * CartListner overrides below, quantity changes made in the nested list reach cartListner.
     */
    private fun setProducts(
        holder: MyViewHolder,
        data: List<DashBoard.Data.Collection.Record>
    ) {
        // The !! after the safe call throws if the holder has no product binding. The view-type
        // dispatch in onBindViewHolder only sends product holders here.
        holder.layoutProductHomeBindings?.viewAllTV!!.text =
            labelManager.getValueForKey(
                "buyerapp_view_all",
                DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )

        holder.layoutProductHomeBindings?.productRV?.adapter =
            ProductsNewAdapter(
                context,
                data,
                this,
                labelManager,
                this
            )
        holder.layoutProductHomeBindings?.viewAllTV
            ?.setOnClickListener {
                // The product row's "view all" opens the same CategoryActivity as the category
                // row, and is gated by the same isLocation() check.
                if ((context as BaseActivity).isLocation()) {
                    context.startActivity(Intent(context, CategoryActivity::class.java))
                }
            }
    }

    /**
     * Shows categories in a four-column grid with a new CategoriesNewAdapter. Its "view all" opens
     * CategoryActivity once isLocation() passes.
     */
    private fun setCategories(
        holder: MyViewHolder,
        data: List<DashBoard.Data.Collection.Record>
    ) {
        holder.layoutCategoriesHomeBindings?.catsRV?.layoutManager =
            GridLayoutManager(context, 4)

        holder.layoutCategoriesHomeBindings?.viewAllTV!!.text =
            labelManager.getValueForKey(
                "buyerapp_view_all",
                DataHolder.getInstance()!!.getStore(context).getString("lang_code")
            )

        holder.layoutCategoriesHomeBindings?.catsRV?.adapter =
            CategoriesNewAdapter(context, data)

        holder.layoutCategoriesHomeBindings?.viewAllTV!!.setOnClickListener {
            if ((context as BaseActivity).isLocation()) {
                context.startActivity(
                    Intent(
                        context,
                        CategoryActivity::class.java
                    )
                )
            }
        }


        holder.layoutCategoriesHomeBindings?.viewAllTV!!.setOnClickListener {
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
     * Lists stores in one horizontal row using a new StoresNewAdapter on each bind. The "view all"
     * link opens ShopListingActivity with the saved location passed as extras.
     */
    private fun setStores(
        holder: MyViewHolder,
        data: List<DashBoard.Data.Collection.Record>
    ) {
        holder.layoutTopStoresNewBindings?.storesRV?.layoutManager =
            LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        holder.layoutTopStoresNewBindings?.storesRV?.adapter = StoresNewAdapter(context, data)

        holder.layoutTopStoresNewBindings?.viewAllTV?.setOnClickListener {

            // The four location values are read from the DataHolder store when the tap happens,
            // not at bind time. The listing therefore gets whatever location is saved at that
            // moment, and each value is sent as a string extra.
            ctx.startActivity(
                Intent(context, ShopListingActivity::class.java)
                    .putExtra(
                        "lat",
                        DataHolder.getInstance()!!.getStore(context)
                            .getString("location_laitude")
                    )
                    .putExtra(
                        "lng",
                        DataHolder.getInstance()!!.getStore(context)
                            .getString("location_longitude")
                    )
                    .putExtra(
                        "address",
                        DataHolder.getInstance()!!.getStore(context)
                            .getString("location_address")
                    )
                    .putExtra(
                        "radius",
                        DataHolder.getInstance()!!.getStore(context)
                            .getString("location_radius")
                    )


            )

        }

    }


    /**
     * Each bind builds a new BannerSmallAdapter over the records and passes this adapter along, as
     * addSlider does for its slider adapter.
     */
    private fun setSmallBanner(
        holder: MyViewHolder,
        data: List<DashBoard.Data.Collection.Record>
    ) {
        holder.bannerNewBindings?.bannerRV?.adapter = BannerSmallAdapter(
            context,
            data,
            this
        )


    }

    /**
     * Hides the slider when there are no records and shows it otherwise. Each record's
     * banner_image_url is copied into a SliderData with empty name and text. It then installs a
     * SliderAdapterForBanners that gets both the SliderData list and the original records, in the
     * same order, and starts auto-cycling with a 3-second scroll time.
     */
    private fun addSlider(
        holder: MyViewHolder,
        data: ArrayList<DashBoard.Data.Collection.Record>
    ) {
        try {
            System.out.println(data.toString())
            if (data.isEmpty())
                holder.layoutBannerBinding?.slider?.visibility =
                    View.GONE
            else
                holder.layoutBannerBinding?.slider?.visibility =
                    View.VISIBLE
            holder.layoutBannerBinding?.slider?.setInfiniteAdapterEnabled(false)
            // The offscreen page limit is set to one less than the record count, so 4 banners give
            // a limit of 3.
            holder.layoutBannerBinding?.slider?.setOffscreenPageLimit(data.size - 1)



            slideList = ArrayList()

            for (i in data) {
                slideList.add(
                    SliderData(
                        "", (i.banner_image_url), ""
                    )
                )
            }

            // The slide at index i and data[i] describe the same record, because slideList is
            // filled by walking data in order.
            val banners = SliderAdapterForBanners(
                context, slideList,
                this, data
            )
            holder.layoutBannerBinding?.slider?.setSliderAdapter(banners, false)
            holder.layoutBannerBinding?.slider?.setAutoCycleDirection(0)
            holder.layoutBannerBinding?.slider?.setAutoCycleDirection(2)
            holder.layoutBannerBinding?.slider?.setScrollTimeInSec(3)
            holder.layoutBannerBinding?.slider?.setAutoCycle(true)
            holder.layoutBannerBinding?.slider?.startAutoCycle()
        } catch (e: Exception) {
            // An exception anywhere in the block is printed and swallowed, so the row keeps
            // whatever slider state was reached before it.
            e.printStackTrace()
        }

    }

    /**
     * Reports the click to bannerClickInterface before any navigation, so tracking runs for every
     * banner_url_type, including types that lead nowhere. Shop, category, product and brand types
     * start the matching screen with banner_record_id as the key extra.
     */
    override fun bannerClick(banner: DashBoard.Data.Collection.Record) {

        bannerClickInterface.bannerTrackClick(banner)
        when (banner.banner_url_type) {
            Constants.URL_TYPE_EXTERNAL -> {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(banner.banner_url))
                // resolveActivity returns null when no installed app can handle the parsed URL.
                // Without this check, startActivity would throw ActivityNotFoundException.
                if (browserIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(browserIntent)
                }
            }
            Constants.URL_TYPE_SHOP -> {
                context.startActivity(
                    Intent(
                        context,
                        ShopDetailActivity::class.java
                    )
                        .putExtra("shopId", banner.banner_record_id)
                        .putExtra("shopName", "")
                        .putExtra("isNavigateToContact", false)
                        .putExtra("isNavigateToReviews", false)
                )


            }
            // Category and brand banners both open ProductsActivity. They differ only in which of
            // catId and brandId carries the record id, and the other is sent as an empty string.
            Constants.URL_TYPE_CATEGORY -> {
                context.startActivity(
                    Intent(context, ProductsActivity::class.java)
                        .putExtra("catId", banner.banner_record_id)
                        .putExtra("brandId", "")
                        .putExtra("brandName", "")
                )

            }
            Constants.URL_TYPE_PRODUCT -> {
                context.startActivity(
                    Intent(
                        context,
                        ProductDetailActivity::class.java
                    ).putExtra("productId", banner.banner_record_id)
                )
            }
            Constants.URL_TYPE_BRAND -> {

                // This branch converts the brand id with toString() before sending it, while the
                // category branch passes banner_record_id as it is.
                context.startActivity(
                    Intent(context, ProductsActivity::class.java)
                        .putExtra("catId", "")
                        .putExtra("brandId", banner.banner_record_id.toString())
                        .putExtra("brandName", "")
                )


            }
            // These types are matched but do nothing beyond the tracking call above. Any value not
            // listed also falls through without action.
            Constants.URL_TYPE_COLLECTION, Constants.URL_TYPE_CONTACT_US, Constants.URL_TYPE_SIGN_IN,
            Constants.URL_TYPE_REGISTER, Constants.URL_TYPE_CMS -> {
            }

        }

    }

    /**
     * Passes the arguments unchanged to cartListner, which is how cart changes in the nested
     * product adapters reach the fragment.
     */
    override fun addToCart(productId: String, qty: String, position: Int?) {
        cartListner.addToCart(productId, qty, position)
    }

    /**
     * This and the other = Unit overrides below accept the callback and do nothing, so those
     * events from nested adapters stop here.
     */
    override fun onAddToWhilst(productId1: Int, productId: String, productKey: String) = Unit
    override fun onQtyUpdate(productId: String, qty: String, position: Int?) {

        cartListner.onQtyUpdate(productId, qty, position)

    }

    override fun onRemoveFromCart(productId1: Int, productId: String) = Unit
    override fun onOptionChange(pos: Int, optionId: String) = Unit

    /**
     * Runs the interface's default implementation first, then forwards the same record to
     * bannerClickInterface.
     */
    override fun bannerImpressionClick(type: DashBoard.Data.Collection.Record) {
        super.bannerImpressionClick(type)
        bannerClickInterface.bannerImpressionClick(type)
    }

    /**
     * One holder type serves every row. Each secondary constructor stores its binding in the
     * matching field and leaves the other six null, which is why callers reach bindings through
     * safe calls.
     */
    class MyViewHolder :
        RecyclerView.ViewHolder {


        var layoutBannerBinding: LayoutBannerHomeBinding? = null
        var layoutBrandHomeBinding: LayoutBrandHomeNewBinding? = null
        var layoutProductHomeBindings: LayoutProductHomeNewBinding? = null
        var layoutCategoriesHomeBindings: LayoutNewCategoriesHomeBinding? = null
        var layoutTopStoresNewBindings: LayoutTopStoresNewBinding? = null
        var bannerNewBindings: LayoutBannerNewBinding? = null
        var layoutTestmonialHomeBindings: LayoutTestmonialHomeBinding? = null


        /**
         * The binding constructors delegate here with their root view. Called directly, it gives a
         * holder whose binding fields are all null.
         */
        constructor(itemView: View) : super(itemView)

        constructor(layoutSliderBinding: LayoutBannerHomeBinding) : this(layoutSliderBinding.root) {
            this.layoutBannerBinding = layoutSliderBinding
        }

        constructor(layoutBrandBinding: LayoutBrandHomeNewBinding) : this(layoutBrandBinding.root) {
            this.layoutBrandHomeBinding = layoutBrandBinding
        }

        constructor(layoutCategoriesHomeBinding: LayoutNewCategoriesHomeBinding) : this(
            layoutCategoriesHomeBinding.root
        ) {
            this.layoutCategoriesHomeBindings = layoutCategoriesHomeBinding
        }

        constructor(layoutTopStoresNewBinding: LayoutTopStoresNewBinding) : this(
            layoutTopStoresNewBinding.root
        ) {
            this.layoutTopStoresNewBindings = layoutTopStoresNewBinding
        }

        constructor(layoutProductHomeBinding: LayoutProductHomeNewBinding) : this(
            layoutProductHomeBinding.root
        ) {
            this.layoutProductHomeBindings = layoutProductHomeBinding
        }

        constructor(layoutTestmonialHomeBinding: LayoutTestmonialHomeBinding) : this(
            layoutTestmonialHomeBinding.root
        ) {
            this.layoutTestmonialHomeBindings = layoutTestmonialHomeBinding
        }
        constructor(bannerNewBinding: LayoutBannerNewBinding) : this(bannerNewBinding.root) {
            this.bannerNewBindings = bannerNewBinding
        }


    }

}
