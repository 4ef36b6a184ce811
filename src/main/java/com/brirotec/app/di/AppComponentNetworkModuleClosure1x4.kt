/*
 * Returns a SubmissionServices proxy for Koin. Control passes from scope lookups through
 * RetrofitServices.getOKHttp into Retrofit, with Moshi serializing request and response bodies.
 */
package com.brirotec.app.di

import android.content.Context
import com.brirotec.app.core.shared.api.RetrofitServices
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.domain.SubmissionServices
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object AppComponentNetworkModuleClosure1x4 : (Scope, ParametersHolder) -> SubmissionServices {
    override fun invoke(scope: Scope, params: ParametersHolder): SubmissionServices {
        val okHttp = RetrofitServices.getOKHttp(scope.get<Context>(), scope.get<SharedPreferences>(), scope.get<Authenticator>(), scope.get<Interceptor>())
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // The base URL needs its trailing slash for Retrofit to accept it.
        return Retrofit.Builder()
            .baseUrl("https://api.workhub.example/")
            .client(okHttp)
            .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
            .build().create(SubmissionServices::class.java)
    }
}
