/*
 * Resolves an AuthNavigator from Koin on each call. It reaches the container through the component
 * and hands the stored qualifier and optional parameter factory to get, so whether the result is
 * shared depends on the Koin declaration.
 */
package com.brirotec.app.presentation.page.partner.map

import android.content.ComponentCallbacks

import com.brirotec.shared.navigator.AuthNavigator

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Delegate injector [AuthNavigator] ke Koin scope komponen (terjemahan `by inject()`). */
class PartnerMapActivitySpecialInlinedInjectDefaultClosure2(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val function: (() -> ParametersHolder)?
) : () -> AuthNavigator {
  override fun invoke(): AuthNavigator = callbacks.getKoin().get(qualifier, function)
}
