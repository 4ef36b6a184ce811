/*
 * Supplies AccountServices to Koin. It gathers four dependencies from the scope, builds an OkHttp
 * client through RetrofitServices.getOKHttp, adds Moshi for JSON, and creates the Retrofit proxy
 * against the api host.
 */
package com.brirotec.app.di

import android.content.Context
import com.brirotec.app.core.shared.api.RetrofitServices
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.domain.AccountServices
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object AppComponentNetworkModuleClosure1x2 : (Scope, ParametersHolder) -> AccountServices {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountServices {
        val okHttp = RetrofitServices.getOKHttp(
            scope.get<Context>(),
            scope.get<SharedPreferences>(),
            scope.get<Authenticator>(),
            scope.get<Interceptor>()
        )
        // Without the Kotlin adapter factory, Moshi would not handle plain Kotlin data classes
        // that lack generated adapters.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory()).build()
        // Nulls are serialized explicitly, so the server sees a field set to null instead of a
        // missing field.
        return Retrofit.Builder()
            .baseUrl("https://api.workhub.example/")
            .client(okHttp)
            .addConverterFactory(
                MoshiConverterFactory.create(moshi).withNullSerialization()
            )
            .build().create(AccountServices::class.java)
    }
}
