/*
 * Shows the buyer's wishlist in one of two modes, chosen by the stored
 * group_favorite_products_by_shop flag: a list of shops, or a two-column grid of favourite
 * products. Guests get a sign-in prompt instead. Requests go through FavouritesShopsViewModel and
 * UpdateProfileViewModel. The observers attached in setObservers hide progress, update the shared
 * lists and switch between the no-data layout, the swipe container and the two RecyclerViews.
 * Product paging depends on page, loading and total_record, which the scroll listener,
 * fetchProducts and the response and error observers all share. Cart and unfavourite actions
 * record the row position before the request so that the matching observer can update that row.
 */
package com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.LayoutNodataBinding
import com.app.freshcartz.buyer.databinding.WishlistFragmentShopsBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.interfaces.DeleteWishListListener
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.ChangeEmailActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.UpdateProfileViewModel
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter.FavoriteProductsAdapter
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.FavoriteProduct
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.adapter.WishListFavoriteAdapter
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.model.WishListFavoriteResponse
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.viewmodel.FavouritesShopsViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.facebook.shimmer.ShimmerFrameLayout

// The binding holds the no-data views in its included layout_nodata (nodataLay) and marks that and
// the shimmer nullable; these reach them as the fragment names them.
private var LayoutNodataBinding?.visibility: Int get() = this!!.root.visibility; set(value) { this!!.root.visibility = value }
/**
 * Each of these forces its nullable receiver with !!, so it throws if the inflated layout has no
 * shimmer or no included no-data layout.
 */
private var ShimmerFrameLayout?.visibility: Int get() = this!!.visibility; set(value) { this!!.visibility = value }
private fun ShimmerFrameLayout?.stopShimmer() = this!!.stopShimmer()
private val WishlistFragmentShopsBinding.tvErrorMessage get() = nodataLay!!.tvErrorMessage
private val WishlistFragmentShopsBinding.reload get() = nodataLay!!.reload
/**
 * nodataIV is looked up by id under the included layout's root on every access, not held as a
 * binding field.
 */
private val WishlistFragmentShopsBinding.nodataIV: ImageView get() = nodataLay!!.root.findViewById(R.id.nodataIV)

/**
 * Both adapters it creates receive this fragment as their favourite, cart and wishlist-delete
 * callback, so row actions arrive in the overrides below.
 */
class WishListFragment : Fragment(), FavoriteListner, CartListner, DeleteWishListListener {
    // Assigned in onViewCreated from the host activity and used for labels, the language code and
    // progress, so it must not be read before that point.
    private lateinit var base: BaseActivity

