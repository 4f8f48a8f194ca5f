/*
 * Shows the shopper's cart and keeps it in step with the server through CartViewModel, using a
 * temporary cart token read from PrefStore for every cart request. One observer on the cart
 * response fills the list, totals, cart badge and empty state. Quantity changes, removal and
 * wishlist moves reach this fragment from CartAdapter through the CartListner callbacks, and the
 * quantity and removal responses both end by fetching the cart again, so the list is redrawn from
 * the server's answer. The isRemove flag links the wishlist flow to the removal flow. Clicks cover
 * checkout, back, notifications, emptying the cart and returning to the dashboard, and checkout
 * requires a login and a confirmed email.
 */
package com.app.freshcartz.buyer.ui.uiControllers.cartController

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.ChangeEmailActivity
import com.app.freshcartz.buyer.ui.uiControllers.cartController.adapter.CartAdapter
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.CartItem
import com.app.freshcartz.buyer.ui.uiControllers.cartController.viewModel.CartViewModel
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.CheckoutActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationScreenActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Hosts must be BaseActivity subclasses, because almost every method casts activity to
 * BaseActivity and would throw ClassCastException otherwise.
 */
class CartFragment : Fragment(), CartListner, View.OnClickListener {
    /**
     * Created in onCreate with ViewModelProvider(this), so the model is scoped to this fragment
     * rather than shared with the activity.
     */
    private lateinit var model: CartViewModel
    /**
     * Read from the "param1" argument; it only decides whether the back arrow is visible.
     */
    private var isNavigateFromListing: Boolean = false
    /**
     * This same list instance is passed to CartAdapter, so refilling it in place and calling
     * notifyDataSetChanged is enough to redraw rows.
     */
    private val prodList: MutableList<CartItem.Body.CartItem> = mutableListOf()
    private var cartAdapter: CartAdapter? = null
    /**
     * True only between a successful wishlist move and its removal response; it makes
     * onRemoveFromCart skip the confirmation dialog and makes the removal observer skip its toast,
     * then the observer resets it.
     */
    private var isRemove: Boolean = false
    private lateinit var base: BaseActivity
    /**
     * Product key of the last row sent to the wishlist, reused as the product id when that row is
     * then removed from the cart.
     */
    private var ProductKey: String = ""

