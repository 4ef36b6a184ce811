/*
 * Resolves an AuthNavigator from the Koin container that the given ComponentCallbacks reaches. The
 * qualifier and parameter supplier go to Koin unchanged. When both are null, Koin looks up the
 * default binding without parameters.
 */
package com.brirotec.app.presentation.page.partner.detail

import android.content.ComponentCallbacks

import com.brirotec.shared.navigator.AuthNavigator

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PartnerDetailActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AuthNavigator {
    override fun invoke(): AuthNavigator =
        callbacks.getKoin().get(AuthNavigator::class, qualifier, parameters)
}
