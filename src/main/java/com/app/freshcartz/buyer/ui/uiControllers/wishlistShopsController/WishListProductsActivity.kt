/*
 * Shows one shop's favourite products in a two-column grid that loads more pages as the user
 * scrolls, with swipe-to-refresh, add-to-cart, quantity changes and un-favouriting. On each
 * resume, a logged-in user's profile is loaded first, and its observer decides whether to fetch
 * products or ask for email confirmation; guests fetch straight away. Results arrive through
 * HomeViewModel LiveData observers registered in onCreate, which update the shared productsList
 * and the adapter. The page, loading and total_record fields are shared by fetchProducts, the
 * products observer and the scroll listener, so the listener asks for a new page only after the
 * previous one has arrived.
 */
package com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.ChangeEmailActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.UpdateProfileViewModel
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter.FavoriteProductsAdapter
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.FavoriteProduct
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.viewModel.HomeViewModel
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationScreenActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.shimmer.ShimmerFrameLayout
import android.widget.TextView


class WishListProductsActivity : BaseActivity(), CartListner, FavoriteListner {
    /**
     * Each of these view properties is a getter, so every access runs findViewById again rather
     * than reading a cached reference.
     */
    private val back: ImageView get() = findViewById(R.id.back)
    private val favProductsRV: RecyclerView get() = findViewById(R.id.favProductsRV)
    private val nodataIV: ImageView get() = findViewById(R.id.nodataIV)
    private val nodataLay: View get() = findViewById(R.id.nodataLay)
    private val notiFL: FrameLayout get() = findViewById(R.id.notiFL)
    private val notificationCountTV: TextView get() = findViewById(R.id.notificationCountTV)
    private val reload: TextView get() = findViewById(R.id.reload)
    private val shimmer_view_container: ShimmerFrameLayout get() = findViewById(R.id.shimmer_view_container)
    private val swipe: SwipeRefreshLayout get() = findViewById(R.id.swipe)
    private val toolbar_text: TextView get() = findViewById(R.id.toolbar_text)
    private val tvErrorMessage: TextView get() = findViewById(R.id.tvErrorMessage)
    /**
     * Stays null until the first non-empty result reaches setAdapter, which then builds it once
     * and only notifies it afterwards.
     */
    private var favAdapter: FavoriteProductsAdapter? = null
    private lateinit var model: HomeViewModel
    private lateinit var profileModel: UpdateProfileViewModel
    private var param2: String? = null
    private var isBackVisible: Boolean = false
    /**
     * Quantity from the last addToCart or onQtyUpdate call, written into the tapped row when the
     * cart response succeeds.
     */
    private var qty: Int = 0
    var layoutManager: GridLayoutManager? = null
    /**
     * Server-reported total for the shop's favourites; the scroll listener stops asking for pages
     * once the grid holds this many items.
     */
    var total_record = 0
    private var shopId: String? = ""
    /**
     * Next page to request; reset to 1 by resume, refresh and whole-list reloads, and advanced
     * only by the scroll listener.
     */
    var page = 1
    /**
     * True while another page may be requested; the scroll listener clears it before a request and
     * the products observer sets it again when data arrives.
     */
    var loading = true
    val productsList: MutableList<FavoriteProduct.Data.Products> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shops_favorites)
        // May be null when the intent carries no "shop_id"; most fetch calls below are skipped in
        // that case.
        shopId = intent.getStringExtra("shop_id")
        model = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        profileModel = ViewModelProvider(this).get(UpdateProfileViewModel::class.java)
        model.removeFavoriteResponse.removeObservers(this)
        if (DataHolder.getInstance()!!.isLoggedIn()) {
            notiFL?.visibility = View.VISIBLE
        }
        toolbar_text?.text = labelManager?.getValueForKey(
            "buyerapp_favourites_top_title", languageCode!!
        )
        // The shimmer placeholder runs until the products observer or one of the alert buttons
        // stops it.
        shimmer_view_container!!.startShimmer()
        shimmer_view_container!!.visibility = View.VISIBLE
        notiFL?.setOnClickListener {
            startActivity(Intent(this@WishListProductsActivity, NotificationScreenActivity::class.java))
        }
        profileModel.getProfileResponse().observe(this)
        {
            // On success, products are fetched when the profile has a phone number, or else an
            // email; only when both are missing or empty is the confirm-email alert shown instead,
            // so no products load.
            if (it.status.toInt() == Constants.SUCCESS) {
                if (it.data.user_phone == null || it.data.user_phone!!.isEmpty()) {
                    if (it.data.credential_email == null || it.data.credential_email!!.isEmpty()) {
                        // Both buttons stop the shimmer and show the empty layout with the sign-in
                        // button hidden; only "yes" also opens ChangeEmailActivity with
                        // change_email set to true.
                        showAlert(
                            this@WishListProductsActivity,
                            labelManager.getValueForKey(
                                "buyerapp_please_confirm_email",
                                DataHolder.getInstance()!!
                                    .getStore(this@WishListProductsActivity)
                                    .getString("lang_code")
                            ),
                            labelManager,
                            true,
                            object :
                                NotifyAlertListner {
                                override fun onYes() {
                                    shimmer_view_container.stopShimmer()
                                    shimmer_view_container.visibility = View.GONE
                                    nodataIV!!.background =
                                        ContextCompat.getDrawable(
                                            this@WishListProductsActivity,
                                            R.drawable.no_image_placeholder
                                        )
                                    nodataLay!!.visibility = View.VISIBLE
                                    reload!!.visibility = View.GONE
                                    this@WishListProductsActivity.startActivity(
                                        Intent(
                                            this@WishListProductsActivity,
                                            ChangeEmailActivity::class.java
                                        ).putExtra("change_email", true)
                                    )
                                }

                                override fun onNo() {
                                    shimmer_view_container.stopShimmer()
                                    shimmer_view_container.visibility = View.GONE
                                    nodataIV!!.background =
                                        ContextCompat.getDrawable(
                                            this@WishListProductsActivity,
                                            R.drawable.no_image_placeholder
                                        )
                                    nodataLay!!.visibility = View.VISIBLE
                                    reload!!.visibility = View.GONE
                                }
                            },
                            false
                        )
                    } else {
                        if (shopId != null) {
                            fetchProducts(shopId!!)
                        }
                    }
                } else {
                    if (shopId != null) {
                        fetchProducts(shopId!!)
                    }
                }
            } else if (it.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                // Statuses other than success and maintenance are ignored here, leaving the
                // shimmer running.
                Utils.showSiteUnderMaintainceActivity(this@WishListProductsActivity)
            }
        }
        // Every response stops the shimmer and the refresh spinner before its status is checked.
        model.onFetchFavoriteProducts()!!.observe(this, {
            shimmer_view_container!!.stopShimmer()
            shimmer_view_container!!.visibility = View.GONE
            swipe.isRefreshing = false
            if (it.status.toInt() == Constants.SUCCESS) {
                // Page 1 replaces the list; later pages are appended. For example, a page-2
                // response with 10 products grows a 20-item list to 30.
                if (page == 1) {
                    productsList.clear()
                }
                // Allow the next page to be requested once this one has arrived
                loading = true
                productsList.addAll(it.data.products)
                total_record = it.total_records?.toInt()!!
                notificationCountTV?.setText(it.data.notification_count)
                // setAdapter always receives productsList here, the same list the adapter is first
                // built with.
                setAdapter(productsList)
            } else if (it.status.toInt() == Constants.LOGIN_AGAIN) {
                Utility.showToast(this, it.msg)
                Utils.startLoginActivity(this)
            } else {
                nodataIV!!.background =
                    ContextCompat.getDrawable(
                        this@WishListProductsActivity,
                        R.drawable.no_image_placeholder
                    )
                nodataLay!!.visibility = View.VISIBLE
                reload!!.visibility = View.VISIBLE
                swipe!!.visibility = View.GONE
                swipe.isRefreshing = false
                hideSoftKeyboard()
            }
        })
        model.onProductAdded()!!.observe(this, Observer {
            try {
                hideProgress()
                if (it.status.toInt() == Constants.SUCCESS) {
                    vibrate()
                    // The temporary cart token returned here is what addToCart and onQtyUpdate
                    // read back from PrefStore for their next request.
                    PrefStore(this).saveCartTempToken(it.data.tempCartUserId)
                    DataHolder.getInstance()!!.cartCount = it.data.cart_total_items
                    DataHolder.getInstance()!!.cartTotal = it.data.cart_net_amount
                    // position and qty are stored by addToCart or onQtyUpdate before the request,
                    // so this updates the row that was tapped. An out-of-range position skips the
                    // row update; the badge and message are still shown.
                    productsList.getOrNull(position)?.cartItemQty = qty.toString()
                    favAdapter?.notifyDataSetChanged()
                    updateCartBadge()
                    showToast(it.msg)
                } else if (it.status.toInt() == Constants.LOGIN_AGAIN) {
                    Utility.showToast(this, it.msg)
                    Utils.startLoginActivity(this)
                } else if (it.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(this)
                } else {
                    showToast(it.msg)
                }
            } catch (e: Exception) {
                updateCartBadge()
            }
        })
        model.onRemoveFavoriteProduct()!!.observe(this, {
            hideProgress()
            swipe.isRefreshing = false;
            // A successful removal here reloads the whole list from page 1 instead of removing one
            // row locally.
            if (it.status == Constants.SUCCESS) {
                showSnackBar(it.msg)
                page = 1
                if (shopId != null) {
                    fetchProducts(shopId!!)
                }
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(this, it.msg)
                Utils.startLoginActivity(this)
            }
        })
        // Unlike the observer above, success here removes only the row at removefavouritePos, the
        // position stored by onMarkFavoriteProduct, and shows the empty state when that empties
        // the list.
        model.removeProductFavoriteResponse.observe(this,
            {
                hideProgress()
                swipe.isRefreshing = false;
                if (it.status == Constants.SUCCESS) {
                    showSnackBar(it.msg)
                    productsList.removeAt(removefavouritePos)
                    favAdapter?.notifyDataSetChanged()
                    if (productsList.isEmpty()) {
                        nodataIV!!.background =
                            ContextCompat.getDrawable(
                                this@WishListProductsActivity,
                                R.drawable.no_image_placeholder
                            )
                        nodataLay!!.visibility = View.VISIBLE
                        tvErrorMessage?.setText(
                            labelManager!!.getValueForKey(
                                "buyerapp_no_product_found", languageCode!!
                            )
                        )
                        reload!!.visibility = View.GONE
                    }
                } else if (it.status == Constants.LOGIN_AGAIN) {
                    Utility.showToast(this, it.msg)
                    Utils.startLoginActivity(this)
                }
            })
        // A view-model error hides the grid and shows the empty layout, whatever page was being
        // loaded.
        model.onHomeError()!!.observe(this, {
            hideProgress()
            showToast(it.errorMsg)
            nodataLay!!.visibility = View.VISIBLE
            swipe!!.visibility = View.GONE
            swipe.isRefreshing = false
            hideSoftKeyboard()
        })
        setScrollListener()
        // A refresh restarts paging at page 1, so the next products response clears the list
        // before adding to it.
        swipe.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            page = 1
            // String concatenation turns a null shopId into the text "null" here, where the other
            // callers skip the fetch instead.
            fetchProducts("" + shopId)
        })
        // The stored flag chooses the empty-state text: when it is false the confirm-email message
        // shows and the button is hidden; otherwise the guest message shows with a visible button,
        // labelled for sign-in, that opens LoginActivity.
        if (!DataHolder.getInstance()!!.getStore(this).getBooleanForFacebookSignUp("user_email_phone_available")) {
            tvErrorMessage?.setText(
                labelManager?.getValueForKey(
                    "buyerapp_please_confirm_email",
                    languageCode!!
                )
            )
            reload!!.visibility = View.GONE
        } else {
            tvErrorMessage?.setText(
                labelManager?.getValueForKey(
                    "buyerapp_favourites_guest_err_msg",
                    languageCode!!
                )
            )
            reload!!.visibility = View.VISIBLE
        }
        reload?.setText(
            labelManager?.getValueForKey(
                "buyerapp_signin_signin", languageCode!!
            )
        )
        reload!!.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        back!!.setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    /**
     * Runs on every return to the screen, so the list reloads from page 1 each time the network is
     * available; logged-in users go through the profile check first, and its observer triggers the
     * fetch.
     */
    override fun onResume() {
        super.onResume()
        if (DataHolder.getInstance()!!.isLoggedIn()) {
            if (isNetworkAvailable()) {
                page = 1
                profileModel.getProfileInfo()
            }
        } else {
            if (isNetworkAvailable()) {
                page = 1
                if (shopId != null) {
                    fetchProducts(shopId!!)
                }
            }
        }
    }

    /**
     * Non-empty data creates the two-column layout manager and adapter on the first call, and only
     * notifies the adapter after that. Empty data shows the empty layout: guests see the sign-in
     * button, and logged-in users see the no-product message with it hidden.
     */
    fun setAdapter(data: List<FavoriteProduct.Data.Products>) {
        if (data.isNotEmpty()) {
            if (favAdapter == null) {
                layoutManager = GridLayoutManager(this, 2)
                favProductsRV!!.setLayoutManager(layoutManager)
                favAdapter =
                    FavoriteProductsAdapter(
                        this@WishListProductsActivity,
                        data,
                        this,
                        this,
                        this
                    )
                favProductsRV!!.adapter = favAdapter
            } else {
                favAdapter?.notifyDataSetChanged()
            }
        } else {
            if (!DataHolder.getInstance()!!.isLoggedIn()) {
                nodataIV!!.background =
                    ContextCompat.getDrawable(this@WishListProductsActivity, R.drawable.no_image_placeholder)
                nodataLay!!.visibility = View.VISIBLE
                reload!!.visibility = View.VISIBLE
                swipe!!.visibility = View.GONE
                swipe.isRefreshing = false
            } else {
                nodataIV!!.background =
                    ContextCompat.getDrawable(this@WishListProductsActivity, R.drawable.no_image_placeholder)
                nodataLay!!.visibility = View.VISIBLE
                tvErrorMessage?.setText(
                    labelManager?.getValueForKey(
                        "buyerapp_no_product_found", languageCode!!
                    )
                )
                reload!!.visibility = View.GONE
                swipe!!.visibility = View.GONE
                swipe.isRefreshing = false
            }
        }
    }

    /**
     * When offline, no request is made and the empty layout replaces the grid; when online, the
     * grid is shown and the current page number is sent with the shop id.
     */
    fun fetchProducts(shopId: String) {
        if (isNetworkAvailable()) {
            nodataLay!!.visibility = View.GONE
            swipe!!.visibility = View.VISIBLE
            // A page-1 request re-enables paging, so a refresh can recover after the scroll
            // listener has cleared the flag.
            if (page == 1) {
                loading = true
            }
            model.fetchFavoriteProducts(page.toString(), shopId)
        } else {
            nodataLay!!.visibility = View.VISIBLE
            swipe!!.visibility = View.GONE
            swipe.isRefreshing = false
        }
    }

    private var position = -1
    var removefavouritePos = -1
    override fun addToCart(productId: String, qty: String, position: Int?) {
        // A null position is stored as 0. qty.toInt() throws for non-numeric text before the
        // network check runs.
        this.position = position ?: 0
        this.qty = qty.toInt()
        if (isNetworkAvailable()) {
            if (productId.isNotEmpty()) {
                // The token is read with !!, so a missing stored token throws instead of sending a
                // request.
                val cartTempToken = PrefStore(this).getCartTempToken()
                model.addToCart(productId, qty.toString(), cartTempToken!!)
            }
        }
    }

    /**
     * Follows the same steps as addToCart but calls updateQty; the stored position and qty are
     * consumed the same way when a cart response succeeds.
     */
    override fun onQtyUpdate(productId: String, qty: String, position: Int?) {
        this.position = position ?: 0
        this.qty = qty.toInt()
        if (isNetworkAvailable()) {
            if (productId.isNotEmpty()) {
                val cartTempToken = PrefStore(this).getCartTempToken()
                model.updateQty(productId, qty.toString(), cartTempToken!!)
            }
        }
    }

    /**
     * Guests get a login-required toast; for logged-in users the progress indicator is shown
     * before the empty-id check, and the response is handled by the whole-list reload observer.
     */
    override fun onMarkFavorite(productId: String, isMark: Boolean) {
        if (!DataHolder.getInstance()!!.isLoggedIn()) {
            val strMsg = labelManager.getValueForKey(
                "buyerapp_login_required", languageCode!!
            )

            showToast(strMsg)
        } else {
            if (isNetworkAvailable()) {
                showProgress()
                if (productId.isNotEmpty()) {
                    model.removeFavorite(productId)
                }
            }
        }
    }

    /**
     * Saves the tapped position before the request so the removeProductFavoriteResponse observer
     * can drop exactly that row.
     */
    override fun onMarkFavoriteProduct(id: String, isMark: Boolean, position: Int) {
        if (!DataHolder.getInstance()!!.isLoggedIn()) {
            val strMsg = labelManager.getValueForKey(
                "buyerapp_login_required", languageCode!!
            )

            showToast(strMsg)
        } else {
            if (isNetworkAvailable()) {
                showProgress()
                if (id.isNotEmpty()) {
                    this.removefavouritePos = position;
                    model.removeFavoriteProduct(id)
                }
            }
        }
    }

    override fun onAddToWhilst(productId1: Int, productId: String, productKey: String) {

    }

    override fun onRemoveFromCart(productId1: Int, productId: String) {

    }

    // Requests the next page when scrolling down while more records remain
    private fun setScrollListener() {
        // Fires on any downward scroll, not only near the end. For example, with total_record 25
        // and 20 items loaded, the first scroll clears loading, moves to page 2 and fetches it;
        // later scrolls are ignored until the response sets loading again, and once 25 items are
        // shown, 25 < 25 fails, so no further pages are requested.
        favProductsRV!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // layoutManager is read with !!, so this relies on setAdapter having already
                    // run with non-empty data.
                    val totalItemCount: Int = layoutManager!!.itemCount
                    if (loading) {
                        if (totalItemCount < total_record) {
                            loading = false
                            page++
                            if (shopId != null) {
                                fetchProducts(shopId!!)
                            }
                        }
                    }
                }
            }
        })
    }

}
