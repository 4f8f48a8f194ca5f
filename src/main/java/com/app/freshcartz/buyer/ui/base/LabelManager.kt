package com.app.freshcartz.buyer.ui.base

import android.content.Context
import android.content.SharedPreferences
import com.app.freshcartz.buyer.data.network.DataHolder
import org.json.JSONObject

/**
 * Each language's label file lives in its own private preference file, "labels_" plus the
 * language code, so labels saved for one language are never read for another.
 */
class LabelManager(private val context: Context?) {

    private fun labels(ctx: Context, languageCode: String?): SharedPreferences =
        ctx.getSharedPreferences("labels_$languageCode", Context.MODE_PRIVATE)

    /**
     * The downloaded file replaces whatever was stored for that language.
     */
    fun saveData(ctx: Context, data: JSONObject, languageCode: String?) {
        val editor = labels(ctx, languageCode).edit().clear()
        val keys = data.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            editor.putString(key, data.optString(key))
        }
        editor.apply()
    }

    /**
     * An absent key, or a language whose file was never saved, reads as "". An empty or null
     * language code reads the app's current language, the one stored under "lang_code".
     */
    fun getValueForKey(key: String, languageCode: String?): String {
        val language = if (languageCode.isNullOrEmpty()) DataHolder.instance.getStore(context).getString("lang_code") else languageCode
        return labels(context!!, language).getString(key, "")!!
    }
}
