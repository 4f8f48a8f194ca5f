/*
 * Shows a paged two-column grid of products for a brand, a category or a search keyword taken from
 * the launching intent, and lets the user filter, favorite, add to cart and pick product options.
 * onCreate reads the intent, setToolbar creates ProductsViewModel and requests page 1, and
 * setObservers attaches observers that fill productsList or catProductsList and keep their
 * adapters in step. The scroll listener requests later pages. Filters come back from
 * FilterActivity through onActivityResult and restart the listing at page 1. Cart actions store
 * position and qty, and the add-to-cart observer writes them back to the row. The page counter,
 * the loading flag and the filter fields are shared state that every request built in
 * fetchProductsListing reads.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.interfaces.OptionChangeListner
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.ChangeEmailActivity
import com.app.freshcartz.buyer.ui.uiControllers.cartController.activity.cartActivity
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.filter.FilterActivity
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.CheckoutActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.adapters.CategoryProductsAdapter
import com.app.freshcartz.buyer.ui.uiControllers.productsController.adapters.ProductsOfBrandAdapter
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.CategoryProducts
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.OptionPrice
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductsOfBrand
import com.app.freshcartz.buyer.ui.uiControllers.productsController.repository.ProductRepository
import com.app.freshcartz.buyer.ui.uiControllers.productsController.viewModel.ProductsViewModel
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.fragments.setPAGE
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.activity.WishListTabActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils

import java.lang.Integer
import java.util.ArrayList
import java.util.HashMap


import org.json.JSONArray

import retrofit2.Response
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.TextView

/**
 * The activity is its own click, cart, favorite and option listener, so the adapters call back
 * into its methods below.
 */
class ProductsActivity : BaseActivity(), View.OnClickListener, CartListner,FavoriteListner,OptionChangeListner{
    /**
     * Each view property looks the view up again on every access, so none of them may be read
     * before setContentView runs in onCreate.
     */
    private val back: ImageView get() = findViewById(R.id.back)
    private val cartCountTV: TextView get() = findViewById(R.id.cartCountTV)
    private val cartLL: FrameLayout get() = findViewById(R.id.cartLL)
    private val cartLayout: View get() = findViewById(R.id.cartLayout)
    private val errorHading: TextView get() = findViewById(R.id.errorHading)
    private val fab_btn: View get() = findViewById(R.id.fab_btn)
    private val nodataIV: ImageView get() = findViewById(R.id.nodataIV)
    private val nodataLay: View get() = findViewById(R.id.nodataLay)
    private val notiFL: FrameLayout get() = findViewById(R.id.notiFL)
    private val notificationCountTV: TextView get() = findViewById(R.id.notificationCountTV)
    private val proceedPayTV: TextView get() = findViewById(R.id.proceedPayTV)
    private val productsRV: RecyclerView get() = findViewById(R.id.productsRV)
    private val reload: TextView get() = findViewById(R.id.reload)
    private val shimmer_view_container: ShimmerFrameLayout get() = findViewById(R.id.shimmer_view_container)
    private val swipe: SwipeRefreshLayout get() = findViewById(R.id.swipe)
    private val text_count: TextView get() = findViewById(R.id.text_count)
    private val toolbar_text: TextView get() = findViewById(R.id.toolbar_text)
    private val totalCountTV: TextView get() = findViewById(R.id.totalCountTV)
    private val total_paymentTV: TextView get() = findViewById(R.id.total_paymentTV)
    private val wishListIV: ImageView get() = findViewById(R.id.wishListIV)

    /**
     * Created on first use by setProductsAdapter and setCatProductsAdapter. Each keeps a reference
     * to its backing list, so later changes need only a notify call.
     */
    private var brandAdapter: ProductsOfBrandAdapter? = null
    private var catsAdapter: CategoryProductsAdapter? = null
    var model : ProductsViewModel? = null
    var layoutManager: GridLayoutManager? = null

