/*
 * Supplies an AuthNavigator to any code that depends on this interface.
 */
package com.brirotec.shared.navigator

interface NavigatorDependencies {
    fun provideAuthNavigator(): AuthNavigator
}
