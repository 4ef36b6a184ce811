/*
 * Lazy supplier for an AuthNavigator: each invocation reaches the Koin container through the given
 * component and resolves the instance with the stored qualifier and optional parameters, so
 * nothing is looked up until the supplier is first called.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import android.content.ComponentCallbacks

import com.brirotec.shared.navigator.AuthNavigator

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PartnerTaskListActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AuthNavigator {

    override fun invoke() = callbacks.getKoin().get<AuthNavigator>(qualifier, parameters)
}
