/*
 * Defers an AuthNavigator lookup: calling this function asks the Koin container reachable from the
 * given component for that type.
 */
package com.brirotec.app.presentation.page.partner.attendance

import android.content.ComponentCallbacks
import com.brirotec.shared.navigator.AuthNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PartnerAttendanceActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    ) : Function0<AuthNavigator> {
    /**
     * Resolves on each call, not at construction; a null qualifier or parameters factory requests
     * the unqualified definition without arguments.
     */
    override fun invoke(): AuthNavigator = callbacks.getKoin().get(AuthNavigator::class, qualifier, parameters)
}
