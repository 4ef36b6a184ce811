/*
 * Produces a PartnerService for Koin by chaining scope lookups, RetrofitServices.getOKHttp, a
 * reflection-backed Moshi and Retrofit.create, in that order. The result is a dynamic proxy whose
 * methods send HTTP calls through the shared client setup.
 */
package com.brirotec.app.di

import android.content.Context
import com.brirotec.app.core.shared.api.RetrofitServices
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.domain.PartnerService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object AppComponentNetworkModuleClosure1x12 : (Scope, ParametersHolder) -> PartnerService {
    override fun invoke(scope: Scope, params: ParametersHolder): PartnerService {
        val okHttp = RetrofitServices.getOKHttp(scope.get<Context>(), scope.get<SharedPreferences>(), scope.get<Authenticator>(), scope.get<Interceptor>())
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // Retrofit refuses a base URL without a trailing slash, and the relative paths declared in
        // PartnerService resolve against this one.
        return Retrofit.Builder()
            .baseUrl("https://api.workhub.example/")
            .client(okHttp)
            .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
            .build().create(PartnerService::class.java)
    }
}
