/*
 * Registers app-wide singletons in a Koin module: preferences, remote config, reachability,
 * tracking, an access-token cache with a refresh-token authenticator and interceptor, and the IO
 * dispatcher. Each definition is built lazily once and resolves its dependencies with get() from
 * the container.
 */
package com.brirotec.app.di

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.brirotec.app.core.base.TrackingManager
import com.brirotec.app.core.common.Reachability
import com.brirotec.app.core.shared.api.RetrofitServices
import com.brirotec.app.core.shared.preference.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module

internal object AppComponentSingletonClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            single { SharedPreferences(context = get()) }
            single { Firebase.remoteConfig }
            single { Reachability(context = get(), sharedPreferences = get()) }
            single { TrackingManager(application = androidApplication()) }
            // The cache is resolved once and the same instance is passed to both the authenticator
            // and the interceptor below.
            single { RetrofitServices.createAccessTokenCache(context = get(), shared = get(), authService = get()) }
            single { RetrofitServices.createRefreshTokenAuthenticator(cache = get()) }
            single { RetrofitServices.createRefreshTokenInterceptor(cache = get(), shared = get()) }
            single { kotlinx.coroutines.Dispatchers.IO }
            // Fully qualified because another TrackingManager is imported above.
            single { com.brirotec.shared.commons.helper.TrackingManager() }
        }
    }
}
