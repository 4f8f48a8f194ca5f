package com.app.freshcartz.buyer.data.network

import android.content.Context
import android.provider.Settings
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.CheckoutDetail
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter.ProductFilters
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import kotlin.jvm.JvmStatic

/**
 * Lazily created process-wide singleton holding session, cart and currency state.
 */
class DataHolder private constructor() {
    private var store: PrefStore? = null
    var token: String? = null
        @JvmName("assignToken") set
    fun setToken(token: String?) { this.token = token }
    var checkOutDetail: CheckoutDetail? = null
    var cartTotal: String = ""
    var cartCount: CharSequence = ""
    var phone: String? = null
    var currencySymbolLeft: String? = ""
    var currencySymbolRight: String? = ""
    var defCurrencySymbolLeft: String? = ""
    var defCurrencySymbolRight: String? = ""
    var currencyId: String = ""
    var defaultCurrencyId: String = ""
    var dateFormat: String = ""
    var username: String = ""
    var languageId: String? = ""
    var languageCode: String? = null
    var maxUploadLimit: String? = null
    var currencyCode: String? = null


    /**
     * The store is built once from the first context; ctx must be non-null on that first call and
     * is ignored afterwards.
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
        // Throws if no address was ever stored; an empty address counts as missing.
        return instance!!.getStore(ctx).getString("location_address")!!.isEmpty()
    }

    val isLoggedIn: Boolean
        @JvmName("loggedIn") get() = !(token == null || token!!.isEmpty())
    fun isLoggedIn() = isLoggedIn

    /**
     * Returned unchanged if both symbols already appear. An empty symbol always matches, so with
     * "$" and "", "$10" stays as is and "10" becomes "$ 10 ".
     */
    fun priceWithSymbol(productPrice: String): String? {
        if (productPrice.contains(currencySymbolLeft.toString()) && productPrice.contains(
                currencySymbolRight.toString()
            )
        ) return productPrice
        return "$currencySymbolLeft $productPrice $currencySymbolRight"
    }

    fun getDefaultCurrencyWithSymbol(productPrice: String): String? {
        if (productPrice.contains(defCurrencySymbolLeft.toString()) && productPrice.contains(
                defCurrencySymbolRight.toString()
            )
        ) return productPrice
        // No spaces here: "10" with "$" and "" becomes "$10".
        return "$defCurrencySymbolLeft$productPrice$defCurrencySymbolRight"
    }


    fun getAppToken(): String? {
        return token
    }

    /**
     * ANDROID_ID is read only when no id is stored, then saved so later calls reuse it.
     */
    fun initializeDeviceId(ctx: Context): String? {
        var deviceId: String? = getStore(ctx).getString(Constants.DEVICE_ID)
        if (deviceId!!.isEmpty()) {
            deviceId = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
            getStore(ctx).saveString(Constants.DEVICE_ID, deviceId)
        }
        return deviceId
    }
}
