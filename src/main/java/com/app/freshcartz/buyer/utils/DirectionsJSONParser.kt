/*
 * parse walks routes, legs and steps in order and passes each step's encoded polyline to
 * decodePoly, adding the points to one flat path per route. The org.json get calls throw
 * JSONException when a key is missing, so one malformed step fails the whole parse.
 */
package com.app.freshcartz.buyer.utils

import com.google.android.gms.maps.model.LatLng
import org.json.JSONObject

/**
 * Reads a Directions API answer: one list per route of its points in order ("lat" and "lng"
 * as text), taken from the encoded polyline of every step of every leg.
 */
class DirectionsJSONParser {

    /**
     * Zero routes give an empty list; a route with no legs or steps still adds an empty path at
     * its index.
     */
    fun parse(jObject: JSONObject): List<List<HashMap<String, String>>> {
        val routes = ArrayList<List<HashMap<String, String>>>()
        val jRoutes = jObject.getJSONArray("routes")
        for (i in 0 until jRoutes.length()) {
            val path = ArrayList<HashMap<String, String>>()
            val jLegs = jRoutes.getJSONObject(i).getJSONArray("legs")
            for (j in 0 until jLegs.length()) {
                val jSteps = jLegs.getJSONObject(j).getJSONArray("steps")
                for (k in 0 until jSteps.length()) {
                    val polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points")
                    for (point in decodePoly(polyline)) {
                        val hm = HashMap<String, String>()
                        hm["lat"] = point.latitude.toString()
                        hm["lng"] = point.longitude.toString()
                        path.add(hm)
                    }
                }
            }
            routes.add(path)
        }
        return routes
    }

    /**
     * Google's encoded polyline format: zig-zag deltas of 1e-5 degrees in 5-bit chunks.
     */
    private fun decodePoly(encoded: String): List<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        // Running totals in units of 1e-5 degrees. Each decoded value is a delta added to them, so
        // the first pair is absolute.
        var lat = 0
        var lng = 0
        while (index < encoded.length) {
            var shift = 0
            var result = 0
            var b: Int
            do {
                // The character code minus 63 gives a chunk whose low five bits are payload placed
                // at shift; a chunk of 0x20 or more means another chunk follows.
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            // A set low bit means negative. '?' gives 0, so no change; 'A' gives 2, so +1; '@'
            // gives 1, so (0).inv() = -1.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            poly.add(LatLng(lat / 1E5, lng / 1E5))
        }
        return poly
    }
}
