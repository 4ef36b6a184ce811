package com.brirotec.shared.navigator

import java.util.ServiceLoader

// Returns the first implementation of T registered through ServiceLoader, or null if none.
inline fun <reified T : Feature> getFeatureModule(): T? {
    // Uses T's own class loader so implementations bundled with T's module can be found.
    val services = ServiceLoader.load(T::class.java, T::class.java.classLoader)
    val iterator = services.iterator()
    var feature: T? = null
    // Only the first registration is used; any further ones are ignored.
    if (iterator.hasNext()) {
        feature = iterator.next()
    }
    return feature
}
