/*
 * Declares the Retrofit service that the app uses for every backend request. Each method maps one
 * endpoint to a lazily built retrofit2.Call, and the converter configured on the Retrofit instance
 * parses the response body into the named type. Nothing is sent until a caller executes or
 * enqueues the returned Call. Each Call can run only once, so a retry needs clone(). The
 * annotations alone build the request: @Path values fill URL segments, @Field values form a
 * urlencoded body, @Query values are appended to the URL, and @Header values become headers.
 */
package com.app.freshcartz.buyer.data.network

import com.app.freshcartz.buyer.data.forceupdate.VersionInfo
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addmoneyController.AddMoneyResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.cancelreordercontroller.CancelOrderReasonsResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.CityResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.CountryResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.StateResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.currencyController.CurrencyResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.editbankdetailController.BankInfoResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.editbankdetailController.EditbankdeatilResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.LanguageResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController.MessageDetailResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController.OrderReturnMessagesResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.returnrequest.ReturnRequestResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController.OffersResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController.RewardsResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.shippingaddressController.ShippingAddressResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller.OrderTrackingResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.FetchProfileResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.UpdateProfileImageResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController.WalletResponse
import com.app.freshcartz.buyer.ui.uiControllers.brandsController.model.Brand
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.AddToCartIteam
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.CartItem
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.CategoryResponse
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.ResponseCategoryProducts
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.AddressDetail
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.CheckoutDetail
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.ConfirmOrder
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.CouponData
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.PaymentSummary
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.FavoriteProduct
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.ProductSearch
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.TestomonialModel
import com.app.freshcartz.buyer.ui.uiControllers.forgotPasswordController.model.ForgotPasswordApiResponse
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.AppConfig
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.DownloadLabelFileResponse
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.Login
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.ResetPasswordApiResponse
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.SocialSignInWithoutPHEmailVM
import com.app.freshcartz.buyer.ui.uiControllers.messageController.MessageListResponse
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationCountResponse
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationReadAllResponse
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.CancellationDetailsRespons
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderCancelRequestResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderDetailResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderListResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderReturnRequestResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.ReturnRequestDetailResponse
import com.app.freshcartz.buyer.ui.uiControllers.partialPayment.model.ParialPayment
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.CategoryProducts
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.OptionPrice
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductDetail
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductReview
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductsOfBrand
import com.app.freshcartz.buyer.ui.uiControllers.registerController.Register
import com.app.freshcartz.buyer.ui.uiControllers.reviewController.model.ResponseReview
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter.ProductFilters
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.DeliverySlot
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.Product
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.Shop
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.ShopDetail
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.ShopReviews
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.model.FavouriteShopListResponse
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.model.WishListFavoriteResponse

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface APIInterface {

    /**
     * Takes no arguments, so the request is just the relative path resolved against the base URL,
     * with the reply parsed into LanguageResponse.
     */
    @GET("mobile-app-api/languages")
    fun language(): Call<LanguageResponse>

    /**
     * The guest cart key is a non-null String, so temp_cart_user_id is always present in the body.
     * It is the only field sent.
     */
    @FormUrlEncoded
    @POST("cart/listing")
    fun getCartItems(@Field("temp_cart_user_id") guestToken: String): Call<CartItem>

    /**
     * All four path segments are required and each value is percent-encoded into its slot. For
     * example, id 1, code en, tm 5 and type 2 build labels/download-file/1/en/5/2. A null here is
     * impossible because every parameter is a non-null String.
     */
    @GET("labels/download-file/{language_id}/{language_code}/{file_time}/{type}")
    fun downloadLangUrl(
        @Path("language_id") id: String,
        @Path("language_code") code: String,
        @Path("file_time") tm: String,
        @Path("type") type: String
    ): Call<DownloadLabelFileResponse>

    /**
     * Sends the same guest cart field as getCartItems, and nothing else, to build the home screen
     * payload.
     */
    @FormUrlEncoded
    @POST("home/index")
    fun getDashboard(
        @Field("temp_cart_user_id") guestToken: String
    ): Call<DashBoard>

    /**
     * The stateId argument fills the {id} segment, and thread_id is sent under the key ip. A null
     * stateId throws while the request is built. A null thread_id leaves the form body with no
     * fields at all.
     */
    @FormUrlEncoded
    @POST("banner/url/{id}")
    fun bannerTrackApi(
        @Path("id") stateId: String?,
        @Field("ip") thread_id: String?
    ): Call<CommonData>

    @POST("banner/update-impression/{id}")
    fun bannerImpressionApi(
        @Path("id") stateId: String?,
    ): Call<CommonData>

    /**
     * A parameterless POST with an empty body. The nullable type argument means the parsed body
     * may be null.
     */
    @POST("dashboard/account/message-search")
    fun message(): Call<MessageListResponse?>

    /**
     * All three fields are nullable, so any argument passed as null is omitted from the form
     * rather than sent as an empty key.
     */
    @FormUrlEncoded
    @POST("dashboard/account/update-email")
    fun changeEmail(
        @Field("new_email") new_email: String?,
        @Field("conf_new_email") confirm_email: String?,
        @Field("current_password") current_password: String?
    ): Call<CommonData?>

    /**
     * A GET with no parameters, used to load the bank form that updateBankDetail later submits.
     */
    @GET("dashboard/account/bank-info-form")
    fun fetchBankDetail(
    ): Call<BankInfoResponse>

    /**
     * All five ub_ fields are non-null, so every key always appears in the body, in parameter
     * order.
     */
    @FormUrlEncoded
    @POST("dashboard/account/update-bank-info")
    fun updateBankDetail(
        @Field("ub_bank_name") bank_name: String,
        @Field("ub_account_holder_name") account_holder_name: String,
        @Field("ub_account_number") account_number: String,
        @Field("ub_ifsc_swift_code") ifsc_swift_code: String,
        @Field("ub_bank_address") bank_address: String
    ): Call<EditbankdeatilResponse>

    /**
     * Reuses the five ub_ bank keys from updateBankDetail, adding withdrawal_amount before them
     * and withdrawal_comments after. The amount travels as text, so any number formatting is the
     * caller's job.
     */
    @FormUrlEncoded
    @POST("dashboard/account/setup-request-withdrawal")
    fun withdraw(
        @Field("withdrawal_amount") withdrawal_amount: String,
        @Field("ub_bank_name") ub_bank_name: String,
        @Field("ub_account_holder_name") ub_account_holder_name: String,
        @Field("ub_account_number") ub_account_number: String,
        @Field("ub_ifsc_swift_code") ub_ifsc_swift_code: String,
        @Field("ub_bank_address") ub_bank_address: String,
        @Field("withdrawal_comments") withdrawal_comments: String
    ): Call<CommonData?>

    /**
     * firebaseTokenId is the only non-null field, so it is always sent. The other five are dropped
     * whenever the caller passes null. The keys present in a given request therefore depend on
     * which of username, username_dcode and user_country_iso the caller fills.
     */
    @FormUrlEncoded
    @POST("guest-user/login")
    fun login(
        @Field("username") email: String?,
        @Field("password") password: String?,
        @Field("username_dcode") userDialcode: String?,
        @Field("user_country_iso") userCountryIso: String?,
        @Field("firebaseTokenId") firebaseTokenId: String,
        @Field("temp_cart_user_id") guestToken: String?
    ): Call<Login>

    /**
     * Sends only the identity token under id_token and parses the reply into the same Login type
     * as the other sign-in calls.
     */
    @FormUrlEncoded
    @POST("apple-login/index")
    fun appleSignIn(
        @Field("id_token") id_token: String
    ): Call<Login>

    /**
     * withPhone and user_type are always sent. Each contact field (email, phone, dial code, ISO)
     * is included only when it is non-null, so the caller chooses between the email and phone
     * variants by what it passes.
     */
    @FormUrlEncoded
    @POST("guest-user/forgot-password")
    fun forgotPassword(
        @Field("user_email") email: String?,
        @Field("user_phone") user_phone: String?,
        @Field("user_country_iso") user_country_iso: String?,
        @Field("user_phone_dcode") user_dial_code: String?,
        @Field("withPhone") withPhone: String,
        @Field("user_type") user_type: String
    ): Call<ForgotPasswordApiResponse>

    /**
     * All four values are required Strings, so new_pwd, confirm_pwd, user_id and token are always
     * present together.
     */
    @FormUrlEncoded
    @POST("guest-user/reset-password-setup")
    fun resetPwd(
        @Field("new_pwd") newPassword: String,
        @Field("confirm_pwd") confirmPwd: String,
        @Field("user_id") userId: String,
        @Field("token") token: String
    ): Call<ResetPasswordApiResponse>

    /**
     * Here the guest cart key is non-null and firebaseTokenId is nullable, which is the reverse of
     * login and loginByGoogle. An absent Firebase token is simply omitted.
     */
    @FormUrlEncoded
    @POST("facebook-login")
    fun loginByFB(
        @Field("accessToken") accessToken: String?,
        @Field("firebaseTokenId") firebaseTokenId: String?,
        @Field("temp_cart_user_id") guestToken: String
    ): Call<Login>

    /**
     * Coordinates and radius travel as text under lat, lng, address and radius. Any one passed as
     * null is left out.
     */
    @FormUrlEncoded
    @POST("geo-location/set-up-user-location")
    fun changeLocation(
        @Field("lat") lat: String?,
        @Field("lng") lng: String?,
        @Field("address") address: String?,
        @Field("radius") radius: String?
    ): Call<CommonData>


    /**
     * firebaseTokenId is always sent. The authorization code and the guest cart key are omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("google-login")
    fun loginByGoogle(
        @Field("code") code: String?,
        @Field("firebaseTokenId") firebaseTokenId: String,
        @Field("temp_cart_user_id") guestToken: String?
    ): Call<Login>

    /**
     * Posts credentials together with the Firebase token and parses the reply as Login. Compare
     * sendToken, which carries a device token in the URL path instead of the body.
     */
    @FormUrlEncoded
    @POST("mobile-app-api/set-user-push-notificationtoken")
    fun sendDeviceToken(
        @Field("username") email: String,
        @Field("password") password: String,
        @Field("firebaseTokenId") firebaseTokenId: String
    ): Call<Login>

    /**
     * request_id is nullable in Kotlin, but a null still throws when Retrofit builds the path.
     */
    @GET("dashboard/cancellation-requests/get-details/{request_id}")
    fun cancellationDetails(
        @Path("request_id") request_id: String?
    ): Call<CancellationDetailsRespons>

    /**
     * The leading slash makes Retrofit resolve this path against the host of the base URL,
     * replacing any base path. All five query values are non-null, so each is always appended. The
     * reply is a raw ResponseBody: the caller parses it and must close it to release the
     * connection.
     */
    @GET("/maps/api/directions/json")
    fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("sensor") sensor: String,
        @Query("mode") mode: String,
        @Query("key") key: String
    ): Call<ResponseBody>


    /**
     * A parameterless POST with a zero-length body.
     */
    @POST("notifications/mark-all-notification-read")
    fun readAllNotifications(): Call<NotificationReadAllResponse>

    /**
     * Mixes a form field and a path segment. The notificationResponse argument fills
     * {notification_id}, and request_type goes in the body.
     */
    @FormUrlEncoded
    @POST("mobile-app-api/mark-notification-read/{notification_id}")
    fun readNotifications(
        @Field("request_type") requestType: String,
        @Path("notification_id") notificationResponse: String
    ): Call<NotificationReadAllResponse>

    /**
     * order_id, pmethod_id and order_type are each omitted when null. The reply is ConfirmOrder,
     * shared with PartialPaymentconfirmOrder and confirmPayOrder.
     */
    @FormUrlEncoded
    @POST("checkout/confirm-order")
    fun confirmOrder(
        @Field("order_id") order_id: String?,
        @Field("pmethod_id") pmethod_id: String?,
        @Field("order_type") order_type: String?
    ): Call<ConfirmOrder>

    /**
     * Same response type as confirmOrder but a different endpoint. It adds shop_id and is_wallet
     * and drops order_type. The trailing comma after the last parameter is legal Kotlin and
     * changes nothing.
     */
    @FormUrlEncoded
    @POST("order-payment/confirm-order")
    fun PartialPaymentconfirmOrder(
        @Field("order_id") order_id: String?,
        @Field("shop_id") shop_id: String?,
        @Field("is_wallet") is_wallet: String?,
        @Field("pmethod_id") pmethod_id: String?,

        ): Call<ConfirmOrder>
    /**
     * The order id goes only in the path, and the POST body is empty.
     */
    @POST("confirm-pay/charge/{order_id}")
    fun confirmPayOrder(
        @Path("order_id") orderId: String?,
    ): Call<ConfirmOrder>

    /**
     * Sends a single optional order_id; if it is null, the form body is empty.
     */
    @FormUrlEncoded
    @POST("checkout/payment-summary")
    fun getPaymentSummary(
        @Field("order_id") order_id: String?
    ): Call<PaymentSummary>

    /**
     * The Int path value is rendered with toString, so 1 builds dashboard/account/get-otp/1. A
     * null throws. The three phone fields are non-null and always sent.
     */
    @FormUrlEncoded
    @POST("dashboard/account/get-otp/{update_phone_status}")
    fun getOtpForNewAndOld(
        @Path("update_phone_status") updatePhoneStatus: Int?,
        @Field("user_phone") userPhone: String,
        @Field("user_phone_dcode") userDialCode: String,
        @Field("user_country_iso") userCountryIso: String,
    ): Call<CommonData>
    /**
     * Like getPaymentSummary but adds shop_id and uses the key is_wallet_selected, which differs
     * from is_wallet in PartialPaymentconfirmOrder.
     */
    @FormUrlEncoded
    @POST("order-payment/payment-summary")
    fun getPartialPayment(
        @Field("order_id") order_id: String?,
        @Field("shop_id") shop_id: String?,
        @Field("is_wallet_selected") is_wallet_selected: String?
    ): Call<ParialPayment>

    /**
     * Double and Int values are converted with toString. For example, a latitude of 12.5 is sent
     * as 12.5, and a ua_id of 0 is sent as 0. A null ua_id omits the key entirely.
     * ua_phone_country_iso_code is the only non-null field.
     */
    @FormUrlEncoded
    @POST("dashboard/addresses/set-up-address")
    fun addAddress(
        @Field("ua_identifier") ua_identifier: String?,
        @Field("ua_name") ua_name: String?,
        @Field("ua_country_id") ua_country_id: String?,
        @Field("ua_state_id") ua_state_id: String?,
        @Field("ua_city_id") ua_city_id: String?,
        @Field("ua_zip") ua_zip: String?,
        @Field("ua_address1") ua_address1: String?,
        @Field("ua_address2") ua_address2: String?,
        @Field("ua_phone") ua_phone: String?,
        @Field("ua_longitude") ua_longitude: Double?,
        @Field("ua_latitude") ua_latitude: Double?,
        @Field("ua_id") ua_id: Int?,
        @Field("ua_dial_code") ua_country_phone_code: String?,
        @Field("ua_phone_country_iso_code") ua_phone_country_iso_code: String,
    ): Call<CommonData>

    @POST("dashboard/account/credit-search")
    @FormUrlEncoded
    fun wallet(
        @Field("keyword") keyword: String,
        @Field("debit_credit_type") debit_credit_type: String?,
        @Field("date_from") date_from: String?,
        @Field("date_to") date_to: String?,
        @Field("page") page: String?,
        @Field("request_type") request_type: String?
    ): Call<WalletResponse>

    /**
     * Sends the amount as text. A null amount leaves the body with no fields.
     */
    @FormUrlEncoded
    @POST("dashboard/account/set-up-wallet-recharge")
    fun addMoney(
        @Field("amount") amount: String?
    ): Call<AddMoneyResponse>

    /**
     * The seller product id is sent under selprodId. The Kotlin name prodId does not reach the
     * request.
     */
    @FormUrlEncoded
    @POST("products/get-option-detail")
    fun getOptionPrice(
        @Field("selprodId") prodId: String?
    ): Call<OptionPrice>


    /**
     * A GET with no parameters. Being a GET, it can be repeated by anything that retries
     * idempotent requests.
     */
    @GET("dashboard/account/send-truncate-request")
    fun deleteAccount(
    ): Call<CommonData>

    /**
     * Sends the address id under the key id. deleteAddressApi uses the same key on a different
     * endpoint.
     */
    @POST("dashboard/addresses/set-default")
    @FormUrlEncoded
    fun setDefaultAddress(
        @Field("id") addressId: String?
    ): Call<CommonData>

    /**
     * Same body shape as setDefaultAddress; only the path differs.
     */
    @POST("dashboard/addresses/delete-record")
    @FormUrlEncoded
    fun deleteAddressApi(
        @Field("id") addressId: String?
    ): Call<CommonData>

    /**
     * Both values fill URL segments. shopId may be typed null but then throws; is_self_pickup is
     * always required.
     */
    @GET("checkout/get-shop-delivery-dates-and-slots/{shop_id}/{is_self_pickup}")
    fun getDeliverySlots(
        @Path("shop_id") shopId: String?,
        @Path("is_self_pickup") is_self_pickup: String
    ): Call<DeliverySlot>


    /**
     * A parameterless POST with a zero-length body.
     */
    @POST("checkout/shipping-summary")
    fun getCheckoutDetail(): Call<CheckoutDetail>

    /**
     * The shop id is only in the path, and the POST body is empty.
     */
    @POST("shops/view/{shop_id}")
    fun getShopDetail(
        @Path("shop_id") shopId: String?
    ): Call<ShopDetail>

    /**
     * Each array repeats its key per element. For example, brand = arrayOf("3", "7") yields
     * brand%5B%5D=3&brand%5B%5D=7, and an empty array sends no brand key. The price range and
     * keyword are non-null and always sent. sortBy and page drop out when null.
     */
    @POST("shops/products/{shop_id}")
    @FormUrlEncoded
    fun getProducts(
        @Path("shop_id") shopId: String?,
        @Field("sortBy") sortBy: String?,
        @Field("brand[]") brand: Array<out String?>,
        @Field("prodcat[]") prodcat: Array<out String?>,
        @Field("price-min-range") minPrice: String,
        @Field("price-max-range") maxPrice: String,
        @Field("page") page: String?,
        @Field("keyword") keyword: String
    ): Call<Product>

    /**
     * Returns the same DeliverySlot type as getDeliverySlots but takes only the shop id, and the
     * POST body is empty.
     */
    @POST("products/show-shop-delivery-dates-and-slots/{shop_id}")
    fun getShopTimings(
        @Path("shop_id") shopId: String?
    ): Call<DeliverySlot>

    /**
     * The argument named shopId fills {seller_product_id}. The array's elements are non-null, so
     * each becomes one recently_viewed_products[] entry. An empty array sends an empty form.
     */
    @POST("products/view/{seller_product_id}")
    @FormUrlEncoded
    fun getProductDetail(
        @Path("seller_product_id") shopId: String?,
        @Field("recently_viewed_products[]") prodId: Array<String>
    ): Call<ProductDetail>

    /**
     * category, brand_id and shop_id are always sent. keyword is omitted when null.
     */
    @FormUrlEncoded
    @POST("products/filters")
    fun getFilters(
        @Field("category") category: String,
        @Field("brand_id") brand_id: String,
        @Field("shop_id") shop_id: String,
        @Field("keyword") keyword: String?
    ): Call<ProductFilters>

    /**
     * Both page and parent_category_id are required Strings.
     */
    @POST("category/index")
    @FormUrlEncoded
    fun category(
        @Field("page") page: String,
        @Field("parent_category_id") parent_category_id: String
    ): Call<CategoryResponse>

    /**
     * Values go out under the annotation keys, so the arguments named name, email and phone are
     * sent as lat, lng and address. The category id appears twice: once in the path and, if
     * non-null, again as category_id.
     */
    @POST("category/view/{catgeory_id}")
    @FormUrlEncoded
    fun categoryProduct(
        @Path("catgeory_id") catgeory_id: String,
        @Field("lat") name: String?,
        @Field("lng") email: String?,
        @Field("address") phone: String?,
        @Field("price-min-range") pricemin: String?,
        @Field("price-max-range") pricemax: String?,
        @Field("brand[]") brand: Array<out String?>,
        @Field("prodcat[]") prodcat: Array<out String?>,
        @Field("sortBy") sortBy: String?,
        @Field("category_id") category_id: String?,
        @Field("page") page: String?,
    ): Call<ResponseCategoryProducts>

    /**
     * Hits the same category/view path as categoryProduct but parses into CategoryProducts. It
     * sends no price, brand or subcategory filters, and every field is non-null.
     */
    @POST("category/view/{cat_id}")
    @FormUrlEncoded
    fun getProductsByCategory(
        @Path("cat_id") brand_id: String,
        @Field("lat") lat: String,
        @Field("lng") lng: String,
        @Field("address") address: String,
        @Field("sortBy") sortBy: String,
        @Field("page") page: String
    ): Call<CategoryProducts>

    /**
     * A parameterless GET parsed into Brand.
     */
    @GET("brands/index")
    fun getBrands(): Call<Brand>

    /**
     * lat, lng and address are always sent. The price range, sortBy and page are omitted when
     * null. The brand[] and prodcat[] arrays follow the per-element rule.
     */
    @POST("brands/view/{brand_id}")
    @FormUrlEncoded
    fun getProductsByBrand(
        @Path("brand_id") brand_id: String?,
        @Field("lat") lat: String,
        @Field("lng") lng: String,
        @Field("address") address: String,
        @Field("price-min-range") pricemin: String?,
        @Field("price-max-range") pricemax: String?,
        @Field("brand[]") brand: Array<out String?>,
        @Field("prodcat[]") prodcat: Array<out String?>,
        @Field("sortBy") sortBy: String?,
        @Field("page") page: String?
    ): Call<ProductsOfBrand>

    /**
     * Shares ProductsOfBrand with getProductsByBrand, so both listings parse with one model. Here
     * the keyword is a nullable body field instead of a path segment.
     */
    @POST("products/search")
    @FormUrlEncoded
    fun getProductsByKeyword(
        @Field("keyword") keyword: String?,
        @Field("lat") lat: String?,
        @Field("lng") lng: String?,
        @Field("address") address: String?,
        @Field("price-min-range") pricemin: String?,
        @Field("price-max-range") pricemax: String?,
        @Field("brand[]") brand: Array<out String?>,
        @Field("prodcat[]") prodcat: Array<out String?>,
        @Field("sortBy") sortBy: String?,
        @Field("page") page: String?
    ): Call<ProductsOfBrand>


    /**
     * Each fieldMap entry is sent as key=value.toString() after selprod_id and quantity. HashMap
     * iteration order decides the order of those extra pairs. If the map also holds a key such as
     * quantity, both pairs are sent. An empty map adds nothing.
     */
    @POST("cart/add")
    @FormUrlEncoded
    fun addToCart(
        @Field("selprod_id") prodId: String?,
        @Field("quantity") qty: String?,
        @FieldMap fieldMap: HashMap<String, Any>,
        @Field("temp_cart_user_id") guestToken: String?
    ): Call<AddToCartIteam>

    /**
     * The product reference travels under key rather than selprod_id. Otherwise it follows the
     * same fieldMap rules as addToCart.
     */
    @POST("cart/update")
    @FormUrlEncoded
    fun updateProdQty(
        @Field("key") prodId: String?,
        @Field("quantity") quantity: String?,
        @FieldMap fieldMap: HashMap<String, Any>,
        @Field("temp_cart_user_id") guestToken: String?
    ): Call<AddToCartIteam>

    /**
     * Both the key and the guest cart key are required, so the two fields always appear.
     */
    @POST("cart/remove")
    @FormUrlEncoded
    fun removeFromCart(
        @Field("key") prodId: String,
        @Field("temp_cart_user_id") guestToken: String
    ): Call<CommonData>

    /**
     * coupon_code is always sent. order_id is omitted when null.
     */
    @POST("cart/apply-promo-code")
    @FormUrlEncoded
    fun applyCoupon(
        @Field("coupon_code") couponCode: String,
        @Field("order_id") orderId: String?
    ): Call<CommonData>

    /**
     * With a null order id the form body is empty.
     */
    @POST("cart/remove-promo-code")
    @FormUrlEncoded
    fun removeCoupon(
        @Field("order_id") orderId: String?
    ): Call<CommonData>

    /**
     * The payFromWallet flag is sent as text and is always present.
     */
    @POST("checkout/wallet-selection")
    @FormUrlEncoded
    fun updateWalletSelection(
        @Field("payFromWallet") payFromWallet: String
    ): Call<CommonData>

    /**
     * Each of the three values is omitted independently when null.
     */
    @POST("checkout/set-up-address-selection")
    @FormUrlEncoded
    fun setDeliveryAddress(
        @Field("shipping_address_id") shipping_address_id: String?,
        @Field("billing_address_id") billing_address_id: String?,
        @Field("isShippingSameAsBilling") isShippingSameAsBilling: String?
    ): Call<CommonData>

    /**
     * shop_data is one opaque string, so any structure inside it must be serialized by the caller
     * before this call.
     */
    @POST("checkout/set-up-shipping-method")
    @FormUrlEncoded
    fun setShippingMethod(
        @Field("shop_data") shippingData: String?
    ): Call<AddressDetail>

    /**
     * The Int page is converted with toString, so 2 is sent as page=2. A null page leaves the form
     * empty.
     */
    @POST("dashboard/account/wish-list-search")
    @FormUrlEncoded
    fun fetchFavoriteWishList(
        @Field("page") page: Int?
    ): Call<WishListFavoriteResponse>

    /**
     * Both page and the list id uwlist_id are required.
     */
    @POST("dashboard/account/search-favourite-list-items")
    @FormUrlEncoded
    fun getFavoriteProducts(
        @Field("page") page: String,
        @Field("uwlist_id") uwlist_id: String
    ): Call<FavoriteProduct>

    /**
     * The parameter named shopId is sent under uwlist_id.
     */
    @POST("dashboard/account/delete-wish-list")
    @FormUrlEncoded
    fun deleteWishList(
        @Field("uwlist_id") shopId: String?
    ): Call<CommonData>

    /**
     * A parameterless GET parsed into FavouriteShopListResponse.
     */
    @GET("dashboard/account/favorite-shop-search")
    fun getFavouritesShop(
    ): Call<FavouriteShopListResponse>

    /**
     * Sends only shop_id, omitted when null.
     */
    @FormUrlEncoded
    @POST("dashboard/account/toggle-shop-favorite")
    fun addShopToFav(
        @Field("shop_id") shop_id: String?
    ): Call<CommonData>

    /**
     * The product id goes in the path and the body is empty. A null throws.
     */
    @POST("dashboard/account/add-remove-wish-list-product/{product_id}")
    fun addToFavProducts(
        @Path("product_id") prodId: String?,
    ): Call<CommonData>


    /**
     * A parameterless POST with a zero-length body.
     */
    @POST("dashboard/account/search-addresses")
    fun shippingAddress(): Call<ShippingAddressResponse>

    /**
     * Every filter and the page are optional and dropped when null.
     */
    @FormUrlEncoded
    @POST("dashboard/buyer/order-search-listing")
    fun order(
        @Field("keyword") keyword: String?,
        @Field("status") status: String?,
        @Field("date_from") date_from: String?,
        @Field("date_to") date_to: String?,
        @Field("page") page: String?
    ): Call<OrderListResponse>

    /**
     * Both the order id and the shop id are required path segments. A null in either throws.
     */
    @POST("dashboard/buyer/view-order/{order_id}/{shop_id}")
    fun deatil(
        @Path("order_id") order_id: String?,
        @Path("shop_id") shop_id: String?
    ): Call<OrderDetailResponse>

    /**
     * Sends the same order and shop pair as deatil, but in the form body, where nulls are omitted
     * instead of throwing.
     */
    @FormUrlEncoded
    @POST("mobile-app-api/get-order-history")
    fun orderTracking(
        @Field("order_id") order_id: String?,
        @Field("shop_id") shop_id: String?
    ): Call<OrderTrackingResponse>

    /**
     * A GET whose two path segments select the order and the shop.
     */
    @GET("dashboard/buyer/add-items-to-cart/{order_id}/{shop_id}")
    fun reOrder(
        @Path("order_id") order_id: String?,
        @Path("shop_id") shop_id: String?
    ): Call<CommonData>

    /**
     * The date and status filters use ocrequest_ keys. keyword and page are plain keys. All are
     * optional.
     */
    @FormUrlEncoded
    @POST("dashboard/buyer/order-return-request-search")
    fun orderReturnReqest(
        @Field("keyword") keyword: String?,
        @Field("ocrequest_status") status: String?,
        @Field("ocrequest_date_from") date_from: String?,
        @Field("ocrequest_date_to") date_to: String?,
        @Field("page") page: String?
    ): Call<OrderReturnRequestResponse>

    /**
     * Unlike orderReturnReqest, this uses orrequest_ keys and a path without the dashboard prefix.
     * Every field is required, and the reply is parsed as CommonData.
     */
    @FormUrlEncoded
    @POST("buyer/order-return-request-search")
    fun request_order_return(
        @Field("keyword") keyword: String,
        @Field("orrequest_date_from") orrequest_date_from: String,
        @Field("orrequest_date_to") orrequest_date_to: String,
        @Field("orrequest_status") orrequest_status: String,
        @Field("page") page: String
    ): Call<CommonData>


    /**
     * The keyword argument is sent under op_invoice_number. The remaining filters match
     * orderReturnReqest.
     */
    @FormUrlEncoded
    @POST("dashboard/buyer/order-cancellation-request-search")
    fun orderCancelRequest(
        @Field("op_invoice_number") keyword: String?,
        @Field("ocrequest_status") status: String?,
        @Field("ocrequest_date_from") date_from: String?,
        @Field("ocrequest_date_to") date_to: String?,
        @Field("page") page: String?
    ): Call<OrderCancelRequestResponse>

    /**
     * Each rating array repeats its literal key per element. For example, review_rating =
     * arrayOf("4") yields review_rating%5B1%5D=4, and an empty array omits that rating key. op_id
     * is always sent; title and description drop out when null.
     */
    @FormUrlEncoded
    @POST("dashboard/buyer/setup-order-feedback")
    fun reviewSubmit(
        @Field("op_id") op_id: String,
        @Field("spreview_title") spreview_title: String?,
        @Field("spreview_description") spreview_description: String?,
        @Field("review_rating[1]") review_rating: Array<out String?>,
        @Field("review_rating[2]") review_rating_2: Array<out String?>,
        @Field("review_rating[3]") review_rating_3: Array<out String?>,
        @Field("review_rating[4]") review_rating_4: Array<out String?>
    ): Call<ResponseReview>

    /**
     * A parameterless GET parsed into RewardsResponse.
     */
    @GET("dashboard/buyer/reward-points-search")
    fun getRewards(): Call<RewardsResponse>

    /**
     * A parameterless GET parsed into OffersResponse.
     */
    @GET("dashboard/buyer/search-offers")
    fun fetchOffers(): Call<OffersResponse>

    /**
     * A parameterless POST with an empty body, parsed into FetchProfileResponse.
     */
    @POST("dashboard/account/profile-info-form")
    fun fetchProfileInfo(): Call<FetchProfileResponse>

    /**
     * All four fields are optional. A call with only keyword set sends just that one pair.
     */
    @POST("shops/get-autosuggest-products")
    @FormUrlEncoded
    fun searchProducts(
        @Field("keyword") keyword: String?,
        @Field("lat") lat: String?,
        @Field("lng") lng: String?,
        @Field("address") address: String?

    ): Call<ProductSearch>

    /**
     * A parameterless GET parsed into CurrencyResponse.
     */
    @GET("mobile-app-api/currencies")
    fun currencyapi(
    ): Call<CurrencyResponse>

    /**
     * request_type is the only field and is always sent.
     */
    @FormUrlEncoded
    @POST("mobile-app-api/countries")
    fun country(
        @Field("request_type") request_type: String
    ): Call<CountryResponse>

    /**
     * The Int country id is converted with toString into the path, and a null throws. request_type
     * is always sent in the body.
     */
    @FormUrlEncoded
    @POST("mobile-app-api/get_states/{country_id}")
    fun state(
        @Path("country_id") country_id: Int?,
        @Field("request_type") request_type: String
    ): Call<StateResponse>

    /**
     * The Int state id is converted with toString into the path, and a null throws. There is no
     * body because this is a GET.
     */
    @GET("mobile-app-api/get-cities/{state_id}")
    fun fetchCityApi(
        @Path("state_id") stateId: Int?
    ): Call<CityResponse>

    /**
     * The thread id, message id and text are each omitted when null.
     */
    @FormUrlEncoded
    @POST("dashboard/account/send-message")
    fun sendMessage(
        @Field("message_thread_id") thread_id: String?,
        @Field("message_id") message_id: String?,
        @Field("message_text") text: String?
    ): Call<CommonData>


    /**
     * The Int page is converted with toString and omitted when null.
     */
    @FormUrlEncoded
    @POST("dashboard/account/thread-message-search")
    fun messageDetail(
        @Field("thread_id") thread_id: String?,
        @Field("page") page: Int?
    ): Call<MessageDetailResponse?>

    /**
     * Sends only the required page field.
     */
    @POST("testimonials/search")
    @FormUrlEncoded
    fun testomonialListing(
        @Field("page") page: String
    ): Call<TestomonialModel>

    /**
     * The file part has no name in its annotation, so the MultipartBody.Part passed in must carry
     * its own name and Content-Disposition. The action part is named here, and a null RequestBody
     * leaves it out.
     */
    @POST("dashboard/account/upload-profile-image")
    @Multipart
    fun uploadProfilePic(
        @Part file: MultipartBody.Part,
        @Part("action") action: RequestBody?
    ): Call<UpdateProfileImageResponse>

    /**
     * A GET with no parameters.
     */
    @GET("dashboard/account/remove-profile-image")
    fun removeProfilePic(): Call<CommonData>

    /**
     * The shop id, subject and text are each omitted when null.
     */
    @POST("shops/set-up-send-message")
    @FormUrlEncoded
    fun msgToShop(
        @Field("shop_id") shopId: String?,
        @Field("thread_subject") subject: String?,
        @Field("message_text") msg: String?
    ): Call<CommonData>

    /**
     * Sends the return request id and the reply text, each dropped when null.
     */
    @POST("dashboard/buyer/set-up-return-order-request-message")
    @FormUrlEncoded
    fun sendReply(
        @Field("orrmsg_orrequest_id") orrmsg_orrequest_id: String?,
        @Field("orrmsg_msg") orrmsg_msg: String?
    ): Call<CommonData>

    /**
     * Every profile field is optional, so a call with only user_name set sends only that key.
     */
    @POST("dashboard/account/update-profile-info")
    @FormUrlEncoded
    fun updateProfile(
        @Field("user_name") name: String?,
        @Field("user_phone") phone: String?,
        @Field("user_country_id") country_id: String?,
        @Field("user_state_id") state_id: String?,
        @Field("user_city") user_city: String?,
        @Field("user_dob") dob: String?,
    ): Call<CommonData>

    /**
     * redeem_rewards carries the points value as text. order_id is optional.
     */
    @FormUrlEncoded
    @POST("checkout/use-reward-points")
    fun redeemRewardPoints(
        @Field("redeem_rewards") points: String?,
        @Field("order_id") orderId: String?
    ): Call<CommonData>

    /**
     * With a null order id the body is empty.
     */
    @FormUrlEncoded
    @POST("checkout/remove-reward-points")
    fun removeRewardPoints(
        @Field("order_id") orderId: String?
    ): Call<CommonData>

    /**
     * All three fields are nullable and omitted when null.
     */
    @FormUrlEncoded
    @POST("dashboard/account/setup-request-data")
    fun requestData(
        @Field("credential_email") email: String?,
        @Field("user_name") username: String?,
        @Field("ureq_purpose") purpose: String?
    ): Call<CommonData>

    /**
     * Same nullable-page rule as messageDetail. The nullable type argument allows a null parsed
     * body.
     */
    @FormUrlEncoded
    @POST("dashboard/account/order-return-request-message-search")
    fun getReturnRequestMessagesSearch(
        @Field("orrequest_id") orrequest_id: String?,
        @Field("page") page: Int?
    ): Call<OrderReturnMessagesResponse?>


    /**
     * A GET keyed by request id in the path; a null throws.
     */
    @GET("dashboard/buyer/view-order-return-request/{request_id}")
    fun orderRequestDetail(
        @Path("request_id") request_id: String?
    ): Call<ReturnRequestDetailResponse>

    /**
     * The language id is a required path segment, and the POST body is empty.
     */
    @POST("home/set-language/{language_id}")
    fun setLanguage(
        @Path("language_id") language_id: String
    ): Call<CommonData>

    /**
     * Uses the keys latitude and longitude here, whereas other location calls use lat and lng.
     * radius and page are optional.
     */
    @FormUrlEncoded
    @POST("shops/search")
    fun findStore(
        @Field("latitude") lat: String?,
        @Field("longitude") lng: String?,
        @Field("address") address: String?,
        @Field("radius") radius: String?,
        @Field("page") page: String?
    ): Call<Shop>

    /**
     * Sends only the optional order_id.
     */
    @POST("checkout/get-coupon-form")
    @FormUrlEncoded
    fun getValidCoupons(
        @Field("order_id") orderId: String?
    ): Call<CouponData>

    /**
     * Both the order id and the payment method id are path segments, and the POST body is empty.
     */
    @POST("checkout/payment-tab/{order_id}/{payment_method_id}")
    fun verifyPayMethod(
        @Path("order_id") orderId: String?,
        @Path("payment_method_id") payment_method_id: String?
    ): Call<CommonData>

    /**
     * A GET whose only input is the request id in the path.
     */
    @GET("dashboard/buyer/withdraw-order-return-request/{request_id}")
    fun withdrawRequest(
        @Path("request_id") request_id: String?
    ): Call<CommonData>

    /**
     * Name, email, phone and message are each omitted when null.
     */
    @POST("custom/contact-submit")
    @FormUrlEncoded
    fun contactUs(
        @Field("name") name: String?,
        @Field("email") email: String?,
        @Field("phone") phone: String?,
        @Field("message") message: String?,
    ): Call<CommonData>

    /**
     * The shop id, sort order and page are each optional.
     */
    @FormUrlEncoded
    @POST("reviews/search-for-shop")
    fun getShopReviews(
        @Field("shop_id") shopId: String?,
        @Field("order_by") orderBy: String?,
        @Field("page") page: String?
    ): Call<ShopReviews>

    /**
     * reviewId and isHelpful are sent as text and omitted when null.
     */
    @FormUrlEncoded
    @POST("reviews/mark-helpful")
    fun markReview(
        @Field("reviewId") reviewId: String?,
        @Field("isHelpful") isHelpful: String?,
    ): Call<CommonData>

    @FormUrlEncoded
    @POST("mobile-app-api/getConfigurations")
    @Headers("X-APP-LANG-ID: ", "X-CURRENCY-ID: ")
    fun getConfiguration(
        @Field("address") address: String,
        @Field("lat") latitude: String,
        @Field("lng") longitude: String,
    ): Call<AppConfig>

    /**
     * Sends only request_type, which is always present.
     */
    @FormUrlEncoded
    @POST("mobile-app-api/buyer_order_cancellation_reasons")
    fun getCancellationRequests(
        @Field("request_type") requestType: String
    ): Call<CancelOrderReasonsResponse>

    /**
     * Targets a whole order, identified by shop_id plus order_id, alongside the chosen reason id
     * and message. Nulls are omitted.
     */
    @FormUrlEncoded
    @POST("dashboard/buyer/setup-order-cancel-request")
    fun sendCancellationRequests(
        @Field("ocrequest_ocreason_id") reasonId: String?,
        @Field("ocrequest_message") message: String?,
        @Field("shop_id") shopId: String?,
        @Field("order_id") orderId: String?,
    ): Call<CommonData>

    /**
     * Uses the same reason and message keys as sendCancellationRequests but identifies a single
     * order product by op_id instead of the shop and order pair.
     */
    @FormUrlEncoded
    @POST("dashboard/buyer/setup-product-cancel-request")
    fun singleItemCancellationRequests(
        @Field("ocrequest_ocreason_id") ocrequest_ocreason_id: String?,
        @Field("ocrequest_message") ocrequest_message: String?,
        @Field("op_id") op_id: String?
    ): Call<CommonData>

    /**
     * The order product id is required in the path, and the POST body is empty.
     */
    @POST("mobile-app-api/get_order_return_request_paramters/{op_id}")
    fun getReturnRequest(
        @Path("op_id") opId: String
    ): Call<ReturnRequestResponse>

    /**
     * file is an ordinary text form field, not a multipart part, so only whatever string the
     * caller passes is sent.
     */
    @FormUrlEncoded
    @POST("dashboard/buyer/setup-order-return-request")
    fun sendReturnRequests(
        @Field("orrequest_qty") quantity: String?,
        @Field("orrequest_returnreason_id") requestReasonId: String?,
        @Field("orrmsg_msg") msg: String?,
        @Field("op_id") opId: String?,
        @Field("file") file: String?
    ): Call<CommonData>

    /**
     * Both email fields are required. The nullable type argument allows a null parsed body.
     */
    @FormUrlEncoded
    @POST("guest-user/update-email")
    fun configureUpdateEmail(
        @Field("new_email") new_email: String,
        @Field("conf_new_email") conf_new_email: String,
    ): Call<SocialSignInWithoutPHEmailVM?>

    /**
     * user_phone is required and is the only field.
     */
    @FormUrlEncoded
    @POST("mobile-app-api/update-phone")
    fun updatePhoneNumber(
        @Field("user_phone") otp_phone: String
    ): Call<CommonData>

    /**
     * Current, new and confirmation passwords are each omitted when null.
     */
    @FormUrlEncoded
    @POST("dashboard/account/update-password")
    fun changePassword(
        @Field("current_password") current_passowrd: String?,
        @Field("new_password") new_password: String?,
        @Field("conf_new_password") confirm_password: String?
    ): Call<CommonData>

    /**
     * Sends only send_on_email, omitted when null.
     */
    @FormUrlEncoded
    @POST("dashboard/account/resend-otp")
    fun resendOTPAccount(
        @Field("send_on_email") send_on_email: String?
    ): Call<CommonData>

    /**
     * The final path segment is the literal 1. Only user_id varies, and a null throws.
     */
    @POST("guest-user/resend-otp/{user_id}/1")
    fun resendOTPForSignUp(
        @Path("user_id") user_id: String?
    ): Call<CommonData>

    /**
     * A GET with no parameters.
     */
    @GET("guest-user/logout")
    fun logoutApi(): Call<CommonData>

    /**
     * The device token and device type are both percent-encoded into path segments, so characters
     * reserved in URLs are escaped rather than splitting the path. A null in either throws.
     */
    @POST("mobile-app-api/set-user-push-notification-token/{device_token}/{device_type}")
    fun sendToken(
        @Path("device_token") device_token: String?,
        @Path("device_type") device_type: String?
    ): Call<CommonData>

    /**
     * All three fields are required. fetchNotificationsCount posts to this same endpoint and
     * parses the reply into a different type.
     */
    @FormUrlEncoded
    @POST("mobile-app-api/notifications")
    fun fetchNotifications(
        @Field("request_type") keyword: String,
        @Field("page") page: String,
        @Field("send_notifications_count") send_notifications_count: String
    ): Call<NotificationResponse>

    /**
     * Same keys and endpoint as fetchNotifications, but every field is nullable, so a null
     * argument drops that key.
     */
    @FormUrlEncoded
    @POST("mobile-app-api/notifications")
    fun fetchNotificationsCount(
        @Field("request_type") keyword: String?,
        @Field("page") page: String?,
        @Field("send_notifications_count") send_notifications_count: String?
    ): Call<NotificationCountResponse>

    /**
     * The phone and device id are both required.
     */
    @FormUrlEncoded
    @POST("whatsapp-notification/send-otp")
    fun sendOtp(
        @Field("otp_phone") otp_phone: String,
        @Field("otp_device_id") otp_device_id: String
    ): Call<CommonData>

    /**
     * The product id goes in the path and throws if null. page is optional; request_type is always
     * sent.
     */
    @FormUrlEncoded
    @POST("mobile-app-api/product_reviews/{selprod_id}")
    fun fetchProductsReview(
        @Path("selprod_id") productId: String?,
        @Field("page") page: String?,
        @Field("request_type") request_type: String
    ): Call<ProductReview>

    /**
     * The static devicetype header is added alongside four dynamic headers. All four values are
     * non-null, so each header is always set. OkHttp rejects header values containing non-ASCII
     * characters, so such a value fails when the request is built.
     */
    @GET("guest-user/app-version")
    @Headers("devicetype: 1")
    fun checkForUpdate(
        @Header("deviceid") deviceID: String,
        @Header("platform") platform: String,
        @Header("packagename") packagename: String,
        @Header("appversion") appversion: String
    ): Call<VersionInfo>

    /**
     * Every field is nullable and omitted when null, so the keys present depend on which values
     * the caller fills.
     */
    @FormUrlEncoded
    @POST("guest-user/register")
    fun register(
        @Field("user_name") username: String?,
        @Field("user_username") user_username: String?,
        @Field("user_email") user_email: String?,
        @Field("user_password") user_password: String?,
        @Field("user_phone") user_phone: String?,
        @Field("user_phone_dcode") user_dial_code: String?,
        @Field("user_country_iso") user_country_iso: String?,
        @Field("signUpWithPhone") signUpWithPhone: String?,
        @Field("user_newsletter_signup") user_newsletter_signup: String?,
    ): Call<Register>

    /**
     * Sends only the user field, omitted when null.
     */
    @FormUrlEncoded
    @POST("guest-user/resend-verification")
    fun resendEmailVerification(
        @Field("user") user: String?
    ): Call<CommonData>

    /**
     * The Int user_id is sent in the body, so a null omits it rather than throwing. upv_otp is
     * always sent.
     */
    @FormUrlEncoded
    @POST("guest-user/validate-otp")
    fun validateOtpForSignUp(
        @Field("user_id") user_id: Int?,
        @Field("upv_otp") upv_otp: String
    ): Call<CommonData>

    /**
     * Here the Int otp_type fills the path, so a null throws, unlike the nullable body id in
     * validateOtpForSignUp.
     */
    @FormUrlEncoded
    @POST("dashboard/account/validate-otp/{otp_type}")
    fun validateOtpForNewAndOld(
        @Path("otp_type") otp_type: Int?,
        @Field("upv_otp") upv_otp: String
    ): Call<CommonData>

}
