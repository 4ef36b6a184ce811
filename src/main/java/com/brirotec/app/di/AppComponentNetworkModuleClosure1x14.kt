/*
 * Creates the SkuManagementsService client when Koin resolves it. The flow runs from scope lookups
 * to an OkHttp client, then to a Moshi converter, then to a Retrofit instance aimed at the api
 * host.
 */
package com.brirotec.app.di

import android.content.Context
import com.brirotec.app.core.shared.api.RetrofitServices
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.domain.SkuManagementsService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object AppComponentNetworkModuleClosure1x14:  (Scope, ParametersHolder) -> SkuManagementsService {
    override fun invoke(scope: Scope, params: ParametersHolder): SkuManagementsService {
        // The Authenticator and Interceptor are whatever Koin binds for those bare types, so
        // changing that binding alters every client built this way.
        val okHttp = RetrofitServices.getOKHttp(scope.get<Context>(), scope.get<SharedPreferences>(), scope.get<Authenticator>(), scope.get<Interceptor>())
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // Retrofit.create returns a proxy, and each annotated method in SkuManagementsService
        // becomes an HTTP call on okHttp.
        return Retrofit.Builder()
            .baseUrl("https://api.workhub.example/")
            .client(okHttp)
            .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
            .build().create(SkuManagementsService::class.java)
    }
}
