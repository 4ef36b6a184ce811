/*
 * Koin factory body for ProjectServices. It resolves the client's dependencies from the scope,
 * wraps Moshi as the converter, and returns a Retrofit proxy. How often a client is built depends
 * on whether Koin registers this as single or factory.
 */
package com.brirotec.app.di

import android.content.Context
import com.brirotec.app.core.shared.api.RetrofitServices
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.domain.ProjectServices
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object AppComponentNetworkModuleClosure1x3 : (Scope, ParametersHolder) -> ProjectServices {
    override fun invoke(scope: Scope, params: ParametersHolder): ProjectServices {
        // If any of the four types is unbound in the scope, resolution fails here before any
        // network object exists.
        val okHttp = RetrofitServices.getOKHttp(scope.get<Context>(), scope.get<SharedPreferences>(), scope.get<Authenticator>(), scope.get<Interceptor>())
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        return Retrofit.Builder()
            .baseUrl("https://api.workhub.example/")
            .client(okHttp)
            .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
            .build().create(ProjectServices::class.java)
    }
}
