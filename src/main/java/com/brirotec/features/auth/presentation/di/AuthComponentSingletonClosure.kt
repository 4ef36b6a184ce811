/*
 * Registers singletons in whatever Koin module it is invoked with, binding SharedPreferences and
 * FirebaseRemoteConfig, each to its own definition object.
 */
package com.brirotec.features.auth.presentation.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.brirotec.shared.drivers.preferences.SharedPreferences
import org.koin.core.module.Module

internal object AuthComponentSingletonClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        // A null qualifier makes this the default, unnamed binding for the type.
        module.single<SharedPreferences>(
            qualifier = null,
            definition = AuthComponentSingletonClosure1x1
        )
        module.single<FirebaseRemoteConfig>(
            qualifier = null,
            definition = AuthComponentSingletonClosure1x2
        )
    }
}
