/*
 * Koin definition body that yields a GeneralService backed by Retrofit. Dependencies come from the
 * scope in the order getOKHttp expects. JSON is handled by Moshi with Kotlin reflection support,
 * and the service interface is turned into a proxy at the end.
 */
package com.brirotec.app.di

import android.content.Context
import com.brirotec.app.core.shared.api.RetrofitServices
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.domain.GeneralService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object AppComponentNetworkModuleClosure1x13 : (Scope, ParametersHolder) -> GeneralService {
    override fun invoke(scope: Scope, params: ParametersHolder): GeneralService {
        val okHttp = RetrofitServices.getOKHttp(
            scope.get<Context>(),
            scope.get<SharedPreferences>(),
            scope.get<Authenticator>(),
            scope.get<Interceptor>()
        )
        // KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes through
        // reflection, respecting nullability and constructor defaults.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // withNullSerialization writes null properties as explicit JSON nulls rather than dropping
        // them from request bodies.
        return Retrofit.Builder()
            .baseUrl("https://api.workhub.example/")
            .client(okHttp)
            .addConverterFactory(
                MoshiConverterFactory.create(moshi).withNullSerialization()
            )
            .build().create(GeneralService::class.java)
    }
}
