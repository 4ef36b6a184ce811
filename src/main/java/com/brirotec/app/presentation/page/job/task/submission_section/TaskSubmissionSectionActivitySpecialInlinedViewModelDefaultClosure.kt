/*
 * Builds the Koin ViewModelOwner from the given component callbacks.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class TaskSubmissionSectionActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks):
  () -> ViewModelOwner {
  /**
   * The callbacks must be a ViewModelStoreOwner or the hard cast throws ClassCastException; the
   * SavedStateRegistryOwner is optional and becomes null when not implemented.
   */
  override fun invoke(): ViewModelOwner = ViewModelOwner.from(
    callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner
  )
}
