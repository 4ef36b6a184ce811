/*
 * Resolves TaskReportDraftViewModel through Koin's getViewModel when invoked, combining the stored
 * component, optional qualifier, owner supplier and optional parameter definition.
 */
package com.brirotec.app.presentation.page.task_report.draft

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TaskReportDraftActivitySpecialInlinedViewModelDefaultClosure2(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val owner: () -> ViewModelOwner,
  private val parameters: ParametersDefinition?,
) : Function0<TaskReportDraftViewModel> {
  /**
   * Nothing is cached here, so each invoke calls getViewModel again; the owner function is handed
   * on rather than called in this line.
   */
  override fun invoke() =
    callbacks.getViewModel(qualifier, TaskReportDraftViewModel::class, owner, parameters)
}
