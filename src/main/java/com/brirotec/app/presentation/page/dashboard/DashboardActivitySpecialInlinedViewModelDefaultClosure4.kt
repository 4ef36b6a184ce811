/*
 * Resolves a MessageViewModel, not a DashboardViewModel, through Koin from the given component. It
 * forwards the qualifier, the owner factory and the optional parameters factory as given. The
 * result is typed only as ViewModel, so callers must cast it to use its members.
 */
package com.brirotec.app.presentation.page.dashboard

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import com.brirotec.app.presentation.page.message.MessageViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DashboardActivitySpecialInlinedViewModelDefaultClosure4(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val owner: () -> ViewModelOwner,
  private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
  override fun invoke(): ViewModel =
    callbacks.getViewModel(qualifier, MessageViewModel::class, owner, parameters)
}
