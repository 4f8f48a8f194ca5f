/*
 * Shows a shop's products in a two-column grid with search, filter results and paging. It also
 * lets the user add to cart, change quantity, mark favourites and switch a product option to
 * reload its price. onViewCreated resets paging, requests page 1 through ShopsViewModel, then
 * observes the view model's LiveData streams, which fill productsList and redraw the adapter.
 * Search text, the filter screen result and pull-to-refresh all set PAGE to 1 before requesting,
 * while the scroll listener raises PAGE and clears loading until a response restores it. Filter
 * values sent with each request come from MyApplication, which onActivityResult fills; paging,
 * keyword and list state live in top-level properties rather than in the fragment instance.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.fragments

import android.app.Activity.RESULT_CANCELED
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.interfaces.OptionChangeListner
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.filter.FilterActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.OptionPrice
import com.app.freshcartz.buyer.ui.uiControllers.productsController.repository.ProductRepository
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.ShopDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.adapter.ProductsAdapter
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.Product
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.viewmodel.ShopsViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.ItemDecorationProduct
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

import retrofit2.Response

// Listing state shared by the products screen (search, paging and filters)
lateinit var model: ShopsViewModel
/**
 * Host-activity search box; it is looked up in onViewCreated before any listener that reads it is
 * attached.
 */
lateinit var searchField: AutoCompleteTextView
lateinit var imgClose: ImageView
var tabLay: TabLayout? = null
/**
 * PAGE is the 1-based page number sent with each request; init, refresh, searches and filter
 * results set it to 1, the scroll listener adds one, and failed pages step it back.
 */
var PAGE = 1
    /**
     * The setter's JVM name is changed because a setter for PAGE would otherwise have the same JVM
     * signature as setPAGE(Int) below, and the two would clash.
     */
    @JvmName("assignPAGE") set
fun setPAGE(page: Int) { PAGE = page }
/**
 * KEYWORD holds the current search text, but requests read MyApplication.keyword, so the search
 * listeners and onActivityResult set both.
 */
var KEYWORD: String? = ""
/**
 * loading gates paging: the scroll listener sets it false before asking for the next page, and a
 * successful response sets it true again. A failed one also sets it true and steps PAGE back.
 */
var loading = true
/**
 * The server's total for the current query, taken from each successful response; the scroll
 * listener stops asking for pages once the grid holds that many items.
 */
var total_record = 0
/**
 * Accumulates every loaded page in order; page 1 responses clear it first, and cart and
 * option-price updates index into it by adapter position.
 */
val productsList = ArrayList<Product.Data.Product>()
/**
 * Debounces typing: onSearch creates it and each keystroke replaces its pending message. It is
 * null until onSearch assigns it, so the watcher uses safe calls.
 */
var handler: Handler? = null
/**
 * Brand and category values from the last filter result; init gives them empty lists and
 * onActivityResult replaces them.
 */
private var brandArrayList: ArrayList<String?>? = null
private var arrayListCat: ArrayList<String?>? = null
/**
 * onActivityResult copies priceMin, priceMax and shortType into MyApplication, where requests read
 * them; BrandCatId is only stored here.
 */
private var BrandCatId: String? = ""
private var priceMin: String? = ""
private var priceMax: String? = ""
private var shortType: String? = ""
/**
 * Both stay null until a filter result carries the matching extra, and keep their last value when
 * a later result omits it. The success observer shows text_count when filterApplied is true and
 * then hides it when isClearfilter is true, so with both true the count ends hidden.
 */
private var filterApplied: Boolean? = null
private var isClearfilter: Boolean? = null

/**
 * Implements the adapter's cart, favourite and option callbacks itself, so ProductsAdapter is
 * given this fragment three times as its listeners.
 */
