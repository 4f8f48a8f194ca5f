/*
 * Shows one category's products in a two-column grid, paged by scrolling and narrowed by filters
 * returned from FilterActivity. Every load goes through fetchProducts, which sends the current
 * PAGE with the stored location, price range, sort, brand and category lists to ProductsViewModel.
 * The category observer clears prodList on page 1 and otherwise appends. The adapter reports cart,
 * favourite and option events back through the listener interfaces: addToCart and onQtyUpdate
 * record position and qty, and the add-to-cart observer later writes qty into that row and
 * refreshes the host activity's cart bar.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController

import android.app.Activity.RESULT_CANCELED
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.interfaces.OptionChangeListner
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.AddToCartIteam
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.adapters.CategoryProductAdapter
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.filter.FilterActivity
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.ProductsItem
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.ResponseCategoryProducts
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.OptionPrice
import com.app.freshcartz.buyer.ui.uiControllers.productsController.repository.ProductRepository
import com.app.freshcartz.buyer.ui.uiControllers.productsController.viewModel.ProductsViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.json.JSONArray
import retrofit2.Response

/**
 * These file-level keys hold the same strings as the companion's constants, so arguments written
 * by newInstance are read back under "id_" and "cat_id".
 */
private const val ARG_PARAM1 = "id_"
private const val CATEGORY_ID = "cat_id"

class CategoryProductFragment : Fragment(), CartListner, FavoriteListner, OptionChangeListner {
    /**
     * Category id from the first argument; sent with every product request and handed to
     * FilterActivity as CategoryId.
     */
    private var param1: String = ""
    /**
     * Second argument, sent as the first value of fetchCategoryProducts.
     */
    private var parentId: String = ""
    private lateinit var viewLocal: View
    private lateinit var model: ProductsViewModel
    private var prodList: ArrayList<ProductsItem> = ArrayList()
    /**
     * Brand and category ids sent with each product request; replaced from the filter result and
     * emptied when filters are cleared.
     */
    private val brandArray: MutableList<String> = ArrayList()
    private val catArray: MutableList<String> = ArrayList()
    private var BrandCatId: String = ""
    private var address: String = ""
    private var lat: String = ""
    private var lng: String = ""
    /**
     * Total product count from the last successful response; paging stops once the grid holds this
     * many items.
     */
    private var total_record: Int = 0
    /**
     * Pagination gate: the scroll listener clears it when it requests a page, and the observer
     * sets it again only when a page brings products.
     */
    private var loading: Boolean = true
    private var PAGE: Int = 1
    private var adpter: CategoryProductAdapter?=null
    /**
     * Row and quantity of the latest cart change, kept until the add-to-cart response arrives and
     * writes qty into that row.
     */
    private var position: Int = -1
    private var qty: Int = 0
    private var priceMin: String = ""
    private var priceMax: String = ""
    private var shortType: String = ""
    /**
     * Whether the filter screen reported active filters; keeps the filter button and filter notice
     * visible even when nothing matches.
     */
    private var filterApply: Boolean = false
    private lateinit var brandArrayList: ArrayList<String>
    private lateinit var arrayListCat: ArrayList<String>
    private lateinit var base: BaseActivity

