/*
 * Drives the checkout address step: it shows a billing card, a delivery card, a "billing same as
 * delivery" checkbox and the order totals, then submits the chosen ids. Addresses come from the
 * static ShippingFragment.addressDetail, and only the first entry of each list is ever shown. The
 * change buttons and the add icon open ShippingAddressActivity for a result, with the address type
 * as the request code. onActivityResult then rereads the lists, redraws the cards and re-syncs the
 * checkbox. Continue sends the ids through the activity-scoped CheckoutViewModel, and a successful
 * reply moves the pager to the next page; onViewCreated must set up the model and labelManager
 * before setData runs.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.fragments

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.FragmentFirstBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addaddressController.ShippingAddressActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.shippingaddressController.ShippingAddressData
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.CheckoutActivity
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.viewModel.CheckoutViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.NonSwipeableViewPager
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.checkBoxColor
import com.app.freshcartz.buyer.utils.typeface.CheckBoxBold
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

import kotlin.jvm.JvmStatic

/**
 * Also acts as an itemSelectionListner, so an address picked elsewhere is routed through
 * onItemSelection into the same changeAddress flow the change buttons use.
 */
class DeliveryAddressFragment : Fragment(), itemSelectionListner {

    /**
     * Assigned in onCreateView. Every later view access in this class goes through it with ?. or
     * !!, so a call made after the view is gone either does nothing or throws at the !!.
     */
    var firstFragmentBinding: FragmentFirstBinding? = null
    /**
     * Created in onViewCreated before the first setLabels call, because setLabels dereferences it
     * with !!. setData replaces it with a new instance.
     */
    lateinit var labelManager: LabelManager
    /**
     * Obtained from the activity's ViewModelProvider, so fragments hosted by the same
     * CheckoutActivity share this instance.
     */
    private lateinit var model: CheckoutViewModel
    /**
     * Stays null until setAddresses looks it up. The success observer calls it with ?., so a reply
     * handled while it is null does not move any page.
     */
    var pager: ViewPager? = null

    /**
     * Id of the delivery address sent on continue. It starts empty, and onActivityResult's sync
     * copies the billing id into it when only billing is known.
     */
    private var selectedDeliveryId: String = ""
    /**
     * String flag sent to the server: "1" when billing equals delivery and "0" when not. A
     * cancelled pick sets it to "".
     */
    private var isBillingAsDelivery: String = "1"
    /**
     * Id of the billing address sent on continue. setData overwrites this initial "0" as soon as a
     * billing entry exists.
     */
    private var selectedBillingId: String = "0"

    var shippingaddress: ShippingAddressData = ShippingAddressData()
    var billingaddress: ShippingAddressData = ShippingAddressData()
    /**
     * Implements the listener callback by deferring to the interface's own default body; this
     * screen adds nothing to it.
     */
    override fun onMoreSelection(
        position: Int,
        shopId: String,
        addressId: Int,
        fromCheckout: Boolean,
    ) {
        super.onMoreSelection(position, shopId, addressId, fromCheckout)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        println("DeliveryonCreateView")

        // The binding is inflated with attachToParent false, so the fragment manager attaches the
        // returned root. It is kept in a field because setData, setLabels and onActivityResult all
        // reach views through it.
        firstFragmentBinding =
            FragmentFirstBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return firstFragmentBinding!!.root
    }

