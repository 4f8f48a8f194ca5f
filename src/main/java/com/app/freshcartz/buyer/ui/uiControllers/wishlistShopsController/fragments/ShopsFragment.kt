/*
 * Shows the signed-in buyer's favourite shops in a pull-to-refresh list and lets them remove a
 * shop from favourites. When the activity is created, it either starts a shimmer placeholder and
 * requests the list from FavouritesShopsViewModel, or, for a guest, shows an empty-state panel
 * with a sign-in button. Three observers registered in setObservers then drive the UI: list
 * responses refill shopsList and rebuild the adapter, errors stop the spinners, and a successful
 * removal fetches the list again. The fragment passes itself to the adapter as the
 * FavoriteListner, so removal taps come back through onMarkFavorite.
 */
package com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.FragmentShopsBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.adapter.FavoriteShopsAdapter
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.model.FavouriteShopListResponse
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.viewmodel.FavouritesShopsViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.facebook.shimmer.ShimmerFrameLayout

class ShopsFragment : Fragment(), FavoriteListner {
    private lateinit var base: BaseActivity

    /**
     * One list instance for the fragment's lifetime; each successful response clears and refills
     * it before it is handed to the adapter.
     */
    val shopsList: MutableList<FavouriteShopListResponse.Data.Shops> = mutableListOf()

    /**
     * Created in onCreate through ViewModelProvider scoped to this fragment, so it exists before
     * any view callback uses it.
     */
    private lateinit var model: FavouritesShopsViewModel
    private lateinit var binding: FragmentShopsBinding
    /**
     * Stays null until the first non-empty successful response; until then the
     * notifyDataSetChanged call in the empty branch does nothing.
     */
    private var adapter: FavoriteShopsAdapter? = null

    var layoutManager: LinearLayoutManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(this).get(FavouritesShopsViewModel::class.java)


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shops, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Kept so onActivityCreated and onMarkFavorite can read labels through labelManager in
        // base.languageCode.
        base = activity as BaseActivity

        // The early return happens only when the fragment is both not added and has no activity;
        // any other state goes on to the login check.
        if (!isAdded && activity == null) {
            return
        } else {
            // A logged-in user gets the shimmer placeholder and a fetch. A guest sees the empty
            // panel with a message and a sign-in button instead.
            if (DataHolder.getInstance()!!.isLoggedIn) {
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()

                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.VISIBLE
                fetchShops()
            } else {
                requireView().findViewById<LinearLayout>(R.id.nodataLay).visibility = View.VISIBLE
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.GONE
               // The stored flag chooses the guest message. When it is false, the user is asked to
               // confirm their email and the sign-in button is hidden. When it is true, a guest
               // message is shown with the button visible.
               val isEmailAvailable = DataHolder.getInstance()!!.getStore(getContext()).getBooleanForFacebookSignUp("user_email_phone_available")



                if (!isEmailAvailable) {
                    requireView().findViewById<TextViewMedium>(R.id.tvErrorMessage).setText(base.labelManager.getValueForKey("buyerapp_please_confirm_email",base.languageCode))
                    requireView().findViewById<TextView>(R.id.reload).visibility = View.GONE

                } else {
                    requireView().findViewById<TextViewMedium>(R.id.tvErrorMessage).text = base.labelManager.getValueForKey("buyerapp_favourites_shops_guest_err_msg",base.languageCode)
                    requireView().findViewById<TextView>(R.id.reload).visibility = View.VISIBLE

                }

                // The label and click handler are set in both branches, but the button only shows
                // when the flag above was true.
                requireView().findViewById<TextView>(R.id.reload).text = base.labelManager.getValueForKey("buyerapp_signin_signin",base.languageCode)
                requireView().findViewById<TextView>(R.id.reload).setOnClickListener {
                    startActivity(Intent(activity, LoginActivity::class.java))
                }
            }
        }


