/*
 * Builds the Retrofit AuthService that Koin hands out by combining an OkHttp client from
 * RetrofitServices, a Moshi converter and the backend base URL into one generated implementation.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.api.RetrofitServices
import com.brirotec.app.data.remote.domain.AuthService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object AppComponentNetworkModuleClosure1x1 : (Scope, ParametersHolder) -> AuthService {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthService {
        // The first two arguments are resolved from the scope by parameter type; the last two are
        // null, where the announcement client passes an Authenticator and an Interceptor.
        val okHttpClient: OkHttpClient = RetrofitServices.getOKHttp(
            scope.get(), scope.get(), null, null
        )
        // KotlinJsonAdapterFactory gives Moshi reflection-based adapters that honour Kotlin
        // nullability and default parameter values.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // Retrofit rejects a base URL that does not end with a slash.
        return Retrofit.Builder()
            .baseUrl("https://api.app-backend.example/")
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
            .build()
            .create(AuthService::class.java)
    }
}