    companion object {
        /**
         * The flag is stored under "param1", which onCreate reads with requireArguments; a
         * fragment built without this factory has no arguments and onCreate throws
         * IllegalStateException.
         */
        fun newInstance(isNavigateFromList: Boolean): CartFragment {
            val args = Bundle()
            args.putBoolean("param1", isNavigateFromList)
            val fragment = CartFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isNavigateFromListing = requireArguments().getBoolean("param1", false)
        model = ViewModelProvider(this).get(CartViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cart_fragment, container, false)
    }

    /**
     * Order matters: initSettings sets base, which the label lookups further down and
     * onAddToWhilst rely on; the request is then sent and the observers are attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initSettings()

        if (!isAdded && activity == null)
            return

        // The request is sent before the observer is attached; because LiveData hands its latest
        // value to a newly active observer, the result is not lost.
        fetchCart()

        // Null values are ignored; for any other answer, whatever its status, the progress,
        // shimmer and swipe spinner are stopped before the status is checked.
        model.cartResponse.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                (activity as BaseActivity).hideProgress()
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility =
                    View.GONE;
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
                if (it.status == Constants.SUCCESS) {
                    if (it.body.cartItems.isNotEmpty()) {
                        prodList.clear()
                        // prodList is cleared and refilled rather than replaced, which keeps the
                        // adapter pointing at the current data.
                        prodList.addAll(it.body.cartItems)
                        setCartAdapter(prodList)
                        requireView().findViewById<TextViewBold>(R.id.total_paymentTV).text = it.body.cartNetAmount
                        requireView().findViewById<TextViewRegular>(R.id.totalCountTV).text = it.body.cartTotalItems.toString()
                        // DataHolder gets the new count and amount before updateCartBadge is
                        // called, so the badge is refreshed after the shared values change.
                        DataHolder.instance!!.cartCount = it.body.cartTotalItems
                        DataHolder.instance!!.cartTotal = it.body.cartNetAmount
                        (activity as BaseActivity).updateCartBadge()
                        requireView().findViewById<LinearLayout>(R.id.priceLL).visibility =
                            View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.contentRL).visibility =
                            View.VISIBLE
                        requireView().findViewById<View>(R.id.nodataLay).visibility = View.GONE
                        // The empty-cart action is shown only while the cart has items; the branch
                        // for an empty cart hides it.
                        requireView().findViewById<TextView>(R.id.txt_empty_cart).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.notificationCountTV).text=it.body.notification_count
                    } else {
                        // A successful answer with no items still writes the count and total to
                        // DataHolder, so the badge reflects an emptied cart, and then swaps the
                        // content for the no-data layout.
                        DataHolder.instance!!.cartCount = it.body.cartTotalItems
                        DataHolder.instance!!.cartTotal = it.body.cartNetAmount
                        (activity as BaseActivity).updateCartBadge()
                        requireView().findViewById<RelativeLayout>(R.id.contentRL).visibility =
                            View.GONE
                        requireView().findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.notificationCountTV).text=it.body.notification_count
                        requireView().findViewById<LinearLayout>(R.id.priceLL).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.txt_empty_cart).visibility =
                            View.GONE
                    }
                } else if (it.status == Constants.LOGIN_AGAIN) {
                    // The server asked for a fresh login: the message is shown and the login
                    // screen is opened.
                    Utility.showToast(activity as Context, it.msg)
                    Utils.startLoginActivity(activity as Context)
                } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(activity as Context)
                } else {
                    (activity as BaseActivity).showToast(it.msg)
                }
                (activity as BaseActivity).hideSoftKeyboard()
            }
        })

        // A product the server moved to the wishlist is then removed from the cart without asking;
        // any other answer leaves it in the cart.
        model.wishlistResponse.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                (activity as BaseActivity).updateCartBadge()
                (activity as BaseActivity).showToast(it.msg)
                if (it.status == Constants.SUCCESS) {
                    // The flag is raised before the call so the removal goes straight to the
                    // server without the confirmation dialog, and the removal toast is skipped
                    // because this observer already showed one.
                    isRemove = true
                    // Position 0 is passed because onRemoveFromCart does not use the position;
                    // ProductKey is what identifies the row.
                    onRemoveFromCart(0, ProductKey)
                } else (activity as BaseActivity).hideProgress()
                activity?.let { it1 -> (it1 as BaseActivity).hideSoftKeyboard() }
            }
        })

        // Any quantity answer, success or not, triggers a fresh fetch; the !! throws if the model
        // returns no LiveData.
        model.onQtyUpdate()!!.observe(viewLifecycleOwner, Observer {
            (activity as BaseActivity).updateCartBadge()
            (activity as BaseActivity).showToast(it.msg)
            fetchCart()
            activity?.let { it1 -> (it1 as BaseActivity).hideSoftKeyboard() }
        })

        model.removeProdResponse.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // A toast is shown only for removals the user confirmed; the flag is then cleared
                // so the next manual removal asks again.
                if (!isRemove)
                    (activity as BaseActivity).showToast(it.msg)
                isRemove = false
                (activity as BaseActivity).updateCartBadge()
                activity?.let { it1 -> (it1 as BaseActivity).hideSoftKeyboard() }
                fetchCart()
            }
        })

        // Errors hide the progress and show the message without refetching, so the list keeps its
        // last state.
        model.onError()!!.observe(viewLifecycleOwner, Observer {
            (activity as BaseActivity).hideProgress()
            (activity as BaseActivity).showToast(it.errorMsg)
            activity?.let { it1 -> (it1 as BaseActivity).hideSoftKeyboard() }
        })

        // The empty-state texts come from the label manager in the host's current language.
        requireView().findViewById<ImageView>(R.id.nodataIV).background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.no_image_placeholder)
        requireView().findViewById<TextViewMedium>(R.id.errorHading).setVisibility(View.VISIBLE)
        requireView().findViewById<TextViewMedium>(R.id.errorHading).setText(base.labelManager.getValueForKey("buyerapp_cart_empty",base.languageCode))
        requireView().findViewById<TextViewMedium>(R.id.tvErrorMessage).setText(base.labelManager.getValueForKey("buyerapp_cart_looks_like",base.languageCode))
        requireView().findViewById<TextView>(R.id.reload).text = base.labelManager.getValueForKey("buyerapp_caption_retry",base.languageCode)
        requireView().findViewById<TextViewBold>(R.id.proceedPayTV).text = base.labelManager.getValueForKey("buyerapp_proceed_to_pay",base.languageCode)


        // The retry button is hidden, so swipe-to-refresh is the way to reload after a failure or
        // offline state.
        requireView().findViewById<TextView>(R.id.reload).visibility = View.INVISIBLE


        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            fetchCart()
        })
        requireView().findViewById<TextViewBold>(R.id.proceedPayTV).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.notiFL).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.relative_continue_shopping)
            .setOnClickListener(this)
        requireView().findViewById<TextViewBold>(R.id.txt_continue_shoping).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.relative_continue_shopping).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.txt_empty_cart).setOnClickListener(this)
    }

    /**
     * Caches the host as BaseActivity, shows the back arrow only when the screen was opened from a
     * listing, and starts the shimmer, which runs until the first non-null cart answer.
     */
    private fun initSettings() {
        base = activity as BaseActivity
        requireView().findViewById<ImageView>(R.id.back).visibility =
            if (isNavigateFromListing) View.VISIBLE else View.INVISIBLE


        requireView().findViewById<TextView>(R.id.toolbar_text).text =base.labelManager.getValueForKey("buyerapp_my_cart",base.languageCode)
        requireView().findViewById<TextView>(R.id.txt_empty_cart).text =base.labelManager.getValueForKey("buyerapp_empty_cart",base.languageCode)
        requireView().findViewById<TextViewBold>(R.id.txt_continue_shoping).text = base.labelManager.getValueForKey("buyerapp_continue_shopping",base.languageCode)

        // The notification icon is made visible only for logged-in users; otherwise the layout's
        // own visibility stays.
        if (DataHolder.instance!!.isLoggedIn()) {
            requireView().findViewById<FrameLayout>(R.id.notiFL).visibility = View.VISIBLE
        }
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.VISIBLE

    }

    /**
     * When offline, the no-data layout is shown and no request or progress is started; when
     * online, the !! throws NullPointerException if no temporary cart token is stored.
     */
    private fun fetchCart() {
        if ((activity as BaseActivity).isNetworkAvailable()) {
            requireView().findViewById<View>(R.id.nodataLay).visibility = View.GONE
            (activity as BaseActivity).showProgress()
            val token=PrefStore(activity as Context).cartTempToken!!;
            model.fetchCart(token)
        } else {
            requireView().findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
        }
    }

    /**
     * The adapter is built once and reused; it is rebuilt when the RecyclerView has no adapter, as
     * with a freshly inflated view, and otherwise only notified because it already holds prodList.
     */
    private fun setCartAdapter(data: MutableList<CartItem.Body.CartItem>) {
        if (cartAdapter == null || requireView().findViewById<RecyclerView>(R.id.cartRV)?.adapter == null) {
            val layoutManager = LinearLayoutManager(activity as Context)
            requireView().findViewById<RecyclerView>(R.id.cartRV)?.layoutManager = layoutManager
            cartAdapter = CartAdapter(activity as Context, data, this,base)
            requireView().findViewById<RecyclerView>(R.id.cartRV)?.adapter = cartAdapter
        } else {
            cartAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The quantity goes to the server as a string and only for a non-empty key; the position is
     * not used, and the list is updated through the observer's refetch.
     */
    override fun onQtyUpdate(prodKey: String, qty: String, position: Int?) {
        if ((activity as BaseActivity).isNetworkAvailable()) {
            (activity as BaseActivity).showProgress()
            if (prodKey.isNotEmpty()) {
                val token=PrefStore(activity as Context).cartTempToken!!;
                model.updateCartProdQty(prodKey, qty,token)
            }
        }
    }


    /**
     * Offline taps and empty ids do nothing; manual taps go through the confirmation dialog, while
     * a removal that follows a wishlist move (isRemove true) goes to the server directly.
     */
    override fun onRemoveFromCart(position: Int, productId: String) {
        if ((activity as BaseActivity).isNetworkAvailable()) {
            if (productId.isNotEmpty()) {
                if (!isRemove)
                    removeItemConfirmation(productId)
                else {
                    (activity as BaseActivity).showProgress()
                    val token=PrefStore(activity as Context).cartTempToken!!;
                    model.removeFromCart(productId,token)
                }
            }
        }
    }

    /**
     * ProductKey is stored before the login check, so it changes even when a guest's request is
     * refused; the wishlist call uses productId, while the later removal uses productKey.
     */
    override fun onAddToWhilst(position: Int, productId: String, productKey: String) {
        ProductKey = productKey
        if (!DataHolder.instance!!.isLoggedIn()) {
            (activity as BaseActivity).showToast(base.labelManager.getValueForKey("buyerapp_login_required",base.languageCode))
            return
        }
        if ((activity as BaseActivity).isNetworkAvailable()) {
            (activity as BaseActivity).showProgress()
            if (productId.isNotEmpty()) {
                model.toWishList(productId)
            }
        }
    }

    /**
     * Ids are compared by looking up each view; v!! throws if a null view is passed.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            requireView().findViewById<TextViewBold>(R.id.proceedPayTV).id -> {
                checkLoginStatus()
            }
            requireView().findViewById<ImageView>(R.id.back).id -> {
                activity?.finish()
            }
            requireView().findViewById<FrameLayout>(R.id.notiFL).id -> {
                startActivity(Intent(activity as Context, NotificationScreenActivity::class.java))
            }
            requireView().findViewById<TextView>(R.id.txt_empty_cart).id -> {
                emptyCartConfirmation()
            }
            requireView().findViewById<RelativeLayout>(R.id.relative_continue_shopping).id -> {
               // Both continue-shopping targets open the dashboard and finishAffinity closes this
               // activity and those below it in the same task.
               startActivity(Intent(activity as Context, DashboardActivity::class.java))
               activity?.finishAffinity()
            }
            requireView().findViewById<TextViewBold>(R.id.txt_continue_shoping).id -> {
                startActivity(Intent(activity as Context, DashboardActivity::class.java))
                activity?.finishAffinity()
            }
        }
    }

    /**
     * Sends "all" with the cart token; offline it shows the no-data layout instead, as fetchCart
     * does.
     */
    private fun emptyCart() {
        if ((activity as BaseActivity).isNetworkAvailable()) {
            requireView().findViewById<View>(R.id.nodataLay).visibility = View.GONE
            (activity as BaseActivity).showProgress()
            val token=PrefStore(activity as Context).cartTempToken!!;
            model.emptyCart("all",token)
        } else {
            requireView().findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
        }
    }

    /**
     * The cart is emptied only after Yes; No just closes the dialog. The message language comes
     * from the stored "lang_code" rather than base.languageCode.
     */
    private fun emptyCartConfirmation() {
        (activity as BaseActivity).showAlert(requireActivity() as Context,(activity as BaseActivity).labelManager.getValueForKey("buyerapp_cart_want_to_empty",DataHolder.instance!!.getStore(activity as Context).getString("lang_code")), (activity as BaseActivity).labelManager, true, object : NotifyAlertListner {
            override fun onYes() {
                emptyCart()
            }

            override fun onNo() {

            }
        }, false)
    }

    /**
     * Removes a single product after Yes, with progress shown; the removal observer then shows the
     * server's message and refetches.
     */
    private fun removeItemConfirmation(productId: String) {
        (activity as BaseActivity).showAlert(requireActivity() as Context, (activity as BaseActivity).labelManager.getValueForKey("buyerapp_want_to_remove",DataHolder.instance!!.getStore(activity as Context).getString("lang_code")),(activity as BaseActivity).labelManager, true, object : NotifyAlertListner {
            override fun onYes() {
                (activity as BaseActivity).showProgress()
                val token=PrefStore(activity as Context).cartTempToken!!;
                model.removeFromCart(productId,token)
            }

            override fun onNo() {

            }
        }, false)
    }

    /**
     * Sets the notification badge from the stored "NotificationCount": an empty string or "0"
     * hides it, a value above 99 shows "99+" (for example "150"), and any other value such as "7"
     * is shown as stored. A non-numeric value makes toInt throw NumberFormatException.
     */
    override fun onResume() {
        super.onResume()
        if (PrefStore(requireActivity() as Context).getString("NotificationCount") != "") {
            if (PrefStore(requireActivity() as Context).getString("NotificationCount")!!
                    .toInt() > 99
            ) {
                requireView().findViewById<TextView>(R.id.notificationCountTV)?.visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.notificationCountTV)
                    ?.setBackgroundResource(R.drawable.circle_shape);
                requireView().findViewById<TextView>(R.id.notificationCountTV)?.text = "99+"
            } else {
                if (PrefStore(requireActivity() as Context).getString("NotificationCount") == "0") {
                    requireView().findViewById<TextView>(R.id.notificationCountTV)?.visibility =
                        View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.notificationCountTV)?.visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.notificationCountTV)
                        ?.setBackgroundResource(R.drawable.circle_shape);
                    requireView().findViewById<TextView>(R.id.notificationCountTV)?.text =
                        PrefStore(requireActivity() as Context).getString("NotificationCount")
                }
            }

        } else {
            requireView().findViewById<TextView>(R.id.notificationCountTV)?.visibility = View.GONE
        }


    }

