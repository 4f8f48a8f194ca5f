/*
 * Holds the message text and integer status that Gson reads from a reply's msg and status keys.
 */
package com.app.freshcartz.buyer.ui.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommonData(
    @SerializedName("msg")
    @Expose
    @get:JvmName("msgValue")
    val msg: String,
    @SerializedName("status")
    @Expose
    @get:JvmName("statusValue")
    val status: Int
) {
    /**
     * The property getters are renamed so these plain getters can use the getMsg and getStatus JVM
     * names.
     */
    fun getMsg() = msg
    fun getStatus() = status
}
