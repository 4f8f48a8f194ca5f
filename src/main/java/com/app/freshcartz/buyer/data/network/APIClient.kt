/*
 * Builds the Retrofit instance used for API calls. An interceptor adds auth, language, currency
 * and session headers to each request. It reads them from PrefStore and the DataHolder singleton
 * when the request is sent, so later changes to those values reach clients that are already built.
 * Responses are parsed by a lenient Gson converter against Constants.BASEURL, and full bodies are
 * logged only when the app is debuggable.
 */
package com.app.freshcartz.buyer.data.network

import android.content.Context
import android.content.pm.ApplicationInfo
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.facebook.FacebookSdk
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIClient {

    /**
     * Each call creates a new OkHttpClient and Retrofit, so callers that want to share connections
     * must keep and reuse the returned instance.
     */
    fun getClient(instances: Context): Retrofit {
        val loggingInterceptor = HttpLoggingInterceptor()
        val cache = Cache(FacebookSdk.getCacheDir(), (10 * 1024 * 1024).toLong()) // 10MB

        // FLAG_DEBUGGABLE is set in debug builds, so release builds log nothing.
        loggingInterceptor.level = if ((instances.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            HttpLoggingInterceptor.Level.BODY
        else
            HttpLoggingInterceptor.Level.NONE
        // Keep the auth token out of the request logs
        loggingInterceptor.redactHeader("X-TOKEN")
        val headerInterceptor = Interceptor { chain ->
            val requestBuilder: Request.Builder = chain.request().newBuilder()
            // A new PrefStore is made each time the token is read; the header is sent only when a
            // stored token exists.
            if (PrefStore(instances).token != null)
                requestBuilder.header("X-TOKEN", PrefStore(instances).token)
            if (DataHolder.instance?.languageId != null)
                requestBuilder.header("X-APP-LANG-ID", DataHolder.instance?.languageId)
            if (DataHolder.instance?.currencyId != null)
                requestBuilder.header("X-CURRENCY-ID", DataHolder.instance?.currencyId)

            // The session id header is added on every request, unlike the three conditional
            // headers above.
            requestBuilder.header("X-APP-SESSION-ID", DataHolder.instance?.getStore(instances)?.getString(Constants.RANDOM_ID).toString())
            chain.proceed(requestBuilder.build())


        }

        // headerInterceptor is added before the logger, so the logger sees the added headers; this is
        // why X-TOKEN is redacted.
        val client: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .cache(cache)
            .readTimeout(1000, TimeUnit.SECONDS).addInterceptor(headerInterceptor)
            .addInterceptor(loggingInterceptor)

        val okHttpClient = enableTls12OnPreLollipop(client)

        // Lenient parsing accepts slightly malformed JSON, such as unquoted names, instead of
        // failing.
        val gson = GsonBuilder().setLenient().create()


        return Retrofit.Builder()
            .baseUrl(Constants.BASEURL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()

    }

    // Only drops the response cache before building; no TLS setup happens here
    private fun enableTls12OnPreLollipop(client: OkHttpClient.Builder): OkHttpClient {
        client.cache(null)

        return client.build()
    }

}
