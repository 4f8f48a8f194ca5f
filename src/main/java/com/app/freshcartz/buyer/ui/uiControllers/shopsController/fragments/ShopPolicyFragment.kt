/*
 * Shows a shop's five policy texts (payment, refund, delivery, additional info and seller info),
 * which it receives through the fragment arguments. newInstance packs a shop id and a parcelable
 * Policy into the bundle, and onCreate unpacks them. onActivityCreated then gets the
 * activity-scoped ShopsViewModel, shows or hides each policy section and fills the section
 * headings through LabelManager. Order matters here: setPolicyData and setLabels both call
 * requireView(), so they can only run after onCreateView has inflated the layout.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.ShopDetail
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.viewmodel.ShopsViewModel
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

/**
 * The bundle keys used by newInstance for writing and by onCreate for reading, so both sides must
 * keep using the same constants.
 */
private const val ARG_PARAM1 = "shopId"
private const val ARG_PARAM2 = "policy"


class ShopPolicyFragment : Fragment() {
    private lateinit var model: ShopsViewModel
    private var shopId: String? = null
    /**
     * Set only inside onCreate's arguments block, so a fragment created without arguments throws
     * UninitializedPropertyAccessException when onActivityCreated reads it.
     */
    private lateinit var param2: ShopDetail.Data.Policy


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shopId = it.getString(ARG_PARAM1)
            // The !! throws a NullPointerException if the bundle has no Policy under this key, for
            // example when the fragment is built without newInstance.
            param2 = it.getParcelable<ShopDetail.Data.Policy>(ARG_PARAM2)!!
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_shop_policy, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoping to requireActivity() returns the same ShopsViewModel instance to every fragment
        // of the hosting activity.
        model = ViewModelProvider(requireActivity())[ShopsViewModel::class.java]
        // Runs before setLabels, and both need the inflated view from onCreateView.
        setPolicyData(param2)

        setLabels()

    }

    /**
     * Each heading gets its text from LabelManager by key, together with the "lang_code" string
     * from DataHolder's store. The store is read again for each of the five headings.
     */
    private fun setLabels() {
        val manager = LabelManager(activity)

        requireView().findViewById<TextViewMedium>(R.id.txt_shop_payment_policy).text = manager.getValueForKey("buyerapp_shoppolicy_payment_policy"
                , DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        requireView().findViewById<TextViewMedium>(R.id.txt_shop_delivery_policy).text = manager.getValueForKey("buyerapp_shoppolicy_delivery_policy"
                , DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        requireView().findViewById<TextViewMedium>(R.id.txt_shop_refund_policy).text = manager.getValueForKey("buyerapp_shoppolicy_refund_policy"
                , DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        requireView().findViewById<TextViewMedium>(R.id.txt_shop_additional_info_policy).text = manager.getValueForKey("buyerapp_shoppolicy_additional_info"
                , DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        requireView().findViewById<TextViewMedium>(R.id.txt_shop_seller_info_policy).text = manager.getValueForKey("buyerapp_shoppolicy_seller_info"
                , DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: ShopDetail.Data.Policy) =
                ShopPolicyFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putParcelable(ARG_PARAM2, param2)
                    }
                }
    }

    /**
     * Each policy field controls a pair of views: a TextViewMedium heading and a TextViewRegular
     * body. Both are hidden (GONE) when the field is null or "", and both are shown otherwise. For
     * example, shop_refund_policy = "" hides refundTV and txt_shop_refund_policy, while the other
     * sections keep their own state.
     */
    private fun setPolicyData(data: ShopDetail.Data.Policy) {

        if (data.shop_payment_policy.isNullOrEmpty()) {
            requireView().findViewById<TextViewRegular>(R.id.paymentTV).visibility = View.GONE
            requireView().findViewById<TextViewMedium>(R.id.txt_shop_payment_policy).visibility = View.GONE
        } else {
            requireView().findViewById<TextViewRegular>(R.id.paymentTV).visibility = View.VISIBLE
            requireView().findViewById<TextViewMedium>(R.id.txt_shop_payment_policy).visibility = View.VISIBLE
        }
        if (data.shop_refund_policy.isNullOrEmpty()) {
            requireView().findViewById<TextViewRegular>(R.id.refundTV).visibility = View.GONE
            requireView().findViewById<TextViewMedium>(R.id.txt_shop_refund_policy).visibility = View.GONE
        } else {
            requireView().findViewById<TextViewRegular>(R.id.refundTV).visibility = View.VISIBLE
            requireView().findViewById<TextViewMedium>(R.id.txt_shop_refund_policy).visibility = View.VISIBLE
        }
        if (data.shop_delivery_policy.isNullOrEmpty()) {
            requireView().findViewById<TextViewRegular>(R.id.deliveryTV).visibility = View.GONE
            requireView().findViewById<TextViewMedium>(R.id.txt_shop_delivery_policy).visibility = View.GONE
        } else {
            requireView().findViewById<TextViewRegular>(R.id.deliveryTV).visibility = View.VISIBLE
            requireView().findViewById<TextViewMedium>(R.id.txt_shop_delivery_policy).visibility = View.VISIBLE
        }
        if (data.shop_additional_info.isNullOrEmpty()) {
            requireView().findViewById<TextViewRegular>(R.id.additionalTV).visibility = View.GONE
            requireView().findViewById<TextViewMedium>(R.id.txt_shop_additional_info_policy).visibility = View.GONE
        } else {
            requireView().findViewById<TextViewRegular>(R.id.additionalTV).visibility = View.VISIBLE
            requireView().findViewById<TextViewMedium>(R.id.txt_shop_additional_info_policy).visibility = View.VISIBLE
        }
        if (data.shop_seller_info.isNullOrEmpty()) {
            requireView().findViewById<TextViewRegular>(R.id.sellerTV).visibility = View.GONE
            requireView().findViewById<TextViewMedium>(R.id.txt_shop_seller_info_policy).visibility = View.GONE
        } else {
            requireView().findViewById<TextViewRegular>(R.id.sellerTV).visibility = View.VISIBLE
            requireView().findViewById<TextViewMedium>(R.id.txt_shop_seller_info_policy).visibility = View.VISIBLE
        }
        // Bodies are filled even when their section is hidden, and a null field becomes "" so that
        // Utils.convertHtmlTag always gets a non-null String.
        requireView().findViewById<TextViewRegular>(R.id.paymentTV).text = Utils.convertHtmlTag(data.shop_payment_policy ?: "")
        requireView().findViewById<TextViewRegular>(R.id.refundTV).text = Utils.convertHtmlTag(data.shop_refund_policy ?: "")
        requireView().findViewById<TextViewRegular>(R.id.deliveryTV).text = Utils.convertHtmlTag(data.shop_delivery_policy
                ?: "")
        requireView().findViewById<TextViewRegular>(R.id.additionalTV).text = Utils.convertHtmlTag(data.shop_additional_info
                ?: "")
        requireView().findViewById<TextViewRegular>(R.id.sellerTV).text = Utils.convertHtmlTag(data.shop_seller_info ?: "")

    }


}
