/*
 * Shows the shopper's cart and lets them change quantities, remove items, move items to the
 * wishlist, empty the cart or go on to checkout. Each action calls a CartViewModel method, and the
 * result comes back through a LiveData observer registered in onCreate. Most of those observers
 * call fetchCart again, so the list, totals and badge are always rebuilt from the server's latest
 * cart response. ProductKey and isRemove connect the wishlist observer to onRemoveFromCart. After
 * a successful move to the wishlist, isRemove lets the follow-up removal skip both its
 * confirmation dialog and its own toast.
 */
package com.app.freshcartz.buyer.ui.uiControllers.cartController.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.ChangeEmailActivity
import com.app.freshcartz.buyer.ui.uiControllers.cartController.adapter.CartAdapter
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.AddToCartIteam
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.CartItem
import com.app.freshcartz.buyer.ui.uiControllers.cartController.viewModel.CartViewModel
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.CheckoutActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationScreenActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.ShopListingActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The activity is both the CartListner for item actions coming from the list and the click
 * listener for its own toolbar, footer and empty-state views.
 */
class cartActivity : BaseActivity(),CartListner,View.OnClickListener {

	private lateinit var model: CartViewModel
	private var cartAdapter: CartAdapter?=null
	/**
	 * Holds the key of the product most recently sent to the wishlist. The wishlist observer uses
	 * it to remove that same product from the cart. It stays empty until onAddToWhilst runs.
	 */
	private var ProductKey: String=""
	/**
	 * True only between a successful wishlist move and the next removal response. While set,
	 * onRemoveFromCart sends the removal directly, and the removal observer skips its toast.
	 */
	private var isRemove=false

	private var isNavigateFromListing= false