class ProductsFragment : Fragment(), CartListner, FavoriteListner, OptionChangeListner {
    /**
     * Read from the "shopId" argument and passed with !! to every request, so the fragment must be
     * created with it, as newInstance does.
     */
    private var shopId: String? = null
    private var param2: String? = null
    private lateinit var base: BaseActivity
    private var adapter: ProductsAdapter? = null
    private lateinit var layoutManager: GridLayoutManager
    /**
     * qty and position record the most recent addToCart or onQtyUpdate call; the cart observer
     * uses them to write the new quantity into that row when the response arrives.
     */
    private var qty = 0
    private var position = -1
    private var sortView: RelativeLayout? = null
  /**
   * Fragment-owned lists that onActivityResult assigns to MyApplication.brandArray and catArray;
   * because the same objects are shared, clearing them on the next result also empties
   * MyApplication's lists until they are refilled.
   */
  private  val brandArray = ArrayList<String?>()
    private val catArray = ArrayList<String?>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shopId = it.getString("shopId")
            param2 = it.getString("param2")
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_products, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // model must be assigned before init, which posts to it, and before setObservers, which
        // subscribes to it.
        model = ViewModelProviders.of(this).get(ShopsViewModel::class.java)
        init()
        resetFilter()
        // The first request goes out before observers are attached; LiveData still hands its
        // latest value to an observer added later, so the response is not lost.
        fetchProducts(true)
        setObservers()

        setScrollListener()


        // These views belong to the host activity's layout, not the fragment's, so they are looked
        // up through requireActivity() and must exist there.
        searchField = requireActivity().findViewById(R.id.searchV)
        imgClose = requireActivity().findViewById<AppCompatImageView>(R.id.img_close)

        val button = requireActivity().findViewById<FloatingActionButton>(R.id.filterTV)

        tabLay = requireActivity().findViewById<TabLayout>(R.id.tabLayout)
        sortView = requireActivity().findViewById<RelativeLayout>(R.id.sortLL)

        // setSearchListner reacts to the keyboard's done action, onSearch to every keystroke; both
        // end in a page 1 request.
        setSearchListner(searchField)
        onSearch(searchField)

