/*
 * Shows a product's reviews in a paged list and lets the user mark a review, using the product id
 * and name from the launching intent. onCreate requests the first page through ProductsViewModel,
 * and observers on its LiveData pass each successful page to setReviewsAdapter, which keeps one
 * growing reviewsList. A scroll listener asks for the next page while fewer items are loaded than
 * total_record, and the loading flag allows only one such request at a time. Marking a review goes
 * through the same model; on success the current page is reloaded, and its slice of the list is
 * replaced.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.MarkReviewListner
import com.app.freshcartz.buyer.ui.uiControllers.productsController.adapters.ProductAllReviewsAdapter
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductReview
import com.app.freshcartz.buyer.ui.uiControllers.productsController.viewModel.ProductsViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import android.widget.ImageView
import android.widget.TextView

class ProductReviewsActivity : BaseActivity(), View.OnClickListener, MarkReviewListner {
    /**
     * Each of these view properties calls findViewById on every access instead of caching the
     * view.
     */
    private val back: ImageView get() = findViewById(R.id.back)
    private val nodataLay: View get() = findViewById(R.id.nodataLay)
    private val reload: TextView get() = findViewById(R.id.reload)
    private val reviewsRV: RecyclerView get() = findViewById(R.id.reviewsRV)
    private val toolbar_text: TextView get() = findViewById(R.id.toolbar_text)
    private val tvErrorMessage: TextView get() = findViewById(R.id.tvErrorMessage)
    var layoutManager: LinearLayoutManager?=null
    var total_record =0
    var prodId: String? = ""
    var prodName: String? = ""
    /**
     * page is the page last requested; loadedPage and pageStart record which page occupies the
     * tail of reviewsList and the index where it begins.
     */
    var page: Int=1
    /**
     * True when the scroll listener may request another page; it is false only while a next-page
     * request is pending.
     */
    var loading:Boolean= true
    private val reviewsList = ArrayList<ProductReview.Data>()
    private var loadedPage = 0
    private var pageStart = 0
    var model: ProductsViewModel? = null
    lateinit var generic:LabelManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_reviews2)
        prodId = intent.getStringExtra("productId")
        prodName = intent.getStringExtra("productName")
        toolbar_text.text = prodName
        model = ViewModelProvider(this).get(ProductsViewModel::class.java)
        fetchReviews(true)
        // Must be set before setLabels and before any onMarkReview call, because both read
        // localized text through it.
        generic =LabelManager(this)

        // A successful response records total_records for the paging check and rebuilds the
        // adapter from the reviews loaded so far.
        model!!.onFetchProductReviews()!!.observe(this, Observer {
            hideProgress()
            when {
                it.status == Constants.SUCCESS.toString() -> {
                    total_record = it.total_records.toInt()
                    loading = true
                    setReviewsAdapter(it.data)
                }
                it.status.toInt()==Constants.LOGIN_AGAIN->{
                    Utility.showToast(this,it.msg)
                    Utils.startLoginActivity(this)
                }
                it.status.toInt()==Constants.SITE_UNDER_MAINTAINCE->{
                    Utils.showSiteUnderMaintainceActivity(this)
                }
            }
        })
        model!!.onMarkFavorite()!!.observe(this, Observer {
            hideProgress()
            when {
                it.status.toInt() == Constants.SUCCESS -> {
                    // Refetches the current page without a progress dialog; setReviewsAdapter
                    // replaces that page's slice instead of appending a duplicate.
                    fetchReviews(false)
                }
                it.status==Constants.LOGIN_AGAIN->{
                    Utility.showToast(this,it.msg)
                    Utils.startLoginActivity(this)
                }
                it.status.toInt()==Constants.SITE_UNDER_MAINTAINCE->{
                    Utils.showSiteUnderMaintainceActivity(this)
                }
                else -> {
                    showToast(it.msg)
                }
            }
        })
        model!!.onError()!!.observe(this, Observer {
            hideProgress()
            // A failed next-page request rolls page back, so the next downward scroll asks for the
            // same page again.
            if (!loading) {
                page -= 1
                loading = true
            }
            showToast(it.errorMsg)
        })
        setScrollListener()
        back.setOnClickListener(this)
        setLabels()
    }

    /**
     * Looks up the empty-state and retry captions by key for the language code held in the store.
     */
    private fun setLabels() {
        tvErrorMessage.text =
            generic.getValueForKey("buyerapp_caption_no_data_found", DataHolder.getInstance()!!
                .getStore(this).getString("lang_code"))
        reload.text =
            generic.getValueForKey("buyerapp_caption_retry", DataHolder.getInstance()!!
                .getStore(this).getString("lang_code"))
    }
    /**
     * Sends nothing while offline. The flag only decides whether a progress dialog is shown, and
     * the request is for the page that page currently holds.
     */
    private fun fetchReviews(b: kotlin.Boolean) {
        if(isNetworkAvailable()) {
            loading = true
            if (b)
                showProgress()
            model!!.fetchProductsReview(prodId!!, page.toString())
        }
    }

    override fun onClick(v: View?) {
        when {
            v!!.id==back.id->{
                finish()
            }
        }
    }

    private fun setReviewsAdapter(data: List<ProductReview.Data>) {
        if(data.isNotEmpty()) {
            // Example: page 1 returns 10 items, so pageStart becomes 0 and the list holds 10. Page
            // 2 returns 10 items, so pageStart becomes 10 and the list holds 20. A reload of page
            // 2 keeps pageStart at 10, clears items 10 to 19 and adds the new 10, which leaves 20.
            if (page != loadedPage) {
                pageStart = reviewsList.size
                loadedPage = page
            }
            reviewsList.subList(pageStart, reviewsList.size).clear()
            reviewsList.addAll(data)
            // A new layout manager and adapter are built on every response, and the adapter gets a
            // copy of reviewsList; the check below adds the divider only once.
            layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            reviewsRV?.layoutManager = layoutManager
            reviewsRV?.adapter = ProductAllReviewsAdapter(this, reviewsList.toList(),this)
            if (reviewsRV.itemDecorationCount == 0)
                reviewsRV?.addItemDecoration(
                    DividerItemDecoration(
                        reviewsRV.context, (layoutManager as LinearLayoutManager).orientation
                    )
                )
        }else{
            // An empty data list hides the recycler and shows the no-data layout.
            nodataLay.visibility= View.VISIBLE
            reviewsRV.visibility= View.GONE
        }
    }

    override fun onMarkReview(id: String, isHelpFull: String) {
        // Logged-out users get a localized login-required toast, and no request is sent.
        if (!DataHolder.getInstance()!!.isLoggedIn) {
            val valueForKey = generic.getValueForKey("buyerapp_login_required", DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
            showToast(valueForKey)
        }else{
            if (isNetworkAvailable()) {
                showProgress()
                if(id.isNotEmpty())
                    model!!.markReview(id, isHelpFull)
            }
        }
    }


    // Loads the next page when scrolling down while more records remain.
    private fun setScrollListener() {
        reviewsRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                if (dy > 0) {
                    // This is the layout manager's total item count, the number of reviews loaded
                    // so far, compared against the server's total_record.
                    val visibleItemCount: Int = layoutManager!!.getItemCount()
                    // Cleared before the next-page request, so further scrolling sends nothing
                    // more until a successful response or an error sets it back to true.
                    if (loading) {
                        if (visibleItemCount < total_record && isNetworkAvailable()) {
                            loading = false
                            page += 1
                            model!!.fetchProductsReview(prodId!!, page.toString())
                        }
                    }
                }
            }
        })
    }



}