    /**
     * Read from the launching intent in onCreate. An empty string means the screen was not opened
     * for that value, and fetchProductsListing picks its request from which of them are empty.
     * Later code reads them with !!, so all three extras must be present.
     */
    var catId:String?=""
    var brandId:String?=""
    var brandName:String?=""
    /**
     * The 1-based page sent with every listing request. Refresh and filtering reset it to 1, the
     * scroll listener raises it and the error observer lowers it again.
     */
    var page=1
    /**
     * These hold the last lists returned by FilterActivity and are assigned only when the matching
     * extra is present.
     */
    private lateinit var arrayListCat:ArrayList<String>
    private lateinit var brandArrayList:ArrayList<String>
    /**
     * Total row count from the last successful listing response. The scroll listener stops asking
     * for pages once the grid holds this many rows.
     */
    var totalRecords=0
    /**
     * Backing lists handed to the adapters by reference. Page 1 clears them and later pages
     * append, so they must stay the same instances.
     */
    val productsList=mutableListOf<ProductsOfBrand.Data.Products>()
    val catProductsList=mutableListOf<CategoryProducts.Data.Product>()

    /**
     * Filter flags returned by FilterActivity. Each flag keeps its previous value when a later
     * result omits its extra.
     */
    private var filterApplied: Boolean?=false
    private var isChildSize: Boolean?=false
    private var filterRange: Boolean?=false
    private var isClearfilter: Boolean?=false

    /**
     * Sort key sent with every listing request. It is empty until a filter result supplies one and
     * is emptied again when filters are reset.
     */
    private var sortBy = ""
    /**
     * True when a new page may be requested. The scroll listener clears it before asking for a
     * page, and the listing and error observers set it back.
     */
    var loading = true