        setClickListners(button)
        setLabels()

    }

    /**
     * Clears only this file's filter copies and PAGE; the MyApplication values that requests send
     * are left as they were, so a filter chosen earlier still applies to the first request.
     */
    private fun resetFilter() {
        brandArrayList?.clear()
        arrayListCat?.clear()
        priceMin = ""
        priceMax = ""
        PAGE = 1
        shortType = ""
    }


    private fun setClickListners(filterBtn: FloatingActionButton) {
        filterBtn.setOnClickListener {
            // Request code 100 is the one onActivityResult checks, and it reads a "keyword" extra
            // back from the result.
            val intent = Intent(activity, FilterActivity::class.java)
            intent.putExtra("Type", "Productlisting")
            intent.putExtra("CategoryId", shopId)
            intent.putExtra("keyword", searchField.text.toString().trim())
            intent.putExtra("BrandId", "")
            startActivityForResult(intent, 100)

        }
        // Pull-to-refresh restarts at page 1 with the filters stored in MyApplication; the spinner
        // is stopped by the products observer.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener {
            KEYWORD = ""
            PAGE = 1
            fetchProducts(true)
        }

        imgClose.setOnClickListener {
            // setText("") fires the TextWatcher, which makes imgClose visible again and schedules
            // a debounced empty-keyword search, so hiding the icon has to come after this call.
            searchField.setText("")
            imgClose.visibility = View.GONE

        }
    }


    private fun setSearchListner(search: AutoCompleteTextView?) {
        // Only IME_ACTION_DONE is consumed: done on empty text returns true without a request, and
        // other actions return false so default handling continues.
        search!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (search.text.toString().length > 0) {
                    KEYWORD = search.text.toString()
                    MyApplication.keyword = KEYWORD.toString()
                    PAGE = 1
                    fetchProducts(true)
                }

                true
            } else false
        }
    }


    private fun setObservers() {
        // Runs for each products response. SUCCESS merges the page, FAILURE only resets PAGE to 1
        // and leaves progress showing, and any other status undoes a pending page step and shows
        // the message.
        model.onFetchProducts()!!.observe(viewLifecycleOwner, {

            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false

            if (it.status == Constants.SUCCESS) {
                (activity as BaseActivity).hideProgress()
                // A page 1 response replaces the list while later pages append; with 20 items
                // shown and page 2 bringing 20 more, productsList holds 40.
                if (PAGE == 1) {
                    loading = true
                    productsList.clear()

                }
                val data = it.data
                if (data!!.products
                                .isNotEmpty()
                ) loading = true

                // total_records is read with !! and parsed as Int, so a missing or non-numeric
                // count throws here.
                total_record = it.total_records!!.toInt()
                productsList.addAll(data.products)
                setProductsAdapter(productsList)



                // With no products at all the grid is hidden and the no-data layout shown with its
                // placeholder image, hiding the error heading.
                if (productsList.size == 0) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.visibility=View.GONE
                    requireView().findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                    requireView().findViewById<TextViewMedium>(R.id.errorHading).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.nodataIV)
                            .background =
                            ContextCompat.getDrawable(requireActivity(), R.drawable.no_image_placeholder)
                } else {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.visibility=View.VISIBLE
                    requireView().findViewById<View>(R.id.nodataLay).visibility = View.GONE

                }

                if (filterApplied == true) {
                    (requireActivity() as ShopDetailActivity).findViewById<TextView>(R.id.text_count)
                            .visibility = View.VISIBLE
                }
                if (isClearfilter == true) {
                    (requireActivity() as ShopDetailActivity).findViewById<TextView>(R.id.text_count).visibility = View.GONE
                }

            } else if (it.status == Constants.FAILURE) {
                PAGE = 1
            } else {
                (activity as BaseActivity).hideProgress()
                // The step is undone only when the scroll listener had advanced PAGE (loading
                // false), so the same page is asked for again on the next scroll; PAGE 3 failing
                // goes back to 2 and the next scroll requests 3 again.
                if (!loading) {
                    loading = true
                    PAGE -= 1
                }
                (activity as BaseActivity).showToast(it.msg!!)
            }

        })

        // Network errors get the same page rollback as non-success statuses.
        model.onError()!!.observe(viewLifecycleOwner, {
            (activity as BaseActivity).hideProgress()
            if (!loading) {
                loading = true
                PAGE -= 1
            }
            (activity as BaseActivity).showToast(it.errorMsg)
        })


        // cart
        model.onProductAdded()!!.observe(viewLifecycleOwner,
                {
                    (activity as BaseActivity).hideProgress()

                    if (it.status == Constants.SUCCESS) {
                        (activity as BaseActivity).vibrate()
                        (activity as BaseActivity).showToast(it.msg)
                        // The server's temporary cart id is stored so later addToCart and
                        // onQtyUpdate calls send it as their token.
                        PrefStore(activity as Context).saveCartTempToken(it.data.tempCartUserId)

                        DataHolder.instance!!.cartCount = it.data.cart_total_items
                        DataHolder.instance!!.cartTotal = it.data.cart_net_amount
                        // Writes the quantity recorded by the last addToCart or onQtyUpdate into
                        // the row at the recorded position, then redraws the whole grid.
                        productsList[position].cartItemQty = qty.toString()
                        adapter?.notifyDataSetChanged()
                        (activity as ShopDetailActivity).updateCart()

                    } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                        Utils.showSiteUnderMaintainceActivity(activity)
                    } else {

                        (activity as BaseActivity).showToast(it.msg)
                    }

                })

        // Success here gives a snackbar rather than a toast; the maintenance status opens the
        // maintenance screen as in the cart observer.
        model.msgResponse.observe(viewLifecycleOwner, {
            (activity as BaseActivity).hideProgress()
            if (it.status == Constants.SUCCESS) {
                (activity as BaseActivity).showSnackBar(it.msg)
            }
            else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(activity)
            }
            else{
                (activity as BaseActivity).showToast(it.msg)
            }
        })


    }


    /**
     * Resets paging and search, posts a Product built from nulls and 0 into productsResponse, and
     * gives the filter holders fresh empty lists.
     */
    private fun init() {
        base = activity as BaseActivity
        PAGE = 1
        KEYWORD = ""
        // postValue hands the value to the main thread later, not at once.
        model.productsResponse.postValue(Product(null, null, null, 0, null))
        brandArrayList = arrayListOf<String?>()
        arrayListCat = arrayListOf<String?>()


    }

    /**
     * Both captions are looked up by key in the activity's label manager for the current language
     * code.
     */
    private fun setLabels() {

        var errorMsg = requireView().findViewById<TextViewMedium>(R.id.tvErrorMessage)
        errorMsg.text =
                base.labelManager.getValueForKey(
                        "buyerapp_caption_no_data_found",
                        base.languageCode
                )
        var reload = requireView().findViewById<TextView>(R.id.reload)
        reload.text =
                base.labelManager.getValueForKey("buyerapp_caption_retry", base.languageCode)

    }

    private fun onSearch(search: AutoCompleteTextView?) {
        // TRIGGER_AUTO_COMPLETE is the message code and AUTO_COMPLETE_DELAY the 300 ms debounce
        // window.
        val TRIGGER_AUTO_COMPLETE = 100
        val AUTO_COMPLETE_DELAY: Long = 300

        if (search != null) {
            search.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {


                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


                    if (s.toString().length > 0 || s.toString().length == 0) {
                        imgClose.visibility = View.VISIBLE

                        // Each change stores the text as the keyword in both places, then drops
                        // any pending trigger and schedules a new one; typing "a" then "b" 100 ms
                        // later cancels the first and fires once, 300 ms after "b".
                        KEYWORD = s.toString()
                        MyApplication.keyword = KEYWORD.toString()
                        handler?.removeMessages(TRIGGER_AUTO_COMPLETE)
                        handler?.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
                    }
                }
            })
        }

        // Handler(Callback) binds to the creating thread's looper, here the main thread, so the
        // request starts on the UI thread. The view != null check skips the fetch when the
        // fragment's view is gone by the time the delay ends.
        handler = Handler(Handler.Callback { msg ->
            if (msg.what == TRIGGER_AUTO_COMPLETE && view != null) {

                // A search always switches back to the first tab before loading results.
                if (tabLay?.selectedTabPosition != 0) {
                    tabLay?.getTabAt(0)!!.select()
                }

                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = true
                PAGE = 1
                // Unlike fetchProducts, this path skips the network check and progress call and
                // sends shortType and keyword untrimmed; the swipe spinner shows progress instead.
                val brand = MyApplication.brandArray.toTypedArray()
                val cat = MyApplication.catArray.toTypedArray()

                model.fetchProducts(
                        shopId!!, MyApplication.shortType,
                        MyApplication.keyword, brand, cat, MyApplication.priceMin, MyApplication.priceMax, PAGE.toString()
                )
            }
            // Returning false lets Handler.handleMessage run afterwards, which does nothing for a
            // plain Handler.
            false
        })


    }

    /**
     * The adapter and its item decoration are built only when none exists or the RecyclerView has
     * no adapter, so decorations do not pile up with each page; other calls just redraw.
     */
    private fun setProductsAdapter(data: List<Product.Data.Product>) {
        if (adapter == null || requireView().findViewById<RecyclerView>(R.id.productssRV)?.adapter == null) {
            layoutManager = GridLayoutManager(context, 2)
            requireView().findViewById<RecyclerView>(R.id.productssRV)?.layoutManager = layoutManager
            adapter = ProductsAdapter(
                    activity as Context, data, this,
                    this, this, base
            )
            requireView().findViewById<RecyclerView>(R.id.productssRV)?.adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.productssRV)
                    ?.addItemDecoration(
                            ItemDecorationProduct(
                                    10,
                                    2
                            )
                    )
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Does nothing when offline. Paging passes false so no progress indicator is shown, and the
     * keyboard is hidden before each request.
     */
    private fun fetchProducts(showProgress: Boolean) {

        if ((activity as BaseActivity).isNetworkAvailable) {
            if (showProgress)
                (activity as BaseActivity).showProgress()

            (activity as BaseActivity?)?.hideSoftKeyboard()

            model.fetchProducts(
                    shopId!!, MyApplication.shortType.trim(), MyApplication.keyword.trim()
                    , MyApplication.brandArray.toTypedArray(), MyApplication.catArray.toTypedArray(),
                    MyApplication.priceMin, MyApplication.priceMax, PAGE.toString()
            )
        }
    }


    /**
     * position falls back to 0 when the adapter passes null, and qty.toInt() throws
     * NumberFormatException for non-numeric text. The cart token is read with !!, so it must
     * already be stored.
     */
    override fun addToCart(productId: String, qty: String, position: Int?) {
        this.position = position?:0
        this.qty = qty.toInt()

        val base: BaseActivity = activity as BaseActivity
        if (base.isNetworkAvailable && productId.isNotEmpty()) {
            val token = PrefStore(activity as Context).cartTempToken
            model.addToCart(productId, qty, token!!)

        }
    }

    /**
     * Same bookkeeping as addToCart so the new quantity can be written back to the row, but it
     * sends updateQty.
     */
    override fun onQtyUpdate(productId: String, qty: String, position: Int?) {
        this.position = position?:0
        this.qty = qty.toInt()

        val base: BaseActivity = activity as BaseActivity
        if (base.isNetworkAvailable && productId.isNotEmpty()) {
            val token = PrefStore(activity as Context).cartTempToken
            model.updateQty(productId, qty, token!!)

        }
    }

    /**
     * Guests only get the login-required label; logged-in users send addToFav when online with a
     * non-empty id.
     */
    override fun onMarkFavorite(id: String, isMark: Boolean) {
        if (!DataHolder.instance!!.isLoggedIn) {
            (activity as BaseActivity).showToast(
                    base.labelManager.getValueForKey(
                            "buyerapp_login_required",
                            base.languageCode
                    )
            )
        } else {

            if ((activity as BaseActivity).isNetworkAvailable && id.isNotEmpty()) {
                model.addToFav(id)

            }
        }
    }

    override fun onRemoveFromCart(productId1: Int, productId: String) {
    }

    override fun onAddToWhilst(productId1: Int, productId: String, productKey: String) {
    }

    /**
     * Paging trigger; it reads layoutManager, which setProductsAdapter assigns when it builds the
     * adapter.
     */
    private fun setScrollListener() {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int, dy: Int
            ) {
                // Only downward scrolls of more than 20 pixels count. With 20 items loaded,
                // total_record 45, loading true and network up, PAGE goes from 1 to 2 and loading
                // stays false until a response arrives.
                if (dy > 20) {
                    val totalItemCount = layoutManager.itemCount
                    if (loading && totalItemCount < total_record && base.isNetworkAvailable) {
                        loading = false
                        PAGE += 1
                        fetchProducts(false)
                    }
                }
            }
        }.also { requireView().findViewById<RecyclerView>(R.id.productssRV).addOnScrollListener(it) }

    }

    override fun onOptionChange(
        pos: Int,
            optionId: String
    ) {
            // The adapter's optionId is passed on as the id used for the price lookup.
            fetchOptionPrice(pos,optionId)
    }

    /**
     * Stores the chosen id as the row's selprod_id before the request, then on success copies
     * price, old price, discounted price and the special-price flag into that row and redraws.
     */
    private fun fetchOptionPrice(pos : Int, productId: String) {
        if ((activity as BaseActivity).isNetworkAvailable) {
            (activity as BaseActivity).showProgress()


            if(productsList.size>0)
            productsList[pos].selprod_id = productId

            ProductRepository.instance!!.getOptionPrice(
                Constants.TAG_MORE_SELLERS,
                productId,
                object : ResponseHandler {
                    override fun onSuccess(tag: Int, response: Response<*>) {
                        (activity as BaseActivity).hideProgress()
                        // The body is cast to OptionPrice without a null check, so an empty body
                        // throws here.
                        val res = response.body() as OptionPrice
                        if (res.status == Constants.SUCCESS ) {

                            if(productsList.size>0) {

                                productsList[pos].product_price = res.data.productPrice
                                productsList[pos].old_price = res.data.oldPrice
                                productsList[pos].discounted_price = res.data.discountedPrice
                                productsList[pos].special_price_found = res.data.specialPriceFound.toString()
                                adapter?.notifyDataSetChanged()


                            }

                        } else {
                            (activity as BaseActivity).showToast(res.msg)
                        }
                    }

                    // Hides progress and shows the exception's message only when there is one.
                    override fun onFailur(t: Exception?) {
                        (activity as BaseActivity?)?.hideProgress()
                        t?.message?.let { (activity as BaseActivity?)?.showToast(it) }
                    }

                })
        }

    }

    /**
     * Refreshes the host's cart display each time the fragment resumes; the cast requires the host
     * to be ShopDetailActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as ShopDetailActivity).updateCart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for request code 100 are handled, and a cancelled one is ignored. A result
        // with no data clears every filter, including the search keyword, both here and in
        // MyApplication, then reloads page 1.
        if (resultCode != RESULT_CANCELED && requestCode == 100) {
            if(data ==null){
                brandArray.clear()
                catArray.clear()
                BrandCatId= ""
                priceMin= ""
                priceMax= ""
                shortType= ""
                PAGE=1
                // Fresh lists are assigned instead of clearing, so MyApplication stops sharing
                // brandArray and catArray until the next filter result.
                MyApplication.catArray = ArrayList<String?>()
                MyApplication.brandArray = ArrayList<String?>()
                MyApplication.priceMin = ""
                MyApplication.priceMax = ""
                MyApplication.shortType = ""
                MyApplication.keyword = ""
                fetchProducts(true)
                return

            }
           // Missing extras become empty lists or strings, so the later toString calls never yield
           // "null".
           brandArrayList = data.getStringArrayListExtra("ArrayListBrand") ?: ArrayList()
            arrayListCat = data.getStringArrayListExtra("ArrayListCat") ?: ArrayList()
            BrandCatId = data.getStringExtra("BrandCatId") ?: ""
            priceMin = data.getStringExtra("PriceMin") ?: ""
            priceMax = data.getStringExtra("PriceMax") ?: ""
            shortType = data.getStringExtra("shortType") ?: ""
            KEYWORD = data.getStringExtra("keyword") ?: ""

            if(data.hasExtra("filterapplied"))
            filterApplied = data.getBooleanExtra("filterapplied",false)

            if(data.hasExtra("isClearfilter"))
            isClearfilter = data.getBooleanExtra("isClearfilter",false)

            // The result lists are copied into the fragment-owned lists, which are then shared
            // with MyApplication.
            brandArray.clear()
            catArray.clear()
            brandArrayList?.let {
                brandArray.addAll(it)
            }
            MyApplication.brandArray = brandArray

            arrayListCat?.let {
                catArray.addAll(it)
            }
            MyApplication.catArray = catArray

            // Everything a request reads is pushed to MyApplication before fetchProducts, which
            // takes its values from there.
            MyApplication.shortType = shortType.toString()
            MyApplication.priceMax = priceMax.toString()
            MyApplication.priceMin = priceMin.toString()
            MyApplication.keyword = KEYWORD.toString()


            PAGE=1
            fetchProducts(true)
            if(isClearfilter==true)
            fetchProducts(true)


        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Shop id.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ProductsFragment.
         */

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                ProductsFragment().apply {

                    // These keys must match the getString calls in onCreate.
                    arguments = Bundle().apply {
                        putString("shopId", param1)
                        putString("param2", param2)
                    }
                }
    }

}
