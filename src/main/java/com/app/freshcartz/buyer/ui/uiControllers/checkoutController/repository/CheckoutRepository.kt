/*
 * Wraps the checkout endpoints of APIInterface, where each public method builds one Retrofit call
 * from its arguments and enqueues it with a matching callback class that carries the caller's tag
 * and ResponseHandler. Nothing is returned; results arrive later through the handler, so a caller
 * that sends several requests to one handler tells them apart by tag. Instances come from the
 * injector or from getInstance, which lazily keeps one shared copy. Only getPaymentSummary changes
 * repository state, by storing its latest call.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.AddressDetail
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.CheckoutDetail
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.ConfirmOrder
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.CouponData
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.PaymentSummary
import com.app.freshcartz.buyer.ui.uiControllers.partialPayment.model.ParialPayment

import javax.inject.Inject

import retrofit2.Call

class CheckoutRepository @Inject constructor(){
    /**
     * Built once per instance from the application object; getInstances() must be non-null by
     * then, or the !! throws NullPointerException during construction.
     */
    private val apiInterface: APIInterface = APIClient.getClient(MyApplication.getInstances()!!).create(APIInterface::class.java)
    companion object{
        // Shared instance for getInstance, separate from any instance the injector creates through
        // the constructor.
        private var holder:CheckoutRepository?=null

        // Creates the shared instance on the first call and returns that same object on later
        // calls; the return type is nullable even though the value has just been set when it was
        // null.
        fun getInstance(): CheckoutRepository? {
            if (holder==null){
                holder = CheckoutRepository()
            }
            return holder
        }
    }

    fun setDeliveryAddress(
        tag:Int, deliveryId: String?, billingId: String?, isSameAsBilling: String?, listner: ResponseHandler?
    ){
        val call: Call<CommonData> = apiInterface.setDeliveryAddress(deliveryId,billingId,isSameAsBilling)
        call.enqueue(SetDeliveryAddressCallback(listner,tag))
    }
    /**
     * Holds the most recent call started by getPaymentSummary; each new summary request overwrites
     * it.
     */
    private var paySummary: Call<PaymentSummary>?=null
    fun getPartialPayment(
        tag: Int,
        order_id: String?,
        shop_id: String?,
        is_wallet_selected: String?,
        listner: ResponseHandler?
    ) {
        val partialPayment: Call<ParialPayment> = apiInterface.getPartialPayment(order_id,shop_id,is_wallet_selected)
        partialPayment.enqueue(GetPartialPaymentCallback(listner,tag))
    }
    fun redeemRewardsPoints(
       tag: Int, numPoints:String?,orderId:String?,listner: ResponseHandler?
    ){
        val call: Call<CommonData> = apiInterface.redeemRewardPoints(numPoints,orderId)
        call.enqueue(RedeemRewardsPointsCallback(listner,tag))
    }

    fun confirmOrder(tag:Int, orderId: String?, payMethodId: String?,orderType:String?,listner: ResponseHandler?){
        val call: Call<ConfirmOrder> = apiInterface.confirmOrder(orderId,payMethodId,orderType)
        call.enqueue(ConfirmOrderCallback(listner,tag))
    }
    fun confirmPayOrder(tag:Int, orderId: String?,listner: ResponseHandler?){
        val call: Call<ConfirmOrder> = apiInterface.confirmPayOrder(orderId)
        call.enqueue(ConfirmPayOrderCallback(listner,tag))
    }


    /**
     * Returns the same ConfirmOrder body type as confirmOrder and confirmPayOrder but also sends
     * shop and wallet flags; the arguments reach PartialPaymentconfirmOrder in the order shown.
     */
    fun confirmPartialOrder(tag:Int, orderId: String?,shop_id:String?,is_wallet:String?,pmethod_id:String?,listner: ResponseHandler?){
        val call: Call<ConfirmOrder> = apiInterface.PartialPaymentconfirmOrder(orderId,shop_id,is_wallet, pmethod_id)
        call.enqueue(ConfirmPartialOrderCallback(listner,tag))
    }

    fun verifyPayMethod(tag:Int, orderId: String?,payMethodId: String?,listner: ResponseHandler?){
        val call: Call<CommonData> = apiInterface.verifyPayMethod(orderId,payMethodId)
        call.enqueue(VerifyPayMethodCallback(listner,tag))
    }

    fun removeCoupon(tag: Int, orderId: String?,listner: ResponseHandler?){
        val call: Call<CommonData> = apiInterface.removeCoupon(orderId)
        call.enqueue(RemoveCouponCallback(listner,tag))
    }

    fun removeRewardPoints(tag: Int, orderId: String?,listner: ResponseHandler?){
        val call: Call<CommonData> = apiInterface.removeRewardPoints(orderId)
        call.enqueue(RemoveRewardPointsCallback(listner,tag))
    }

    /**
     * The reply body is AddressDetail rather than CommonData, so the handler must read the
     * response as that type.
     */
    fun setShippingMethod(tag: Int, shippingData: String?,listner: ResponseHandler?){
        val call: Call<AddressDetail> = apiInterface.setShippingMethod(shippingData)
        call.enqueue(SetShippingMethodCallback(listner,tag))
    }

    /**
     * Arguments are handed to changeLocation by position, as lat, s, address and radius.
     */
    fun setLocationUpdate(tag: Int, lat: String?,s:String?, address:String?, radius: String?,listner: ResponseHandler?){
        val call: Call<CommonData> = apiInterface.changeLocation(lat,s,address,radius)
        call.enqueue(SetLocationUpdateCallback(listner,tag))
    }

    fun walletPaySelection(tag:Int,walletStatus:String,listner: ResponseHandler?){
        val call: Call<CommonData> = apiInterface.updateWalletSelection(walletStatus)
        call.enqueue(WalletPaySelectionCallback(listner,tag))
    }

    /**
     * couponCode must be non-null here while orderId may be null; both go straight to applyCoupon,
     * and ApplyCouponCallback reports the outcome.
     */
    fun applyCoupon(tag: Int, couponCode:String,orderId:String? , listner: ResponseHandler?){
        val call:Call<CommonData> = apiInterface.applyCoupon(couponCode,orderId)
        call.enqueue(ApplyCouponCallback(listner,tag))
    }

    fun getValidCoupons(tag: Int, orderId: String?,listner: ResponseHandler?){
        val call:Call<CouponData> = apiInterface.getValidCoupons(orderId)
        call.enqueue(GetValidCouponsCallback(listner, tag))
    }

    fun getPaymentSummary(tag:Int, orderId: String?,listner: ResponseHandler?){
        val call: Call<PaymentSummary> = apiInterface.getPaymentSummary(orderId)
        // Stored before enqueue, so paySummary refers to this call from the moment it is in
        // flight.
        paySummary = call
        call.enqueue(GetPaymentSummaryCallback(listner,tag))
    }

    /**
     * Takes no request arguments, and the reply is parsed as a CheckoutDetail body.
     */
    fun getCheckoutDetail(tag: Int, listner: ResponseHandler?){
        val call: Call<CheckoutDetail> = apiInterface.getCheckoutDetail()
        call.enqueue(GetCheckoutDetailCallback(listner,tag))
    }
}
