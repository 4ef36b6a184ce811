/*
 * Builds the Koin ViewModelOwner for a component, which must also be a ViewModelStoreOwner; its
 * SavedStateRegistryOwner side is optional and passed as null otherwise.
 */
package com.brirotec.app.presentation.page.task_report.draft

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class TaskReportDraftActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) :
  Function0<ViewModelOwner> {
  override fun invoke() = ViewModelOwner.from(callbacks as ViewModelStoreOwner,
      callbacks as? SavedStateRegistryOwner)
}
