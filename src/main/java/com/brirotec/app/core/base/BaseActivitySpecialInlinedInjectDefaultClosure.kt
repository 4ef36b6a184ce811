/*
 * Resolves an AuthNavigator from the component's Koin container each time it is invoked, passing
 * through the optional qualifier and parameter factory, so it can serve as a lazy initializer.
 */
package com.brirotec.app.core.base

import android.content.ComponentCallbacks
import com.brirotec.shared.navigator.AuthNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BaseActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    /**
     * The result is typed Any, so callers must cast it to AuthNavigator; Koin's get throws if no
     * matching definition exists.
     */
    override fun invoke(): Any =
        callbacks.getKoin().get(AuthNavigator::class, qualifier, parameters)
}
