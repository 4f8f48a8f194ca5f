/*
 * Holds version details filled by Gson; the private setters leave deserialization as the only
 * writer.
 */
package com.app.freshcartz.buyer.data.forceupdate

import com.google.gson.annotations.SerializedName

class VersionInfoData {

    @SerializedName("app_version")
    var appVersion: String? = null
        private set

    @SerializedName("is_version_critical")
    private var isVersionCritical: String? = null

    @SerializedName("version_features")
    var versionFeatures: String? = null
        private set

    /**
     * Only the exact string "1" counts as critical; null, an absent field or any other value gives
     * false.
     */
    fun isVersionCritical(): Boolean {
        return isVersionCritical.equals("1", true)
    }
}