    private var recyclerview_cat_product: RecyclerView?=null
    private var lay_nodata: RelativeLayout?=null
    private var fab_btn: FloatingActionButton?=null
    private var filterView: TextView?=null
    private var layoutmanager: LinearLayoutManager?=null
    private var swipe_cat_product: SwipeRefreshLayout?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument makes toString() yield the text "null" rather than an empty string.
        param1 = arguments?.getString(ARG_PARAM1).toString()
        parentId = arguments?.getString(ARG_CAT_ID).toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewLocal = layoutInflater.inflate(R.layout.fragment_category_product, container, false)
        model = ViewModelProvider(this).get(ProductsViewModel::class.java)
        PAGE = 1
        base = activity as BaseActivity
        recyclerview_cat_product=viewLocal.findViewById(R.id.recyclerview_cat_product)
        lay_nodata=viewLocal.findViewById(R.id.lay_nodata)
        fab_btn=viewLocal.findViewById(R.id.fab_btn)
        filterView=viewLocal.findViewById(R.id.txt_error)
        swipe_cat_product=viewLocal.findViewById(R.id.swipe_cat_product)
        // The location is read once per view creation and reused for every page and refresh.
        address = DataHolder.getInstance()!!.getStore(requireActivity()).getString("location_address").toString()
        lat = DataHolder.getInstance()!!.getStore(requireActivity()).getString("location_laitude").toString()
        lng = DataHolder.getInstance()!!.getStore(requireActivity()).getString("location_longitude").toString()
        val observer = Observer<ResponseCategoryProducts> {
            swipe_cat_product!!.setRefreshing(false)
            if(it.status==Constants.SUCCESS) {
                (activity as BaseActivity).hideProgress()
                // total_records must be present and numeric; it sets the bound the scroll listener
                // checks.
                total_record=it.total_records!!.toInt()
                // Page 1 means a first load, a refresh or a new filter, so the old rows are
                // dropped.
                if (PAGE == 1) {
                    setLabels()
                    prodList.clear()
                }
                val category=it.data!!
                // loading is set again only for a non-empty page; e.g. if page 3 returns no
                // products, scrolling requests nothing further.
                if (category.products.isNotEmpty())
                    loading = true
                prodList.addAll(category.products)
                // With nothing to show, the no-data view replaces the list; the filter button
                // stays only when filters are applied, so they can still be changed.
                if (prodList.size == 0) {
                    swipe_cat_product?.setVisibility(View.GONE)
                    lay_nodata!!.visibility = View.VISIBLE
                    if (filterApply) {
                        fab_btn!!.visibility = View.VISIBLE
                        filterView!!.visibility = View.VISIBLE
                    } else {
                        fab_btn!!.visibility = View.GONE
                        filterView!!.visibility = View.GONE
                    }
                    setLabels()
                } else {
                    recyclerview_cat_product!!.visibility = View.VISIBLE
                    swipe_cat_product?.setVisibility(View.VISIBLE)
                    lay_nodata!!.visibility = View.GONE
                    fab_btn!!.visibility = View.VISIBLE
                    // Creates the adapter on the first non-empty load; afterwards it only
                    // refreshes, as the adapter was given prodList itself.
                    setProductsAdapter(prodList)
                }
                // The filter notice follows filterApply whichever branch ran.
                if (filterApply)
                    filterView!!.visibility = View.VISIBLE
                else
                    filterView!!.visibility = View.GONE
            }else if(it.status==Constants.LOGIN_AGAIN)
            {
                Utility.showToast(activity,it.msg)
                Utils.startLoginActivity(activity)
            }else if(it.status==Constants.SITE_UNDER_MAINTAINCE){
                Utils.showSiteUnderMaintainceActivity(activity)
            }
            else {
                (activity as BaseActivity).hideProgress()
                (activity as BaseActivity).showToast(it.msg!!)
            }
        }

        // These observers use the view lifecycle owner, so they stay active only for as long as
        // the view does.
        model.onProductAdded()!!.observe(viewLifecycleOwner,
                Observer<AddToCartIteam> {
                    (activity as BaseActivity).hideProgress()
                    // On success the temp cart token and global cart count and total are stored,
                    // then the recorded qty is written into the recorded row and the cart bar is
                    // updated.
                    if(it.status==Constants.SUCCESS) {
                        (activity as BaseActivity).vibrate()
                        // The returned token is saved so later addToCart and updateQty calls send
                        // the same token.
                        PrefStore(activity as Context).saveCartTempToken(it.data.tempCartUserId)

                        DataHolder.getInstance()!!.cartCount = it.data.cart_total_items
                        DataHolder.getInstance()!!.cartTotal = it.data.cart_net_amount

                        // position and qty were set by addToCart or onQtyUpdate just before the
                        // request.
                        prodList[position].cartItemQty=qty.toString()
                        adpter?.notifyDataSetChanged()
                        updateCart()
                        (activity as BaseActivity).showToast(it.msg)
                    }else if(it.status==Constants.LOGIN_AGAIN)
                    {
                        Utility.showToast(activity,it.msg)
                        Utils.startLoginActivity(activity)
                    }else if(it.status==Constants.SITE_UNDER_MAINTAINCE){
                        Utils.showSiteUnderMaintainceActivity(activity)
                    }
                    else {
                        (activity as BaseActivity).showToast(it.msg)
                    }
                })