        // Observers are registered for guests too and after fetchShops has been started, so the
        // response from that first fetch reaches the UI through them.
        setObservers()
        setSwipeListner()

    }

    private fun setSwipeListner() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener {
            onRefresh()
        }
    }

    /**
     * pull to refresh
     */
    private fun onRefresh() {
        // Online, a refresh shows progress and shimmer, hides the empty panel and refetches.
        // Offline, it shows the empty panel, hides the swipe layout and stops its spinner, because
        // no observer will run to stop it.
        if ((requireActivity() as BaseActivity).isNetworkAvailable) {
            (requireActivity() as BaseActivity).showProgress()
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()

            requireView().findViewById<LinearLayout>(R.id.nodataLay).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            model.fetchFavouriteShops()
        } else {
            requireView().findViewById<LinearLayout>(R.id.nodataLay).visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        }
    }

    /***
     * fetch shops
     */
    private fun fetchShops() {

        // Unlike onRefresh, an online fetch leaves the empty panel as it is; the list observer
        // decides later whether to show or hide it.
        if ((requireActivity() as BaseActivity).isNetworkAvailable) {
            (requireActivity() as BaseActivity).showProgress()
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()
            model.fetchFavouriteShops()
        } else {
            // Offline there will be no response, so the placeholder is removed here and the empty
            // panel shown in its place.
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.nodataLay).visibility = View.VISIBLE
        }
    }


    /***
     * observe shop list, error and unfavourite results
     */
    private fun setObservers() {

        if (!isAdded && activity == null) {
            return
        } else {

            // Every list response first clears progress, the swipe spinner and the shimmer,
            // whatever its status, so no loading state is left behind.
            model.onFetchFavouritesShops()!!.observe(viewLifecycleOwner, { favouriteShopListResponse ->
                (requireActivity() as BaseActivity).hideProgress()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false

                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.stopShimmer()
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.visibility = View.GONE



                // The status is converted with toInt before it is compared with the Constants
                // codes. A non-empty list builds a fresh adapter. An empty list notifies any
                // earlier adapter, which was built from shopsList, and shows the empty panel
                // without the sign-in button.
                if (favouriteShopListResponse.status.toInt() == Constants.SUCCESS) {
                    shopsList.clear()
                    shopsList.addAll(favouriteShopListResponse.data.shops)

                    if (shopsList.size > 0) {
                        setShopsAdapter(shopsList)

                        requireView().findViewById<LinearLayout>(R.id.nodataLay).visibility = View.GONE
                    } else {
                        adapter?.notifyDataSetChanged()
                        requireView().findViewById<LinearLayout>(R.id.nodataLay).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.reload).visibility = View.GONE

                    }


                } else if (favouriteShopListResponse.status.toInt() == Constants.LOGIN_AGAIN) {
                    // An expired session shows the server message and then opens the login screen.
                    Utility.showToast(requireActivity(), favouriteShopListResponse.msg)
                    Utils.startLoginActivity(requireActivity())

                } else if (favouriteShopListResponse.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(requireActivity())

                } else {
                    (requireActivity() as BaseActivity).showToast(favouriteShopListResponse.msg)

                }

            })

            // Network or parse errors only stop the swipe spinner and progress, then show the
            // error text. The shimmer is left in its current state.
            model.onError()!!.observe(viewLifecycleOwner, { err: OnError ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false

                (requireActivity() as BaseActivity).hideProgress()
                (requireActivity() as BaseActivity).showToast(err.errorMsg)
            })




            // Result of removeFavorite. On success, a snackbar is shown and fetchShops reloads the
            // list, which shows progress again until the list observer hides it. Any status other
            // than SUCCESS or LOGIN_AGAIN only hides progress.
            model.onFavouritesUnfavoritesShops()!!.observe(viewLifecycleOwner,
                { data: CommonData ->
                    (activity as BaseActivity).hideProgress()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false

                    if (data.status == Constants.SUCCESS) {
                        (activity as BaseActivity).showSnackBar(data.msg)


                        fetchShops()
                    } else if (data.status==Constants.LOGIN_AGAIN){
                        Utility.showToast(activity, data.msg)
                        Utils.startLoginActivity(activity)
                    }
                })
        }
    }

    /**
     * set shops adapter
     *
     * @param shops list of shops
     */
    private fun setShopsAdapter(shops: MutableList<FavouriteShopListResponse.Data.Shops>) {

        // A new layout manager and adapter are attached on every non-empty success rather than
        // updating the existing adapter.
        layoutManager = LinearLayoutManager(requireActivity())
         requireView().findViewById<RecyclerView>(R.id.shopsRV)?.layoutManager = layoutManager

        // Passing this as the listener routes taps on a shop row back to onMarkFavorite.
        adapter = FavoriteShopsAdapter(requireActivity(), shops, this)
         requireView().findViewById<RecyclerView>(R.id.shopsRV)?.adapter = adapter

    }

    /***
     * remove vendor from favorites
     * @param shopId
     * @param isMark not used; the shop is always removed
     */
    override fun onMarkFavorite(shopId: String,isMark:Boolean) {
        // Guests only get a login-required toast. When offline, nothing happens and no progress is
        // shown.
        if (!DataHolder.getInstance()!!.isLoggedIn) {
            (activity as BaseActivity).showToast(base.labelManager.getValueForKey("buyerapp_login_required",base.languageCode))
        } else {

            if ((activity as BaseActivity).isNetworkAvailable){
                (activity as BaseActivity).showProgress()
                // Progress is shown before the id check. When the id is not empty, hideProgress is
                // called later by the unfavourite observer or the error observer.
                if (shopId.isNotEmpty()) {
                    model.removeFavorite(shopId)
                }
            }
        }

    }



}
