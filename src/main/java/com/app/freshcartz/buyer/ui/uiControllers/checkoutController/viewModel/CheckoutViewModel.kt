/*
 * Connects the checkout screen to CheckoutRepository. Each action method asks the repository
 * singleton for one server call and passes an anonymous ResponseHandler. That handler's onSuccess
 * casts the Retrofit body to the expected model and stores it in a matching MutableLiveData.
 * Failures from every call go into the single homeError LiveData as an OnError holding a request
 * tag and a message. The UI reads results through the on...() methods, which return those same
 * objects typed as read-only LiveData. Nothing here enforces an order between calls, and each
 * result replaces the previous value held by its LiveData.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.AddressDetail
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.CheckoutDetail
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.ConfirmOrder
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.CouponData
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.PaymentSummary
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository.CheckoutRepository
import com.app.freshcartz.buyer.ui.uiControllers.partialPayment.model.ParialPayment
import com.app.freshcartz.buyer.utils.Constants

import retrofit2.Response

/**
 * Lives as long as its ViewModel scope, so the LiveData fields keep their last values across
 * configuration changes, and an observer that attaches later gets the most recent result at once.
 */
class CheckoutViewModel : ViewModel() {
    val TAG = "Checkout"
    var isShippingSubmit:Boolean=false
    var count:Boolean=false
    /**
     * Each MutableLiveData below has one writer among the action methods. Its paired on...()
     * getter is how the screen is expected to observe it.
     */
    var checkoutResponse = MutableLiveData<CheckoutDetail>()
    /**
     * Shared error channel for every request in this class. Observers tell the source apart only
     * by OnError's tag, which is TAG_PARTIAL_PAYMENT or TAG_PARTIAL_ORDER_CONFIRM for the two
     * partial-payment calls and TAG_CHECKOUT for all others.
     */
    var homeError = MutableLiveData<OnError>()
    var addressUpdateResponse = MutableLiveData<CommonData>()
    var shippingUpdateResponse = MutableLiveData<AddressDetail>()
    var walletUpdateResponse = MutableLiveData<CommonData>()
    var redeemPointsResponse = MutableLiveData<CommonData>()
    var applyCouponResponse = MutableLiveData<CommonData>()
    var couponsListResponse = MutableLiveData<CouponData>()
    var paymentSummaryResponse = MutableLiveData<PaymentSummary>()
    var partialpaymentResponse = MutableLiveData<ParialPayment>()
    var confirmOrderResponse = MutableLiveData<ConfirmOrder>()
    /**
     * Filled by confirmPayCharge. Unlike the other result fields, it has no on...() getter, so it
     * is observed through the field itself.
     */
    var confirmPayOrderResponse = MutableLiveData<ConfirmOrder>()
    var partialOrderResponse = MutableLiveData<ConfirmOrder>()
    var couponRemove = MutableLiveData<CommonData>()
    /**
     * Filled by verifyPayMethod and exposed through onVerifyPayMethod.
     */
    var payMathodVerify = MutableLiveData<CommonData>()

