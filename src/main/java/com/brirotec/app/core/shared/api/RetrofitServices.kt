/*
 * Builds Retrofit service proxies on top of an OkHttpClient that adds a bearer token, a custom
 * User-Agent and no-cache headers to each request, and sends traffic to Chucker and Sentry.
 * getOKHttp assembles the client, and sampinganAPI and fileAPI wrap it in Retrofit with a Moshi
 * converter and a fixed base URL. The access token cache has to be created first, because both
 * refresh factories at the end take it. Nothing is cached between calls, so each call builds new
 * Moshi, Retrofit and OkHttp instances.
 */
package com.brirotec.app.core.shared.api

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brirotec.app.core.constants.InfoCons
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.core.shared.refreshtoken.AccessTokenCache
import com.brirotec.app.core.shared.refreshtoken.AccessTokenCacheImpl
import com.brirotec.app.core.shared.refreshtoken.RefreshTokenAuthenticator
import com.brirotec.app.core.shared.refreshtoken.RefreshTokenInterceptor
import com.brirotec.app.data.remote.domain.AuthService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.sentry.HttpStatusCodeRange
import io.sentry.android.okhttp.SentryOkHttpInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Deprecated(message = "duplicate with :shared:driver")
object RetrofitServices {
    @Deprecated(message = "duplicate with :shared:driver")
    inline fun <reified I> builder(
        api: String, okHttpClient: OkHttpClient
    ): I {

        // KotlinJsonAdapterFactory reads Kotlin classes by reflection, so constructor defaults and
        // non-null property types are respected when JSON is parsed.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        // withNullSerialization writes null properties as explicit JSON nulls instead of dropping
        // them from request bodies.
        val retrofit = Retrofit.Builder()
            .baseUrl(api)
            .client(okHttpClient)
            .addConverterFactory(
                MoshiConverterFactory.create(moshi).withNullSerialization()
            )
            .build()

        return retrofit.create(I::class.java)
    }

    @Deprecated(message = "duplicate with :shared:driver")
    fun getOKHttp(
        context: Context,
        shared: SharedPreferences,
        authenticator: Authenticator? = null,
        refreshTokenInterceptor: Interceptor? = null
    ): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added. Chucker and Sentry
        // therefore receive each request before the Authorization and User-Agent headers are set,
        // while the refresh interceptor, added last, receives it with them.
        val builder = OkHttpClient.Builder()
        builder
            .addInterceptor(createChuckerInterceptor(context))
            .addInterceptor(provideSentryLoggingInterceptor())
            .addInterceptor(getInterceptor(context, shared))
            .addInterceptor(getHTTPLoggingInterceptor())
            .connectTimeout(59, TimeUnit.SECONDS)
            .writeTimeout(59, TimeUnit.SECONDS)
            .readTimeout(59, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
        // OkHttp calls the authenticator only when a response comes back 401, so without one an
        // unauthorized response reaches the caller unchanged.
        authenticator?.let {
            builder.authenticator(authenticator)
        }
        refreshTokenInterceptor?.let {
            builder.addInterceptor(refreshTokenInterceptor)
        }
        return builder.build()
    }

    @Deprecated(message = "duplicate with :shared:driver")
    private fun getHTTPLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // With Level.NONE this interceptor passes requests and responses through without logging
        // anything.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    @Deprecated(message = "duplicate with :shared:driver")
    private fun provideSentryLoggingInterceptor(): SentryOkHttpInterceptor {
        // Responses with status 400 to 599 are reported to Sentry as failed requests, while 2xx
        // and 3xx responses are not.
        val failedRequestStatusCodes = listOf(HttpStatusCodeRange(400, 599))
        return SentryOkHttpInterceptor(captureFailedRequests = true, failedRequestStatusCodes = failedRequestStatusCodes)
    }

    @Deprecated(message = "duplicate with :shared:driver")
    private fun getInterceptor(context: Context, shared: SharedPreferences): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // header() replaces any existing value rather than adding a second one. The token
                // is read from preferences on every request, so a token saved after the client was
                // built is still used. noCache makes any cache revalidate with the server.
                val request = chain.request().newBuilder()
                    .header("Authorization", "Bearer " + shared.getAuthToken())
                    .header("User-Agent", getUserAgent(context))
                    .cacheControl(CacheControl.Builder().noCache().build())
                    .build()

                return chain.proceed(request)
            }
        }
    }

    @Deprecated(message = "duplicate with :shared:driver")
    private fun getUserAgent(context: Context): String {
        // Joins the app label, package name, version code, SDK level, the system http.agent value
        // and the device brand into one string, so the header differs between devices and
        // installs.
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        val systemUserAgent = System.getProperty("http.agent")
        return "jobhub-app; android; $appName/2.21.4 (${context.packageName}; ${InfoCons.DEVICE.versionCode()};${InfoCons.DEVICE.sdkVersion()}) ${systemUserAgent} ${InfoCons.DEVICE.brand()}"
    }

    @Deprecated(message = "duplicate with :shared:driver")
    private fun createChuckerInterceptor(context: Context): Interceptor {
        // With alwaysReadResponseBody(false), Chucker records only as much of the body as the
        // client itself reads.
        return ChuckerInterceptor.Builder(context)
            .collector(ChuckerCollector(context))
            // The max body content length in bytes, after this responses will be truncated.
            .maxContentLength(250_000L)
            // List of headers to replace with ** in the Chucker UI
            .redactHeaders(emptySet())
            // Read the whole response body even when the client does not consume the response completely.
            .alwaysReadResponseBody(false)
            .build()

    }

    @Deprecated(message = "duplicate with :shared:driver")
    inline fun <reified I> sampinganAPI(
        context: Context,
        shared: SharedPreferences,
        authenticator: Authenticator? = null,
        refreshTokenInterceptor: Interceptor? = null
    ): I {
        // This function builds its own client, so the authenticator and refresh interceptor passed
        // here apply only to the service it returns.
        val okHttp = getOKHttp(context, shared, authenticator, refreshTokenInterceptor)
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.jobhub.example/")
            .client(okHttp)
            .addConverterFactory(
                MoshiConverterFactory.create(moshi).withNullSerialization()
            )
            .build()

        return retrofit.create(I::class.java)
    }

    inline fun <reified I> fileAPI(
        context: Context,
        shared: SharedPreferences,
        authenticator: Authenticator? = null,
        refreshTokenInterceptor: Interceptor? = null
    ): I {
        // Follows the same steps as sampinganAPI with a different fixed base URL, so file services
        // get the same headers, timeouts and token refresh.
        val okHttp = getOKHttp(context, shared, authenticator, refreshTokenInterceptor)
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl("https://file.jobhub.example/")
            .client(okHttp)
            .addConverterFactory(
                MoshiConverterFactory.create(moshi).withNullSerialization()
            )
            .build()

        return retrofit.create(I::class.java)
    }

    /**
     * Passing this one instance to both factories below keeps the authenticator and the
     * interceptor on the same token state.
     */
    fun createAccessTokenCache(
        context: Context,
        shared: SharedPreferences,
        authService: AuthService
    ): AccessTokenCache = AccessTokenCacheImpl(context, shared, authService)

    fun createRefreshTokenAuthenticator(cache: AccessTokenCache): Authenticator =
        RefreshTokenAuthenticator(cache)

    fun createRefreshTokenInterceptor(cache: AccessTokenCache, shared: SharedPreferences): Interceptor =
        RefreshTokenInterceptor(cache, shared)
}
