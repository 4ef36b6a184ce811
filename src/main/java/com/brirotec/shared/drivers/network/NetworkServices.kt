/*
 * Builds Retrofit service proxies on top of one OkHttp configuration. serviceAPI gets a client
 * from getOKHttp and binds it to a fixed base URL, while builder accepts any base URL and a client
 * the caller already has. getOKHttp chains request inspection, Sentry failure reporting, a header
 * interceptor and a silent logger, then adds the optional authenticator and refresh interceptor.
 */
package com.brirotec.shared.drivers.network

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brirotec.shared.drivers.constants.InfoCons
import com.brirotec.shared.drivers.preferences.SharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.sentry.HttpStatusCodeRange
import io.sentry.android.okhttp.SentryOkHttpInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkServices {

    /**
     * Reified so I::class.java resolves at the call site; every call builds a new OkHttpClient, so
     * services created by separate calls share no connection pool.
     */
    inline fun <reified I> serviceAPI(
        context: Context,
        shared: SharedPreferences,
        authenticator: Authenticator? = null,
        refreshTokenInterceptor: Interceptor? = null,
    ): I {
        val okHttpClient = getOKHttp(
            context,
            shared,
            authenticator,
            refreshTokenInterceptor
        )
        // KotlinJsonAdapterFactory maps Kotlin classes by reflection, and withNullSerialization
        // writes null properties as JSON null instead of omitting them.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.backend.example/")
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
            .build()
        return retrofit.create(I::class.java)
    }

    /**
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    inline fun <reified I> builder(
        api: String,
        okHttpClient: OkHttpClient
    ): I {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val retrofit = Retrofit.Builder()
            .baseUrl(api)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
            .build()
        return retrofit.create(I::class.java)
    }

    fun getOKHttp(
        context: Context,
        shared: SharedPreferences,
        authenticator: Authenticator? = null,
        refreshTokenInterceptor: Interceptor? = null,
    ): OkHttpClient {
        // Application interceptors run in the order they were added, so the refresh token
        // interceptor, if given, runs after the header interceptor has set Authorization.
        val okHttpBuilder = OkHttpClient.Builder()
            .addInterceptor(createChuckerInterceptor(context))
            .addInterceptor(provideSentryLoggingInterceptor())
            .addInterceptor(getInterceptor(context, shared))
            .addInterceptor(getHTTPLoggingInterceptor())
            .connectTimeout(59, TimeUnit.SECONDS) // connect timeout
            .writeTimeout(59, TimeUnit.SECONDS) // write timeout
            .readTimeout(59, TimeUnit.SECONDS) // read timeout
            .retryOnConnectionFailure(true)

        // OkHttp consults the authenticator only on 401 responses; without one, a 401 reaches the
        // caller unchanged.
        authenticator?.let {
            okHttpBuilder.authenticator(it)
        }
        refreshTokenInterceptor?.let {
            okHttpBuilder.addInterceptor(it)
        }
        return okHttpBuilder.build()
    }

    private fun getHTTPLoggingInterceptor(): HttpLoggingInterceptor {
        val mLogging = HttpLoggingInterceptor()
        // Level NONE passes traffic through without logging anything.
        mLogging.level = HttpLoggingInterceptor.Level.NONE
        return mLogging
    }

    private fun provideSentryLoggingInterceptor(): SentryOkHttpInterceptor {
        // Responses with a status from 400 to 599 are reported to Sentry as failed requests.
        return SentryOkHttpInterceptor(
            captureFailedRequests = true,
            failedRequestStatusCodes = listOf(HttpStatusCodeRange(400, 599))
        )
    }

    private fun getInterceptor(context: Context, shared: SharedPreferences): Interceptor {
        // The token is read from shared on each request, so a newly stored token takes effect
        // without rebuilding the client; header replaces any existing value, and noCache makes
        // caches revalidate with the server.
        return Interceptor { chain: Interceptor.Chain ->
            val original = chain.request()

            // Request customization: add request headers
            val requestBuilder = original.newBuilder()
                .header("Authorization", "Bearer ${shared.getAuthToken()}")
                .header("User-Agent", getUserAgent(context))
                .cacheControl(CacheControl.Builder().noCache().build())

            val request = requestBuilder.build()
            chain.proceed(request)
        }
    }

    private fun getUserAgent(context: Context): String {
        val platform = "android"
        val application: String = context.applicationInfo
            .loadLabel(context.packageManager).toString()
        val appVersionName = "122"
        val packageName = context.packageName
        val appVersion = InfoCons.DEVICE.versionCode()
        val osVersion = InfoCons.DEVICE.sdkVersion()
        val engine = System.getProperty("http.agent")
        val deviceName = InfoCons.DEVICE.brand()

        // A null http.agent property renders as the text null, and the SDK version follows its
        // semicolon without a space.
        return "sample-app; $platform; $application/$appVersionName ($packageName; $appVersion;$osVersion) $engine $deviceName"
    }

    private fun createChuckerInterceptor(context: Context): Interceptor {
        // Keeps up to 250000 bytes of each body and does not read response bodies the app leaves
        // unread.
        return ChuckerInterceptor.Builder(context)
            .collector(ChuckerCollector(context))
            .maxContentLength(250000L)
            .redactHeaders(emptySet())
            .alwaysReadResponseBody(false)
            .build()
    }
}
