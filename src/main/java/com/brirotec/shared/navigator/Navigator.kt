/*
 * Exposes a feature module that may be absent; FEATURE is covariant.
 */
package com.brirotec.shared.navigator

interface Navigator<out FEATURE : Feature> {
    fun getFeature(): FEATURE?
}
