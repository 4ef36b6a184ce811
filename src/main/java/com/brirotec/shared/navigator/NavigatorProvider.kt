/*
 * Builds a new AuthNavigator on every call; nothing is cached.
 */
package com.brirotec.shared.navigator

class NavigatorProvider : NavigatorDependencies {
    override fun provideAuthNavigator(): AuthNavigator {
        return AuthNavigator()
    }
}
