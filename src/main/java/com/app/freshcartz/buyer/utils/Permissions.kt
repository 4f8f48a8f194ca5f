/*
 * Checks and asks for fine location access. checkLocationPermissions only reports the current
 * grant. requestPermissions shows the system prompt and returns at once; the answer arrives later
 * in that activity's onRequestPermissionsResult.
 */
package com.app.freshcartz.buyer.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Fine location, asked with LOCATION_PERMISSION as the request code that the screens'
 * onRequestPermissionsResult match.
 */
object Permissions {
    const val LOCATION_PERMISSION = 101

    /**
     * True only once ACCESS_FINE_LOCATION itself is granted, so a grant of coarse location alone
     * still gives false.
     */
    fun checkLocationPermissions(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun requestPermissions(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION
        )
    }
}
