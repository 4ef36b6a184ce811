/*
 * Resolves AppFeature through ServiceLoader, giving null when none is registered.
 */
package com.brirotec.shared.navigator

class AppNavigator : Navigator<AppFeature> {
    override fun getFeature(): AppFeature? {
        return getFeatureModule<AppFeature>()
    }
}
