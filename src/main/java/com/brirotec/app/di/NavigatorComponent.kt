/*
 * Declares a Koin module that supplies one shared instance each of NavigatorProvider,
 * AuthNavigator and AppNavigator.
 */
package com.brirotec.app.di

import com.brirotec.shared.navigator.AppNavigator
import com.brirotec.shared.navigator.AuthNavigator
import com.brirotec.shared.navigator.NavigatorProvider
import org.koin.dsl.module

val navigatorComponent = module {
    single { NavigatorProvider() }
    single { AuthNavigator() }
    single { AppNavigator() }
}