    /**
     * Guests get a toast and the login screen; logged-in users whose "user_email_phone_available"
     * flag is false are asked to confirm their email, and Yes opens ChangeEmailActivity with
     * "change_email" set to true; everyone else goes to checkout.
     */
    private fun checkLoginStatus() {
        if (DataHolder.instance!!.isLoggedIn()) {
            if (!DataHolder.instance!!.getStore(activity as Context)
                    .getBooleanForFacebookSignUp("user_email_phone_available")
            ) {
                (activity as BaseActivity).showAlert(requireActivity() as Context, (activity as BaseActivity).labelManager.getValueForKey("buyerapp_please_confirm_email",DataHolder.instance!!.getStore(activity as Context).getString("lang_code")),(activity as BaseActivity).labelManager,
                    true, object : NotifyAlertListner {
                        override fun onYes() {

                            startActivity(
                                Intent(
                                    activity as Context,
                                    ChangeEmailActivity::class.java
                                ).putExtra("change_email", true)
                            )
                        }

                        override fun onNo() {

                        }
                    }, false)
            } else {
                if (DataHolder.instance!!.isLoggedIn())
                    startActivity(Intent(activity as Context, CheckoutActivity::class.java))
                else
                    startActivity(Intent(activity as Context, LoginActivity::class.java))
            }
        } else {
            (activity as BaseActivity).showToast((activity as BaseActivity).labelManager.getValueForKey("buyerapp_login_required",DataHolder.instance!!.getStore(activity as Context).getString("lang_code")))
            (activity as BaseActivity).startActivity(Intent(activity as Context, LoginActivity::class.java))
        }
    }

    /**
     * Required by CartListner; adding to the cart is not handled on this screen, so the body is
     * empty.
     */
    override fun addToCart(productId: String, qty: String, position: Int?) {
    }
}
