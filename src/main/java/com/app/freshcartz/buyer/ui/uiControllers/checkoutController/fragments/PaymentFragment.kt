/*
 * Drives the payment step of checkout. It asks the CheckoutViewModel for a payment summary of the
 * order id kept in DataHolder's store, then fills the wallet, reward points, coupon, payment
 * method and cart summary views from that summary. Each user action (wallet checkbox, method taps,
 * coupon and reward actions, the confirm button) sends a ViewModel request, and the LiveData
 * observers set up in setObservers react to each response, usually by fetching the summary again.
 * Confirming takes one of three paths: a direct charge when the net amount is "0", a wallet-only
 * order, or a verify-then-confirm order; each ends in PaymentActivity or ThankyouActivity.
 * Selection state is split between instance fields and two companion fields, and setData must run
 * after the view exists, because it is the only place the observers are registered.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.fragments

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.AplyCoupon
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.activities.PaymentActivity
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.activities.ThankyouActivity
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.adapter.CartSummaryAdapter
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.adapter.PayMethodsAdapter
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.dialog.CouponDialog
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.ConfirmOrder
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.PaymentSummary
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.viewModel.CheckoutViewModel
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.NonSwipeableViewPager
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.google.android.material.snackbar.Snackbar

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Serves as the listener for its own clicks and swipe refresh, as the coupon callback passed to
 * CouponDialog, and as the item listener passed to PayMethodsAdapter, whose method taps arrive
 * through onMarkFavorite.
 */