	/**
	 * Cleared and refilled in place on each non-empty response. setCartAdapter hands this same
	 * instance to CartAdapter once and afterwards only calls notifyDataSetChanged.
	 */
	private var prodList = mutableListOf<CartItem.Body.CartItem>()
	override fun addToCart(productId: String, qty: String, position: Int?) {}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_cart)

		// The ViewModel is scoped to this activity, so it survives configuration changes, and it
		// must exist before fetchCart uses it.
		model  = ViewModelProvider(this).get(CartViewModel::class.java)
		initSettings()
		fetchCart()

		// A null value is ignored entirely, so the shimmer and the progress indicator stay up
		// until a non-null response arrives.
		model.cartResponse.observe(this, Observer { it: CartItem? ->
			//hide progress
			if (it != null) {
				hideProgress()
				findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
				findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility =View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing =false
				if (it.status==Constants.SUCCESS){
					// A non-empty cart shows the list, totals, price bar and empty-cart link. The
					// count and net amount are written into DataHolder before updateCartBadge is
					// called.
					if (it.body.cartItems.isNotEmpty()){
						prodList.clear()
						prodList.addAll(it.body.cartItems)
						setCartAdapter(prodList)
                        findViewById<TextViewRegular>(R.id.totalCountTV).text =it.body.cartTotalItems.toString()
                        findViewById<TextViewBold>(R.id.total_paymentTV).text =it.body.cartNetAmount

						DataHolder.getInstance()!!.setCartCount(it.body.cartTotalItems)
						DataHolder.getInstance()!!.setCartTotal(it.body.cartNetAmount)
						updateCartBadge()


						findViewById<LinearLayout>(R.id.priceLL).visibility =View.VISIBLE
						findViewById<RelativeLayout>(R.id.contentRL)!!.visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.nodataLay)!!.visibility = View.GONE
						findViewById<TextView>(R.id.txt_empty_cart).visibility = View.VISIBLE
						findViewById<TextView>(R.id.notificationCountTV).text = it.body.notification_count

					}else{

						// An empty cart still writes its count and total into DataHolder, so any
						// values from an earlier non-empty cart are replaced. The content and
						// price bar are hidden in favour of the no-data layout.
						DataHolder.getInstance()!!.setCartCount(it.body.cartTotalItems)
						DataHolder.getInstance()!!.setCartTotal(it.body.cartNetAmount)
						updateCartBadge()
						findViewById<RelativeLayout>(R.id.contentRL)!!.visibility = View.GONE
						findViewById<LinearLayout>(R.id.nodataLay).visibility = View.VISIBLE
						findViewById<TextView>(R.id.notificationCountTV).text = it.body.notification_count


                        findViewById<LinearLayout>(R.id.priceLL)!!.visibility = View.GONE
                        findViewById<TextView>(R.id.txt_empty_cart).visibility = View.GONE
                    }


					}else if (it.status==Constants.LOGIN_AGAIN){
					// The session is no longer accepted, so the server's message is shown and the
					// user is sent to login.
					Utility.showToast(this, it.msg)
					Utils.startLoginActivity(this)
				}else if (it.status==Constants.SITE_UNDER_MAINTAINCE){
					Utils.showSiteUnderMaintainceActivity(this)
				} else {
					showToast(it.msg)
				}
				// The keyboard is hidden after every non-null response, whatever its status.
				hideSoftKeyboard()
			}
		})
		// A product the server moved to the wishlist is then removed from the cart, using the key
		// saved in ProductKey by onAddToWhilst. Any other answer leaves it in the cart.
		model.wishlistResponse.observe(this, Observer { it: CommonData? ->
			showToast(it?.msg?:"")
			updateCartBadge()
			// isRemove must be set before this call, or onRemoveFromCart would open the
			// confirmation dialog. Position 0 is passed because removal only uses the key.
			// Progress stays up through the removal and the refetch, and the cart observer hides
			// it.
			if (it?.status == Constants.SUCCESS) {
				isRemove=true
				onRemoveFromCart(0,ProductKey )
			} else hideProgress()
			hideSoftKeyboard()
		})
		// Whatever the outcome message, the cart is refetched so line prices and totals come from
		// the server. That refetch also hides the progress shown in onQtyUpdate.
		model.onQtyUpdate()!!.observe(this, Observer { it: AddToCartIteam ->
			updateCartBadge()
			showToast(it.msg)
			fetchCart()
			hideSoftKeyboard()
		})
		model.removeProdResponse.observe(this, Observer { it: CommonData? ->
			//hide progress
			if (it != null) {
				// After a wishlist move, only the wishlist message is shown. The flag is reset
				// here so the next ordinary removal asks for confirmation again.
				if (!isRemove)
					showToast(it.msg?:"")
				isRemove=false
				updateCartBadge()
				hideSoftKeyboard()
				fetchCart()
			}
		})
		// One handler covers every failure the ViewModel reports: it stops progress and shows the
		// error text.
		model.onError()!!.observe(this, Observer{ it: OnError ->
			//hide progress
			hideProgress()
			showToast(it.errorMsg)
			hideSoftKeyboard()

		})

		// The empty-state texts are set once here. The retry label is kept invisible, so
		// pull-to-refresh is the way to reload.
		findViewById<ImageView>(R.id.nodataIV).background =
			ContextCompat.getDrawable(this, R.drawable.no_image_placeholder)
		findViewById<TextViewMedium>(R.id.errorHading).visibility = View.VISIBLE
		findViewById<TextViewMedium>(R.id.errorHading).text = labelManager.getValueForKey("buyerapp_cart_empty", languageCode)
		findViewById<TextViewMedium>(R.id.tvErrorMessage).text = labelManager.getValueForKey("buyerapp_cart_looks_like", languageCode)
		findViewById<TextView>(R.id.reload).text = labelManager.getValueForKey("buyerapp_caption_retry", languageCode)
		findViewById<TextViewBold>(R.id.proceedPayTV).text = labelManager.getValueForKey("buyerapp_proceed_to_pay", languageCode)
		findViewById<TextView>(R.id.reload)!!.visibility = View.INVISIBLE

		// Refreshing reuses fetchCart, and the spinner is stopped in the cart observer.
		findViewById<SwipeRefreshLayout>(R.id.swipe)!!.setOnRefreshListener {
			fetchCart()
		}

		findViewById<TextViewBold>(R.id.proceedPayTV).setOnClickListener(this)
		findViewById<ImageView>(R.id.back).setOnClickListener(this)
		findViewById<FrameLayout>(R.id.notiFL)!!.setOnClickListener(this)


      findViewById<RelativeLayout>(R.id.relative_continue_shopping).setOnClickListener(this)
		findViewById<RelativeLayout>(R.id.relative_continue_shopping)!!.visibility = View.VISIBLE

        findViewById<TextView>(R.id.txt_empty_cart).setOnClickListener(this)
	}

	/**
	 * Sets the localized labels and shows the notification icon only for logged-in users. It also
	 * starts the shimmer, which the first non-null cart response stops.
	 */
	private fun initSettings() {
		findViewById<TextView>(R.id.toolbar_text).text = labelManager.getValueForKey("buyerapp_my_cart", languageCode)
		findViewById<TextView>(R.id.txt_empty_cart).text = labelManager.getValueForKey("buyerapp_empty_cart", languageCode)

		//show notifications only for logged in users
		if (DataHolder.getInstance()!!.isLoggedIn){
			findViewById<FrameLayout>(R.id.notiFL).visibility = View.VISIBLE
		}
		//shimmer effect
		findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()
		findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility =View.VISIBLE

	}

	/**
	 * When online, hides the no-data layout and requests the cart for the stored temp token; the
	 * !! throws a NullPointerException if the stored token is null. When offline, shows the
	 * no-data layout and sends no request.
	 */
	private fun fetchCart() {
		if (isNetworkAvailable()) {
			findViewById<LinearLayout>(R.id.nodataLay)!!.visibility = View.GONE
			val cartTempToken:String= PrefStore(this).getCartTempToken()!!

			model.fetchCart(cartTempToken)
		} else {
		findViewById<LinearLayout>(R.id.nodataLay)!!.visibility = View.VISIBLE
		}
	}

	/**
	 * The first call builds the layout manager and the adapter. Later calls only notify, because
	 * the data is the already refilled prodList.
	 */
	private fun setCartAdapter(data: MutableList<CartItem.Body.CartItem>) {

		if (cartAdapter==null){

			val linearLayoutManager = LinearLayoutManager(this)
			findViewById<RecyclerView>(R.id.cartRV)?.layoutManager = linearLayoutManager
			cartAdapter = CartAdapter(this,data, this,this)
			findViewById<RecyclerView>(R.id.cartRV)?.adapter = cartAdapter
		}else{
			cartAdapter!!.notifyDataSetChanged()
		}

	}

	/**
	 * Progress is shown before the key check, so an empty key leaves the progress visible with no
	 * request sent. When offline, nothing happens and no message is shown.
	 */
	override fun onQtyUpdate(prodKey: String, qty: String, position: Int?) {
		if (isNetworkAvailable()) {
			showProgress()
			if (prodKey.isNotEmpty()) {
				val cartTempToken:String= PrefStore(this).getCartTempToken()!!

				//update cart
				model.updateCartProdQty(prodKey,qty,cartTempToken)
			}
		}
	}

	/**
	 * This has two paths. A normal removal first asks for confirmation through
	 * removeItemConfirmation. When isRemove is set by a wishlist move, the request is sent at
	 * once.
	 */
	override fun onRemoveFromCart(position: Int, productId: String) {
		if (isNetworkAvailable()) {
			if (productId.isNotEmpty()) {
				if (!isRemove)
					removeItemConfirmation(productId)
				else{
					showProgress()
					val cartTempToken:String= PrefStore(this).getCartTempToken()!!

					//remove item
					model.removeFromCart(productId,cartTempToken)
				}
			}
		}
	}

	/**
	 * ProductKey is stored before the login check. The wishlist request uses productId, while the
	 * later cart removal uses productKey.
	 */
	override fun onAddToWhilst(position: Int, productId: String, productKey: String) {

		ProductKey=productKey
		//move to wish list
		if (DataHolder.getInstance()!!.isLoggedIn){

			if (isNetworkAvailable()) {
				showProgress()
				if (productId.isNotEmpty()) {
					model.toWishList(productId)
				}
			}
		}else{
			val message = "buyerapp_login_required"
			showToast(labelManager.getValueForKey(message, languageCode))
		}
	}

	/**
	 * Each branch compares the clicked view's id with the id of a view looked up here. v must be
	 * non-null because of the !!.
	 */
	override fun onClick(v: View?) {
	when(v!!.id){

		findViewById<TextViewBold>(R.id.proceedPayTV).id ->{
			checkLoginStatus()
		}

		findViewById<ImageView>(R.id.back).id ->{
			finish()
		}
		findViewById<FrameLayout>(R.id.notiFL).id->{
			startActivity(Intent(this, NotificationScreenActivity::class.java))
		}
		findViewById<TextView>(R.id.txt_empty_cart).id ->{
		emptyCartConfirmation()
		}
		findViewById<RelativeLayout>(R.id.relative_continue_shopping).id ->{
			// The stored location values are passed to the shop listing as the lat, lng, address
			// and radius extras.
			startActivity(Intent(this, ShopListingActivity::class.java)
				.putExtra("lat" ,DataHolder.getInstance()!!.getStore(this).getString("location_laitude"))
				.putExtra("lng" ,DataHolder.getInstance()!!.getStore(this).getString("location_longitude"))
				.putExtra("address" ,DataHolder.getInstance()!!.getStore(this).getString("location_address"))
				.putExtra("radius" ,DataHolder.getInstance()!!.getStore(this).getString("location_radius")))
		}

	}
	}

	/**
	 * Only a Yes answer empties the cart. The prompt text uses the stored "lang_code" value.
	 */
	private fun emptyCartConfirmation() {
		showAlert(this ,labelManager.getValueForKey(
			"buyerapp_cart_want_to_empty", DataHolder.getInstance()!!.getStore(this).getString(
				"lang_code")), labelManager, true , object:
			NotifyAlertListner {
			override fun onYes() {
				emptyCart()
			}

			override fun onNo() {
			}

		}, false)
	}

    /**
     * Sends the same removal request as the isRemove path in onRemoveFromCart, but only after the
     * user confirms.
     */
    private fun removeItemConfirmation(productID: String) {
        showAlert(this ,labelManager.getValueForKey(
            "buyerapp_want_to_remove", DataHolder.getInstance()!!.getStore(this).getString(
                "lang_code")), labelManager, true , object:
            NotifyAlertListner {
            override fun onYes() {

                showProgress()
                val cartTempToken:String= PrefStore(this@cartActivity).getCartTempToken()!!

                //remove item
                model.removeFromCart(productID,cartTempToken)

            }

            override fun onNo() {
            }

        }, false)
    }


	/**
	 * Sets the notification badge from the stored "NotificationCount" string. For example, "150"
	 * shows "99+", "0" or an empty value hides the badge, and "7" shows "7". A non-numeric value
	 * makes toInt throw.
	 */
	override fun onResume() {
		super.onResume()

		if(!PrefStore(this).getString("NotificationCount").equals("")){
			if(PrefStore(this).getString("NotificationCount")!!.toInt() > 99){
				findViewById<TextView>(R.id.notificationCountTV).visibility = View.VISIBLE
                findViewById<TextView>(R.id.notificationCountTV)?.setBackgroundResource(R.drawable.circle_shape)
				findViewById<TextView>(R.id.notificationCountTV)?.text = "99+"
			}else{
				if(PrefStore(this).getString("NotificationCount").equals("0")) {
					findViewById<TextView>(R.id.notificationCountTV)?.visibility = View.GONE
				} else {
					findViewById<TextView>(R.id.notificationCountTV).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.notificationCountTV)?.setBackgroundResource(R.drawable.circle_shape)
					findViewById<TextView>(R.id.notificationCountTV)?.text = PrefStore(this).getString("NotificationCount")
				}
			}
		}else{
            findViewById<TextView>(R.id.notificationCountTV)?.visibility = View.GONE
		}
	}

	/**
	 * Checkout requires a logged-in user whose store flag "user_email_phone_available" is true.
	 * Otherwise the user is offered ChangeEmailActivity with "change_email" set to true.
	 */
	private fun checkLoginStatus() {

		if (DataHolder.getInstance()!!.isLoggedIn){
			if (DataHolder.getInstance()!!.getStore(this).getBooleanForFacebookSignUp("user_email_phone_available")){
				if (DataHolder.getInstance()!!.isLoggedIn){
					startActivity(Intent(this, CheckoutActivity::class.java))
				}else{
					startActivity(Intent(this, LoginActivity::class.java))
				}
			}else {
				showAlert(this ,labelManager.getValueForKey("buyerapp_please_confirm_email",
					DataHolder.getInstance()!!.getStore(this).getString("lang_code")), labelManager,true, object : NotifyAlertListner {
					override fun onYes() {
						startActivity(Intent(this@cartActivity, ChangeEmailActivity::class.java).putExtra("change_email", true))
				}
				override fun onNo() {
				}

				}, false)


			}
		}else{
			// A guest gets the localized login-required message and is sent to login.
			val message = "buyerapp_login_required"
			showToast(labelManager.getValueForKey(message, DataHolder.getInstance()!!.getStore(this).getString("lang_code")))
			startActivity(Intent(this, LoginActivity::class.java))
		}
	}

	/**
	 * Asks the ViewModel to empty the cart with the argument "all" and the stored temp token. When
	 * offline, it only shows the no-data layout.
	 */
	private fun emptyCart() {
		if (isNetworkAvailable()) {
			findViewById<LinearLayout>(R.id.nodataLay)!!.visibility = View.GONE
				showProgress()
			val cartTempToken:String= PrefStore(this).getCartTempToken()!!

				model.emptyCart( "all",cartTempToken )

		} else {
			findViewById<LinearLayout>(R.id.nodataLay)!!.visibility = View.VISIBLE
		}
	}
}
