/*
 * Looks up the AuthFeature module via ServiceLoader, or null if absent.
 */
package com.brirotec.shared.navigator

class AuthNavigator : Navigator<AuthFeature> {
    override fun getFeature(): AuthFeature? {
        return getFeatureModule<AuthFeature>()
    }
}
