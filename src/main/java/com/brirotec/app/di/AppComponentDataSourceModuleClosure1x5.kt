/*
 * Builds a ConfigurationRepository for Koin from the FirebaseRemoteConfig and SharedPreferences
 * that the given scope resolves.
 */
package com.brirotec.app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.repository.ConfigurationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentDataSourceModuleClosure1x5 : (Scope, ParametersHolder) -> ConfigurationRepository {
    /**
     * Each get fails with a Koin error if the scope holds no definition for that type.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ConfigurationRepository =
        ConfigurationRepository(
            scope.get<FirebaseRemoteConfig>(), scope.get<SharedPreferences>()
        )
}
