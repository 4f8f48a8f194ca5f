/*
 * Shows the user's offers (coupons) from a RewardViewModel and opens a bottom sheet with one
 * coupon's details when the list reports a tap through AddInterface. onCreateView inflates the
 * binding and starts the login screen when the held token is empty. onActivityCreated gets the
 * model, requests offers when online, and observes the response and error streams. Each response
 * clears offersList, and a successful one with data refills it and builds a new OffersAdapter over
 * it. Pull-to-refresh repeats the same request, and the details sheet reads the tapped coupon from
 * offersList by index.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.FragmentRewardsAndOffersBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Implements AddInterface so OffersAdapter can call addedOnclick on this fragment, and
 * OnRefreshListener, which is registered on the swipe layout in onActivityCreated.
 */
class OffersFragment : Fragment(), AddInterface, SwipeRefreshLayout.OnRefreshListener {

    var binding: FragmentRewardsAndOffersBinding? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * The one list handed to OffersAdapter and read by addedOnclick. Its contents are replaced on
     * every response, so an index from the adapter refers to the latest successful load.
     */
    val offersList: MutableList<OffersData> = mutableListOf()
    /**
     * Scoped to the activity through ViewModelProvider, so any fragment of the same activity that
     * asks for RewardViewModel gets this same instance.
     */
    var model: RewardViewModel? = null
    /**
     * Assigned in onActivityCreated before the observers and addedOnclick read it. Touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var labelManager: LabelManager
    var token: String? = null


    override fun onCreateView( inflater: LayoutInflater,  container: ViewGroup?,  savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rewards_and_offers, container, false)

        // An empty token means no logged-in session. The login screen is started, but the view is
        // still inflated and returned.
        token = DataHolder.instance!!.token
        if (token == "") {
            startActivity(Intent(activity, LoginActivity::class.java))
        }

        binding!!.txtPoints.visibility = View.GONE
        return binding!!.root

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        model = ViewModelProvider(requireActivity()).get(RewardViewModel::class.java)

        // Progress is shown only when a request is actually sent. When offline, nothing loads
        // until the user pulls to refresh.
        if ((activity as BaseActivity).isNetworkAvailable()) {
            (activity as BaseActivity).showProgress()
            model!!.offersList()
        }

        labelManager = LabelManager(activity)

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. The list is
        // cleared and the current adapter notified before the status is checked, so old rows
        // disappear even when the new response is empty or fails.
        model!!.offersResponse.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            offersList.clear()
            requireView().findViewById<RecyclerView>(R.id.recyclerview_rewards)?.adapter?.notifyDataSetChanged()
            (activity as BaseActivity).hideProgress()
            // status arrives as a string and must be numeric, because Integer.parseInt throws on
            // anything else.
            if (Integer.parseInt(it.status) == Constants.SUCCESS) {
                // Empty data only shows nodataLay. The adapter stays in place with the list that
                // was just cleared.
                if (it.data.size == 0) {
                    requireView().findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                } else {
                    offersList.addAll(it.data)
                   setOffersAdapter(offersList)
                    requireView().findViewById<View>(R.id.nodataLay).visibility = View.GONE
                }
            } else if (Integer.parseInt(it.status) == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, it.msg)
                Utils.startLoginActivity(activity)
            } else if (Integer.parseInt(it.status) == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(activity)
            } else {
                (activity as BaseActivity).showToast(it.msg)
            }
        }
        // The label texts are looked up by key in the language whose code is stored as lang_code.
        requireView().findViewById<TextViewMedium>(R.id.tvErrorMessage).text = labelManager.getValueForKey("buyerapp_no_active_coupon_found", DataHolder.instance!!.getStore(activity).getString("lang_code"))
        requireView().findViewById<TextView>(R.id.reload).text = labelManager.getValueForKey("buyerapp_caption_retry", DataHolder.instance!!.getStore(activity).getString("lang_code"))

        // Errors stop the refresh spinner and progress and show the message. offersList is not
        // touched here, because the response observer already emptied it.
        model!!.onError()!!.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            (activity as BaseActivity).hideProgress()
            (activity as BaseActivity).showToast(it.errorMsg)
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(this)
        binding!!.header.visibility = View.GONE
    }

    /**
     * Creates a new layout manager and adapter on each successful load. This fragment is passed as
     * the click callback.
     */
    private fun setOffersAdapter(list: MutableList<OffersData>){
        layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_rewards)?.layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerview_rewards)?.adapter = OffersAdapter(activity as BaseActivity, list, this,labelManager )
    }

    /**
     * index selects the coupon in offersList. The sheet is built fresh on every tap.
     */
    override fun addedOnclick( position: Int,  index: Int,  fromCurrency: Boolean) {
        val dialog = BottomSheetDialog((activity as BaseActivity))
        dialog.setContentView(R.layout.popup_coupons_details)
        // Each of these ids must exist in popup_coupons_details, or the !! throws. btn_moreinfo is
        // allowed to be missing, so it is kept nullable.
        val txt_coupen_detail_offer: TextView = dialog.findViewById<TextView>(R.id.txt_coupen_detail_offer)!!
        val txt_benefit: TextView = dialog.findViewById<TextView>(R.id.benefits)!!
        val title: TextView = dialog.findViewById<TextView>(R.id.coupon_title_val)!!
        val expiryDate: TextView = dialog.findViewById<TextView>(R.id.expiryDate)!!
        val txt_coupen_detail_offerheading: TextView = dialog.findViewById<TextView>(R.id.txt_coupen_detail_offerheading)!!
        val minOrder: TextView = dialog.findViewById<TextView>(R.id.min_order)!!
        val descriValue: TextView = dialog.findViewById<TextView>(R.id.description_val)!!
        val btn_moreinfo: TextView? = dialog.findViewById<TextView>(R.id.btn_moreinfo)
        val couponCode: TextView = dialog.findViewById<TextView>(R.id.coupon_code)!!
        val got: Button = dialog.findViewById<Button>(R.id.got_it)!!
        couponCode.text = offersList[index].coupon_code

        var description = ""
        // A flag of 1 marks a percentage coupon. The description drops the decimals, so "15.00"
        // becomes "15", and a value without a '.' is shown whole. The heading keeps the full value.
        if (offersList[index].coupon_discount_in_percent.toInt() == 1) {
            // For example, a value of "12.5" gives "12" in the description, while the heading
            // still reads "12.5" followed by the percentage-off label.
            description = labelManager.getValueForKey("buyerapp_offers_enjoy", DataHolder.instance!!.getStore(activity).getString("lang_code")) + " " + offersList[index].coupon_discount_value.substringBefore('.') +
                    labelManager.getValueForKey("buyerapp_offers_percentage_conditions_apply", DataHolder.instance!!.getStore(activity).getString("lang_code")) + " "
            txt_coupen_detail_offerheading.text = offersList[index].coupon_discount_value + labelManager.getValueForKey("buyerapp_offers_percentage_off", DataHolder.instance!!.getStore(activity).getString("lang_code")) + " "
        } else {
            // For flat coupons, both the description and the heading format the amount through
            // priceWithSymbol.
            description =
                labelManager.getValueForKey("buyerapp_offers_enjoy", DataHolder.instance!!.getStore(activity).getString("lang_code")) + " " + DataHolder.instance!!.priceWithSymbol(offersList[index].coupon_discount_value) + " " + labelManager.getValueForKey("buyerapp_offers_conditions_apply", DataHolder.instance!!.getStore(activity).getString("lang_code"))
            txt_coupen_detail_offerheading.text =
                labelManager.getValueForKey("buyerapp_offers_flat", DataHolder.instance!!.getStore(activity).getString("lang_code")) + " " + DataHolder.instance!!.priceWithSymbol(offersList[index].coupon_discount_value) + " " + labelManager.getValueForKey("buyerapp_offers_off", DataHolder.instance!!.getStore(activity).getString("lang_code"))
        }
        txt_benefit.text = labelManager.getValueForKey("buyerapp_benefits", DataHolder.instance!!.getStore(activity).getString("lang_code"))

        title.text = offersList[index].coupon_title
        txt_coupen_detail_offer.text = description

        // An end date starting with "00" gets the not-available label instead of a date. Otherwise
        // the expires-on label is followed directly by the date, with no space added.
        if (offersList[index].coupon_end_date.startsWith("00")) {
            expiryDate.text = labelManager.getValueForKey("buyerapp_offers_not_available", DataHolder.instance!!.getStore(activity).getString("lang_code"))
        } else {
            expiryDate.text = labelManager.getValueForKey("buyerapp_expires_on", DataHolder.instance!!.getStore(activity).getString("lang_code")) + offersList[index].coupon_end_date
        }
        minOrder.text = labelManager.getValueForKey("buyerapp_offers_min_order", DataHolder.instance!!.getStore(activity).getString("lang_code")) + " " +  DataHolder.instance!!.priceWithSymbol( offersList[index].coupon_min_order_value)
        descriValue.text = offersList[index].coupon_description
        // Collapse long descriptions to three lines and show the "more" toggle
        descriValue.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // This runs after the first layout, when lineCount is known. For example, five lines
            // are cut to three and the toggle appears, while two lines hide the toggle. The
            // listener removes itself so that later layouts, such as those triggered by the
            // toggle, don't collapse the text again.
            override fun onGlobalLayout() {
                val lineCount = descriValue.lineCount
                if (lineCount > 3) {
                    if (btn_moreinfo != null) {
                        // The more/less labels are looked up with an empty language code. The
                        // click handler compares against the same lookup, so both sides must keep
                        // the same arguments.
                        btn_moreinfo.text = labelManager.getValueForKey("buyerapp_more", "")
                    }
                    if (btn_moreinfo != null) {
                        btn_moreinfo.visibility = View.VISIBLE
                    }
                    descriValue.maxLines = 3
                } else {
                    if (btn_moreinfo != null) {
                        btn_moreinfo.visibility = View.GONE
                    }
                }
                descriValue.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // The current button text decides the direction. "More" expands to unlimited lines and
        // switches to "less", and any other text collapses back to three lines.
        btn_moreinfo?.setOnClickListener{
            val text = btn_moreinfo.text.toString()
            if (text == labelManager.getValueForKey("buyerapp_more","")) {
                btn_moreinfo.text = labelManager.getValueForKey("buyerapp_less","")
                descriValue.maxLines = Integer.MAX_VALUE
            } else {
                btn_moreinfo.text = labelManager.getValueForKey("buyerapp_more","")
                descriValue.maxLines = 3
            }
        }
        // Copies this coupon's code through the activity, then closes the sheet.
        got.setOnClickListener {
            (activity as BaseActivity).copyCode(activity!!, offersList[index].coupon_code)
            dialog.dismiss()
        }

        dialog.show()

    }

    override fun onRefresh() {
        if ((activity as BaseActivity).isNetworkAvailable()) {
            (activity as BaseActivity).showProgress()
            // When online, the refresh layout is shown.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            // The result comes back through the observers set up in onActivityCreated, and those
            // observers stop the refresh spinner.
            model!!.offersList()
        } else {
            // When offline, the list area stays visible so it can be pulled again, and the spinner
            // is stopped, because no response will arrive to clear it.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)).isRefreshing = false

        }
    }
}