        // The first page is requested before the observers below are attached; LiveData hands its
        // latest value to an observer once it becomes active.
        fetchProducts()
        setScrollListener()
        setSwipeListner()

        model.onCategory()?.observe(viewLifecycleOwner, observer)
        // An error stops the refresh spinner and the progress indicator.
        model.onError()!!.observe(viewLifecycleOwner, Observer<OnError> {
            swipe_cat_product?.setRefreshing(false)
            (activity as BaseActivity).hideProgress()

        })

        // Opens the filter screen for this category; request code 100 is the one onActivityResult
        // accepts.
        fab_btn!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(activity, FilterActivity::class.java)
            intent.putExtra("Type", "Category")
            intent.putExtra("CategoryId", param1)
            intent.putExtra("keyword", "")
            intent.putExtra("BrandId", "")
            startActivityForResult(intent, 100)
        })
        return viewLocal
    }

    /**
     * Fills the no-data texts with labels in the current language and keeps the description
     * hidden.
     */
    private fun setLabels() {
        requireView().findViewById<TextViewBold>(R.id.txt_no_data).text=(requireActivity() as BaseActivity).labelManager.getValueForKey("buyerapp_no_product_found",(requireActivity() as BaseActivity).getLanguageCode())
        requireView().findViewById<TextViewBold>(R.id.txt_description).text=(requireActivity() as BaseActivity).labelManager.getValueForKey("buyerapp_error_msg_detail",(requireActivity() as BaseActivity).getLanguageCode())
        requireView().findViewById<TextViewBold>(R.id.txt_description).visibility=View.GONE
    }

    /**
     * A null position is taken as row 0; position and qty are stored even when no request is sent.
     */
    override fun addToCart(productId: String, qty: String, position: Int?) {
        this.position = position ?: 0
        this.qty = qty.toInt()
        if ((activity as BaseActivity).isNetworkAvailable() && productId.isNotEmpty()) {
            // Sends an empty option list and the stored temp cart token, which must exist because
            // of the !! on it.
            model.addToCart(productId, qty,JSONArray("[]"),PrefStore(requireActivity()).getCartTempToken()!!)
        }
    }

    /**
     * Same bookkeeping as addToCart, but sends a quantity update with an empty map of extra
     * values.
     */
    override fun onQtyUpdate(productId: String, qty: String, position: Int?) {
        this.position = position ?: 0
        this.qty = qty.toInt()
        if ((activity as BaseActivity).isNetworkAvailable() && productId.isNotEmpty()) {
            model.updateQty(productId, qty,PrefStore(requireActivity()).getCartTempToken()!!,HashMap())
        }
    }

    override fun onAddToWhilst(index: Int, productId: String, productKey: String) {

    }

    /**
     * Guests get a login-required message; for logged-in users addToFav is sent only when online
     * and the id is non-empty.
     */
    override fun onMarkFavorite(productId: String, isMark: Boolean) {
        if (!DataHolder.getInstance()!!.isLoggedIn)
            (activity as BaseActivity).showToast(LabelManager(requireActivity()).getValueForKey("buyerapp_login_required", DataHolder.getInstance()!!.getStore(requireActivity()).getString("lang_code")))
        else {
            if ((activity as BaseActivity).isNetworkAvailable() && productId.isNotEmpty()) {
                model.addToFav(productId)
            }
        }
    }

    override fun onRemoveFromCart(index: Int, productId: String) {

    }

    /**
     * The option id from the adapter is passed on as the product id for the price lookup.
     */
    override fun onOptionChange(pos: Int, optionId: String) {
        fetchOptionPrice(pos, optionId)
    }

    private fun fetchOptionPrice(pos: Int, productId: String) {
        if ((activity as BaseActivity).isNetworkAvailable()) {
            (activity as BaseActivity).showProgress()
            // The selected option id becomes the row's selprod_id before the price arrives.
            if(prodList.size>0)
                prodList[pos].selprod_id = productId
            // Calls ProductRepository directly, so the result comes back through this callback
            // instead of through the view model's LiveData.
            ProductRepository.getInstance()!!.getOptionPrice(Constants.TAG_MORE_SELLERS, productId ,object :
                    ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    (activity as BaseActivity).hideProgress()
                    val price = response.body() as OptionPrice
                    // On success the row at pos gets the new current, old and discounted prices
                    // and the special-price flag, then the grid redraws.
                    if (price.status == Constants.SUCCESS) {
                        if(prodList.size>0) {
                            prodList[pos].product_price = price.data.productPrice
                            prodList[pos].old_price = price.data.oldPrice
                            prodList[pos].discounted_price = price.data.discountedPrice
                            prodList[pos].special_price_found = price.data.specialPriceFound.toString()
                            adpter?.notifyDataSetChanged()
                        }
                    } else if (price.status == Constants.LOGIN_AGAIN) {
                        Utility.showToast(activity, price.msg)
                        Utils.startLoginActivity(activity)
                    } else if (price.status == Constants.SITE_UNDER_MAINTAINCE) {
                        Utils.showSiteUnderMaintainceActivity(activity)
                    } else
                        (activity as BaseActivity).showToast(price.msg)
                }

                // A failed price request hides the progress indicator and leaves the row's old
                // prices unchanged.
                override fun onFailur(t: Exception?) {
                    (activity as BaseActivity?)?.hideProgress()
                }
            })
        }
    }

    /**
     * Copies the global cart count and total into the host activity's cart bar; nothing changes
     * while the count text is empty.
     */
    private fun updateCart() {
        if (DataHolder.getInstance()!!.cartCount.isNotEmpty()) {
            activity?.findViewById<TextView>(R.id.cartCountTV)?.let {
                // The badge shows the first two characters, trimmed; e.g. a count text of "3
                // items" gives "3".
                it.text = DataHolder.getInstance()!!.cartCount.subSequence(0, 2).toString().trim()
            }
            activity?.findViewById<TextViewBold>(R.id.total_paymentTV)?.let {
                it.text = DataHolder.getInstance()!!.cartTotal
            }
            activity?.findViewById<TextViewRegular>(R.id.totalCountTV)?.let {
                it.text = DataHolder.getInstance()!!.cartCount
            }
            // The whole cart bar is hidden when the badge reads "0".
            if (activity?.findViewById<TextView>(R.id.cartCountTV)?.text!! == "0") {
                activity?.findViewById<View>(R.id.cartLayout)?.visibility = View.GONE
            } else {
                activity?.findViewById<View>(R.id.cartLayout)?.visibility = View.VISIBLE
            }
        }
    }

    private fun fetchProducts() {
        if ((activity as BaseActivity).isNetworkAvailable()) {
            (activity as BaseActivity).showProgress()
            (activity as BaseActivity?)?.hideSoftKeyboard()

            // PAGE goes as text together with the current filter state, so every page of one
            // listing is requested with the same filters.
            model.fetchCategoryProducts(parentId, lat, lng, address, priceMin, priceMax, brandArray.toTypedArray(), catArray.toTypedArray(), shortType, param1, PAGE.toString()+"")

        }
    }

    private fun setProductsAdapter(data: List<ProductsItem>) {
        if (adpter == null) {
            // The layout manager is kept in a field because the scroll listener reads its item
            // count.
            layoutmanager=GridLayoutManager(context, 2)
            recyclerview_cat_product?.layoutManager = layoutmanager
            adpter = CategoryProductAdapter(requireActivity(), data, this, this, this,base)
            recyclerview_cat_product?.adapter = adpter
        } else {
            adpter!!.notifyDataSetChanged()
        }
    }

    //RecyclerView Scrollistener for pagination
    private fun setScrollListener() {
        recyclerview_cat_product!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (activity as BaseActivity).hideSoftKeyboard()
                // Only a downward scroll of more than 100 pixels in one callback can trigger
                // paging; e.g. with total_record 45 and 20 items loaded, PAGE becomes 2 and the
                // next page is fetched.
                if (dy > 100) {
                    val totalItemCount: Int = layoutmanager!!.getItemCount()
                    if (loading && totalItemCount < total_record) {
                        // Cleared before the request so later scroll events do nothing until the
                        // observer sets it again.
                        loading = false
                        PAGE++
                        (activity as BaseActivity).hideProgress()
                        fetchProducts()
                    }
                }
            }
        })
    }

    // Pull-to-refresh reloads from the first page
    private fun setSwipeListner() {
        swipe_cat_product?.setOnRefreshListener() {
            PAGE = 1
            onRefresh()
        }
    }

    /**
     * Online, the list views are shown again and the page set by the caller is reloaded; offline,
     * the no-data view is shown and the spinner stopped.
     */
    private fun onRefresh() {
        if ((activity as BaseActivity).isNetworkAvailable()) {
            swipe_cat_product!!.isRefreshing = true
            lay_nodata!!.visibility = View.GONE
            swipe_cat_product!!.visibility = View.VISIBLE
            recyclerview_cat_product!!.visibility = View.VISIBLE
            fab_btn!!.visibility = View.VISIBLE
            fetchProducts()
        } else {
            lay_nodata!!.visibility = View.VISIBLE
            swipe_cat_product!!.visibility = View.GONE
            swipe_cat_product!!.isRefreshing = false
        }
    }

    // Result of the filter screen; no data clears all filters
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for request code 100 that were not cancelled are handled.
        if (resultCode != RESULT_CANCELED && requestCode == 100) {
            // A result without data clears every filter and reloads from page 1.
            if (data == null) {
                brandArray.clear()
                catArray.clear()
                priceMin = ""
                priceMax = ""
                shortType = ""
                filterApply = false
                PAGE = 1
                fetchProducts()
                return
            }
            // Missing extras fall back to empty values and false.
            brandArrayList = data!!.getStringArrayListExtra("ArrayListBrand") ?: ArrayList()
            arrayListCat = data!!.getStringArrayListExtra("ArrayListCat") ?: ArrayList()
            BrandCatId = data!!.getStringExtra("BrandCatId") ?: ""
            priceMin = data!!.getStringExtra("PriceMin") ?: ""
            priceMax = data!!.getStringExtra("PriceMax") ?: ""
            shortType = data!!.getStringExtra("shortType") ?: ""
            filterApply = data!!.getBooleanExtra("isfilterapply", false) ?: false
            // The lists are replaced, not merged, so the request carries only the filters just
            // chosen.
            brandArray.clear()
            catArray.clear()
            brandArray.addAll(brandArrayList)
            catArray.addAll(arrayListCat)
            // Page 1 makes the observer replace the current rows.
            PAGE = 1
            fetchProducts()
        }
    }

    companion object {
        private const val ARG_PARAM1 = "id_"
        private const val ARG_CAT_ID = "cat_id"

        /**
         * Builds the fragment with prodcat_id under "id_" and categoryId under "cat_id"; onCreate
         * reads them back into param1 and parentId.
         */
        @JvmStatic
        fun newInstance(prodcat_id: String, categoryId: String) =
                CategoryProductFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, prodcat_id)
                        putString(ARG_CAT_ID, categoryId)
                    }
                }
    }
}
