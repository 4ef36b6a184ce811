/*
 * Resolves a DashboardViewModel through Koin from the given component. It passes the qualifier,
 * the owner factory and the optional parameters factory through unchanged. Each invoke calls
 * getViewModel again, and the result is typed only as ViewModel.
 */
package com.brirotec.app.presentation.page.dashboard

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DashboardActivitySpecialInlinedViewModelDefaultClosure2(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val owner: () -> ViewModelOwner,
  private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
  override fun invoke(): ViewModel =
    callbacks.getViewModel(qualifier, DashboardViewModel::class, owner, parameters)
}
