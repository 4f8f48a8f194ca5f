package com.app.yoyumm.networks

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for the Google Maps web services (directions). The system property
 * freshcartz.maps_url points it at another host; the Google host is the default.
 */
object WebServiceClient {
    private val GOOGLE_URL = System.getProperty("freshcartz.maps_url") ?: "https://maps.googleapis.com/"

    fun getGoogleClient(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(GOOGLE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