    /**
     * Requests the checkout detail and publishes it to checkoutResponse. The !! on getInstance()
     * turns a null repository instance into a NullPointerException on the calling thread before
     * any request is made.
     */
    fun fetchCheckoutDetail() {
        CheckoutRepository.getInstance()!!.getCheckoutDetail(
            Constants.TAG_CHECKOUT,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // Assigning .value is a main-thread operation for LiveData, so this relies on
                    // the repository delivering callbacks on the main thread.
                    checkoutResponse.value = response.body() as CheckoutDetail
                }

                override fun onFailur(t: Exception?) {
                    // Builds the message by string concatenation. When t, or its message, is null,
                    // the text ends with the word "null", for example "error code <tag> null".
                    homeError.value = OnError(
                        Constants.TAG_CHECKOUT,
                        "error code " + Constants.TAG_CHECKOUT
                            .toString() + " " + t?.message
                    )
                }
            })
    }

    /**
     * The three strings are passed through unchanged to setDeliveryAddress. isBillingSame is a
     * String here, not a Boolean, so its accepted values are defined by the repository and server.
     */
    fun setAddresses(
        deliveryId: String, billingId: String,
        isBillingSame: String
    ) {
        // Only a success reaches addressUpdateResponse. A failure goes to homeError instead, so
        // the screen must observe both to learn how the update ended.
        CheckoutRepository.getInstance()!!.setDeliveryAddress(
            Constants.TAG_CHECKOUT, deliveryId, billingId, isBillingSame,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    addressUpdateResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    homeError.value = OnError(
                        Constants.TAG_CHECKOUT,
                        "error code " + Constants.TAG_CHECKOUT
                            .toString() + " " + t?.message
                    )
                }
            })
    }

    /**
     * numPoints is passed as text, so any parsing or range checking happens outside this class.
     * The result appears through onApplyRewardsPoints.
     */
    fun redeemRewardPoints(numPoints: String, orderId: String) {
        CheckoutRepository.getInstance()!!.redeemRewardsPoints(
            Constants.TAG_CHECKOUT, numPoints, orderId,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    redeemPointsResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    homeError.value = OnError(
                        Constants.TAG_CHECKOUT,
                        "error code " + Constants.TAG_CHECKOUT
                            .toString() + " " + t?.message
                    )
                }
            })
    }

    /**
     * Places the order with the chosen payment method and order type. The reply is published to
     * confirmOrderResponse and read through onConfirmOrder.
     */
    fun confirmOrder(orderId: String, payMethodId: String, orderType: String) {
        CheckoutRepository.getInstance()!!.confirmOrder(
            Constants.TAG_CHECKOUT, orderId, payMethodId, orderType,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    confirmOrderResponse.value = response.body() as ConfirmOrder
                }

                override fun onFailur(t: Exception?) {
                    homeError.value = OnError(
                        Constants.TAG_CHECKOUT,
                        "error code " + Constants.TAG_CHECKOUT
                            .toString() + " " + t?.message
                    )
                }
            })
    }

    /**
     * Uses confirmPayOrder and writes to confirmPayOrderResponse, which is separate from
     * confirmOrderResponse. Observers of onConfirmOrder therefore never see this result.
     */
    fun confirmPayCharge(orderId: String) {
        CheckoutRepository.getInstance()!!.confirmPayOrder(
            Constants.TAG_CHECKOUT, orderId,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    confirmPayOrderResponse.value = response.body() as ConfirmOrder
                }

                override fun onFailur(t: Exception?) {
                    homeError.value = OnError(
                        Constants.TAG_CHECKOUT,
                        "error code " + Constants.TAG_CHECKOUT
                            .toString() + " " + t?.message
                    )
                }
            })
    }

    /**
     * Part of the partial-payment flow together with partialPayments. Both tag their requests and
     * errors with partial-payment tags rather than TAG_CHECKOUT.
     */
    fun confirmPartialOrder(
        orderId: String,
        shop_id: String,
        is_wallet: String,
        pmethod_id: String
    ) {
        // The same tag is used for the request and for the OnError below, so an error observer can
        // link a failure to this call.
        CheckoutRepository.getInstance()!!.confirmPartialOrder(
            Constants.TAG_PARTIAL_ORDER_CONFIRM, orderId, shop_id, is_wallet, pmethod_id,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    partialOrderResponse.value = response.body() as ConfirmOrder
                }

                override fun onFailur(t: Exception?) {
                    homeError.value = OnError(
                        Constants.TAG_PARTIAL_ORDER_CONFIRM,
                        "error code " + Constants.TAG_PARTIAL_ORDER_CONFIRM
                            .toString() + " " + t?.message
                    )
                }
            })
    }

    /**
     * The server's verdict on the payment method arrives in payMathodVerify as CommonData. A
     * transport failure arrives in homeError instead.
     */
    fun verifyPayMethod(orderId: String, payMethodId: String) {
        CheckoutRepository.getInstance()!!.verifyPayMethod(
            Constants.TAG_CHECKOUT, orderId, payMethodId,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    payMathodVerify.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    homeError.value = OnError(
                        Constants.TAG_CHECKOUT,
                        "error code " + Constants.TAG_CHECKOUT
                            .toString() + " " + t?.message
                    )
                }
            })
    }

    /**
     * The reply goes to couponRemove, which onRemoveCoupons exposes.
     */
    fun removeCoupon(orderId: String) {
        CheckoutRepository.getInstance()!!.removeCoupon(
            Constants.TAG_CHECKOUT, orderId,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    couponRemove.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    homeError.value = OnError(
                        Constants.TAG_CHECKOUT,
                        "error code " + Constants.TAG_CHECKOUT
                            .toString() + " " + t?.message
                    )
                }
            })
    }

    /**
     * Writes its reply to couponRemove, the same LiveData that removeCoupon uses. An observer of
     * onRemoveCoupons receives both kinds of result through one stream and cannot tell from the
     * channel which call produced a value.
     */
    fun removeRewardPoints(orderId: String) {
        CheckoutRepository.getInstance()!!.removeRewardPoints(
            Constants.TAG_CHECKOUT, orderId,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    couponRemove.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    homeError.value = OnError(
                        Constants.TAG_CHECKOUT,
                        "error code " + Constants.TAG_CHECKOUT
                            .toString() + " " + t?.message
                    )
                }
            })
    }

    /**
     * shippingData may be null and is forwarded as-is. The reply is typed AddressDetail rather
     * than CommonData and is exposed through onShippingSubmit.
     */
    fun setShippingMethod(shippingData: String?) {
        CheckoutRepository.getInstance()!!.setShippingMethod(
            Constants.TAG_CHECKOUT, shippingData,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    shippingUpdateResponse.value =
                        response.body() as AddressDetail
                }

                override fun onFailur(t: Exception?) {
                    homeError.value = OnError(
                        Constants.TAG_CHECKOUT,
                        "error code " + Constants.TAG_CHECKOUT
                            .toString() + " " + t?.message
                    )
                }
            })
    }

    /**
     * status is the wallet choice in string form. The reply goes to walletUpdateResponse and is
     * read through onWalletSelection.
     */
    fun updateWalletSelection(status: String) {
        CheckoutRepository.getInstance()!!.walletPaySelection(
            Constants.TAG_CHECKOUT,
            status, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    walletUpdateResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    homeError.value = OnError(
                        Constants.TAG_CHECKOUT,
                        "error code " + Constants.TAG_CHECKOUT
                            .toString() + " " + t?.message
                    )
                }
            })
    }

    /**
     * Note the argument order: the coupon code comes before the order id, the reverse of this
     * method's own parameters. Keep it that way if the repository signature changes.
     */
    fun applyCoupon(couponCode: String, orderId: String) {
        CheckoutRepository.getInstance()!!.applyCoupon(
            Constants.TAG_CHECKOUT, couponCode,
            orderId, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    applyCouponResponse.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    homeError.value = OnError(
                        Constants.TAG_CHECKOUT,
                        "error code " + Constants.TAG_CHECKOUT
                            .toString() + " " + t?.message
                    )
                }
            })
    }

    /**
     * Loads the coupons valid for the order into couponsListResponse, which onValidCoupons
     * exposes.
     */
    fun getValidCoupons(orderId: String) {
        CheckoutRepository.getInstance()!!.getValidCoupons(
            Constants.TAG_CHECKOUT,
            orderId, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    couponsListResponse.value = response.body() as CouponData
                }

                override fun onFailur(t: Exception?) {
                    homeError.value = OnError(
                        Constants.TAG_CHECKOUT,
                        "error code " + Constants.TAG_CHECKOUT
                            .toString() + " " + t?.message
                    )
                }
            })
    }

    /**
     * Publishes the order's payment summary. Because LiveData keeps only the latest value, a
     * second call for another order replaces the first summary for every observer.
     */
    fun getPaymentSUmmary(orderId: String) {
        CheckoutRepository.getInstance()!!.getPaymentSummary(
            Constants.TAG_CHECKOUT,
            orderId, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    paymentSummaryResponse.value = response.body() as PaymentSummary
                }

                override fun onFailur(t: Exception?) {
                    homeError.value = OnError(
                        Constants.TAG_CHECKOUT,
                        "error code " + Constants.TAG_CHECKOUT
                            .toString() + " " + t?.message
                    )
                }
            })
    }

    /**
     * Fetches partial-payment data for one shop of the order. is_wallet_selected is forwarded as
     * text, and the result goes to partialpaymentResponse, which onFetchPartialPayment exposes.
     */
    fun partialPayments(order_id: String, shop_id: String, is_wallet_selected: String) {
        CheckoutRepository.getInstance()!!.getPartialPayment(
            Constants.TAG_PARTIAL_PAYMENT, order_id, shop_id, is_wallet_selected,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    // The cast targets ParialPayment, the model type imported from the
                    // partialPayment package.
                    partialpaymentResponse.value = response.body() as ParialPayment
                }

                override fun onFailur(t: Exception?) {
                    homeError.value = OnError(
                        Constants.TAG_PARTIAL_PAYMENT,
                        "error code " + Constants.TAG_PARTIAL_PAYMENT
                            .toString() + " " + t?.message
                    )
                }
            })
    }

    /**
     * The on...() methods below return the existing MutableLiveData objects, not copies. Each
     * result is therefore visible to every observer of the same ViewModel.
     */
    fun onVerifyPayMethod(): LiveData<CommonData> {
        return payMathodVerify
    }

    fun onValidCoupons(): LiveData<CouponData> {
        return couponsListResponse
    }

    fun onRemoveCoupons(): LiveData<CommonData> {
        return couponRemove
    }

    /**
     * The source of the checkout detail that fetchCheckoutDetail fills.
     */
    fun onFetchCheckoutDetail(): LiveData<CheckoutDetail> {
        return checkoutResponse
    }

    fun onApplyRewardsPoints(): LiveData<CommonData> {
        return redeemPointsResponse
    }

    fun onCouponApplied(): LiveData<CommonData> {
        return applyCouponResponse
    }

    fun onConfirmOrder(): LiveData<ConfirmOrder> {
        return confirmOrderResponse
    }


    /**
     * Fed only by confirmPartialOrder.
     */
    fun onPartialOrder(): LiveData<ConfirmOrder> {
        return partialOrderResponse
    }
    fun onFetchPaymentSummary(): LiveData<PaymentSummary> {
        return paymentSummaryResponse
    }

    fun onFetchPartialPayment(): LiveData<ParialPayment> {
        return partialpaymentResponse
    }

    fun onShippingSubmit(): LiveData<AddressDetail> {
        return shippingUpdateResponse
    }

    fun onWalletSelection(): LiveData<CommonData> {
        return walletUpdateResponse
    }


    fun onAddresssUpdate(): LiveData<CommonData> {
        return addressUpdateResponse
    }

    /**
     * Every failure from every request in this class, each tagged with the request tag passed by
     * the method that failed.
     */
    fun onError(): LiveData<OnError> {
        return homeError
    }
}
