/*
 * animateMarkerToGB posts a Runnable to the main looper, since marker calls must run on the main
 * thread. Each run works out the position from elapsed time, so late frames jump ahead rather than
 * stretch the animation.
 */
package com.app.freshcartz.buyer.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

object MarkerAnimation {

    /**
     * Moves marker to finalPosition over three seconds, one step a frame on the main thread.
     */
    fun animateMarkerToGB(marker: Marker, finalPosition: LatLng, latLngInterpolator: LatLngInterpolator) {
        val startPosition = marker.position
        val handler = Handler(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        val interpolator = AccelerateDecelerateInterpolator()
        val durationInMs = 3000f

        handler.post(object : Runnable {
            override fun run() {
                // After 1500 ms, t is 0.5, which the interpolator maps to 0.5.
                val t = (SystemClock.uptimeMillis() - start) / durationInMs
                // Clamped so that the final run puts the marker exactly at finalPosition.
                val v = interpolator.getInterpolation(t.coerceAtMost(1f))
                marker.position = latLngInterpolator.interpolate(v, startPosition, finalPosition)
                // Each call runs its own loop, so two calls on one marker run side by side.
                if (t < 1) {
                    handler.postDelayed(this, 16)
                }
            }
        })
    }
}
