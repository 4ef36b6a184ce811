/*
 * Resolves a TrackingManager from Koin on each call. It reaches the container through the
 * component and hands the stored qualifier and optional parameter factory to get, so whether the
 * result is shared depends on the Koin declaration.
 */
package com.brirotec.app.presentation.page.partner.map

import android.content.ComponentCallbacks

import com.brirotec.app.core.base.TrackingManager

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Delegate injector [TrackingManager] ke Koin scope komponen (terjemahan `by inject()`). */
class PartnerMapActivitySpecialInlinedInjectDefaultClosure(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val function: (() -> ParametersHolder)?
) : () -> TrackingManager {
  override fun invoke(): TrackingManager = callbacks.getKoin().get(qualifier, function)
}