    /**
     * Order matters here: the model and labelManager must exist before the observers and setData
     * use them. The observers are bound to viewLifecycleOwner, so they stop delivering once this
     * view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        println("DeliveryonViewCreated")

        //Model
        model = ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java)

        // Built before setLabels below, because setLabels reads it with !!.
        labelManager = LabelManager(getActivity() as Context?)
        setLabels()
        // First fill of the totals comes from the checkout detail held in DataHolder. setData
        // later overwrites the same views with values from ShippingFragment.addressDetail.
        requireView().findViewById<TextViewBold>(R.id.total_paymentTV).text =
            DataHolder.getInstance()?.checkOutDetail?.data?.order_net_amount
        // The !! throws if the checkout detail has not been loaded into DataHolder before this
        // screen opens.
        requireView().findViewById<TextViewRegular>(R.id.totalCountTV).text =
            DataHolder.getInstance()?.checkOutDetail?.data!!.cart_total_items

        /**
         * On addesss update
         */
        model.onAddresssUpdate()!!.observe(viewLifecycleOwner, Observer { data ->
            (getActivity() as BaseActivity)!!.hideProgress()
            // setAddresses showed the progress indicator, so it is hidden above for every status.
            // Only SUCCESS marks the model and the store and advances the page. LOGIN_AGAIN and
            // maintenance send the user to their screens, and any other status only shows the
            // server message.
            if (data.status == Constants.SUCCESS) {
                model.count = true
                // Persists a boolean under the key "Model" in the store returned by DataHolder,
                // next to setting count on the shared model.
                DataHolder.getInstance()!!.getStore(requireActivity()).saveBoolean("Model", true)
                // Page index 2 is the pager's third page; passing true animates the move.
                pager?.setCurrentItem(2, true)
            } else if (data.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(getActivity(), data.msg)
                // A toast with the server message is shown first, then the login screen is opened.
                Utils.startLoginActivity(getActivity())
            } else if (data.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(getActivity())
            } else {
                (getActivity() as BaseActivity)!!.showToast(data.msg)
            }

            (getActivity() as BaseActivity)!!.hideSoftKeyboard()
        })
        /**
         * On Error
         */
        model.onError()!!
            .observe(viewLifecycleOwner, Observer<OnError> { data ->
                (getActivity() as BaseActivity)!!.hideProgress()
                (getActivity() as BaseActivity)!!.showToast(data.errorMsg)
                (getActivity() as BaseActivity)!!.hideSoftKeyboard()
            })
        // Runs last, so the binding, labelManager and both observers are ready before address
        // cards and click handlers are set up.
        setData()
    }

    fun setData() {
        println("DeliverysetData")

        // The !! means setData must not run before onCreateView has set the binding.
        checkBoxColor(requireContext(), firstFragmentBinding?.billingAddressCB!!)
        labelManager = LabelManager(getActivity())
        // An empty billing list hides both cards. A null list fails this test and also the one
        // below, so it lands in the else branch: add icon shown, billing card and checkbox hidden.
        if (ShippingFragment.addressDetail?.data?.billing_address?.isEmpty() == true) {
            firstFragmentBinding?.billingAdd?.rootId?.visibility = View.GONE
            firstFragmentBinding?.deliveryAdd?.rootId?.visibility = View.GONE
        }
        if (ShippingFragment.addressDetail?.data?.billing_address?.isNotEmpty() == true) {
            // Only entry 0 is used. Because toString is called on a nullable value, a missing
            // ua_id becomes the text "null" rather than throwing.
            selectedBillingId =
                ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_id.toString()
            firstFragmentBinding?.billingAdd?.rootId?.visibility = View.VISIBLE
            // A billing address exists, so the add icon gives way to the filled card.
            requireView().findViewById<ImageView>(R.id.addAddressIV)?.visibility = View.GONE
            firstFragmentBinding?.billingAdd?.rootId?.findViewById<TextViewMedium>(R.id.label)?.text =
                ShippingFragment.addressDetail?.data?.billing_address?.get(
                    0
                )?.ua_identifier
            firstFragmentBinding?.billingAdd?.rootId?.findViewById<TextViewBold>(R.id.name)?.text =
                ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_name
            firstFragmentBinding?.billingAdd?.rootId?.findViewById<TextViewRegular>(R.id.address)?.text =
                ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_address1
            firstFragmentBinding?.billingAdd?.rootId?.findViewById<TextViewRegular>(R.id.phone)?.text =
                ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_phone
            // This label lookup uses the card's view context, and the language comes from the
            // "lang_code" value in the DataHolder store. The same pattern sets every "change"
            // caption in this class.
            val labelObj =
                LabelManager(requireView().findViewById<View>(R.id.billingAdd)
                    ?.findViewById<TextViewRegular>(R.id.phone)?.context)
            firstFragmentBinding?.billingAdd?.rootId?.findViewById<TextViewRegular>(R.id.changeTV)
                ?.setText(
                    labelObj.getValueForKey(
                        "buyerapp_checkout_change",
                        DataHolder.getInstance()!!.getStore(
                            firstFragmentBinding?.billingAdd?.rootId?.findViewById<TextViewRegular>(
                                R.id.changeTV
                            )?.context
                        )?.getString("lang_code")
                    )
                )

            // The box is shown and checked before its listener is installed further down, so this
            // default does not trigger the delivery-card refill.
            firstFragmentBinding?.billingAddressCB?.visibility = View.VISIBLE
            firstFragmentBinding?.billingAddressCB?.isChecked = true

        } else {
            // No billing entries: the only action left is adding one, so the card and the same-as
            // checkbox are hidden.
            firstFragmentBinding?.addAddressIV?.visibility = View.VISIBLE
            firstFragmentBinding?.billingAdd?.rootId?.visibility = View.GONE
            firstFragmentBinding?.billingAddressCB?.visibility = View.GONE

        }


        // Checked hides the delivery card and unchecked shows it. On both transitions the card is
        // refilled: from shipping entry 0 when shipping entries exist, otherwise from billing
        // entry 0. selectedDeliveryId is updated to match.
        firstFragmentBinding?.billingAddressCB?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                firstFragmentBinding?.deliveryAdd?.rootId?.visibility = View.GONE

            } else {
                firstFragmentBinding?.deliveryAdd?.rootId?.visibility = View.VISIBLE
            }

            // A null shipping list counts as empty here and takes the billing fallback below.
            if (ShippingFragment.addressDetail?.data?.shipping_address?.isNotEmpty() == true) {
                selectedDeliveryId =
                    ShippingFragment.addressDetail?.data?.shipping_address?.get(0)?.ua_id.toString()

                firstFragmentBinding?.deliveryAdd?.rootId?.findViewById<TextViewMedium>(R.id.label)?.text =
                    ShippingFragment.addressDetail?.data?.shipping_address?.get(
                        0
                    )?.ua_identifier
                firstFragmentBinding?.deliveryAdd?.rootId?.findViewById<TextViewBold>(R.id.name)?.text =
                    ShippingFragment.addressDetail?.data?.shipping_address?.get(0)?.ua_name
                firstFragmentBinding?.deliveryAdd?.rootId?.findViewById<TextViewRegular>(R.id.address)?.text =
                    ShippingFragment.addressDetail?.data?.shipping_address?.get(0)?.ua_address1
                firstFragmentBinding?.deliveryAdd?.rootId?.findViewById<TextViewRegular>(R.id.phone)?.text =
                    ShippingFragment.addressDetail?.data?.shipping_address?.get(0)?.ua_phone

                val labelObj =
                    LabelManager(requireView().findViewById<View>(R.id.deliveryAdd)
                        .findViewById<TextViewRegular>(R.id.phone).context)
                firstFragmentBinding?.deliveryAdd?.rootId?.findViewById<TextViewRegular>(R.id.changeTV)
                    ?.setText(
                        labelObj.getValueForKey(
                            "buyerapp_checkout_change",
                            DataHolder.getInstance()!!.getStore(
                                firstFragmentBinding?.deliveryAdd?.rootId?.findViewById<TextViewRegular>(
                                    R.id.changeTV
                                )?.context
                            )?.getString("lang_code")
                        )
                    )

            } else {
                // With no shipping entries, the delivery card mirrors billing entry 0 and its id
                // becomes the delivery id as well. This fallback reads billing entry 0, so it
                // needs a non-empty billing list.
                selectedDeliveryId =
                    ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_id.toString()

                firstFragmentBinding?.deliveryAdd?.rootId?.findViewById<TextViewMedium>(R.id.label)?.text =
                    ShippingFragment.addressDetail?.data?.billing_address?.get(
                        0
                    )?.ua_identifier
                firstFragmentBinding?.deliveryAdd?.rootId?.findViewById<TextViewBold>(R.id.name)?.text =
                    ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_name
                firstFragmentBinding?.deliveryAdd?.rootId?.findViewById<TextViewRegular>(R.id.address)?.text =
                    ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_address1
                firstFragmentBinding?.deliveryAdd?.rootId?.findViewById<TextViewRegular>(R.id.phone)?.text =
                    ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_phone
                val labelObj =
                    LabelManager(requireView().findViewById<View>(R.id.deliveryAdd)
                        .findViewById<TextViewRegular>(R.id.phone).context)
                firstFragmentBinding?.deliveryAdd?.rootId?.findViewById<TextViewRegular>(R.id.changeTV)
                    ?.setText(
                        labelObj.getValueForKey(
                            "buyerapp_checkout_change",
                            DataHolder.getInstance()!!.getStore(
                                firstFragmentBinding?.deliveryAdd?.rootId?.findViewById<TextViewRegular>(
                                    R.id.changeTV
                                )?.context
                            )?.getString("lang_code")
                        )
                    )
            }
        }
        // Each item overwrites selfPickup, so the flag ends up reflecting only the last item. For
        // example, items with self_pickup "1","0","1" leave true, and "1","0" leave false. An
        // empty list leaves the previous value, and a null list makes size!! throw.
        for (i in 0 until DataHolder.getInstance()!!.checkOutDetail?.data?.items_list?.size!!) {
            if (DataHolder.getInstance()?.checkOutDetail?.data?.items_list?.get(i)?.self_pickup != "1") {
                println("I am in")
                ShippingFragment.selfPickup = false
            } else {
                ShippingFragment.selfPickup = true

            }
        }
        // With both lists non-empty, the checkbox follows id equality of the first entries.
        // Because the listener is now installed, any change of state refills the delivery card.
        if (ShippingFragment.addressDetail?.data?.billing_address?.isNotEmpty() == true &&
            ShippingFragment.addressDetail?.data?.shipping_address?.isNotEmpty() == true
        ) {
            // The else-if below tests the exact complement, so one of the two assignments runs
            // whenever both ids are compared.
            if (ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_id != ShippingFragment.addressDetail?.data?.shipping_address?.get(
                    0
                )?.ua_id) {
                firstFragmentBinding?.billingAddressCB?.isChecked = false
            } else if (ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_id == ShippingFragment.addressDetail?.data?.shipping_address?.get(
                    0
                )?.ua_id) {
                firstFragmentBinding?.billingAddressCB?.isChecked = true
            }
        } else if (ShippingFragment.addressDetail?.data?.shipping_address?.isEmpty() == true) {
            firstFragmentBinding?.deliveryAdd?.rootId?.visibility = View.GONE
            firstFragmentBinding?.billingAddressCB?.visibility = View.GONE
        }
        // Self pickup overrides everything above: the same-as-delivery checkbox is hidden whatever
        // its checked state.
        if (ShippingFragment.selfPickup) {
            println("selfpick" + ShippingFragment.selfPickup)
            firstFragmentBinding?.billingAddressCB?.visibility = View.GONE
        }
        // Labels are applied again with the labelManager recreated at the top of this method.
        setLabels()
        // Replaces the totals shown from DataHolder in onViewCreated with the values carried by
        // ShippingFragment.addressDetail.
        firstFragmentBinding?.totalPaymentTV?.text =
            ShippingFragment.addressDetail?.data?.order_net_amount
        firstFragmentBinding?.totalCountTV?.text =
            ShippingFragment.addressDetail?.data?.cart_total_items

        // Only continue submits; card changes alone do not contact the server.
        firstFragmentBinding?.continueTV?.setOnClickListener {
            setAddresses()
        }
        // Opens the picker in billing mode with request code BILLING_ADDRESS, and onActivityResult
        // handles the outcome.
        firstFragmentBinding?.addAddressIV?.setOnClickListener {
            startActivityForResult(
                Intent(getActivity(), ShippingAddressActivity::class.java).putExtra(
                    "isBilling",
                    true
                ), Constants.BILLING_ADDRESS
            )
        }
        // Stores ISCHEKOUT true in PrefStore before opening the picker. selectedBillingId.toInt()
        // needs a numeric string; text such as "" or "null" raises NumberFormatException.
        firstFragmentBinding?.billingAdd?.rootId?.findViewById<TextViewRegular>(R.id.changeTV)
            ?.setOnClickListener {
                // getActivity() is null once the fragment is detached, and this line throws
                // explicitly in that case.
                PrefStore(getActivity() ?: throw NullPointerException("null cannot be cast to non-null type android.content.Context")).saveBoolean(
                    Constants.ISCHEKOUT, true
                )
                println("selectedBillingId " + selectedBillingId)


                changeAddress(Constants.BILLING_ADDRESS, selectedBillingId.toInt())
            }
        // Same flow as the billing change button, with the delivery request code and
        // selectedDeliveryId, which also has to parse as an Int.
        firstFragmentBinding?.deliveryAdd?.rootId?.findViewById<TextViewRegular>(R.id.changeTV)
            ?.setOnClickListener {
                PrefStore(getActivity() ?: throw NullPointerException("null cannot be cast to non-null type android.content.Context")).saveBoolean(
                    Constants.ISCHEKOUT, true
                )
                println("selectedDeliveryId " + selectedDeliveryId)

                changeAddress(Constants.DELIVERY_ADDRESS, selectedDeliveryId.toInt())
            }
    }


    /**
     * Sets five captions by key through labelManager, each in the language stored under
     * "lang_code". It is called from onViewCreated and again at the end of setData.
     */
    private fun setLabels() {
        firstFragmentBinding?.shippingAddressLbl?.setText(
            labelManager!!.getValueForKey(
                "buyerapp_billing_address",
                DataHolder.getInstance()!!
                    .getStore(getActivity())
                    .getString("lang_code")
            )
        )
        firstFragmentBinding?.billingAddressCB?.setText(
            labelManager!!.getValueForKey(
                "buyerapp_billing_same_as_delivery_address",
                DataHolder.getInstance()!!
                    .getStore(getActivity())
                    .getString("lang_code")
            )
        )
        firstFragmentBinding?.continueTV?.setText(
            labelManager!!.getValueForKey(
                "buyerapp_checkout_continue",
                DataHolder.getInstance()!!
                    .getStore(getActivity())
                    .getString("lang_code")
            )
        )
        firstFragmentBinding?.txtPlsNote?.setText(
            labelManager!!.getValueForKey(
                "buyerapp_please_note",
                DataHolder.getInstance()!!
                    .getStore(getActivity())
                    .getString("lang_code")
            )
        )
        firstFragmentBinding?.txtDeliveryChargesLabel?.setText(
            labelManager!!.getValueForKey(
                "buyerapp_delivery_charges_label",
                DataHolder.getInstance()!!
                    .getStore(getActivity())
                    .getString("lang_code")
            )
        )
    }

    /**
     * Decides the three values sent to the model. With shipping entries: delivery is shipping
     * entry 0, and billing is shipping entry 0 when checked or billing entry 0 when not. For
     * example, shipping 7, billing 5, unchecked gives ("7","5","0"). With no shipping entries and
     * the box visible and checked, billing becomes billing entry 0 and the flag "1", and delivery
     * keeps its current value. Offline, nothing is sent and no progress is shown.
     */
    private fun setAddresses() {
        if ((getActivity() as BaseActivity).isNetworkAvailable()) {
            (getActivity() as BaseActivity).showProgress()
            (getActivity() as BaseActivity?)?.hideSoftKeyboard()
            // The !! throws when the shipping list is null. An empty list falls through to the
            // checkbox-based branches.
            if (ShippingFragment.addressDetail?.data?.shipping_address?.size!! > 0) {
                selectedDeliveryId =
                    ShippingFragment.addressDetail?.data?.shipping_address?.get(0)?.ua_id.toString()
                // The checkbox is read from the view rather than from the stored flag, so the
                // on-screen state decides.
                if (requireView().findViewById<CheckBoxBold>(R.id.billingAddressCB).isChecked) {
                    isBillingAsDelivery = "1"
                    selectedBillingId =
                        ShippingFragment.addressDetail?.data?.shipping_address?.get(0)?.ua_id.toString()
                } else {
                    isBillingAsDelivery = "0"
                    selectedBillingId =
                        ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_id.toString()
                }
            }else if (requireView().findViewById<CheckBoxBold>(R.id.billingAddressCB).visibility == View.VISIBLE && requireView().findViewById<CheckBoxBold>(
                    R.id.billingAddressCB
                ).isChecked){
                selectedBillingId =
            ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_id.toString()
            isBillingAsDelivery = "1"
             }
            else {
                isBillingAsDelivery = "0"
            }
            // The reply arrives through the onAddresssUpdate or onError observers registered in
            // onViewCreated, not as a return value.
            model.setAddresses(selectedDeliveryId, selectedBillingId, isBillingAsDelivery)
        }
        // Assigned after the request is issued, and regardless of network state, so that a later
        // success can move the activity's NonSwipeableViewPager.
        pager = requireActivity().findViewById<NonSwipeableViewPager>(R.id.pager)
    }



    override fun onResume() {
        super.onResume()
        // Each time this step resumes, the shared payment selection is cleared, so a method picked
        // on the next page has to be chosen again after returning here.
        PaymentFragment.selectedPayMethod = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("onCreateonCreate")

    }

    /**
     * Stores the current billing and delivery ids and opens the address picker
     * for the given address type.
     */

    private fun changeAddress(addressType: Int, addressId: Int) {
        println("addressType = [$addressType], addressId = [$addressId]")

        // Publishes the first billing id and the first shipping id through the static Constants
        // fields, using "0" when there are no shipping entries. Reading billing entry 0 requires a
        // non-empty billing list.
        Constants.billingId = ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_id.toString()
        if (ShippingFragment.addressDetail?.data?.shipping_address?.size!! > 0) {
            Constants.deliveryId = ShippingFragment.addressDetail?.data?.shipping_address?.get(0)?.ua_id.toString()
        }else{
            Constants.deliveryId ="0"
        }

        // The picker gets the address to preselect and an "otherId" for the opposite address. When
        // checked, otherId equals addressId and isCheck is true: addressId 7 sends otherId 7. When
        // unchecked, otherId is the first billing id: billing 5 sends otherId 5 with isCheck
        // false.
        if (addressType == Constants.DELIVERY_ADDRESS) {
            (getActivity() as CheckoutActivity).PICK_ADDRESS =
                true
            // -1 and false remain only when neither checkbox test matches, which happens when the
            // binding is null.
            var dId = -1
            var bAsD = false
            if (firstFragmentBinding?.billingAddressCB?.isChecked == true) {
                dId = addressId
                bAsD = true
            } else if (firstFragmentBinding?.billingAddressCB?.isChecked == false) {
                // Constants.billingId was just set above from billing entry 0, and toInt requires
                // it to be numeric.
                dId = Constants.billingId.toInt()
                bAsD = false
            }

            // The request code is the address type itself, which is how onActivityResult tells a
            // delivery pick from a billing pick.
            startActivityForResult(
                Intent(
                    getActivity(),
                    ShippingAddressActivity::class.java
                ).putExtra("isBilling", false).putExtra("isDeliver", true)
                    .putExtra("slectedAddressId", addressId)
                    .putExtra("selectedDeliveryId", addressId).putExtra("isCheck", bAsD)
                    .putExtra("otherId", dId).putExtra("isDeliveryAddressPicking", true),
                addressType
            )
        } else {

            // Billing counterpart of the delivery branch: when unchecked, otherId comes from
            // Constants.deliveryId, which is 0 when there are no shipping entries.
            var dId = -1
            var bAsD = false
            if (firstFragmentBinding?.billingAddressCB?.isChecked == true) {
                dId = addressId
                bAsD = true
            } else if (firstFragmentBinding?.billingAddressCB?.isChecked == false) {
                dId = Constants.deliveryId.toInt()
                bAsD = false
            }
            (getActivity() as CheckoutActivity).PICK_ADDRESS =
                true
            // PICK_ADDRESS on CheckoutActivity is set to true just above, before the picker is
            // launched, in both branches.
            startActivityForResult(
                Intent(
                    getActivity(),
                    ShippingAddressActivity::class.java
                ).putExtra("isBilling", true).putExtra("isDeliver", false)
                    .putExtra("slectedAddressId", addressId)
                    .putExtra("selectedBillingId", addressId).putExtra("otherId", dId)
                    .putExtra("isCheck", bAsD).putExtra("isDeliveryAddressPicking", false),
                addressType
            )
        }
    }

    /**
     * Listener entry point for an address picked elsewhere. It sets the same ISCHEKOUT preference
     * as the change buttons, then reuses changeAddress with the given type and id.
     */
    override fun onItemSelection(addressType: Int, shopId: String, addressId: Int) {
        PrefStore(getActivity() ?: throw NullPointerException("null cannot be cast to non-null type android.content.Context")).saveBoolean(
            Constants.ISCHEKOUT, true
        )

        changeAddress(addressType, addressId)
    }


    /**
     * The picker's result is not read back except for the presence of "address" and the optional
     * "pos"; the cards are redrawn from ShippingFragment.addressDetail. The totals refresh for
     * every result. A cancel clears state and returns early, while other codes fall through to the
     * checkbox sync at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println("requestCode = [$requestCode], resultCode = [$resultCode], data = [$data]")

        firstFragmentBinding?.totalPaymentTV?.text =
            ShippingFragment.addressDetail?.data?.order_net_amount
        firstFragmentBinding?.totalCountTV?.text =
            ShippingFragment.addressDetail?.data?.cart_total_items
        // Cancelling the picker returns to the "add billing" state. All three fields are emptied,
        // and the early return skips both checkbox syncs below.
        if (resultCode == RESULT_CANCELED) {
            requireView().findViewById<ImageView>(R.id.addAddressIV)?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.billingAdd)?.visibility = View.GONE
            requireView().findViewById<CheckBoxBold>(R.id.billingAddressCB)?.visibility = View.GONE
            selectedDeliveryId = ""
            isBillingAsDelivery = ""

            selectedBillingId = ""
            return
        } else if (resultCode == RESULT_OK) {
            // A billing result without the "address" extra leaves the cards untouched but still
            // reaches the sync steps that follow.
            if (requestCode == Constants.BILLING_ADDRESS) {
                if (data != null && data.hasExtra("address")) {
                    // pos is -1 when the picker sent no position, and that value skips the
                    // delivery refresh below.
                    val pos = data.getIntExtra("pos", -1)
                    // Because a null id renders as "null", this test fails only when the first
                    // billing id's text is empty. Reading billing entry 0 needs a non-empty list.
                    if (ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_id.toString().isNotEmpty()) {
                        requireView().findViewById<View>(R.id.billingAdd)?.visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.addAddressIV)?.visibility =
                            View.GONE
                        requireView().findViewById<CheckBoxBold>(R.id.billingAddressCB)?.visibility =
                            View.VISIBLE

                        requireView().findViewById<View>(R.id.billingAdd)
                            ?.findViewById<TextViewMedium>(R.id.label)?.text =
                            ShippingFragment.addressDetail?.data?.billing_address?.get(
                                0
                            )?.ua_identifier
                        requireView().findViewById<View>(R.id.billingAdd)
                            ?.findViewById<TextViewBold>(R.id.name)?.text =
                            ShippingFragment.addressDetail?.data?.billing_address?.get(
                                0
                            )?.ua_name
                        requireView().findViewById<View>(R.id.billingAdd)
                            ?.findViewById<TextViewRegular>(R.id.address)?.text =
                            ShippingFragment.addressDetail?.data?.billing_address?.get(
                                0
                            )?.ua_address1
                        requireView().findViewById<View>(R.id.billingAdd)
                            ?.findViewById<TextViewRegular>(R.id.phone)?.text =
                            ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_phone
                        val labelObj =
                            LabelManager(requireView().findViewById<View>(R.id.billingAdd)
                                ?.findViewById<TextViewRegular>(R.id.phone)?.context)
                        // The new billing id is read from the refreshed list, not from the
                        // returned Intent.
                        selectedBillingId =
                            ShippingFragment.addressDetail?.data?.billing_address?.get(
                                0
                            )?.ua_id.toString()

                        requireView().findViewById<View>(R.id.billingAdd)
                            ?.findViewById<TextViewRegular>(R.id.changeTV)?.setText(
                                labelObj.getValueForKey(
                                    "buyerapp_checkout_change",
                                    DataHolder.getInstance()!!.getStore(
                                        requireView().findViewById<View>(R.id.billingAdd)
                                            ?.findViewById<TextViewRegular>(R.id.changeTV)?.context
                                    )?.getString(
                                        "lang_code"
                                    )
                                )
                            )
                        requireView().findViewById<CheckBoxBold>(R.id.billingAddressCB)?.visibility =
                            View.VISIBLE
                        // When the new billing id equals the current delivery id, the delivery
                        // card is redrawn from the same billing entry so both cards show one
                        // address.
                        if (selectedBillingId == selectedDeliveryId) {
                            requireView().findViewById<View>(R.id.deliveryAdd)
                                ?.findViewById<TextViewMedium>(R.id.label)?.text =
                                ShippingFragment.addressDetail?.data?.billing_address?.get(
                                    0
                                )?.ua_identifier
                            requireView().findViewById<View>(R.id.deliveryAdd)
                                ?.findViewById<TextViewBold>(R.id.name)?.text =
                                ShippingFragment.addressDetail?.data?.billing_address?.get(
                                    0
                                )?.ua_name
                            requireView().findViewById<View>(R.id.deliveryAdd)
                                ?.findViewById<TextViewRegular>(R.id.address)?.text =
                                ShippingFragment.addressDetail?.data?.billing_address?.get(
                                    0
                                )?.ua_address1
                            requireView().findViewById<View>(R.id.deliveryAdd)
                                ?.findViewById<TextViewRegular>(R.id.phone)?.text =
                                ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_phone
                            val labelObj =
                                LabelManager(requireView().findViewById<View>(R.id.deliveryAdd)
                                    ?.findViewById<TextViewRegular>(R.id.phone)?.context)
                            selectedDeliveryId =
                                ShippingFragment.addressDetail?.data?.billing_address?.get(
                                    0
                                )?.ua_id.toString()

                            requireView().findViewById<View>(R.id.deliveryAdd)
                                ?.findViewById<TextViewRegular>(R.id.changeTV)?.setText(
                                    labelObj.getValueForKey(
                                        "buyerapp_checkout_change",
                                        DataHolder.getInstance()!!.getStore(
                                            requireView().findViewById<View>(R.id.deliveryAdd)
                                                ?.findViewById<TextViewRegular>(R.id.changeTV)?.context
                                        )?.getString(
                                            "lang_code"
                                        )
                                    )
                                )


                        }
                        // When a position came back, the delivery card is redrawn from shipping
                        // entry 0, and selectedDeliveryId is reset to that entry's id.
                        if (pos != -1) {
                            requireView().findViewById<View>(R.id.deliveryAdd)
                                ?.findViewById<TextViewMedium>(R.id.label)?.text =
                                ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                    0
                                )?.ua_identifier
                            requireView().findViewById<View>(R.id.deliveryAdd)
                                ?.findViewById<TextViewBold>(R.id.name)?.text =
                                ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                    0
                                )?.ua_name
                            requireView().findViewById<View>(R.id.deliveryAdd)
                                ?.findViewById<TextViewRegular>(R.id.address)?.text =
                                ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                    0
                                )?.ua_address1
                            requireView().findViewById<View>(R.id.deliveryAdd)
                                ?.findViewById<TextViewRegular>(R.id.phone)?.text =
                                ShippingFragment.addressDetail?.data?.shipping_address?.get(0)?.ua_phone
                            val labelObj =
                                LabelManager(requireView().findViewById<View>(R.id.deliveryAdd)
                                    ?.findViewById<TextViewRegular>(R.id.phone)?.context)
                            selectedDeliveryId =
                                ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                    0
                                )?.ua_id.toString()

                            requireView().findViewById<View>(R.id.deliveryAdd)
                                ?.findViewById<TextViewRegular>(R.id.changeTV)?.setText(
                                    labelObj.getValueForKey(
                                        "buyerapp_checkout_change",
                                        DataHolder.getInstance()!!.getStore(
                                            requireView().findViewById<View>(R.id.deliveryAdd)
                                                ?.findViewById<TextViewRegular>(R.id.changeTV)?.context
                                        )?.getString(
                                            "lang_code"
                                        )
                                    )
                                )


                        }
                    } else {
                        // The delivery card is redrawn only when shipping entry 0's id differs
                        // from the one already held, which avoids rewriting an unchanged card.
                        if (ShippingFragment.addressDetail?.data?.shipping_address?.isNotEmpty() == true) {
                            if (ShippingFragment.addressDetail?.data?.shipping_address?.get(0)?.ua_id.toString() != selectedDeliveryId) {
                                requireView().findViewById<View>(R.id.deliveryAdd)
                                    ?.findViewById<TextViewMedium>(R.id.label)?.text =
                                    ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                        0
                                    )?.ua_identifier
                                requireView().findViewById<View>(R.id.deliveryAdd)
                                    ?.findViewById<TextViewBold>(R.id.name)?.text =
                                    ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                        0
                                    )?.ua_name
                                requireView().findViewById<View>(R.id.deliveryAdd)
                                    ?.findViewById<TextViewRegular>(R.id.address)?.text =
                                    ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                        0
                                    )?.ua_address1
                                requireView().findViewById<View>(R.id.deliveryAdd)
                                    ?.findViewById<TextViewRegular>(R.id.phone)?.text =
                                    ShippingFragment.addressDetail?.data?.shipping_address?.get(0)?.ua_phone
                                val labelObj =
                                    LabelManager(requireView().findViewById<View>(R.id.deliveryAdd)
                                        ?.findViewById<TextViewRegular>(R.id.phone)?.context)
                                selectedDeliveryId =
                                    ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                        0
                                    )?.ua_id.toString()

                                requireView().findViewById<View>(R.id.deliveryAdd)
                                    ?.findViewById<TextViewRegular>(R.id.changeTV)?.setText(
                                        labelObj.getValueForKey(
                                            "buyerapp_checkout_change",
                                            DataHolder.getInstance()!!.getStore(
                                                requireView().findViewById<View>(R.id.deliveryAdd)
                                                    ?.findViewById<TextViewRegular>(R.id.changeTV)?.context
                                            )?.getString(
                                                "lang_code"
                                            )
                                        )
                                    )
                            }
                        } else {
                            // No shipping entries either: the screen returns to the "add billing"
                            // state.
                            requireView().findViewById<ImageView>(R.id.addAddressIV)?.visibility =
                                View.VISIBLE
                            requireView().findViewById<View>(R.id.billingAdd)?.visibility = View.GONE
                            requireView().findViewById<CheckBoxBold>(R.id.billingAddressCB)?.visibility =
                                View.GONE
                        }
                    }
                }
            } else if (requestCode == Constants.DELIVERY_ADDRESS) {
                // A delivery result; as in the billing branch, it needs the "address" extra before
                // any card is redrawn.
                if (data != null && data.hasExtra("address")) {
                    val pos = data.getIntExtra("pos", -1)

                    // As with billing, a null id yields "null", so only an id whose text is empty
                    // takes the else branch. Reading shipping entry 0 needs a non-empty list.
                    val deliveryId = ShippingFragment.addressDetail?.data?.shipping_address?.get(
                        0
                    )?.ua_id.toString()
                    if (deliveryId.isNotEmpty()) {
                        requireView().findViewById<View>(R.id.deliveryAdd)?.visibility =
                            View.VISIBLE

                        requireView().findViewById<View>(R.id.deliveryAdd)
                            ?.findViewById<TextViewMedium>(R.id.label)?.text =
                            ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                0
                            )?.ua_identifier
                        requireView().findViewById<View>(R.id.deliveryAdd)
                            ?.findViewById<TextViewBold>(R.id.name)?.text =
                            ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                0
                            )?.ua_name
                        requireView().findViewById<View>(R.id.deliveryAdd)
                            ?.findViewById<TextViewRegular>(R.id.address)?.text =
                            ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                0
                            )?.ua_address1
                        requireView().findViewById<View>(R.id.deliveryAdd)
                            ?.findViewById<TextViewRegular>(R.id.phone)?.text =
                            ShippingFragment.addressDetail?.data?.shipping_address?.get(0)?.ua_phone
                        val labelObj =
                            LabelManager(requireView().findViewById<View>(R.id.deliveryAdd)
                                ?.findViewById<TextViewRegular>(R.id.phone)?.context)
                        selectedDeliveryId =
                            ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                0
                            )?.ua_id.toString()

                        requireView().findViewById<View>(R.id.deliveryAdd)
                            ?.findViewById<TextViewRegular>(R.id.changeTV)?.setText(
                                labelObj.getValueForKey(
                                    "buyerapp_checkout_change",
                                    DataHolder.getInstance()!!.getStore(
                                        requireView().findViewById<View>(R.id.deliveryAdd)
                                            ?.findViewById<TextViewRegular>(R.id.changeTV)?.context
                                    )?.getString(
                                        "lang_code"
                                    )
                                )
                            )

                        // If delivery now equals billing, the billing card is redrawn from the
                        // same shipping entry so the two stay in step.
                        if (selectedDeliveryId == selectedBillingId) {
                            requireView().findViewById<View>(R.id.billingAdd)
                                ?.findViewById<TextViewMedium>(R.id.label)?.text =
                                ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                    0
                                )?.ua_identifier
                            requireView().findViewById<View>(R.id.billingAdd)
                                ?.findViewById<TextViewBold>(R.id.name)?.text =
                                ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                    0
                                )?.ua_name
                            requireView().findViewById<View>(R.id.billingAdd)
                                ?.findViewById<TextViewRegular>(R.id.address)?.text =
                                ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                    0
                                )?.ua_address1
                            requireView().findViewById<View>(R.id.billingAdd)
                                ?.findViewById<TextViewRegular>(R.id.phone)?.text =
                                ShippingFragment.addressDetail?.data?.shipping_address?.get(0)?.ua_phone
                            val labelObj =
                                LabelManager(requireView().findViewById<View>(R.id.billingAdd)
                                    ?.findViewById<TextViewRegular>(R.id.phone)?.context)
                            selectedBillingId =
                                ShippingFragment.addressDetail?.data?.shipping_address?.get(
                                    0
                                )?.ua_id.toString()

                            requireView().findViewById<View>(R.id.billingAdd)
                                ?.findViewById<TextViewRegular>(R.id.changeTV)?.setText(
                                    labelObj.getValueForKey(
                                        "buyerapp_checkout_change",
                                        DataHolder.getInstance()!!.getStore(
                                            requireView().findViewById<View>(R.id.billingAdd)
                                                ?.findViewById<TextViewRegular>(R.id.changeTV)?.context
                                        )?.getString(
                                            "lang_code"
                                        )
                                    )
                                )

                        }
                        // When a position came back, the billing card is refreshed from billing
                        // entry 0 and selectedBillingId is reset to it.
                        if (pos != -1) {
                            requireView().findViewById<View>(R.id.billingAdd)
                                ?.findViewById<TextViewMedium>(R.id.label)?.text =
                                ShippingFragment.addressDetail?.data?.billing_address?.get(
                                    0
                                )?.ua_identifier
                            requireView().findViewById<View>(R.id.billingAdd)
                                ?.findViewById<TextViewBold>(R.id.name)?.text =
                                ShippingFragment.addressDetail?.data?.billing_address?.get(
                                    0
                                )?.ua_name
                            requireView().findViewById<View>(R.id.billingAdd)
                                ?.findViewById<TextViewRegular>(R.id.address)?.text =
                                ShippingFragment.addressDetail?.data?.billing_address?.get(
                                    0
                                )?.ua_address1
                            requireView().findViewById<View>(R.id.billingAdd)
                                ?.findViewById<TextViewRegular>(R.id.phone)?.text =
                                ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_phone
                            val labelObj =
                                LabelManager(requireView().findViewById<View>(R.id.billingAdd)
                                    ?.findViewById<TextViewRegular>(R.id.phone)?.context)
                            selectedBillingId =
                                ShippingFragment.addressDetail?.data?.billing_address?.get(
                                    0
                                )?.ua_id.toString()

                            requireView().findViewById<View>(R.id.billingAdd)
                                ?.findViewById<TextViewRegular>(R.id.changeTV)?.setText(
                                    labelObj.getValueForKey(
                                        "buyerapp_checkout_change",
                                        DataHolder.getInstance()!!.getStore(
                                            requireView().findViewById<View>(R.id.billingAdd)
                                                ?.findViewById<TextViewRegular>(R.id.changeTV)?.context
                                        )?.getString(
                                            "lang_code"
                                        )
                                    )
                                )

                        }
                    } else {
                        if (ShippingFragment.addressDetail?.data?.billing_address?.isNotEmpty() == true) {
                            // The billing card is redrawn only when billing entry 0's id differs
                            // from the one currently held.
                            if (ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_id.toString() != selectedBillingId) {
                                Utility.showToast(getActivity(), "Hello comintg in billing from delivery")
                                requireView().findViewById<View>(R.id.billingAdd)
                                    ?.findViewById<TextViewMedium>(R.id.label)?.text =
                                    ShippingFragment.addressDetail?.data?.billing_address?.get(
                                        0
                                    )?.ua_identifier
                                requireView().findViewById<View>(R.id.billingAdd)
                                    ?.findViewById<TextViewBold>(R.id.name)?.text =
                                    ShippingFragment.addressDetail?.data?.billing_address?.get(
                                        0
                                    )?.ua_name
                                requireView().findViewById<View>(R.id.billingAdd)
                                    ?.findViewById<TextViewRegular>(R.id.address)?.text =
                                    ShippingFragment.addressDetail?.data?.billing_address?.get(
                                        0
                                    )?.ua_address1
                                requireView().findViewById<View>(R.id.billingAdd)
                                    ?.findViewById<TextViewRegular>(R.id.phone)?.text =
                                    ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_phone
                                val labelObj =
                                    LabelManager(requireView().findViewById<View>(R.id.billingAdd)
                                        ?.findViewById<TextViewRegular>(R.id.phone)?.context)
                                selectedBillingId =
                                    ShippingFragment.addressDetail?.data?.billing_address?.get(
                                        0
                                    )?.ua_id.toString()

                                requireView().findViewById<View>(R.id.billingAdd)
                                    ?.findViewById<TextViewRegular>(R.id.changeTV)?.setText(
                                        labelObj.getValueForKey(
                                            "buyerapp_checkout_change",
                                            DataHolder.getInstance()!!.getStore(
                                                requireView().findViewById<View>(R.id.billingAdd)
                                                    ?.findViewById<TextViewRegular>(R.id.changeTV)?.context
                                            )?.getString(
                                                "lang_code"
                                            )
                                        )
                                    )
                            }
                        }
                    }
                }
            }
            // Runs after any RESULT_OK. A known billing id with no delivery id copies billing into
            // delivery: billing "5" and delivery "" give delivery "5", flag "1", box checked,
            // delivery card hidden. Differing ids uncheck the box, and equal ids check it and hide
            // the card. Each isChecked change also fires setData's listener, which refills the
            // delivery card.
            if (ShippingFragment.selfPickup) {
                firstFragmentBinding?.billingAddressCB?.visibility = View.GONE
            } else {
                if (selectedBillingId.isNotEmpty() && selectedDeliveryId.isEmpty()) {
                    selectedDeliveryId = selectedBillingId
                    isBillingAsDelivery = "1"
                    firstFragmentBinding?.billingAddressCB?.isChecked = true
                    firstFragmentBinding?.deliveryAdd?.rootId?.visibility = View.GONE
                } else if (selectedBillingId != selectedDeliveryId) {
                    firstFragmentBinding?.billingAddressCB?.isChecked = false

                } else {
                    firstFragmentBinding?.billingAddressCB?.isChecked = true
                    firstFragmentBinding?.deliveryAdd?.rootId?.visibility = View.GONE
                }
            }
        }
        // Runs for every result code except RESULT_CANCELED. It decides the checkbox from the list
        // ids rather than the selected fields, so it has the last word over the step above. For
        // example, billing 5 and shipping 5 leave the box checked and the delivery card hidden.
        if (ShippingFragment.addressDetail?.data?.billing_address?.isNotEmpty() == true) {
            if (ShippingFragment.addressDetail?.data?.shipping_address?.isNotEmpty() == true) {
                // The delivery and billing request codes apply the same id comparison, so they
                // lead to the same checkbox state and delivery-card visibility.
                if (requestCode == Constants.DELIVERY_ADDRESS) {
                    if (ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_id != ShippingFragment.addressDetail?.data?.shipping_address?.get(
                            0
                        )?.ua_id) {
                        firstFragmentBinding?.billingAddressCB?.isChecked = false
                        firstFragmentBinding?.deliveryAdd?.rootId?.visibility = View.VISIBLE

                    } else {
                        firstFragmentBinding?.billingAddressCB?.isChecked = true
                        firstFragmentBinding?.deliveryAdd?.rootId?.visibility = View.GONE
                    }
                } else {
                    if (ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_id != ShippingFragment.addressDetail?.data?.shipping_address?.get(
                            0
                        )?.ua_id) {
                        firstFragmentBinding?.billingAddressCB?.isChecked = false
                        firstFragmentBinding?.deliveryAdd?.rootId?.visibility = View.VISIBLE

                    } else if (ShippingFragment.addressDetail?.data?.billing_address?.get(0)?.ua_id == ShippingFragment.addressDetail?.data?.shipping_address?.get(
                            0
                        )?.ua_id) {
                        firstFragmentBinding?.billingAddressCB?.isChecked = true
                        firstFragmentBinding?.deliveryAdd?.rootId?.visibility = View.GONE
                    }
                }
            }
        }

    }
    /**
     * The factory takes no arguments; the fragment gets its data from the static ShippingFragment
     * fields, DataHolder and the activity-scoped model.
     */
    companion object {
        @JvmStatic
        fun newInstance(): DeliveryAddressFragment {
            return DeliveryAddressFragment()
        }
    }

}
