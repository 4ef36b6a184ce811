/*
 * Factory that resolves TaskSubmissionSectionViewModel through Koin's getViewModel, passing the
 * stored qualifier, owner supplier and parameters unchanged. Each invoke performs the lookup
 * again, and the owner supplier decides which ViewModel store serves it.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TaskSubmissionSectionActivitySpecialInlinedViewModelDefaultClosure2(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val owner: () -> ViewModelOwner,
  private val parameters: ParametersDefinition?
): () -> ViewModel {
  override fun invoke(): ViewModel = callbacks.getViewModel(
    qualifier, TaskSubmissionSectionViewModel::class, owner, parameters
  )
}
