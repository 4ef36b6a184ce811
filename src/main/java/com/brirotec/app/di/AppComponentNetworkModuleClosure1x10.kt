/*
 * Builds the Retrofit AnnouncementServices for Koin from a RetrofitServices OkHttp client, a Moshi
 * converter and the backend base URL.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.api.RetrofitServices
import com.brirotec.app.data.remote.domain.AnnouncementServices
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object AppComponentNetworkModuleClosure1x10 : (Scope, ParametersHolder) -> AnnouncementServices {
    override fun invoke(scope: Scope, params: ParametersHolder): AnnouncementServices {
        // The Authenticator and Interceptor are requested by explicit type, so both must be
        // defined in Koin or resolution fails; the first two arguments are inferred from
        // getOKHttp's parameter types.
        val okHttpClient: OkHttpClient = RetrofitServices.getOKHttp(
            scope.get(), scope.get(), scope.get<Authenticator>(),
            scope.get<Interceptor>()
        )
        // A fresh Moshi instance is built on every invocation and is not shared with the auth
        // client.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // withNullSerialization makes the converter write null properties as JSON null instead of
        // omitting them.
        return Retrofit.Builder()
            .baseUrl("https://api.app-backend.example/")
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
            .build()
            .create(AnnouncementServices::class.java)
    }
}
