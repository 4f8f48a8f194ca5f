/*
 * Persists app settings in two private SharedPreferences files: one for tokens, flags and recently
 * viewed product ids, the other only for Gson-serialized pending-review lists. Every write goes
 * through an editor and apply(). Reads fall back to fixed defaults: an empty string, true for most
 * booleans, false for the Facebook sign-up flag and 0 for longs. Guest status is derived from the
 * guest cart token, and the recent-product set is wiped once too many hours pass between views.
 */
package com.app.freshcartz.buyer.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import java.util.function.Predicate

class PrefStore(act: Context) {
    /**
     * General store holding the tokens, boolean flags, the recent-product set and its "recntLog"
     * timestamp.
     */
    private val sharedpreferences: SharedPreferences =
        act.getSharedPreferences("growcer", Context.MODE_PRIVATE)
    /**
     * Separate file used only by getArrayList, saveArrayList and clearreview, so clear() never
     * touches review lists.
     */
    private val sharedpreferences_review: SharedPreferences =
        act.getSharedPreferences("review", Context.MODE_PRIVATE)

    fun saveString(key: String?, value: String?) {
        val editor = sharedpreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getString(key: String?): String? {
        // An absent key yields "" rather than null, so callers test for emptiness.
        return sharedpreferences.getString(key, "")
    }

    fun savePrefToken(value: String?) {
        val editor = sharedpreferences.edit()
        editor.putString("firebase_token", value)
        editor.apply()
    }

    fun getPrefToken(): String? {
        return sharedpreferences.getString("firebase_token", "")
    }
    /**
     * The JvmName is needed because this property's default getter would compile to
     * getPrefToken(), clashing with the function above.
     */
    val prefToken @JvmName("prefTokenValue") get() = getPrefToken()

    fun saveBoolean(key: String, value: Boolean) {
        val editor = sharedpreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBoolean(key: String?): Boolean {
        // Absent keys read as true, so an unset flag counts as enabled.
        return sharedpreferences.getBoolean(key, true)
    }

    fun getAddBoolean(key: String?): Boolean {
        return sharedpreferences.getBoolean(key, true)
    }

    fun saveBooleanForFacebookSignUp(key: String, value: Boolean) {
        val editor = sharedpreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBooleanForFacebookSignUp(key: String?): Boolean {
        // Unlike getBoolean, an absent key here reads as false.
        return sharedpreferences.getBoolean(key, false)
    }

    fun saveLong(key: String?, value: Long) {
        val editor = sharedpreferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    fun getLong(key: String?): Long {
        // An absent key yields 0, so the first setRecentProduct call measures its gap from the
        // epoch.
        return sharedpreferences.getLong(key, 0)
    }

    fun clear(key: String?) {
        sharedpreferences.edit().remove(key).apply()
    }

    fun clearreview(key: String?) {
        sharedpreferences_review.edit().remove(key).apply()
    }

    operator fun contains(key: String?): Boolean {
        return sharedpreferences.contains(key)
    }

    fun saveToken(value: String?) {
        val editor = sharedpreferences.edit()
        editor.putString("app_token", value)
        editor.apply()
    }

    fun getToken(): String? {
        return sharedpreferences.getString("app_token", "")
    }
    val token @JvmName("tokenValue") get() = getToken()

    fun saveCartTempToken(value: String?) {
        val editor = sharedpreferences.edit()
        editor.putString("guest_user_cart_token", value)
        editor.apply()
    }

    fun getCartTempToken(): String? {
        return sharedpreferences.getString("guest_user_cart_token", "")
    }
    val cartTempToken @JvmName("cartTempTokenValue") get() = getCartTempToken()

    fun isLoginByGuestUser(): Boolean {
        // The !! holds because the default is "" rather than null; any non-empty guest cart token
        // marks a guest session.
        return getCartTempToken()!!.isNotEmpty()
    }
    val isLoginByGuestUser @JvmName("isLoginByGuestUserValue") get() = isLoginByGuestUser()

    val recentelyViewedProds: MutableSet<String>
        get() {
            // When the key is missing, the empty LinkedHashSet default is returned instead.
            return sharedpreferences.getStringSet("recently_viewed_prods", LinkedHashSet()) as MutableSet<String>
        }

    @RequiresApi(Build.VERSION_CODES.N)
    fun setRecentProduct(prodId: String) {
        val currentTime = System.currentTimeMillis()
        // toHours truncates, so a gap of 2 h 59 min counts as 2 hours when compared with the
        // limit.
        if (TimeUnit.MILLISECONDS.toHours(currentTime - getLong("recntLog"))
            > Constants.RECENT_PRODUCT_VIEW_HISTORY_HRS
        ) {
            clear("recently_viewed_prods")
        }

        // The timestamp is refreshed on every view, so the window runs from the latest view, not
        // the first.
        saveLong("recntLog", currentTime)
        var prodIds: MutableSet<String> = LinkedHashSet()
        // The stored ids are copied out and the key removed before the new set is written back.
        if(contains("recently_viewed_prods")){
            prodIds =  sharedpreferences!!.getStringSet("recently_viewed_prods", prodIds) as MutableSet<String>

            clear("recently_viewed_prods")
        }
        Log.d("product_id->", prodIds.toString())
        // A copy is taken because prodIds is cleared just below.
        val tempSet = LinkedHashSet(prodIds)
        prodIds.clear()

        val mList = tempSet.toTypedArray().toMutableList()

        // The newest id goes to index 0 so it leads the list.
        mList.add(0, prodId)
        val predicate2 = Predicate<MutableSet<String>> { t -> tempSet != mList.toMutableSet() }


        prodIds.addAll(mList)
        prodIds.remove(predicate2.toString())

        Log.d("product_id1->", prodIds.size.toString())

        val editor = sharedpreferences!!.edit()
        // toMutableSet builds a LinkedHashSet that keeps the first copy of each id, e.g. stored
        // [b, a], viewing a gives [a, b, a] and then {a, b}.
        editor.putStringSet("recently_viewed_prods", mList.toMutableSet())
        editor.apply()

    }

    fun getArrayList(context: Context, key: String?): ArrayList<DashBoard.Data.PendingReview>? {
        val gson = Gson()
        val json = sharedpreferences_review.getString(key, null)
        // Returns null for an absent or empty entry; the anonymous TypeToken keeps the element
        // type that erasure would lose.
        return if (json == null || json.length == 0) {
            null
        } else gson.fromJson<ArrayList<DashBoard.Data.PendingReview>>(
            json,
            object : TypeToken<ArrayList<DashBoard.Data.PendingReview>>() {}.type
        )
    }

    fun saveArrayList(context: Context?, list: ArrayList<DashBoard.Data.PendingReview>?, key: String?) {
        val editor = sharedpreferences_review.edit()
        val gson = Gson()
        // The whole list is stored as one JSON string under the given key, replacing any earlier
        // value.
        val json = gson.toJson(list)
        editor.putString(key, json)
        editor.apply()
        editor.commit()
    }
}
