/*
 * Builds a Koin ViewModelOwner from the callbacks object, which must also be a
 * ViewModelStoreOwner.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class StockReportFormActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
) : Function0<ViewModelOwner> {
  /**
   * The hard cast throws ClassCastException if that does not hold; the safe cast gives a null
   * saved-state owner when the object is not a SavedStateRegistryOwner.
   */
  override fun invoke(): ViewModelOwner =
      ViewModelOwner.from(callbacks as ViewModelStoreOwner,
          callbacks as? SavedStateRegistryOwner)
}
