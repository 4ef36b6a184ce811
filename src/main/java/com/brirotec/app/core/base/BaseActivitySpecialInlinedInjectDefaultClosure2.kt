/*
 * Deferred Koin lookup: nothing is resolved until invoke is called, which makes it suitable as the
 * initializer of a lazy property.
 */
package com.brirotec.app.core.base

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Koin lookup of [TrackingManager] for the activity's lazy injection.
 */
class BaseActivitySpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    /**
     * The result is typed Any, so the caller must cast it to TrackingManager before use.
     */
    override fun invoke(): Any =
        callbacks.getKoin().get(TrackingManager::class, qualifier, parameters)
}
