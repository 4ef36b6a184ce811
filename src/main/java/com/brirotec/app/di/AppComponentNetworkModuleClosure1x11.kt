/*
 * Builds the TaskReportService proxy that Koin returns when this function is registered as a
 * definition. It resolves the Context, SharedPreferences, Authenticator and Interceptor from the
 * scope and passes them to RetrofitServices.getOKHttp. It then binds that client and a Moshi
 * converter to the api base URL. A new Moshi and Retrofit are built on every invoke.
 */
package com.brirotec.app.di

import android.content.Context
import com.brirotec.app.core.shared.api.RetrofitServices
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.domain.TaskReportService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object AppComponentNetworkModuleClosure1x11 : (Scope, ParametersHolder) -> TaskReportService {
    override fun invoke(scope: Scope, params: ParametersHolder): TaskReportService {
        // Each scope.get throws if Koin has no binding for that type, so all four must be declared
        // before this runs.
        val okHttp = RetrofitServices.getOKHttp(scope.get<Context>(), scope.get<SharedPreferences>(), scope.get<Authenticator>(), scope.get<Interceptor>())
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        return Retrofit.Builder()
            .baseUrl("https://api.workhub.example/")
            .client(okHttp)
            .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
            .build().create(TaskReportService::class.java)
    }
}
