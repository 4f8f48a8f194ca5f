/*
 * Spherical turns both points into unit vectors, blends them with sine weights along the arc
 * between them and converts the blend back to degrees. A fraction of 0 gives a and 1 gives b, up
 * to rounding.
 */
package com.app.freshcartz.buyer.utils

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The point a fraction of the way from a to b.
 */
interface LatLngInterpolator {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    /**
     * Along the great circle through a and b.
     */
    class Spherical : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            val fromLat = Math.toRadians(a.latitude)
            val fromLng = Math.toRadians(a.longitude)
            val toLat = Math.toRadians(b.latitude)
            val toLng = Math.toRadians(b.longitude)
            val cosFromLat = cos(fromLat)
            val cosToLat = cos(toLat)
            // Central angle in radians: a at (0, 0) and b at (0, 90) give pi/2.
            val angle = 2 * asin(
                sqrt(sin((fromLat - toLat) / 2).pow(2) + cosFromLat * cosToLat * sin((fromLng - toLng) / 2).pow(2))
            )
            val sinAngle = sin(angle)
            // Nearly equal or opposite points make sinAngle nearly zero; blending the degrees
            // linearly avoids dividing by it.
            if (sinAngle < 1E-6) {
                return LatLng(
                    a.latitude + fraction * (b.latitude - a.latitude),
                    a.longitude + fraction * (b.longitude - a.longitude)
                )
            }
            // For the pi/2 example at fraction 0.5, wa = wb ≈ 0.707, so x = y ≈ 0.707 and z = 0,
            // and the result is (0, 45).
            val wa = sin((1 - fraction) * angle) / sinAngle
            val wb = sin(fraction * angle) / sinAngle
            val x = wa * cosFromLat * cos(fromLng) + wb * cosToLat * cos(toLng)
            val y = wa * cosFromLat * sin(fromLng) + wb * cosToLat * sin(toLng)
            val z = wa * sin(fromLat) + wb * sin(toLat)
            return LatLng(Math.toDegrees(atan2(z, sqrt(x * x + y * y))), Math.toDegrees(atan2(y, x)))
        }
    }
}
