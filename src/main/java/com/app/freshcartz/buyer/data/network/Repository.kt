/*
 * Wraps the app's Retrofit API interface in one shared Repository, with one method for each server
 * call. Each method builds a Call from its arguments and enqueues it asynchronously. It then hands
 * the result to an optional ResponseHandler: onSuccess(tag, response) for any HTTP 2xx reply, or
 * onFailur(Exception) for any other status code and for transport or parsing failures. The tag the
 * caller passes is returned unchanged, so one handler can tell several concurrent requests apart.
 * The only shared state is the apiInterface built when the singleton is first created, so
 * MyApplication.instances must already be set before Repository.instance is first read.
 */
package com.app.freshcartz.buyer.data.network

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.CityResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.StateResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.currencyController.CurrencyResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.LanguageResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.FetchProfileResponse
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.AddToCartIteam
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.ResponseCategoryProducts
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.TestomonialModel
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.DownloadLabelFileResponse
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationCountResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The private constructor means outside code can reach a Repository only through the companion's
 * instance or getInstance(). Every feature screen therefore shares the same apiInterface and the
 * same client built by APIClient.
 */
class Repository private constructor() {
    /**
     * Built once per Repository, at construction. Both !! operators throw NullPointerException if
     * MyApplication.instances is still null or APIClient.getClient returns null, and that
     * exception surfaces at the first read of Repository.instance rather than at any single API
     * call.
     */
    private var apiInterface: APIInterface = APIClient.getClient(MyApplication.instances!!)?.create(
        APIInterface::class.java
    )!!

