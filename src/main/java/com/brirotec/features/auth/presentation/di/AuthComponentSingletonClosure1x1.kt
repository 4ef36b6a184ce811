/*
 * Koin definition function that builds the SharedPreferences wrapper, taking its one constructor
 * argument from the calling scope.
 */
package com.brirotec.features.auth.presentation.di

import com.brirotec.shared.drivers.preferences.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthComponentSingletonClosure1x1 : (Scope, ParametersHolder) -> SharedPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences {
        // The argument type is inferred from the constructor, and Koin throws if the scope cannot
        // resolve it.
        return SharedPreferences(scope.get())
    }
}
