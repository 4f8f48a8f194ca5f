/*
 * Shows the coupons that can be used on one order in a bottom sheet and applies the code the buyer
 * types or picks. When the view is created, the sheet fills its labels, asks the fragment's
 * CheckoutViewModel for the valid coupons and observes two results: the coupon list and the apply
 * outcome. Tapping a list row only copies its code into the text field, and the Apply button sends
 * that text to the view model. A successful apply notifies the listener and closes the sheet. The
 * host activity must be a BaseActivity, since every progress, toast and network call casts to it.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.AplyCoupon
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.adapter.CouponsAdapter
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.CouponData
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.viewModel.CheckoutViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

/**
 * Bottom sheet that lists the coupons valid for orderId and lets the buyer apply one, either typed
 * or picked from the list. A successful apply is reported through listner, then the sheet closes.
 * The defaults give the no-argument constructor that the system recreates it with.
 */
class CouponDialog(
    val orderId: String = "",
    val listner: AplyCoupon? = null
) : BottomSheetDialogFragment(), itemSelectionListner {

    /**
     * Assigned only after the recreation check in onViewCreated, so a sheet that dismisses itself
     * early never sets it, and nothing after that point reads it.
     */
    private lateinit var model: CheckoutViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clears the window's background drawable, so only the inflated layout paints behind the
        // sheet's content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back or an outside tap closes the sheet, and that path also runs onDismiss, which hides
        // the progress indicator.
        isCancelable = true
        return inflater.inflate(R.layout.layout_coupon_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system, after a rotation, the sheet has neither its order nor its
        // listener, so it closes and the buyer opens it again.
        if (savedInstanceState != null) {
            dismiss()
            return
        }

        // Scoped to this fragment, so both observers and both requests share one view model that
        // ends with the sheet.
        model = ViewModelProviders.of(this)[CheckoutViewModel::class.java]

        // Each label is looked up by key in the store's current lang_code, and the next three
        // views repeat this pattern.
        requireView().findViewById<EditText>(R.id.couponCodeET).hint= LabelManager(activity).getValueForKey(
            "buyerapp_checkout_coupon_code",
            DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
        )

        requireView().findViewById<TextView>(R.id.applyBT).text = LabelManager(activity).getValueForKey(
            "buyerapp_checkout_coupon_apply",
            DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
        )

        requireView().findViewById<TextView>(R.id.couponLabel).text = LabelManager(activity).getValueForKey(
            "buyerapp_checkout_promo_coupons",
            DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
        )

        requireView().findViewById<TextViewMedium>(R.id.errorHading).setText(LabelManager(activity).getValueForKey(
            "buyerapp_no_coupon_available",
            DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
        ))

        // Stays hidden until a list result arrives with no coupons.
        requireView().findViewById<TextViewMedium>(R.id.tvErrorMessage).visibility = View.GONE


        // The request starts before the observers are attached; LiveData hands the latest value to
        // an observer once it becomes active, so an early result still reaches the block below.
        fetchCoupons(orderId)



        model.onValidCoupons()!!.observe(viewLifecycleOwner) {
            when (it.status) {
                Constants.SUCCESS -> {
                    (activity as BaseActivity).hideProgress()
                    // A list of three coupons shows the RecyclerView, while an empty list hides it
                    // and shows the no-data layout, the localized message and a placeholder image.
                    if (it.data.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.couponsRV).visibility = View.VISIBLE
                        setCouponsAdapter(it.data)
                        requireView().findViewById<View>(R.id.nodataLay).visibility = View.GONE
                        requireView().findViewById<TextViewMedium>(R.id.tvErrorMessage).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.couponsRV).visibility = View.GONE
                        requireView().findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                        requireView().findViewById<TextViewMedium>(R.id.tvErrorMessage).visibility =
                            View.VISIBLE

                        requireView().findViewById<TextViewMedium>(R.id.tvErrorMessage).setText(LabelManager(activity).getValueForKey(
                            "buyerapp_no_active_coupon_found",
                            DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
                        ))


                        requireView().findViewById<ImageView>(R.id.nodataIV).background =
                            activity?.let { activity -> ContextCompat.getDrawable(activity, R.drawable.no_image_placeholder) }
                    }
                }
                Constants.SITE_UNDER_MAINTAINCE -> {
                    Utils.showSiteUnderMaintainceActivity(activity)
                }
                else -> {
                    (activity as BaseActivity).hideProgress()
                    (activity as BaseActivity).showToast(it.msg)
                    (activity as BaseActivity).hideSoftKeyboard()
                }
            }
        }

        // Sets status -3, which the observer below ignores, so the first apply value it sees shows
        // no toast or snackbar.
        model.applyCouponResponse.postValue(CommonData("",-3))

        model.onCouponApplied()!!.observe(viewLifecycleOwner) {
            when (it.status) {
                Constants.SUCCESS -> {
                    (activity as BaseActivity).hideProgress()
                    (activity as BaseActivity).showToast(it.msg)
                    // The listener gets an empty string, not the applied code, so it learns only
                    // that an apply succeeded.
                    listner?.onApplyCoupon("")
                    dismiss()
                }
                Constants.SITE_UNDER_MAINTAINCE -> {
                    Utils.showSiteUnderMaintainceActivity(activity)
                }
                -3 -> {
                    // Reset value posted above; nothing to show
                }
                else -> {
                    (activity as BaseActivity).hideProgress()
                    // Every status that is not success, maintenance or -3 shows the fixed text
                    // "Invalid coupon" rather than the server's message; a duration of 0 is
                    // Snackbar.LENGTH_LONG.
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.placeSnackBar),
                        "Invalid coupon",
                        0
                    ).show()
                    (activity as BaseActivity).hideSoftKeyboard()
                }
            }
        }

        requireView().findViewById<TextView>(R.id.applyBT).setOnClickListener {
            // Trimming first means input of only spaces counts as empty and sends no request.
            val couponCode = requireView().findViewById<EditText>(R.id.couponCodeET).text.trim().toString()
            if (couponCode.isEmpty()) {
                Snackbar.make(requireView().findViewById<CoordinatorLayout>(R.id.placeSnackBar), "Invalid coupon", 0).show()
            } else {
                (activity as BaseActivity).showProgress()
                hideSoftKeyboard()
                // The outcome comes back through the onCouponApplied observer, which hides the
                // progress shown here.
                model.applyCoupon(couponCode, orderId)
            }

        }
    }
    /**
     * Only forwards to the interface's default and adds no behaviour of its own.
     */
    override fun onMoreSelection(pos: Int, couponCode: String, mainpos: Int, opencLose: Boolean) {
        super.onMoreSelection(pos, couponCode, mainpos, opencLose)
    }
    /**
     * Uses this fragment's view token rather than the activity's, because the field with focus is
     * inside the sheet; with no view, the token passed is null.
     */
    fun hideSoftKeyboard() {
        val inputMethodManager = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun fetchCoupons(orderId: String) {
        // Without a network, no progress is shown and no request is made, so the list area keeps
        // its inflated state.
        if ((activity as BaseActivity).isNetworkAvailable()) {
            (activity as BaseActivity).showProgress()
            (activity as BaseActivity).hideSoftKeyboard()
            model.getValidCoupons(orderId)
        }
    }

    /**
     * Each successful result builds a new layout manager and adapter, and passes this sheet as the
     * selection listener so that row taps reach onItemSelection.
     */
    private fun setCouponsAdapter(data: List<CouponData.Data>) {
        val mLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.couponsRV)?.layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.couponsRV)?.adapter = CouponsAdapter(activity as Context, data, this)
    }

    override fun onItemSelection(pos: Int, couponCode: String, mainposition: Int) {
        // Selecting a coupon only fills the field; applying it still takes a tap on Apply.
        requireView().findViewById<EditText>(R.id.couponCodeET).setText(couponCode)
    }


    /**
     * Hides progress however the sheet closes, including the immediate dismiss on recreation and a
     * close while a request is still pending.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as BaseActivity).hideProgress()
    }
}