    /**
     * Sends the device token and device type to the server and reports a CommonData response. It
     * shows the callback pattern that every method in this class repeats with a different response
     * type.
     */
    fun sendToken(
        tag: Int,
        deviceToken: String?,
        deviceType: String?,
        listner: ResponseHandler?
    ) {
        // The interface method is declared to return a nullable Call, which is why the next line
        // asserts it with !!; the arguments are forwarded exactly as given, nulls included.
        val call: Call<CommonData>? = apiInterface.sendToken(
            deviceToken,
            deviceType
        )

        // enqueue returns at once and runs the request off the caller's thread. On Android,
        // Retrofit delivers both callbacks on the main thread by default, so the handler runs
        // there.
        call!!.enqueue(object : Callback<CommonData> {
            override fun onResponse(
                call: Call<CommonData>,
                response: Response<CommonData>
            ) {
                // A null listener turns the request into fire-and-forget: the server still
                // receives it, but both outcomes are dropped. isSuccessful is true only for status
                // codes 200 through 299.
                if (listner != null) {
                    // The whole Response object is passed on, not the parsed body, so the handler
                    // must call body() and cast it to CommonData itself, choosing the type by tag.
                    // For example, a caller passing tag 7 gets onSuccess(7, response). A 401 reply
                    // instead goes to onFailur with an Exception whose message is the HTTP reason
                    // phrase, which is empty on HTTP/2; the error body is not read.
                    if (response.isSuccessful) listner.onSuccess(
                        tag,
                        response
                    ) else listner.onFailur(
                        Exception(
                            response.message()
                        )
                    )
                }
            }

            // Retrofit calls this only when no usable HTTP response exists, such as a network
            // error, a timeout or a body that fails to convert. HTTP error codes arrive in
            // onResponse instead.
            override fun onFailure(
                call: Call<CommonData>, t: Throwable
            ) {
                // Marks the finished call as canceled; the request has already ended, so nothing
                // further is sent.
                call.cancel()
                if (listner != null) {
                    // Only the throwable's localized message is kept. The original exception type
                    // and stack trace are not passed on, so a handler cannot tell a timeout from a
                    // missing connection by class, and the message may be null.
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Sends a banner id together with an ip string and reports CommonData. Neither value is
     * checked here, so validating them is the caller's job.
     */
    fun bannerTrackApi(
        tag: Int,
        id: String?,
        ip: String?,
        listner: ResponseHandler?
    ) {
        val call: Call<CommonData>? = apiInterface.bannerTrackApi(
            id,
            ip
        )

        // Same enqueue-and-forward handling as sendToken, applied to the banner tracking call.
        call!!.enqueue(object : Callback<CommonData> {
            override fun onResponse(
                call: Call<CommonData>,
                response: Response<CommonData>
            ) {
                // Non-2xx replies are reported through onFailur, so a tracking request the server
                // rejects is never confused with a successful one.
                if (listner != null) {
                    if (response.isSuccessful) listner.onSuccess(
                        tag,
                        response
                    ) else listner.onFailur(
                        Exception(
                            response.message()
                        )
                    )
                }
            }

            // Transport failures are wrapped the same way as in sendToken, carrying only the
            // throwable's message.
            override fun onFailure(
                call: Call<CommonData>, t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Reports a banner impression by id alone and delivers a CommonData response through the same
     * callback flow.
     */
    fun bannerImpressionApi(
        tag: Int,
        id: String?,
        listner: ResponseHandler?
    ) {
        val call: Call<CommonData>? = apiInterface.bannerImpressionApi(
            id
        )

        // The listener may be null here too, in which case the impression is still sent and the
        // result is ignored.
        call!!.enqueue(object : Callback<CommonData> {
            override fun onResponse(
                call: Call<CommonData>,
                response: Response<CommonData>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) listner.onSuccess(
                        tag,
                        response
                    ) else listner.onFailur(
                        Exception(
                            response.message()
                        )
                    )
                }
            }

            override fun onFailure(
                call: Call<CommonData>, t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Adds a product to the cart. It forwards prodId, qty, the addons map and guestToken in that
     * order, and reports an AddToCartIteam response.
     */
    fun addToCart(
        tag: Int,
        prodId: String?,
        qty: String?,
        addons: HashMap<String, Any>,
        guestToken: String?,
        listner: ResponseHandler?
    ) {
        // The addons map is passed by reference, so changing it before the request is serialized
        // could affect what is sent. An empty map is forwarded as is.
        val call: Call<AddToCartIteam>? = apiInterface.addToCart(
            prodId,
            qty,
            addons,guestToken
        )

        // onSuccess receives a Response typed as AddToCartIteam, so the handler must cast the body
        // to that type, not to CommonData.
        call!!.enqueue(object : Callback<AddToCartIteam> {
            override fun onResponse(
                call: Call<AddToCartIteam>,
                response: Response<AddToCartIteam>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) listner.onSuccess(
                        tag,
                        response
                    ) else listner.onFailur(
                        Exception(
                            response.message()
                        )
                    )
                }
            }

            override fun onFailure(
                call: Call<AddToCartIteam>, t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Changes the quantity of a cart entry identified by prodKey. Note that this method takes
     * guestToken before addons while the interface call below takes addons before guestToken, so
     * callers must follow this signature's order.
     */
    fun updateProdQty(
        tag: Int,
        prodKey: String?,
        qty: String?,
        guestToken: String?,
        addons: HashMap<String, Any>,
        listner: ResponseHandler?
    ) {
        // The arguments are reordered here to the interface's prodId-style layout: key, qty,
        // addons, then guestToken.
        val call: Call<AddToCartIteam>? = apiInterface.updateProdQty(
            prodKey,
            qty,
            addons,guestToken
        )

        // Success and failure reach the handler exactly as in addToCart, with an AddToCartIteam
        // response on success.
        call!!.enqueue(object : Callback<AddToCartIteam> {
            override fun onResponse(
                call: Call<AddToCartIteam>,
                response: Response<AddToCartIteam>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) listner.onSuccess(
                        tag,
                        response
                    ) else listner.onFailur(
                        Exception(
                            response.message()
                        )
                    )
                }
            }

            override fun onFailure(
                call: Call<AddToCartIteam>, t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Sends a product id to the favourites endpoint and reports CommonData through the usual
     * handler calls.
     */
    fun addToFavProducts(
        tag: Int,
        prodId: String?,
        listner: ResponseHandler?
    ) {
        val call: Call<CommonData>? = apiInterface.addToFavProducts(
            prodId
        )

        // A null prodId is not caught here; it reaches the interface, and the server's answer
        // decides the outcome.
        call!!.enqueue(object : Callback<CommonData> {
            override fun onResponse(
                call: Call<CommonData>,
                response: Response<CommonData>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) listner.onSuccess(
                        tag,
                        response
                    ) else listner.onFailur(
                        Exception(
                            response.message()
                        )
                    )
                }
            }

            override fun onFailure(
                call: Call<CommonData>, t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Unlike most methods, tag comes fourth here, after three non-null strings. The fixed "3" is
     * always appended as the interface's fourth argument, so callers cannot change it.
     */
    fun getDownloadLangURL(id: String,langugaeCode: String,fileTime: String,tag: Int, listner: ResponseHandler?) {
        val call: Call<DownloadLabelFileResponse>? =
            apiInterface.downloadLangUrl(id,langugaeCode,fileTime,"3")
        // The handler receives a DownloadLabelFileResponse and must read the body itself to get
        // whatever the server returns for the label file.
        call!!.enqueue(object : Callback<DownloadLabelFileResponse> {
            override fun onResponse(
                call: Call<DownloadLabelFileResponse>,
                response: Response<DownloadLabelFileResponse>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        // Any non-2xx status becomes onFailur carrying only the status message.
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(
                call: Call<DownloadLabelFileResponse>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Asks the server to resend the sign-up OTP for user_id and reports CommonData.
     */
    fun resendOTPForSignUp(tag: Int, user_id:String?, listner: ResponseHandler?) {
        val call: Call<CommonData>? = apiInterface.resendOTPForSignUp(user_id)
        // The same asynchronous flow as the other methods, so a repeated tap issues a new request
        // each time; nothing here suppresses duplicate calls.
        call!!.enqueue(object : Callback<CommonData> {
            override fun onResponse(
                call: Call<CommonData>,
                response: Response<CommonData>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(
                call: Call<CommonData>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Forwards userEmail to the interface's resendEmailVerification method and reports a
     * CommonData result.
     */
    fun resendVerificationEmail(tag: Int, userEmail:String?,  listner: ResponseHandler?) {
        val call: Call<CommonData>? = apiInterface.resendEmailVerification(userEmail)
        call!!.enqueue(object : Callback<CommonData> {
            override fun onResponse(
                call: Call<CommonData>,
                response: Response<CommonData>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(
                call: Call<CommonData>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Requests another OTP, passing send_on_email straight through, and reports CommonData.
     */
    fun resendOTPAccount(tag: Int, send_on_email:String?, listner: ResponseHandler?) {
        val call: Call<CommonData>? = apiInterface.resendOTPAccount(send_on_email)
        call!!.enqueue(object : Callback<CommonData> {
            override fun onResponse(
                call: Call<CommonData>,
                response: Response<CommonData>
                ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(
                call: Call<CommonData>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }
    /**
     * Sends a review id and the isHelpfull value as two strings, in that order, and reports
     * CommonData.
     */
    fun markReview(tag: Int, reviewId: String?, isHelpfull: String?, listner: ResponseHandler?) {
        val call: Call<CommonData>? = apiInterface.markReview(reviewId,isHelpfull)
        call!!.enqueue(object : Callback<CommonData> {
            override fun onResponse(
                call: Call<CommonData>,
                response: Response<CommonData>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(
                call: Call<CommonData>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Takes no request data beyond the tag. It fetches a CurrencyResponse, which the handler must
     * read from response.body().
     */
    fun currency(tag: Int, listner: ResponseHandler?) {
        val call: Call<CurrencyResponse>? = apiInterface.currencyapi()
        call!!.enqueue(object : Callback<CurrencyResponse> {
            override fun onResponse(
                call: Call<CurrencyResponse>,
                response: Response<CurrencyResponse>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(
                call: Call<CurrencyResponse>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Calls the logout endpoint with no arguments. This method touches no local session state, so
     * anything that must be cleared on logout is left to the handler.
     */
    fun logoutApi(tag: Int, listner: ResponseHandler?) {
        val call: Call<CommonData>? = apiInterface.logoutApi()
        call!!.enqueue(object : Callback<CommonData> {
            override fun onResponse(
                call: Call<CommonData>,
                response: Response<CommonData>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(
                call: Call<CommonData>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Fetches the language list as a LanguageResponse through the usual callback flow.
     */
    fun language(tag: Int, listner: ResponseHandler?) {
        val call: Call<LanguageResponse>? = apiInterface.language()
        call!!.enqueue(object : Callback<LanguageResponse> {
            override fun onResponse(
                call: Call<LanguageResponse>,
                response: Response<LanguageResponse>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(
                call: Call<LanguageResponse>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Sends the chosen language_id, which must be non-null by signature, and reports CommonData.
     */
    fun Setlanguage(tag: Int, language_id:String, listner: ResponseHandler?) {
        val call: Call<CommonData>? = apiInterface.setLanguage(language_id)
        call!!.enqueue(object : Callback<CommonData> {
            override fun onResponse(
                call: Call<CommonData>,
                response: Response<CommonData>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(
                call: Call<CommonData>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Requests states for country_id. The constant "1" is always sent as the second interface
     * argument, and a null country_id is forwarded unchanged.
     */
    fun state(tag: Int, country_id:Int?, listner: ResponseHandler?) {
        val call: Call<StateResponse>? = apiInterface.state(country_id,"1")
        // The handler gets a StateResponse on any 2xx reply, even if the list inside turns out to
        // be empty.
        call!!.enqueue(object : Callback<StateResponse> {
            override fun onResponse(
                call: Call<StateResponse>,
                response: Response<StateResponse>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(
                call: Call<StateResponse>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Requests cities for stateId, which may be null, and reports a CityResponse.
     */
    fun fetchCityData(tag: Int, stateId:Int?, listner: ResponseHandler?) {
        val call: Call<CityResponse>? = apiInterface.fetchCityApi(stateId)
        call!!.enqueue(object : Callback<CityResponse> {
            override fun onResponse(
                call: Call<CityResponse>,
                response: Response<CityResponse>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(
                call: Call<CityResponse>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Forwards requestType, page and notificationCountListing, in that order, and reports a
     * NotificationCountResponse.
     */
    fun callNotificationCount(tag: Int, requestType:String?, page:String?, notificationCountListing: String?, listner: ResponseHandler?) {
        val call: Call<NotificationCountResponse>? = apiInterface.fetchNotificationsCount(requestType,page, notificationCountListing)
        call!!.enqueue(object : Callback<NotificationCountResponse> {
            override fun onResponse(
                call: Call<NotificationCountResponse>,
                response: Response<NotificationCountResponse>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(
                call: Call<NotificationCountResponse>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Here tag is the second parameter, not the first. Two category values travel separately:
     * catgeory_id, non-null, goes first, and category_id, nullable, goes near the end.
     */
    fun getCategoryProduct(
        catgeory_id:String,
        tag : Int,
        lat : String?,
        lng:String?,
        address:String?,
        price_min_range:String?,
        price_max_range:String?,
        brand:Array<String>,
        prodcat:Array<String>,
        sortBy : String?,
        category_id : String?,
        page : String?,
        listner: ResponseHandler?) {

        // The brand and prodcat arrays are passed straight through; empty arrays are sent as given
        // rather than dropped, and every filter argument keeps its position.
        val call: Call<ResponseCategoryProducts>? = apiInterface.categoryProduct(
            catgeory_id,lat,
            lng,address,price_min_range,price_max_range,brand, prodcat, sortBy, category_id, page)

        // The handler must cast the body to ResponseCategoryProducts. When several pages are
        // fetched, the page value alone distinguishes them unless the caller uses different tags.
        call!!.enqueue(object : Callback<ResponseCategoryProducts> {

            override fun onResponse(
                call: Call<ResponseCategoryProducts>,
                response: Response<ResponseCategoryProducts>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<ResponseCategoryProducts>, t: Throwable) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Fetches the current user's profile with no arguments and reports a FetchProfileResponse.
     */
    fun fetchProfile(tag: Int, listner: ResponseHandler?) {
        val call: Call<FetchProfileResponse>? = apiInterface.fetchProfileInfo()
        call!!.enqueue(object : Callback<FetchProfileResponse> {
            override fun onResponse(
                call: Call<FetchProfileResponse>,
                response: Response<FetchProfileResponse>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }
            override fun onFailure(
                call: Call<FetchProfileResponse>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    //delete account
    fun deleteAccountApi(
        tag: Int,
        listner: ResponseHandler?
    ) {
        // Deletes the account with no arguments and reports CommonData. Deletion is not done
        // locally; only the server's reply reaches the handler.
        val call: Call<CommonData>? = apiInterface.deleteAccount()
        // The callback's nullable type argument is accepted because Retrofit's Java generics are
        // seen as platform types. It only makes body() nullable in Kotlin; the behaviour matches
        // the other methods.
        call!!.enqueue(object : Callback<CommonData?> {
            public override fun onResponse(
                call: Call<CommonData?>,
                response: Response<CommonData?>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            public override fun onFailure(
                call: Call<CommonData?>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Submits email, name and message, all non-null by signature, and reports CommonData.
     */
    fun requestApi(
        tag: Int,
        email: String,
        name: String,
        message: String,
        listner: ResponseHandler?
    ) {
        // This interface method returns a non-null Call, so it is enqueued without !!.
        val call: Call<CommonData> = apiInterface.requestData(email, name, message)
        call.enqueue(object : Callback<CommonData?> {
            public override fun onResponse(
                call: Call<CommonData?>,
                response: Response<CommonData?>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            public override fun onFailure(
                call: Call<CommonData?>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

    /**
     * Loads one page of testimonials as a TestomonialModel. The page string is forwarded
     * unchanged.
     */
    fun testomonialListingApi(
        tag: Int,
        page: String,
        listner: ResponseHandler?
    ) {
        // As with requestApi, the Call is non-null, and the callback uses a nullable type argument
        // with the same effect as in deleteAccountApi.
        val call: Call<TestomonialModel> = apiInterface.testomonialListing(page)
        call.enqueue(object : Callback<TestomonialModel?> {
            public override fun onResponse(
                call: Call<TestomonialModel?>,
                response: Response<TestomonialModel?>
            ) {
                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(
                            tag,
                            response
                        )
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            public override fun onFailure(
                call: Call<TestomonialModel?>,
                t: Throwable
            ) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }


    companion object {
        /**
         * Stays null until instance is first read, and it is never reset after that.
         */
        private var holder: Repository? = null
        val instance: Repository?
            @JvmName("instance") get() {
                // The first read constructs the Repository, and with it the apiInterface; every
                // later read returns that same object. The property type is still nullable, so
                // callers must unwrap it.
                if (holder == null) holder = Repository()
                return holder
            }
        fun getInstance() = instance
    }
}
