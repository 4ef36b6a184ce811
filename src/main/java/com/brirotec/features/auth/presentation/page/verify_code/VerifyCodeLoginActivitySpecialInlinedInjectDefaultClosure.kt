/*
 * Lazily supplies an AppNavigator by asking the Koin container reached from the given component
 * for that type. The optional qualifier and parameter factory are passed on unchanged, and each
 * invoke does a new lookup.
 */
package com.brirotec.features.auth.presentation.page.verify_code

import android.content.ComponentCallbacks

import com.brirotec.shared.navigator.AppNavigator

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VerifyCodeLoginActivitySpecialInlinedInjectDefaultClosure(
   private val callbacks: ComponentCallbacks,
   private val qualifier: Qualifier?,
   private val parameters: (() -> ParametersHolder)?
) : () -> AppNavigator {
   override fun invoke(): AppNavigator {
      return callbacks.getKoin().get(AppNavigator::class, qualifier, parameters)
   }
}