class PaymentFragment : Fragment(), FavoriteListner, View.OnClickListener, AplyCoupon,
    SwipeRefreshLayout.OnRefreshListener {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Scoped to this fragment by ViewModelProvider(this), so its LiveData survives a configuration
     * change of the fragment.
     */
    private lateinit var model: CheckoutViewModel
    /**
     * Holds the last successful summary. It is lateinit, so resetPayMethods, the confirm branch of
     * onClick and redirectToPay throw if they run before the first successful summary response.
     */
    private lateinit var paymentDetail: PaymentSummary
    private lateinit var payAdapter: PayMethodsAdapter
    private var selectedPayMethodId: String = "0"
    private var ordernetAmount: Double = 0.0
    private var orderId: String = ""
    /**
     * Set in onViewCreated; the host activity must be a BaseActivity or the cast throws.
     */
    private lateinit var base: BaseActivity
    /**
     * Holds the wallet state the server reported in the last summary, not the current checkbox
     * state. onClick combines it with paymentMethodEmpty to choose the wallet-only order.
     */
    private var walletSelectionValue: Boolean = false
    /**
     * True when the last payment method tap marked a method. Only this flag lets the confirm
     * button reach varifyPayMethod.
     */
    private var isMarkBool = false
    /**
     * Holds the pmethod_id of the most recently tapped method and is sent with verify and confirm
     * requests. It is cleared by resetPayMethods and after redirectToPay.
     */
    private var paymentMethodId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the "param1" and "param2" keys, the same strings as ARG_PARAM1 and ARG_PARAM2.
        // newInstance passes no arguments, so both stay null for fragments created through it.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        model = ViewModelProvider(this).get(CheckoutViewModel::class.java)


    }

    // Delivers only the first emitted value, then unregisters itself
    fun <T> observeOnce(liveData: LiveData<T>, observer: Observer<T>) {
        liveData.observeForever(object : Observer<T> {
            override fun onChanged(t: T) {
                // The observer removes itself before forwarding, so a value emitted from inside
                // the callback is not delivered to it again. observeForever has no lifecycle
                // owner, so this removal is its only cleanup.
                liveData.removeObserver(this)
                observer.onChanged(t)
            }
        })
    }

    /**
     * Wires every observer and starts the first summary fetch. It uses viewLifecycleOwner and
     * requireView, so it must be called after onCreateView has returned a view. Each call adds
     * another set of observers.
     */
    fun setData() {

        setObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        base = activity as BaseActivity
        setClickListners()


        // State lists are matched in order, so the unchecked entry (the negated state_checked)
        // comes first. An unchecked box is tinted light_black and a checked one colorPrimary.
        val colorStates = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked),
            ), intArrayOf(
                resources.getColor(R.color.light_black),
                resources.getColor(R.color.colorPrimary)
            )
        )
      requireView().findViewById<CheckBox>(R.id.walletCB).buttonTintList=colorStates
    }

    /**
     * This fragment is the click listener for all six views; onClick tells them apart by view id.
     */
    private fun setClickListners() {
        requireView().findViewById<CheckBox>(R.id.walletCB).setOnClickListener(this)
        requireView().findViewById<TextViewBold>(R.id.confirmTV).setOnClickListener(this)
        requireView().findViewById<TextViewBold>(R.id.applyCouponTV).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.redeemTV).setOnClickListener(this)
        requireView().findViewById<TextViewRegular>(R.id.removeCouponIV).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.removeRewardIV).setOnClickListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(this)
    }

    private fun setObservers() {

        // The fetch is sent before the observers below are attached. LiveData hands its latest
        // value to an observer when it becomes active, so the summary response is still seen.
        this.fetchPaymentSummary()
        model.onWalletSelection()!!.observe(viewLifecycleOwner, Observer {

            // The status is parsed as an integer here, so a non-numeric status throws
            // NumberFormatException. The other observers compare the status directly.
            if ((it.status).toInt() == Constants.SUCCESS) {

                // Once the server accepts a wallet change, any chosen payment method is cleared
                // and the summary is reloaded, so amounts and methods match the new wallet state.
                resetPayMethods()
                fetchPaymentSummary()
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, it.msg)
                Utils.startLoginActivity(activity)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(activity)
            } else {
                // On any other status the user is sent to the dashboard with the "cart" extra set
                // to true.
                startActivity(Intent(activity, DashboardActivity::class.java).putExtra("cart", true))
                (activity as BaseActivity).showToast(it.msg)
                // The tap has already toggled the checkbox, so flipping it back restores the state
                // the server still holds.
                val isWalletSelected = requireView().findViewById<CheckBox>(R.id.walletCB)
                requireView().findViewById<CheckBox>(R.id.walletCB).isChecked = !isWalletSelected.isChecked
            }
            (activity as BaseActivity).hideSoftKeyboard()
        })
        // Handles reward point responses; on success it only fetches the summary again, and that
        // observer redraws the rewards card.
        model.onApplyRewardsPoints()!!.observe(viewLifecycleOwner, Observer {
            (activity as BaseActivity).hideProgress()

            if (it.status == Constants.SUCCESS) {
                fetchPaymentSummary()
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, it.msg)
                Utils.startLoginActivity(activity)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(activity)
            } else {
                (activity as BaseActivity).showToast(it.msg)
            }
            (activity as BaseActivity).hideSoftKeyboard()
        })
        // Shared error channel for the ViewModel's requests: it hides the progress indicator the
        // request methods showed and toasts the message.
        model.onError()!!.observe(viewLifecycleOwner, Observer {
            (activity as BaseActivity).hideProgress()
            (activity as BaseActivity).showToast(it.errorMsg)
            (activity as BaseActivity).hideSoftKeyboard()
        })
        model.onConfirmOrder()!!.observe(viewLifecycleOwner, Observer {
            // Every status hides the progress indicator and then goes on to the branches below.
                (activity as BaseActivity).hideProgress()
                // In this class confirmOrder is called from the verify observer and from the
                // wallet-only branch of onClick. A successful response is passed to redirectToPay.
                if (it.status == Constants.SUCCESS) {
                    redirectToPay(it)
                } else if (it.status == Constants.LOGIN_AGAIN) {
                    Utility.showToast(activity, it.msg)
                    Utils.startLoginActivity(activity)
                } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(activity)
                } else {
                    (activity as BaseActivity).showToast(it.msg)
                }
                (activity as BaseActivity).hideSoftKeyboard()
        })

        // On success, clears the checkout task and shows ThankyouActivity with the orderId field
        // plus the amount and item count from the last summary.
        model.confirmPayOrderResponse!!.observe(viewLifecycleOwner, Observer {
                (activity as BaseActivity).hideProgress()
                if (it.status == Constants.SUCCESS) {
                    // finishAffinity finishes this activity and those below it with the same
                    // affinity, so Back from the thank-you screen does not return into checkout.
                    // startActivity still runs from the finishing activity.
                    requireActivity().finishAffinity()
                    startActivity(
                        Intent(requireActivity(), ThankyouActivity::class.java)
                            .putExtra("status", true)
                            .putExtra("orderId", orderId)
                            .putExtra("amount", paymentDetail.data.order_net_amount)
                            .putExtra("items", paymentDetail.data.cart_total_items)
                    )
                } else if (it.status == Constants.LOGIN_AGAIN) {
                    Utility.showToast(activity, it.msg)
                    Utils.startLoginActivity(activity)
                } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(activity)
                } else {
                    (activity as BaseActivity).showToast(it.msg)
                }
                (activity as BaseActivity).hideSoftKeyboard()
        })
        // Unlike the other observers, this one is bound to the activity's lifecycle rather than
        // the view's, so it stays attached until the activity is destroyed.
        model.onFetchPaymentSummary()?.observe(requireActivity(), Observer {
            // Every response ends a pull-to-refresh spinner, whatever its status.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            (activity as BaseActivity).hideProgress()
            // Labels are applied on every response, before the status is checked.
            setLabels()
            if (it.status == Constants.SUCCESS) {
                requireView().findViewById<TextViewBold>(R.id.walletLblTV).visibility = View.VISIBLE
                requireView().findViewById<TextViewBold>(R.id.payMethodLBL).visibility = View.VISIBLE
                requireView().findViewById<TextViewBold>(R.id.cartSummaryBL).visibility = View.VISIBLE
                paymentDetail = it
                // Kept separately from the checkbox because onClick needs the server's view of the
                // wallet selection.
                walletSelectionValue = it.data.is_wallet_selected()

                // Stores the server's order id so the next fetchPaymentSummary asks for the same
                // order.
                DataHolder.getInstance()!!.getStore(activity).saveString("order_id", paymentDetail.data.order_id)
                setWalletInfo(it.data)

                if (it.data.payment_methods.isNotEmpty()) {
                    // paymentMethodEmpty is a companion field, so this value is shared by every
                    // instance and read by onClick and confirmOrder.
                    paymentMethodEmpty = false
                    setPayMethodsAdapter()
                    requireView().findViewById<CardView>(R.id.payMethdosCard).visibility = View.VISIBLE
                } else {
                    paymentMethodEmpty = true
                    requireView().findViewById<CardView>(R.id.payMethdosCard).visibility = View.GONE
                }
                setSummaryAdapter(it.data.cart_summary)
                // Clears the method flags and paymentMethodId, so a fresh summary starts with no
                // method marked.
                resetPayMethods()


                // This is an exact string test. "0" enables the confirm button even if
                // setWalletInfo just disabled it, while "0.00" does not match and leaves the
                // button as setWalletInfo set it.
                if (paymentDetail.data.orderNetAmountUnformatted == "0") {
                    requireView().findViewById<TextViewBold>(R.id.confirmTV).setBackgroundResource(R.drawable.btn_orange)
                    requireView().findViewById<TextViewBold>(R.id.confirmTV).isClickable = true
                    requireView().findViewById<TextViewBold>(R.id.confirmTV).isEnabled = true
                }
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, it.msg)
                Utils.startLoginActivity(activity)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(activity)
            } else if (it.status == Constants.FAILURE) {
                Utility.showToast(activity, it.msg)
                activity?.finish()
            } else {
                // Any other status moves the host's pager, if it has one, to page index 1.
                requireActivity().findViewById<NonSwipeableViewPager?>(R.id.pager)?.setCurrentItem(1, true)
                (activity as BaseActivity).showToast(it.msg)
            }
            (activity as BaseActivity).hideSoftKeyboard()
        })
        // Once a coupon removal succeeds, the reward entry row and available points are shown
        // again before the summary refetch redraws the rest.
        model.onRemoveCoupons()!!.observe(viewLifecycleOwner, Observer {
            (activity as BaseActivity).hideProgress()

            if (it.status == Constants.SUCCESS) {
                requireView().findViewById<RelativeLayout>(R.id.rewardLL).visibility = View.VISIBLE
                requireView().findViewById<TextViewRegular>(R.id.rewardAvailablPointsTV).visibility = View.VISIBLE
                fetchPaymentSummary()
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, it.msg)
                Utils.startLoginActivity(activity)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(activity)
            } else {
                (activity as BaseActivity).showToast(it.msg)
            }
            (activity as BaseActivity).hideSoftKeyboard()
        })
        // Second stage of the verify-then-confirm path started from onClick: success sends
        // confirmOrder, and any other status toasts the message.
        model.onVerifyPayMethod()!!.observe(viewLifecycleOwner, Observer {
            (activity as BaseActivity).hideProgress()
            if (it.status == Constants.SUCCESS) {
                confirmOrder()
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, it.msg)
                Utils.startLoginActivity(activity)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(activity)
            } else {
                (activity as BaseActivity).showToast(it.msg)
                // A rejected method is cleared, so the user must pick again.
                resetPayMethods()
            }
            (activity as BaseActivity).hideSoftKeyboard()
        })


    }

    /**
     * Each label is looked up by a fixed key, using the language code read from the store on every
     * call.
     */
    private fun setLabels() {
        val labelManager = base.getLabelManager()

        requireView().findViewById<TextViewBold>(R.id.walletLblTV).setText(labelManager.getValueForKey("buyerapp_checkout_wallet_balance", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        requireView().findViewById<TextView>(R.id.redeemTV).setText(labelManager.getValueForKey("buyerapp_checkout_apply_reward_points", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        requireView().findViewById<TextViewBold>(R.id.payMethodLBL).setText(labelManager.getValueForKey("buyerapp_checkout_payment_method", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        requireView().findViewById<TextViewBold>(R.id.applyCouponTV).setText(labelManager.getValueForKey("buyerapp_checkout_apply_coupon", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        requireView().findViewById<TextViewBold>(R.id.cartSummaryBL).setText(labelManager.getValueForKey("buyerapp_checkout_cart_summary", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        requireView().findViewById<TextViewBold>(R.id.confirmTV).setText(labelManager.getValueForKey("buyerapp_checkout_confirm_payment", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        requireView().findViewById<EditText>(R.id.pointsET).hint = labelManager.getValueForKey("buyerapp_checkout_reward_points_placeholder", DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))


    }

    /**
     * Opens PaymentActivity with the server's payment URL and temporary token, then resets all
     * selection state so the next visit starts with the confirm button disabled.
     */
    private fun redirectToPay(data: ConfirmOrder) {

        // In this class selectedPayMethod is set only by updateWallet ("Wallet") and
        // onMarkFavorite ("OtherPaymentMathod"). If it is empty, nothing here runs, including the
        // reset below.
        if (selectedPayMethod != "") {
            // A sendToWeb value of "1" opens the payment screen directly; any other value first
            // toasts the server message, then opens the same screen with the same extras.
            when (data.data.sendToWeb.equals("1")) {
                true -> {


                    startActivity(Intent(activity, PaymentActivity::class.java)
                            .putExtra("payUrl", data.data.payment_url)
                            .putExtra("paymentType", selectedPayMethod)
                            .putExtra("tempToken", data.data.ttkn)
                            .putExtra("orderId", data.data.order_id)
                            .putExtra("amount", paymentDetail.data.order_net_amount)
                            .putExtra("items", paymentDetail.data.cart_total_items)
                            .putExtra("isMaintainCartOnPaymentCancel", paymentDetail.data.maintain_cart_on_payment_cancel)
                            .putExtra("isMaintainCartOnPaymentFailure", paymentDetail.data.maintain_cart_on_payment_failure)
                    )


                }
                false -> {

                    (activity as BaseActivity).showToast(data.msg)

                    startActivity(Intent(activity, PaymentActivity::class.java)
                            .putExtra("payUrl", data.data.payment_url)
                            .putExtra("paymentType", selectedPayMethod)
                            .putExtra("tempToken", data.data.ttkn)
                            .putExtra("orderId", data.data.order_id)
                            .putExtra("amount", paymentDetail.data.order_net_amount)
                            .putExtra("items", paymentDetail.data.cart_total_items)
                            .putExtra("isMaintainCartOnPaymentCancel", paymentDetail.data.maintain_cart_on_payment_cancel)
                            .putExtra("isMaintainCartOnPaymentFailure", paymentDetail.data.maintain_cart_on_payment_failure)

                    )


                }
            }
            // The companion fields are cleared too, since they outlive this instance.
            selectedPayMethod = ""
            paymentMethodEmpty = false
            paymentMethodId = ""
            isMarkBool = false
            // Clearing the flags alone would leave the button looking active.
            requireView().findViewById<TextViewBold>(R.id.confirmTV).setBackgroundResource(R.drawable.btn_orange_disable)
            requireView().findViewById<TextViewBold>(R.id.confirmTV).isClickable = false
            // Each method in the summary list is unmarked. The adapter is refreshed only if it was
            // created, which happens only when a summary contained methods.
            for (method in paymentDetail.data.payment_methods) {
                method.isSelected = false

            }
            if (::payAdapter.isInitialized) payAdapter.notifyDataSetChanged()


        }
    }


    /**
     * Called from onClick after the checkbox has toggled, so isChecked is the new state: checked
     * enables confirm and sends "1", unchecked disables it and sends "0". When offline nothing is
     * sent and the checkbox keeps its new state.
     */
    private fun updateWallet() {

        val base: BaseActivity = activity as BaseActivity
        if (base.isNetworkAvailable()) {
            base.showProgress()
            base.hideSoftKeyboard()
            // Set on both check and uncheck, so redirectToPay passes "Wallet" as paymentType until
            // something replaces it.
            selectedPayMethod = "Wallet"
            requireView().findViewById<CheckBox>(R.id.walletCB).isChecked.let {
                if (it) {
                    requireView().findViewById<TextViewBold>(R.id.confirmTV).setBackgroundResource(R.drawable.btn_orange)
                    requireView().findViewById<TextViewBold>(R.id.confirmTV).isClickable = true
                    requireView().findViewById<TextViewBold>(R.id.confirmTV).isEnabled = true
                    model.updateWalletSelection("1")

                } else {
                    requireView().findViewById<TextViewBold>(R.id.confirmTV).setBackgroundResource(R.drawable.btn_orange_disable)
                    requireView().findViewById<TextViewBold>(R.id.confirmTV).isClickable = false
                    model.updateWalletSelection("0")
                }
            }


        }

    }

    /**
     * Sends the summary's order id, the current paymentMethodId (empty on the wallet-only path)
     * and "1". Either value of paymentMethodEmpty sends the same request.
     */
    private fun confirmOrder() {

        val base: BaseActivity = activity as BaseActivity
        if (base.isNetworkAvailable()) {
            base.showProgress()
            base.hideSoftKeyboard()

            when (paymentMethodEmpty) {
                true -> {
                    model.confirmOrder(paymentDetail.data.order_id, paymentMethodId, "1")
                }
                false -> model.confirmOrder(paymentDetail.data.order_id, paymentMethodId, "1")
            }

        }

    }

    /**
     * Used when the unformatted net amount is "0", so no payment screen is needed; it sends only
     * the order id.
     */
    private fun confirmPayCharge() {

        val base: BaseActivity = activity as BaseActivity
        if (base.isNetworkAvailable()) {
            base.showProgress()
            base.hideSoftKeyboard()

            model.confirmPayCharge(paymentDetail.data.order_id)

        }

    }

    /**
     * Fills in the amounts and shows or hides cards from one summary. It also sets the orderId
     * field that the coupon, reward, verify and thank-you calls use.
     */
    private fun setWalletInfo(data: PaymentSummary.Data) {
        orderId = data.order_id
        requireView().findViewById<TextViewBold>(R.id.total_paymentTV).setText(data.order_net_amount)
        requireView().findViewById<TextViewRegular>(R.id.totalCountTV).setText(data.cart_total_items)
        requireView().findViewById<TextViewBold>(R.id.walletAmountTV).setText(data.wallet_credits)
        // The checkbox follows the server here, so the confirm button state below comes from the
        // server value.
        requireView().findViewById<CheckBox>(R.id.walletCB).isChecked = data.is_wallet_selected()

        requireView().findViewById<TextViewRegular>(R.id.rewardAvailablPointsTV).setText(data.available_reward_points)
        requireView().findViewById<TextViewBold>(R.id.usedPointsTV).setText(data.used_reward_points)

        // Builds "label: amount"; for example, the label "Net payable" with amount_payable
        // "120.00" gives "Net payable: 120.00".
        requireView().findViewById<TextViewBold>(R.id.payCardAmountTV).setText("${base.getLabelManager().getValueForKey("buyerapp_checkout_net_payables", base.getLanguageCode())}: ${data.amount_payable}")
        if (requireView().findViewById<CheckBox>(R.id.walletCB).isChecked) {
            requireView().findViewById<TextViewBold>(R.id.confirmTV).setBackgroundResource(R.drawable.btn_orange)
            requireView().findViewById<TextViewBold>(R.id.confirmTV).isClickable = true
            requireView().findViewById<TextViewBold>(R.id.confirmTV).isEnabled = true
        } else {
            requireView().findViewById<TextViewBold>(R.id.confirmTV).setBackgroundResource(R.drawable.btn_orange_disable)
            requireView().findViewById<TextViewBold>(R.id.confirmTV).isClickable = false
            requireView().findViewById<TextViewBold>(R.id.confirmTV).isEnabled = false

        }

        // The rewards card is hidden only when no points are available and none are used; either
        // condition alone keeps it visible.
        if (!data.are_reward_points_available && data.used_reward_points.isEmpty()) requireView().findViewById<RelativeLayout>(R.id.rewardsCard).visibility = View.GONE else requireView().findViewById<RelativeLayout>(R.id.rewardsCard).visibility = View.VISIBLE

        // When points are used, the remove row replaces the entry row; otherwise the entry row is
        // shown.
        if ((data.used_reward_points.isNotEmpty())) {
            requireView().findViewById<RelativeLayout>(R.id.removeRewardRL).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rewardLL).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.removeRewardRL).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rewardLL).visibility = View.VISIBLE
        }

        // The wallet card is hidden only when is_wallet_available() returns 0.
        if (data.is_wallet_available() == 0) {
            requireView().findViewById<CardView>(R.id.walletCard).visibility = View.GONE
        } else {
            requireView().findViewById<CardView>(R.id.walletCard).visibility = View.VISIBLE
        }
        // A null or empty coupon code shows the apply card; otherwise the applied card is shown
        // with the code.
        if (data.applied_coupon_code.isNullOrEmpty()) {
            requireView().findViewById<CardView>(R.id.couponCard).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.appliedcouponCard).visibility = View.GONE
        } else {
            requireView().findViewById<CardView>(R.id.couponCard).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.appliedcouponCard).visibility = View.VISIBLE
            requireView().findViewById<TextViewBold>(R.id.appliCouponTV).setText(data.applied_coupon_code)
        }
    }

    /**
     * Builds a new layout manager and adapter for each summary; if the RecyclerView is missing,
     * the safe call skips it.
     */
    private fun setSummaryAdapter(data: List<PaymentSummary.Data.CartSummary>) {
        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView?>(R.id.cartSummaryRV)?.layoutManager = layoutManager
        val adapter = CartSummaryAdapter(activity as Context, data)
        requireView().findViewById<RecyclerView?>(R.id.cartSummaryRV)?.adapter = adapter
    }

    private fun setPayMethodsAdapter() {
        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView?>(R.id.payMethodsRV)?.layoutManager = layoutManager
        // Passing this makes taps on a method reach onMarkFavorite. payAdapter is assigned only
        // here, so it stays uninitialized if no summary had methods.
        payAdapter = PayMethodsAdapter(activity as Context, paymentDetail.data.payment_methods, this)
        requireView().findViewById<RecyclerView?>(R.id.payMethodsRV)?.adapter = payAdapter

    }

    /**
     * Every summary request reads the order id back from the store. When offline, no request is
     * sent and no progress is shown.
     */
    private fun fetchPaymentSummary() {
        val base: BaseActivity = activity as BaseActivity
        if (base.isNetworkAvailable()) {
            base.showProgress()
            base.hideSoftKeyboard()
            // Throws if the store holds no "order_id"; the summary observer rewrites that value on
            // each success.
            val orderId = DataHolder.getInstance()!!.getStore(activity).getString("order_id")!!
            model.getPaymentSUmmary(orderId)
        }
    }

    /**
     * First stage of paying with a method; on success the verify observer calls confirmOrder.
     */
    private fun varifyPayMethod(orderId: String, payMethodId: String) {
        val base: BaseActivity = activity as BaseActivity
        if (base.isNetworkAvailable()) {
            base.showProgress()
            base.hideSoftKeyboard()
            model.verifyPayMethod(orderId, payMethodId)
        }
    }

    /**
     * The id is a list index in string form; for example, "2" addresses payment_methods[2]. A
     * non-numeric id, or one outside the list, throws.
     */
    override fun onMarkFavorite(id: String, is_mark: Boolean) {
        selectedPayMethod = "OtherPaymentMathod"
        when (is_mark) {

            true -> {
                requireView().findViewById<TextViewBold>(R.id.confirmTV).setBackgroundResource(R.drawable.btn_orange)
                requireView().findViewById<TextViewBold>(R.id.confirmTV).isClickable = true
                requireView().findViewById<TextViewBold>(R.id.confirmTV).isEnabled = true

            }

            // Unmarking a method leaves confirm enabled only while the wallet checkbox is checked.
            false -> when (requireView().findViewById<CheckBox>(R.id.walletCB).isChecked) {
                true -> {
                    requireView().findViewById<TextViewBold>(R.id.confirmTV).setBackgroundResource(R.drawable.btn_orange)
                    requireView().findViewById<TextViewBold>(R.id.confirmTV).isClickable = true
                    requireView().findViewById<TextViewBold>(R.id.confirmTV).isEnabled = true
                }
                false -> {
                    requireView().findViewById<TextViewBold>(R.id.confirmTV).setBackgroundResource(R.drawable.btn_orange_disable)
                    requireView().findViewById<TextViewBold>(R.id.confirmTV).isClickable = false
                    requireView().findViewById<TextViewBold>(R.id.confirmTV).isEnabled = false

                }

            }
        }
        // Resetting first means at most one method is marked after this call. paymentMethodId then
        // takes the tapped method's id even when is_mark is false.
        resetPayMethods()
        paymentDetail.data.payment_methods[id.toInt()].isSelected = is_mark
        isMarkBool = is_mark
        paymentMethodId = paymentDetail.data.payment_methods[id.toInt()].pmethod_id
        payAdapter.notifyDataSetChanged()

    }

    private fun resetPayMethods() {
        selectedPayMethodId = "0"
        paymentMethodId = ""
        for (i in paymentDetail.data.payment_methods.indices) {
            paymentDetail.data.payment_methods[i].isSelected = false
        }
    }

    /**
     * p0 must not be null. Branches are checked in order, each comparing against an id read from
     * its view.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {


            requireView().findViewById<CheckBox>(R.id.walletCB).id -> {
                updateWallet()
            }

            requireView().findViewById<TextViewBold>(R.id.confirmTV).id -> {

                // There are three paths. A net amount of "0" charges directly. A server-selected
                // wallet with no methods confirms at once. Otherwise a marked method is verified,
                // and with no marked method a low-wallet message is shown. Example: amount "150",
                // wallet selected, methods present, none marked, gives the low-wallet toast.
                when (paymentDetail.data.orderNetAmountUnformatted == "0") {
                    true -> {
                        confirmPayCharge()
                    }
                    false -> {
                        when (walletSelectionValue && paymentMethodEmpty) {

                            true -> {
                                confirmOrder()
                            }
                            false -> {
                                when (isMarkBool) {
                                    true -> {
                                        varifyPayMethod(orderId, paymentMethodId)
                                    }
                                    false -> {
                                        Toast.makeText(requireActivity(), base.getLabelManager().getValueForKey("buyerapp_low_wallet_balance", DataHolder.getInstance()!!.getStore(requireActivity()).getString("lang_code")), Toast.LENGTH_SHORT).show()
                                    }
                                }

                            }
                        }

                    }
                }
            }

            requireView().findViewById<TextViewRegular>(R.id.removeCouponIV).id -> {
                removeCoupon()
            }

            requireView().findViewById<TextViewBold>(R.id.applyCouponTV).id -> {
                showCouponDialog()
            }
            requireView().findViewById<TextView>(R.id.redeemTV).id -> {
                redeemRewardsPoints()
            }
            requireView().findViewById<ImageView>(R.id.removeRewardIV).id -> {
                removeRewardPoints()
            }

        }
    }

    private fun removeCoupon() {
        val base: BaseActivity = activity as BaseActivity
        if (base.isNetworkAvailable()) {
            base.showProgress()
            base.hideSoftKeyboard()
            model.removeCoupon(orderId)
        }
    }

    private fun removeRewardPoints() {

        val base: BaseActivity = activity as BaseActivity
        if (base.isNetworkAvailable()) {
            base.showProgress()
            base.hideSoftKeyboard()
            model.removeRewardPoints(orderId)
        }

    }

    /**
     * Only emptiness is checked; any non-empty text is sent as the points value with the current
     * orderId.
     */
    private fun redeemRewardsPoints() {
        val points = requireView().findViewById<EditText>(R.id.pointsET).text.toString()
        if (points.isNotEmpty()) {
            val base: BaseActivity = activity as BaseActivity
            if (base.isNetworkAvailable()) {
                base.showProgress()
                base.hideSoftKeyboard()
                model.redeemRewardPoints(points, orderId)
            }
        } else {
            // Uses the base field set in onViewCreated, because the local base exists only in the
            // branch above.
            val snackbar = Snackbar
                .make(requireView().findViewById<CoordinatorLayout>(R.id.coordinate_payment), base.getLabelManager().getValueForKey("buyerapp_required", base.getLanguageCode()), Snackbar.LENGTH_LONG)
            snackbar.show()
        }
    }

    /**
     * The dialog gets orderId and this fragment as its coupon callback. The non-null assertion
     * throws if the fragment has no activity.
     */
    private fun showCouponDialog() {
        val dialog = CouponDialog(orderId, this)
        dialog.show(activity?.supportFragmentManager!!, "TAG")
    }

    /**
     * The type is not used; every applied coupon triggers a full summary reload.
     */
    override fun onApplyCoupon(type: String) {
        fetchPaymentSummary()
    }

    override fun onMarkFavoriteProduct(productId: String, isMarkFavorite: Boolean, position: Int) {
        super.onMarkFavoriteProduct(productId, isMarkFavorite, position)
    }

    override fun onMarkFavoriteUnfavourite(productId: String, position: Int) {
        super.onMarkFavoriteUnfavourite(productId, position)
    }

    /**
     * Holds two selection fields, shared by all instances and visible to other classes, alongside
     * the factory method.
     */
    companion object {
        /**
         * Takes the values "" (nothing chosen), "Wallet" or "OtherPaymentMathod" in this class,
         * and is passed as paymentType to PaymentActivity.
         */
        var selectedPayMethod: String = ""
        var paymentMethodEmpty = false
        @JvmStatic
        fun newInstance() = PaymentFragment()
    }

    /**
     * When online, the spinner keeps running until the summary observer sets isRefreshing to
     * false.
     */
    override fun onRefresh() {
        val base: BaseActivity = activity as BaseActivity
        if (base.isNetworkAvailable()) {
            base.showProgress()
            base.hideSoftKeyboard()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            fetchPaymentSummary()
        } else {
            // Offline, the swipe layout stays visible and the spinner is stopped here, because
            // no response will arrive to stop it.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        }

    }
}