    private lateinit var binding: WishlistFragmentShopsBinding
    private var adapter: WishListFavoriteAdapter? = null
    lateinit var model : FavouritesShopsViewModel
    var layoutManagerForShops: LinearLayoutManager? = null
    private var TOTAL_PAGES = 0
    var totalRecords = 0
    // Shop rows for grouped mode; each successful shops response clears and refills this list.
    val shopsList: MutableList<WishListFavoriteResponse.Data> = ArrayList()
    // One-based page number for the next request. It is reset to 1 when the view is created, on
    // refresh and after a cart add, and raised by the scroll listener.
    var page = 1
    var layoutManager: GridLayoutManager? = null
    private var favAdapter: FavoriteProductsAdapter? = null
    // Total number of favourite products reported by the server; the scroll listener stops paging
    // once the grid holds this many items.
    var total_record = 0
    // True when another page may be requested. The scroll listener sets it false while a page is
    // in flight, and the products and error observers set it back to true.
    var loading = true
    // Favourite products for grid mode. Page 1 replaces its contents and later pages append to it;
    // the same list object is passed to setAdapter.
    val productsList: MutableList<FavoriteProduct.Data.Products> = ArrayList()
    // Index in productsList of the product whose unfavourite request is pending; the removal
    // observer deletes exactly this index.
    var removefavouritePos = -1
    private lateinit var profileModel: UpdateProfileViewModel
    private var qty = 0
    // Row and quantity of the latest add-to-cart or quantity change, kept so the add-to-cart
    // observer can write the new quantity into that row. A null row position is stored as 0.
    private var position = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes both view models to the fragment, so they outlive view
        // recreation but not the fragment itself.
        model = ViewModelProvider(this)[FavouritesShopsViewModel::class.java]
        profileModel = ViewModelProvider(this)[UpdateProfileViewModel::class.java]

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.wishlist_fragment_shops,
            container,
            false
        )


        // Observers are attached before onViewCreated issues any request. They are bound to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        setObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        base = activity as BaseActivity
        // Every time the view is created, listing starts again from the first page.
        page = 1
        if (!isAdded && activity == null) {
            return
        }
        // Guests send no request. The no-data layout replaces the shimmer, and its button becomes
        // a sign-in link that opens LoginActivity.
        if(!DataHolder.instance!!.isLoggedIn ){

            binding.nodataLay.visibility = View.VISIBLE
            binding.shimmerViewContainer.visibility = View.GONE
            // When the stored flag reports no email or phone, the message asks the user to confirm
            // an email and the button is hidden. Otherwise the guest message matches the current
            // listing mode.
            if (!DataHolder.instance!!.getStore(context).getBooleanForFacebookSignUp("user_email_phone_available")) {
                binding.tvErrorMessage.text = base.labelManager.getValueForKey("buyerapp_please_confirm_email", base.languageCode)
                binding.reload.visibility = View.GONE
            } else {
                if(DataHolder.instance!!.getStore(requireActivity()).getBoolean("group_favorite_products_by_shop")){
                    binding.tvErrorMessage.text = base.labelManager.getValueForKey("buyerapp_favourites_wishlist_guest_err_msg", base.languageCode)

                } else
                    binding.tvErrorMessage.text = base.labelManager.getValueForKey("buyerapp_favourites_guest_err_msg", base.languageCode)

                binding.reload.visibility = View.VISIBLE

            }
            binding.reload.text = base.labelManager.getValueForKey("buyerapp_signin_signin", base.languageCode)

            binding.reload.setOnClickListener {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
        else
        {
            // Signed-in users load page 1 of shops in grouped mode, or page 1 of products
            // otherwise. While offline, neither branch sends a request.
            if(DataHolder.instance!!.getStore(requireActivity()).getBoolean("group_favorite_products_by_shop"))
                fetchShops(page)
            else
            {  if (DataHolder.instance!!.isLoggedIn) {
                if ((requireActivity() as BaseActivity).isNetworkAvailable) {
                    (requireActivity() as BaseActivity).showProgress()
                    // Clearing the adapter makes setAdapter build a fresh grid adapter for the new
                    // first page.
                    favAdapter = null
                    fetchProducts()
                }
            }

            }

        }

        setSwipeListner()
        setScrollListener()
    }

    private fun setSwipeListner() {
        binding.swipe.setOnRefreshListener {
            onRefresh()
        }
    }

    // Pull-to-refresh restarts at page 1. When online, grouped mode refetches shops directly
    // without checking login. Product mode first requests the profile, and the profile observer
    // decides whether to load products or ask for an email. When offline or signed out, the
    // no-data layout replaces the swipe container and the spinner stops.
    private fun onRefresh() {
        page = 1
        if(DataHolder.instance!!.getStore(requireActivity()).getBoolean("group_favorite_products_by_shop")){
            if ((requireActivity() as BaseActivity).isNetworkAvailable) {
                (requireActivity() as BaseActivity).showProgress()
                binding.nodataLay.visibility = View.GONE
                binding.swipe.visibility = View.VISIBLE
                binding.shopsRV.visibility = View.VISIBLE
                binding.favProductsRV.visibility = View.GONE
                fetchShops(page)
            }else {
                binding.nodataLay.visibility = View.VISIBLE
                binding.swipe.visibility = View.GONE
                binding.swipe.isRefreshing = false
            }
        }else {
            if (DataHolder.instance!!.isLoggedIn) {
                if ((requireActivity() as BaseActivity).isNetworkAvailable) {
                    (requireActivity() as BaseActivity).showProgress()
                    profileModel.getProfileInfo()
                } else {
                    binding.nodataLay.visibility = View.VISIBLE
                    binding.swipe.visibility = View.GONE
                    binding.swipe.isRefreshing = false
                }
            } else {
                binding.nodataLay.visibility = View.VISIBLE
                binding.swipe.visibility = View.GONE
                binding.swipe.isRefreshing = false
            }
        }
    }

    // Shows progress and requests one page of shops. When offline it does nothing, so progress and
    // spinner state stay as they were.
    private fun fetchShops(page: Int) {
        if ((requireActivity() as BaseActivity).isNetworkAvailable) {
            (requireActivity() as BaseActivity).showProgress()
            model.fetchWishList(page)
        }
    }

    private fun setObservers() {
        // Handles the shops response. On page 1 the list is cleared first, and a success clears it
        // again before adding this response's shops. Each response therefore replaces the list
        // rather than appending to it, and the adapter is rebuilt from it.
        model.onFetchFavWishList()?.observe(viewLifecycleOwner,
            { data ->
                (requireActivity() as BaseActivity).hideProgress()
                binding.swipe.isRefreshing = false
                // Marks paging as idle again, so a later request error does not step page back.
                loading = true
                if (page == 1) shopsList.clear()
                if (data.status.toInt() == Constants.SUCCESS) {

                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE

                    shopsList.clear()
                    shopsList.addAll(data.data)
                    if (shopsList.size > 0) {
                        setShopsAdapter(shopsList)
                        binding.nodataLay.visibility = View.GONE
                    } else {
                        binding.nodataLay.visibility = View.VISIBLE
                    }
                } else if (data.status.toInt() == Constants.LOGIN_AGAIN) {
                    Utility.showToast(requireActivity(), data.msg)
                    Utils.startLoginActivity(requireActivity())
                } else if (data.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(requireActivity())
                } else {
                    (requireActivity() as BaseActivity).showToast(data.msg)
                }
            })

        model.onFetchFavouritesShops()!!.observe(viewLifecycleOwner, { data -> })
        // Any request error ends the refresh spinner and progress and shows the message. A failed
        // page request steps page back, so the next scroll asks for it again.
        model.onError()!!.observe(viewLifecycleOwner,
            { err ->
                binding.swipe.isRefreshing = false
                if (!loading) {
                    loading = true
                    page -= 1
                }
                (requireActivity() as BaseActivity).hideProgress()
                (requireActivity() as BaseActivity).showToast(err.errorMsg)
            })

        // The profile response decides whether products load. If neither phone nor credential
        // email is set, an alert asks the user to confirm an email. Either answer stops the
        // shimmer and shows the no-data layout without a reload button, and Yes also opens
        // ChangeEmailActivity. Otherwise products load for the current page, which onRefresh has
        // set to 1.
        profileModel.fetchprofileResponse
            .observe(viewLifecycleOwner
            ) { data ->
                (requireActivity() as BaseActivity).hideProgress()
                if (data.status.toInt() == Constants.SUCCESS) {
                    if (data.data.user_phone.isEmpty() && data.data.credential_email.isEmpty()
                    ) {

                        (requireActivity() as BaseActivity).showAlert(
                            this.requireActivity(),
                            base.labelManager.getValueForKey("buyerapp_please_confirm_email", DataHolder.instance!!.getStore(requireActivity()).getString("lang_code")),
                            this.base.labelManager,
                            true, object : NotifyAlertListner {
                                override fun onYes() {
                                    binding.shimmerViewContainer.stopShimmer()
                                    binding.shimmerViewContainer.visibility = View.GONE
                                    binding.nodataIV.background = ContextCompat.getDrawable(activity!!, R.drawable.no_image_placeholder)
                                    binding.nodataLay.visibility = View.VISIBLE
                                    binding.reload.visibility = View.GONE
                                    startActivity(Intent(requireActivity(), ChangeEmailActivity::class.java).putExtra("change_email", true))
                                }

                                override fun onNo() {
                                    binding.shimmerViewContainer.stopShimmer()
                                    binding.shimmerViewContainer.visibility = View.GONE
                                    binding.nodataIV.background = ContextCompat.getDrawable(activity!!, R.drawable.no_image_placeholder)
                                    binding.nodataLay.visibility = View.VISIBLE
                                    binding.reload.visibility = View.GONE
                                }

                            }, false
                        )

                    } else {
                        fetchProducts()
                    }
                } else if (data.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(activity)
                }

            }
        // After a successful wishlist delete, the current page of shops is requested again, and
        // that response replaces the list. Any exception raised while handling the result is
        // swallowed.
        model.onDeleteWishList()?.observe(viewLifecycleOwner,
            { data ->
                try {
                    base.hideProgress()
                    if (data.status.toInt() == Constants.SUCCESS) {
                        fetchShops(page)
                    } else if (data.status.toInt() == Constants.LOGIN_AGAIN) {
                        Utility.showToast(activity, data.msg)
                        Utils.startLoginActivity(activity)
                    } else if (data.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                        Utils.showSiteUnderMaintainceActivity(activity)
                    } else {
                        (activity as BaseActivity?)!!.showToast(data.msg)
                    }
                } catch (ignored: Exception) {
                }
            })

        // A successful add stores the returned temp cart token, cart count and total, and writes
        // qty into the recorded row. For example, qty 3 at position 4 sets
        // productsList[4].cartItemQty to "3". The adapter is then discarded and products reload
        // from page 1, so the grid is rebuilt from fresh data. Exceptions, such as an out-of-range
        // position, are swallowed by the catch.
        model.onProductAdded()!!.observe(viewLifecycleOwner, { iteam ->
            try {

                base.hideProgress()
                if (iteam.status.toInt() == Constants.SUCCESS) {
                    (activity as BaseActivity?)!!.vibrate()
                    PrefStore(activity!!).saveCartTempToken(iteam.data.tempCartUserId )
                    DataHolder.instance!!.setCartCount(iteam.data.cart_total_items)
                    DataHolder.instance!!.setCartTotal(iteam.data.cart_net_amount)
                    productsList[position].cartItemQty = qty.toString()
                    favAdapter?.notifyDataSetChanged()
                    favAdapter = null
                    page = 1
                    fetchProducts()
                    (activity as BaseActivity?)!!.updateCartBadge()
                    (activity as BaseActivity?)!!.showToast(iteam.msg)
                } else if (iteam.status.toInt() == Constants.LOGIN_AGAIN) {
                    Utility.showToast(activity, iteam.msg)
                    Utils.startLoginActivity(activity)
                } else if (iteam.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(activity)
                } else {
                    (activity as BaseActivity?)!!.showToast(iteam.msg)
                }
            } catch (ignored: Exception) {
            }
        })
        // Handles the products response; null values are ignored. A success on page 1 replaces
        // productsList, later pages append to it, total_record takes the server total and
        // setAdapter shows the list. LOGIN_AGAIN opens login. Any other status shows the no-data
        // layout with its reload button and hides the swipe container.
        model.favoriteProducts.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                (requireActivity() as BaseActivity).hideProgress()
                loading = true

                binding.shimmerViewContainer.stopShimmer()
                binding.shimmerViewContainer.visibility = View.GONE
                binding.swipe.isRefreshing = false
                binding.shopsRV.visibility = View.GONE
                binding.favProductsRV.visibility = View.VISIBLE


                if (data.status.toInt() == Constants.SUCCESS) {
                    if (page == 1) {
                        loading = true
                        productsList.clear()
                    }
                    loading = true
                    // A success with null data keeps the existing rows but still refreshes
                    // total_record and the adapter.
                    if (data.data != null) productsList.addAll(data.data.products)
                    total_record = data.total_records.toInt()
                    setAdapter(productsList)
                } else if (data.status.toInt() == Constants.LOGIN_AGAIN) {
                    Utility.showToast(activity, data.msg)
                    Utils.startLoginActivity(activity)
                } else {
                    binding.nodataIV.background = ContextCompat.getDrawable(activity!!, R.drawable.no_image_placeholder)
                    binding.nodataLay.visibility = View.VISIBLE
                    binding.reload.visibility = View.VISIBLE
                    binding.swipe.visibility = View.GONE
                    binding.swipe.isRefreshing = false
                    (activity as BaseActivity?)!!.hideSoftKeyboard()
                }
            }
        }

        // On success, the row recorded by onMarkFavoriteProduct is removed locally and nothing is
        // refetched. If that empties the list, the no-product message is shown without a reload
        // button.
        model.removeProductFavoriteResponse.observe(viewLifecycleOwner) { data ->
            (activity as BaseActivity).hideProgress()

            binding.swipe.isRefreshing = false
            if (data.status == Constants.SUCCESS) {
                (activity as BaseActivity?)!!.showSnackBar(data.msg)
                productsList.removeAt(removefavouritePos)
                favAdapter?.notifyDataSetChanged()
                if (productsList.isEmpty()) {
                    binding.nodataIV.background =
                        ContextCompat.getDrawable(activity!!, R.drawable.no_image_placeholder)
                    binding.nodataLay.visibility = View.VISIBLE
                    binding.tvErrorMessage.text =
                        (requireActivity() as BaseActivity).labelManager
                            .getValueForKey("buyerapp_no_product_found", (requireActivity() as BaseActivity).languageCode)
                    binding.reload.visibility = View.GONE
                }
            } else if (data.status.toInt() == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, data.msg)
                Utils.startLoginActivity(activity)
            }
        }

    }


    // Requests one page of favourite products, passing the page as a string and an empty second
    // argument. When offline, the no-data layout replaces the swipe container. It does nothing
    // once the fragment is detached, which matters because observers call it after asynchronous
    // responses.
    fun fetchProducts() {

        if (isAdded && activity != null) {
            if ((activity as BaseActivity).isNetworkAvailable) {
                binding.nodataLay.visibility = View.GONE
                binding.swipe.visibility = View.VISIBLE
                // A first-page request always leaves paging idle, even if an earlier page request
                // had set loading to false.
                if (page == 1) loading = true
                model.fetchFavoriteProducts(page.toString(), "")
            } else {
                binding.nodataLay.visibility = View.VISIBLE
                binding.swipe.visibility = View.GONE
                binding.swipe.isRefreshing = false
            }
        }
    }
    // Builds a new vertical layout manager and a new adapter on every call, so each shops response
    // rebuilds the list from the given data.
    private fun setShopsAdapter(data: List<WishListFavoriteResponse.Data>) {
        layoutManagerForShops = LinearLayoutManager(requireActivity())
        binding.shopsRV?.layoutManager = layoutManagerForShops
        adapter = WishListFavoriteAdapter(requireActivity(), data, this,this, activity as BaseActivity )
        binding.shopsRV?.adapter = adapter
    }

    // A grid row calls this to unfavourite a product; only a removal is ever requested and isMark
    // is not read. Guests get a login-required toast. With an empty id, progress is shown but no
    // request is sent.
    override fun onMarkFavoriteProduct(id: String, isMark: Boolean, position: Int) {

        if (!DataHolder.instance!!.isLoggedIn) {
            (activity as BaseActivity?)!!.showToast(base.labelManager.getValueForKey("buyerapp_login_required", base.languageCode))
        } else {
            if ((activity as BaseActivity?)!!.isNetworkAvailable) {
                (activity as BaseActivity?)!!.showProgress()
                if (id.isNotEmpty()) {
                    removefavouritePos = position
                    model.removeFavoriteProduct(id)
                }
            }
        }

    }

    // With a non-empty list, the two-column grid adapter is built once and afterwards only
    // notified. Callers set favAdapter to null when they want a new adapter. With an empty list,
    // guests see the no-data layout with its reload button, and signed-in users see a no-data
    // caption without it.
    fun setAdapter(data: List<FavoriteProduct.Data.Products>) {
        if (data.isNotEmpty()) {
            if (favAdapter == null) {
                layoutManager = GridLayoutManager(activity, 2)
                binding.favProductsRV.layoutManager = layoutManager
                favAdapter = FavoriteProductsAdapter(
                    activity!!,
                    data,
                    this,
                    this,
                    base
                )
                binding.favProductsRV.adapter = favAdapter
            } else {
                favAdapter!!.notifyDataSetChanged()
            }
        } else {
            if (!DataHolder.instance!!.isLoggedIn) {
                binding.nodataIV.background =
                    ContextCompat.getDrawable(activity!!, R.drawable.no_image_placeholder)
                binding.nodataLay.visibility = View.VISIBLE
                binding.reload.visibility = View.VISIBLE

                binding.swipe.visibility = View.GONE
                binding.swipe.isRefreshing = false
            } else {
                binding.nodataIV.background =
                    ContextCompat.getDrawable(activity!!, R.drawable.no_image_placeholder)
                binding.nodataLay.visibility = View.VISIBLE
                binding.tvErrorMessage.text =
                    base.labelManager.getValueForKey("buyerapp_caption_no_data_found", base.languageCode)
                binding.reload.visibility = View.GONE
                binding.swipe.visibility = View.GONE
                binding.swipe.isRefreshing = false
            }
        }
    }
    // Worked example: total_record is 45 and page 1 gave 20 items. A downward scroll finds loading
    // true and 20 < 45, so it sets loading false, raises page to 2 and fetches. The reply brings
    // the count to 40 and resets loading, and page 3 then brings it to 45, after which 45 < 45 is
    // false and paging stops. If page 2 fails, the error observer resets loading and steps page
    // back to 1.
    private fun setScrollListener() {

        binding.favProductsRV.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls of more than 20 pixels in a single callback can trigger
                // paging.
                if (dy > 20) {
                    // layoutManager is only set by setAdapter, so it is null until a non-empty
                    // product list has been shown.
                    val intValue = layoutManager!!.itemCount
                    if (loading) {
                        if (intValue < total_record) {
                            loading = false
                            page += 1
                            fetchProducts()
                        }
                    }
                }
            }
        })
    }



    // Records the row and quantity for the add-to-cart observer, then requests the add with the
    // stored temp cart token. qty must be a decimal integer string or toInt throws, and the token
    // is forced non-null. When offline or with an empty productId, only the bookkeeping happens.
    override fun addToCart(productId: String, qty: String, position: Int?) {
        this.position = position ?: 0
        this.qty = qty.toInt()
        if (isAdded && activity != null) {
            if ((activity as BaseActivity).isNetworkAvailable) {
                if (productId.isNotEmpty()) {
                    model.addToCart(productId, qty, "", PrefStore(activity!!).cartTempToken!!)
                }
            }
        }
    }

    override fun onAddToWhilst(productId1: Int, productId: String, productKey: String) {

    }

    override fun onRemoveFromCart(productId1: Int, productId: String) {

    }

    // Does the same bookkeeping and checks as addToCart, but sends a quantity update through
    // updateQty instead.
    override fun onQtyUpdate(productId: String, qty: String, position: Int?) {
        this.position = position ?: 0
        this.qty = qty.toInt()
        if (isAdded && activity != null) {
            if ((activity as BaseActivity).isNetworkAvailable) {
                if (productId.isNotEmpty()) {
                    model.updateQty(productId, qty, PrefStore(activity!!).cartTempToken!!)
                }
            }
        }

    }
    // A shop row calls this. When offline nothing happens; when online, progress is shown and the
    // delete observer reloads the shops after a success.
    override fun onDeleteWishList(id: String) {
        if((activity as BaseActivity).isNetworkAvailable){
            (activity as BaseActivity).showProgress()
            model.deleteWishList(id)
        }
    }


    companion object {
        fun callCancel()
        {

        }


    }

}
