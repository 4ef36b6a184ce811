/*
 * Koin definition function that supplies Firebase Remote Config and ignores both the scope and the
 * parameters.
 */
package com.brirotec.features.auth.presentation.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthComponentSingletonClosure1x2 : (Scope, ParametersHolder) -> FirebaseRemoteConfig {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseRemoteConfig {
        // This returns the Remote Config instance of the default Firebase app, not a new object
        // per call.
        return FirebaseRemoteConfig.getInstance()
    }
}