    /**
     * A category chosen in the filter. It drives the request only when isChildSize is true and no
     * brandId was given.
     */
    private var brandCatId = ""
    private var priceMin = ""
    private var priceMax = ""
    /**
     * Brand and category ids sent with each request. onActivityResult merges or replaces them, and
     * fetchProductsListing may seed catArray with a single id.
     */
    private val brandArray = mutableListOf<String>()
    private val catArray = mutableListOf<String>()
    /**
     * Quantity and grid position of the last cart action, which the add-to-cart observer reads to
     * update that row. position is -1 until the first action.
     */
    private var qty=0
    private var position:Int=-1
    /**
     * The extras must be read before setToolbar, which uses brandName for the title and starts the
     * first request. setToolbar must also run before setObservers, because it creates the model
     * that setObservers dereferences.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_products)
        brandId=intent.getStringExtra("brandId")
        catId=intent.getStringExtra("catId")
        brandName=intent.getStringExtra("brandName")
        DataHolder.resetFilters()
        setToolbar()
        setObservers()
        setScrollListener()

        back.setOnClickListener(this)
        reload.setOnClickListener(this)
        wishListIV.setOnClickListener(this)
        cartLL.setOnClickListener(this)
        proceedPayTV.setText(getLabelManager().getValueForKey("buyerapp_checkout",getLanguageCode()))
        proceedPayTV.setOnClickListener(this)
        fab_btn.setOnClickListener(this)
        // Pull-to-refresh restarts at page 1 with the progress dialog. The listing observers then
        // replace the rows and stop the refresh indicator.
        swipe.setOnRefreshListener {
            page = 1
            fetchProductsListing(true)
        }
    }
    /**
     * Each observer first hides progress, the shimmer and the refresh indicator, then branches on
     * the response status. Success updates the screen, LOGIN_AGAIN shows the message and opens
     * login, SITE_UNDER_MAINTAINCE opens the maintenance screen, and any other status shows the
     * server message.
     */
    private fun setObservers()
    {
        model!!.onfetchProducts()!!.observe(this, Observer {
            hideProgress()
            // Re-enables paging, so the scroll listener may ask for the next page once this
            // response has arrived.
            loading = true
            shimmer_view_container.stopShimmer()
            shimmer_view_container.visibility = View.GONE
            swipe.isRefreshing=false
            if(Integer.valueOf(it.status).equals(Constants.SUCCESS)){
                totalRecords=it.total_records.toInt()
                notificationCountTV.setText(it.data.notification_count)
                // An empty first page means no results, so the list is cleared and the empty
                // layout replaces the grid. The filter button stays visible while a filter is
                // applied so the user can change or clear it. Otherwise it is hidden, since there
                // is nothing to filter.
                if (page == 1 && it.data.products.isEmpty()) {
                    productsList.clear()
                    swipe.visibility=View.GONE
                    setEmptyScreen()
                    if (filterApplied != true) {
                        fab_btn.visibility=View.INVISIBLE
                    }
                }
                else
                {
                    fab_btn.visibility=View.VISIBLE
                    // setEmptyScreen also refreshes the empty-state captions and hides reload. The
                    // nodataLay it shows is hidden again a few lines below.
                    setEmptyScreen()
                    // Page 1 replaces the rows and later pages append to them. For example, 20
                    // rows from page 1 plus a 20-row page 2 gives 40 rows, and a refresh drops
                    // back to the new page 1 only.
                    if(page==1)
                    {
                        productsList.clear()
                    }
                    swipe.visibility=View.VISIBLE
                    nodataLay.visibility=View.GONE
                    productsList.addAll(it.data.products)
                    setProductsAdapter(productsList)
                }
                // The result count label is shown only while a filter is applied, whether or not
                // rows came back.
                if (filterApplied == true) {
                    text_count.visibility = View.VISIBLE
                } else {
                    text_count.visibility = View.GONE
                }
            }
            else if(Integer.valueOf(it.status).equals(Constants.LOGIN_AGAIN)){
                Utility.showToast(this,it.msg)
                Utils.startLoginActivity(this)
            }
            else if(Integer.valueOf(it.status).equals(Constants.SITE_UNDER_MAINTAINCE)){
                Utils.showSiteUnderMaintainceActivity(this)
            }
            else{
                showToast(it.msg)
            }
        })
        // Same flow for category listings, with three differences. This observer leaves the
        // progress dialog alone, does not touch the notification count, and hides the filter
        // button on an empty first page even when a filter is applied.
        model!!.onfetchCatsProducts()!!.observe(this, Observer {
            loading = true
            shimmer_view_container.stopShimmer()
            shimmer_view_container.visibility = View.GONE
            swipe.isRefreshing=false
            if(Integer.valueOf(it.status).equals(Constants.SUCCESS)){
                totalRecords=it.total_records.toInt()
                if(page==1&& it.data.products.isEmpty())
                {
                    catProductsList.clear()
                    swipe.visibility=View.GONE
                    nodataLay.visibility=View.VISIBLE
                    fab_btn.visibility=View.INVISIBLE
                }
                else
                {
                    fab_btn.visibility=View.VISIBLE
                    if(page==1)
                    {
                        catProductsList.clear()
                    }
                    swipe.visibility=View.VISIBLE
                    nodataLay.visibility=View.GONE
                    catProductsList.addAll(it.data.products)
                    setCatProductsAdapter(catProductsList)
                }
                if (filterApplied == true) {
                    text_count.visibility = View.VISIBLE
                } else {
                    text_count.visibility = View.GONE
                }
            }else if(Integer.valueOf(it.status).equals(Constants.LOGIN_AGAIN)){
                Utility.showToast(this,it.msg)
                Utils.startLoginActivity(this)
            }
            else if(Integer.valueOf(it.status).equals(Constants.SITE_UNDER_MAINTAINCE)){
                Utils.showSiteUnderMaintainceActivity(this)
            }
            else{
                showToast(it.msg)
            }
        })
        // The favorite result is only reported to the user. The row's favorite state is not
        // changed here.
        model!!.onMarkFavorite()!!.observe(this, Observer {
            hideProgress()
            if (Integer.valueOf(it.status).equals(Constants.SUCCESS)) {
                showSnackBar(it.msg)
            }
            else if(Integer.valueOf(it.status).equals(Constants.SITE_UNDER_MAINTAINCE)){
                Utils.showSiteUnderMaintainceActivity(this)
            }
            else{
                showToast(it.msg)
            }
        })
        // A false loading flag means the failed call was a page requested by the scroll listener,
        // so the page counter steps back and paging is re-enabled. For example, a failed page 3
        // leaves page at 2, and the next downward scroll asks for page 3 again.
        model!!.onError()!!.observe(this, Observer {
            hideProgress()
            if (!loading) {
                page -= 1
                loading = true
            }
            showToast(it.errorMsg)
        })
        // The response carries the temporary cart token, the item count and the net amount. They
        // are stored first so that updateCart can redraw the cart bar from DataHolder.
        model!!.onProductAdded()!!.observe(this, Observer {
            hideProgress()
            if (Integer.valueOf(it.status).equals(Constants.SUCCESS)) {
                vibrate()
                PrefStore(this).saveCartTempToken(it.data.tempCartUserId)
                DataHolder.getInstance()!!.cartCount = it.data.cart_total_items
                DataHolder.getInstance()!!.cartTotal = it.data.cart_net_amount
                // position and qty come from the last addToCart or onQtyUpdate call. The range
                // check skips the write when position lies outside productsList, for example on a
                // category listing where productsList is empty.
                if (position >= 0 && position < productsList.size) {
                    productsList.get(position).cartItemQty=qty.toString()
                }
                if(brandAdapter!=null){
                    brandAdapter!!.notifyDataSetChanged()
                }
                updateCart()
                showToast(it.msg)
            }
            else if(Integer.valueOf(it.status).equals(Constants.LOGIN_AGAIN)){
                Utility.showToast(this,it.msg)
                Utils.startLoginActivity(this)
            }
            else if(Integer.valueOf(it.status).equals(Constants.SITE_UNDER_MAINTAINCE)){
                Utils.showSiteUnderMaintainceActivity(this)
            }
            else{
                showToast(it.msg)
            }
        })
    }
    /**
     * Home clears the main-category flag before closing. True is returned for every item, so no
     * menu item falls through to default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            MyApplication.clickedMainCat = false
            finish()
        }
        return true
    }

    /**
     * The flag is cleared after super.onBackPressed, so both the system back key and the toolbar
     * back view reset it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        MyApplication.clickedMainCat = false
    }
    /**
     * Besides filling the toolbar, this creates the ViewModel and starts the first request, so it
     * has to run before setObservers. The wishlist and notification icons appear only for
     * logged-in users, while the cart icon is always shown.
     */
    private fun setToolbar() {
        toolbar_text.text = Utils.convertHtmlTag(brandName!!)
        cartLL.visibility=View.VISIBLE
        if(DataHolder.getInstance()!!.isLoggedIn){
            wishListIV.visibility=View.VISIBLE
            notiFL.visibility=View.VISIBLE
        }
        model=ViewModelProvider(this).get(ProductsViewModel::class.java)
        fetchProductsListing(true)

        notiFL.setOnClickListener { callNotificationScreen() }
    }

