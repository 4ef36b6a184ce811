/*
 * Looks up an AuthNavigator in the Koin container reached through the given ComponentCallbacks
 * only when invoke is called, so the lookup is deferred to first use.
 */
package com.brirotec.app.presentation.page.benefit.v2

import android.content.ComponentCallbacks
import com.brirotec.shared.navigator.AuthNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BenefitV2FragmentSpecialInlinedInjectDefaultClosure(private val callbacks: ComponentCallbacks,
                                             private val qualifier: Qualifier?,
                                             private val parameters: (() -> ParametersHolder)?) : Function0<AuthNavigator> {
    override fun invoke(): AuthNavigator {
            // The qualifier and parameters pass through unchanged; a null qualifier picks the
            // unqualified definition.
            return callbacks.getKoin().get<AuthNavigator>(AuthNavigator::class,  qualifier, parameters)
        }
}
