/*
 * A lazily created singleton holds session state in memory: the token, cart totals, currency
 * symbols and ids, language, and other user values, plus a shared PrefStore. APIClient's
 * interceptor reads languageId and currencyId from here on every request, so setting them changes
 * the headers of later calls. The JvmName annotations rename generated accessors so the explicit
 * get and set functions can sit beside the properties without JVM signature clashes. Product
 * filters live in the companion, apart from the instance state.
 */
package com.app.freshcartz.buyer.data.network

import android.content.Context
import android.provider.Settings
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.CheckoutDetail
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter.ProductFilters
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import kotlin.jvm.JvmStatic

class DataHolder private constructor() {
    private var store: PrefStore? = null
    var token: String? = null
        @JvmName("tokenValue") get
        @JvmName("assignToken") set
    fun setToken(token: String?) { this.token = token }
    fun getToken() = token
    @set:JvmName("assignCheckOutDetail") var checkOutDetail: CheckoutDetail? = null
    fun setCheckOutDetail(value: CheckoutDetail?) { checkOutDetail = value }
    @get:JvmName("cartTotalValue") @set:JvmName("assignCartTotal") var cartTotal: String = ""
    fun getCartTotal() = cartTotal
    fun setCartTotal(value: String) { cartTotal = value }
    @get:JvmName("cartCountValue") @set:JvmName("assignCartCount") var cartCount: CharSequence = ""
    fun getCartCount() = cartCount
    fun setCartCount(value: CharSequence) { cartCount = value }
    var phone: String? = null
    @set:JvmName("assignCurrencySymbolLeft") var currencySymbolLeft: String? = ""
    fun setCurrencySymbolLeft(value: String?) { currencySymbolLeft = value }
    @set:JvmName("assignCurrencySymbolRight") var currencySymbolRight: String? = ""
    fun setCurrencySymbolRight(value: String?) { currencySymbolRight = value }
    @set:JvmName("assignDefCurrencySymbolLeft") var defCurrencySymbolLeft: String? = ""
    fun setDefCurrencySymbolLeft(value: String?) { defCurrencySymbolLeft = value }
    @set:JvmName("assignDefCurrencySymbolRight") var defCurrencySymbolRight: String? = ""
    fun setDefCurrencySymbolRight(value: String?) { defCurrencySymbolRight = value }
    @set:JvmName("assignCurrencyId") var currencyId: String = ""
    fun setCurrencyId(value: String) { currencyId = value }
    @set:JvmName("assignDefaultCurrencyId") var defaultCurrencyId: String = ""
    fun setDefaultCurrencyId(value: String) { defaultCurrencyId = value }
    var dateFormat: String = ""
    var username: String = ""
    @set:JvmName("assignLanguageId") var languageId: String? = ""
    fun setLanguageId(value: String?) { languageId = value }
    var languageCode: String? = null
    @set:JvmName("assignMaxUploadLimit") var maxUploadLimit: String? = null
    fun setMaxUploadLimit(value: String?) { maxUploadLimit = value }
    var currencyCode: String? = null


    /**
     * A non-null context is needed only on the first call, when the store is built; later calls
     * return the cached store whatever context is passed.
     */
    fun getStore(ctx: Context?): PrefStore {
        if (store == null) {
            store = PrefStore(ctx!!)
        }
        return store!!
    }

    companion object {
        private var holder: DataHolder? = null

        var filterDataOriginal: ProductFilters? = null

        @JvmStatic
        val instance: DataHolder
            @JvmName("instance") get() {
                // The holder is created on first access and the same one is returned afterwards;
                // resetFilters clears only filterDataOriginal, not this instance.
                if (holder == null) holder = DataHolder()
                return holder!!
            }
        @JvmStatic fun getInstance() = instance
        val Instance @JvmName("Instance") get() = instance


        fun resetFilters() {
            filterDataOriginal = null
        }


    }

    fun isLocationMissing(ctx: Context?): Boolean {
        // True when the stored location_address is empty; the !! throws if getString returns null
        // instead of answering.
        return instance!!.getStore(ctx).getString("location_address")!!.isEmpty()
    }

    val isLoggedIn: Boolean
        /**
         * Logged in means a non-null, non-empty token, so an empty string counts as logged out.
         */
        @JvmName("loggedIn") get() = !(token == null || token!!.isEmpty())
    fun isLoggedIn() = isLoggedIn

    fun priceWithSymbol(productPrice: String): String? {
        // A price that already contains both symbols is returned as is. Otherwise spaces are added
        // around it: with left "$" and right "", "10" becomes "$ 10 ".
        if (productPrice.contains(currencySymbolLeft.toString()) && productPrice.contains(
                currencySymbolRight.toString()
            )
        ) return productPrice
        return "$currencySymbolLeft $productPrice $currencySymbolRight"
    }

    fun getDefaultCurrencyWithSymbol(productPrice: String): String {
        if (productPrice.contains(defCurrencySymbolLeft.toString()) && productPrice.contains(
                defCurrencySymbolRight.toString()
            )
        ) return productPrice
        // Unlike priceWithSymbol, no spaces are added: with left "$" and right "", "10" becomes
        // "$10".
        return "$defCurrencySymbolLeft$productPrice$defCurrencySymbolRight"
    }


    fun getAppToken(): String? {
        return token
    }

    fun initializeDeviceId(ctx: Context): String? {
        // Uses the stored id if there is one. Otherwise it reads ANDROID_ID and saves it, so later
        // calls get the same value from the store.
        var deviceId: String? = getStore(ctx).getString(Constants.DEVICE_ID)
        if (deviceId.isNullOrEmpty()) {
            deviceId = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
            getStore(ctx).saveString(Constants.DEVICE_ID, deviceId)
        }
        return deviceId
    }
}
