/*
 * Top-level shape of the version check response: status code, message and version details.
 */
package com.app.freshcartz.buyer.data.forceupdate

data class VersionInfo(
    val `data`: VersionInfoData,
    val msg: String,
    val status: Int
)