    /**
     * Shows the no-data layout with the placeholder image and a localized caption. The retry
     * button's text is set, but the button itself stays hidden.
     */
    private fun setEmptyScreen(){

        nodataLay.visibility=View.VISIBLE
        reload.visibility=View.GONE
        nodataIV.background=ContextCompat.getDrawable(
            this,
            R.drawable.no_image_placeholder
        )
        errorHading.text=getLabelManager().getValueForKey("buyerapp_caption_no_data_found",getLanguageCode())
        reload.text=getLabelManager().getValueForKey("buyerapp_caption_retry",getLanguageCode())
    }

    /**
     * The first call builds a two-column grid and an adapter over data. Later calls only notify,
     * because the adapter already holds the list the observer has just changed. This method and
     * setCatProductsAdapter each replace the RecyclerView's layout manager and adapter on first
     * use, so the adapter created last is the one shown.
     */
    private fun setProductsAdapter(data: MutableList<ProductsOfBrand.Data.Products>) {
        if (brandAdapter == null) {
            layoutManager = GridLayoutManager(this, 2)
            productsRV?.layoutManager = layoutManager
            brandAdapter = ProductsOfBrandAdapter(this, data, this, this,this, getLabelManager())
            productsRV?.adapter = brandAdapter
        }
        else{
            brandAdapter!!.notifyDataSetChanged()
        }
    }
    private fun setCatProductsAdapter(data: MutableList<CategoryProducts.Data.Product>) {
        if (catsAdapter == null) {
            layoutManager = GridLayoutManager(this, 2)
            productsRV?.layoutManager = layoutManager
            catsAdapter = CategoryProductsAdapter(this, data, this, this,this,getLabelManager())
            productsRV?.adapter = catsAdapter
        }
        else{
            catsAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Builds one listing request from the current state: location from PrefStore, price range,
     * brand and category arrays, sort key and page. The parameter shadows the loading field and
     * only decides whether the progress dialog appears, and scroll paging passes false. Without a
     * network nothing is requested.
     */
    private fun fetchProductsListing(loading: Boolean) {
        if(isNetworkAvailable()){
            if(loading) showProgress()
            // Plain keyword search when neither a category nor a brand was given
            if (brandName!!.isNotEmpty()&&catId!!.isEmpty()&&brandId!!.isEmpty()) {
                    model!!.fetchProductsByKeyword(brandName!!, PrefStore(this).getString("location_laitude")!!, PrefStore(this).getString("location_longitude")!!, PrefStore(this).getString("location_address")!!, priceMin, priceMax, brandArray.toTypedArray(), catArray.toTypedArray(), sortBy, page.toString())
                }
            else{
                // brandId takes precedence over any category. For example, brandId "7" with catId
                // "12" asks for the brand listing, carrying only the category ids chosen in the
                // filter.
                if (brandId!!.isNotEmpty()) {
                    model!!.fetchProductsByBrand(brandId!!,  PrefStore(this).getString("location_laitude")!!, PrefStore(this).getString("location_longitude")!!, PrefStore(this).getString("location_address")!!,priceMin,priceMax,brandArray.toTypedArray(),catArray.toTypedArray(),sortBy,page.toString())
                }
                else if(brandCatId.isNotEmpty()&&isChildSize!!)
                {
                    // A subcategory picked in the filter replaces the screen's own category. It is
                    // put into catArray only when the filter sent no category list, and it stays
                    // there for later pages.
                    if (catArray.isEmpty())
                    {
                        catArray.add(0, brandCatId)
                    }
                    model!!.fetchProductsByKeyword("", PrefStore(this).getString("location_laitude")!!, PrefStore(this).getString("location_longitude")!!, PrefStore(this).getString("location_address")!!,priceMin,priceMax, brandArray.toTypedArray(),catArray.toTypedArray(),sortBy,page.toString())
                }
                else if(catId!!.isNotEmpty())
                {
                    // For example, catId "12" with an empty catArray sends ["12"] with an empty
                    // keyword. The seeded id stays in catArray until a filter result clears it.
                    if (catArray.isEmpty())
                    {
                        catArray.add(0, catId!!)
                    }
                    model!!.fetchProductsByKeyword("", PrefStore(this).getString("location_laitude")!!, PrefStore(this).getString("location_longitude")!!, PrefStore(this).getString("location_address")!!,priceMin,priceMax, brandArray.toTypedArray(),catArray.toTypedArray(),sortBy,page.toString())
                }
                else{
                    // When brandName, brandId and catId are all empty and no filter subcategory
                    // applies, this check also fails and no request is sent.
                    if (brandName!!.isNotEmpty()&&catId!!.isEmpty()) {
                        model!!.fetchProductsByKeyword(brandName!!, PrefStore(this).getString("location_laitude")!!, PrefStore(this).getString("location_longitude")!!, PrefStore(this).getString("location_address")!!, priceMin, priceMax, brandArray.toTypedArray(), catArray.toTypedArray(), sortBy, page.toString())
                    }
                }
            }
        }
    }
    /**
     * Dispatches on the clicked view's id. Views without a branch are ignored, and the back view
     * goes through onBackPressed so the main-category flag is cleared.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            back.id -> {
                onBackPressed()
            }
            reload.id -> {
                fetchProductsListing(true)
            }
            proceedPayTV.id -> {
                checkLoginStatus()
            }
            cartLL.id -> {
                startActivity(
                    Intent(this, cartActivity::class.java).putExtra(
                        "cart",
                        true
                    ).putExtra("prodList", true)
                )
            }
            wishListIV.id -> {
                startActivity(
                    Intent(
                        this,
                        WishListTabActivity::class.java
                    ).putExtra("cart", false).putExtra("fav", false)
                )
            }
            fab_btn.id -> {
                filterData()
            }
        }
    }

    /**
     * Opens FilterActivity with request code 100, which onActivityResult matches. The keyword is
     * brandName only when there is no category id, so a category screen filters by its category
     * rather than by its title text.
     */
    private fun filterData() {
        val intent = Intent(this, FilterActivity::class.java)
        intent.putExtra("Type", "ProductActivity")
        intent.putExtra("BrandId", brandId)
        if (catId!!.isEmpty()) {
            intent.putExtra("keyword", brandName)
        } else {
            intent.putExtra("keyword", "")
        }
        intent.putExtra("CategoryId", catId)
        startActivityForResult(intent, 100)
    }

    /**
     * Only request 100 with a result other than cancelled is handled, and data must then be
     * present. Returned brand and category lists are first appended to the current arrays, then
     * one of the reset or rebuild cases runs before page 1 is fetched again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println("requestCode = [${requestCode}],  = [${resultCode}], data = [${data}]")
        if (resultCode != RESULT_CANCELED) {
            when (requestCode) {
                100 -> {
                    // brandArrayList and arrayListCat are lateinit. They are read further down
                    // only under the same hasExtra checks that assign them here.
                    if (data!!.hasExtra("ArrayListBrand")) {
                        brandArrayList = data.getStringArrayListExtra("ArrayListBrand")!!
                        brandArray.addAll(brandArrayList)
                    }
                    if (data.hasExtra("ArrayListCat")) {
                        arrayListCat = data.getStringArrayListExtra("ArrayListCat")!!
                        catArray.addAll(arrayListCat)
                    }
                    if (data.hasExtra("BrandCatId")) {
                        brandCatId = data.getStringExtra("BrandCatId")!!
                    }
                    if (data.hasExtra("PriceMin")) {
                        priceMin = data.getStringExtra("PriceMin")!!
                    }
                    if (data.hasExtra("PriceMax")) {
                        priceMax = data.getStringExtra("PriceMax")!!
                    }
                    if (data.hasExtra("shortType")) {
                        sortBy = data.getStringExtra("shortType")!!
                    }

                    if (data.hasExtra("isChildHave")) {
                        isChildSize = data.getBooleanExtra("isChildHave", false)
                    }

                    if (data.hasExtra("filterapplied")) {
                        filterApplied = data.getBooleanExtra("filterapplied", false)
                    }

                    if (data.hasExtra("filterRange")) {
                        filterRange = data.getBooleanExtra("filterRange", false)
                    }
                    if (data.hasExtra("isClearfilter")) {
                        isClearfilter = data.getBooleanExtra("isClearfilter", false)
                    }
                    println("ffffffffffffffffffff" + filterApplied)
                    // Neither a clear nor an applied filter: every filter value is reset and
                    // DataHolder.filterDataOriginal is dropped, so the next request goes out
                    // unfiltered.
                    if (isClearfilter != true && filterApplied != true) {
                        brandArray.clear()
                        catArray.clear()
                        brandCatId = ""
                        priceMin = ""
                        priceMax = ""
                        sortBy = ""
                        setPAGE(1)
                        filterApplied = false
                        DataHolder.filterDataOriginal = null
                    }
                    else if(isClearfilter==true){
                        // An explicit clear resets the same state, even when the result also
                        // reports a filter as applied.
                        brandArray.clear()
                        catArray.clear()
                        brandCatId = ""
                        priceMin = ""
                        priceMax = ""
                        sortBy = ""
                        setPAGE(1)
                        DataHolder.filterDataOriginal = null
                        filterApplied = false
                    }
                    else if (DataHolder.filterDataOriginal != null) {
                        if (brandArray.isNotEmpty())
                            brandArray.clear()
                        if (catArray.isNotEmpty())
                            catArray.clear()
                        if (data.hasExtra("ArrayListBrand"))
                            brandArray.addAll(brandArrayList)
                        if (data.hasExtra("ArrayListCat"))
                            catArray.addAll(arrayListCat)
                        page = 1
                    }
                    // Every handled result restarts paging at 1, so the listing observer replaces
                    // the rows instead of appending them.
                    page = 1
                    fetchProductsListing(true)
                }
            }

        }
    }
    /**
     * Checkout needs a logged-in user whose stored user_email_phone_available flag is set. Without
     * that flag, an alert offers ChangeEmailActivity, and declining does nothing. Logged-out users
     * get a localized toast and the login screen.
     */
    private fun checkLoginStatus() {
        if (DataHolder.getInstance()!!.isLoggedIn) {
            if (!DataHolder.getInstance()!!.getStore(this)
                    .getBooleanForFacebookSignUp("user_email_phone_available")
            ) {
                showAlert(this,
                    getLabelManager().getValueForKey(
                        "buyerapp_please_confirm_email",
                        DataHolder.getInstance()!!.getStore(this)
                            .getString("lang_code")
                    ),
                    getLabelManager(),
                    true,
                    object :
                        NotifyAlertListner {
                        override fun onYes() {
                            startActivity(Intent(
                                this@ProductsActivity,
                                ChangeEmailActivity::class.java
                            ).putExtra("change_email", true))
                        }

                        override fun onNo() {

                        }

                    },
                    false
                )
            }else{
                if (DataHolder.getInstance()!!.isLoggedIn) {
                    startActivity(Intent(this, CheckoutActivity::class.java))
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
        } else {
            showToast(
                getLabelManager().getValueForKey(
                    "buyerapp_login_required",
                    DataHolder.getInstance()!!.getStore(this).getString("lang_code")
                )
            )
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    override fun onAddToWhilst(position: Int, productId: String, productKey: String) {
    }

    /**
     * Stores position (0 when null) and qty for the add-to-cart observer, then sends the product
     * with an empty options array and the stored temporary cart token. Nothing is sent offline or
     * for an empty productId, and qty must be numeric because it is parsed here.
     */
    override fun addToCart(productId: String, qty: String, position: Int?) {
        this.position= position ?:0
        this.qty=qty.toInt()
        if (isNetworkAvailable()) {
            if (productId.isNotEmpty()) {
                model!!.addToCart(productId, qty, JSONArray(),PrefStore(this).getCartTempToken()!!)
            }
        }
    }

    /**
     * Same bookkeeping as addToCart, but it sends a quantity update with an empty map.
     */
    override fun onQtyUpdate(productId: String, qty: String, position: Int?) {
        this.position= position ?:0
        this.qty=qty.toInt()
        if (isNetworkAvailable()) {
            if (productId.isNotEmpty()) {
                model!!.updateQty(productId, qty,PrefStore(this).getCartTempToken()!!, HashMap())
            }
        }

    }

    override fun onRemoveFromCart(position: Int, productId: String) {

    }
    /**
     * Logged-out users only get a localized toast. Otherwise the product id is sent when online
     * and non-empty.
     */
    override fun onMarkFavorite(id:String,isMark: Boolean) {
        if(!DataHolder.getInstance()!!.isLoggedIn){
            showToast(getLabelManager().getValueForKey("buyerapp_login_required",getLanguageCode()))
        }
        else{
            if (isNetworkAvailable()) {
                if (id.isNotEmpty()) {
                    model!!.addToFav(id)
                }
            }
        }
    }
    /**
     * Paging is driven only by downward scroll events larger than 20 pixels, so small movements
     * and upward scrolls never request a page.
     */
    private fun setScrollListener()
    {
        productsRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                //if scroll down
                if (dy > 20) {
                    // getItemCount reports the rows of the adapter attached to the grid, so it
                    // counts whichever listing is currently shown.
                    val totalItemCount = layoutManager?.getItemCount()
                        // loading is cleared before the request and only set back to true by the
                        // listing observers or a failed request, so at most one page request is in
                        // flight at a time.
                        // For example, with totalRecords 45 and 20 rows shown, a downward scroll
                        // asks for page 2. Nothing more is requested once the row count reaches
                        // totalRecords.
                        if ((totalItemCount!!< totalRecords)&&loading&&isNetworkAvailable()) {
                            loading = false
                            page += 1
                            fetchProductsListing(false)
                        }
                }
            }
        })
    }

    /**
     * The adapter passes the selected option's product id. It becomes the row's selprod_id and the
     * key for the price lookup.
     */
    override fun onOptionChange(pos:Int, optionId: String) {
        fetchOptionPrice(pos,optionId)
    }

    /**
     * Writes the new id at position into each list that has rows, then fetches that product's
     * price through ProductRepository directly rather than through the ViewModel. On success, the
     * same row's price fields are replaced and its adapter is redrawn, so position must lie within
     * the non-empty list.
     */
    private fun fetchOptionPrice(position:Int,productId: String) {
        if(isNetworkAvailable()){
            showProgress()
            if(productsList.size>0){
                productsList.get(position).selprod_id=productId
            }
            if(catProductsList.size>0){
                catProductsList.get(position).selprod_id=productId
            }

            ProductRepository.getInstance()!!.getOptionPrice(Constants.TAG_MORE_SELLERS,productId, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    hideProgress()
                    swipe.isRefreshing=false
                    val data=response.body() as OptionPrice

                    if(Integer.valueOf(data.status).equals(Constants.SUCCESS)){
                        if(productsList.size>0){
                            productsList.get(position).product_price=data.data.productPrice
                            productsList.get(position).old_price=data.data.oldPrice
                            productsList.get(position).discounted_price=data.data.discountedPrice
                            // The special-price flag is stored as text, for the adapter to read
                            // from the row.
                            productsList.get(position).special_price_found=data.data.specialPriceFound.toString()
                            brandAdapter?.notifyDataSetChanged()
                        }
                        if(catProductsList.size>0){
                            catProductsList.get(position).product_price=data.data.productPrice
                            catProductsList.get(position).old_price=data.data.oldPrice
                            catProductsList.get(position).discounted_price=data.data.discountedPrice
                            catProductsList.get(position).special_price_found=data.data.specialPriceFound.toString()
                            catsAdapter?.notifyDataSetChanged()
                        }
                    }
                    else if(Integer.valueOf(data.status).equals(Constants.SITE_UNDER_MAINTAINCE)){
                        Utils.showSiteUnderMaintainceActivity(this@ProductsActivity)
                    }
                    else{
                        showToast(data.msg)
                    }
                }

                // A failure without a message shows an empty toast, and the dialog and refresh
                // indicator are still cleared.
                override fun onFailur(t: Exception?) {
                    hideProgress()
                    swipe.isRefreshing=false
                    showToast(t?.message ?: "")
                }

            })

        }
    }

    /**
     * Applies favorite changes made in ProductDetailActivity, then redraws the notification badge
     * and the cart bar from stored values each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        println("onResume11111111111111111111")
        // ProductDetailActivity leaves favClicked, productId and isFav in shared fields. Every
        // productsList row whose selprod_id matches takes the new state, and the flag is reset so
        // the change is applied once.
        if(ProductDetailActivity.favClicked){
            if(productsList.size-1>=0){
                for (i in 0..productsList.size-1){
                    if(ProductDetailActivity.productId.equals(productsList.get(i).selprod_id)){
                        productsList.get(i).set_favorite(ProductDetailActivity.isFav)
                    }
                }
            }
            ProductDetailActivity.favClicked=false
            brandAdapter?.notifyDataSetChanged()
        }
        // The stored count is text. Empty or "0" hides the badge, and a value above 99 shows
        // "99+". For example, "150" gives "99+" and "7" gives "7".
        if (!PrefStore(this).getString("NotificationCount").equals(""))
        {
            if (PrefStore(this).getString("NotificationCount")!!.toInt() > 99) {
                notificationCountTV.visibility = View.VISIBLE
                notificationCountTV?.setBackgroundResource(R.drawable.circle_shape)
                notificationCountTV?.text = "99+"
            } else {
                if (PrefStore(this).getString("NotificationCount")
                        .equals("0")
                )
                    notificationCountTV?.visibility = View.GONE
                else {
                    notificationCountTV?.visibility = View.VISIBLE
                    notificationCountTV?.setBackgroundResource(R.drawable.circle_shape)
                    notificationCountTV?.text =
                        PrefStore(this).getString("NotificationCount")
                }
            }
        }
        else
        {
            notificationCountTV?.visibility= View.GONE
        }

        updateCart()
    }

    /**
     * Redraws the cart bar from DataHolder. Nothing changes when the cart count string is empty.
     */
    private fun updateCart(){
        if (DataHolder.getInstance()!!.getCartCount().length > 0) {
            // A leading 0 hides the count badge. The badge shows at most the first two characters,
            // so "123" appears as "12", while the full count goes to totalCountTV.
            if (DataHolder.getInstance()!!.getCartCount().subSequence(0, 1).toString().trim()
                    .equals("0")
            ) {
                cartCountTV?.visibility = View.INVISIBLE
            } else {

                cartCountTV?.visibility = View.VISIBLE
            }
            cartCountTV.setText(
                DataHolder.getInstance()!!.getCartCount().take(2).trim()
            )
            total_paymentTV.setText(DataHolder.getInstance()!!.getCartTotal())
            totalCountTV.setText(DataHolder.getInstance()!!.getCartCount())
            // The whole cart bar is hidden when the badge reads 0 and shown for any other count.
            if (cartCountTV.text.equals("0")) {
                cartLayout.visibility = View.GONE
            } else {
                cartLayout.visibility = View.VISIBLE
            }


        }
    }


}
