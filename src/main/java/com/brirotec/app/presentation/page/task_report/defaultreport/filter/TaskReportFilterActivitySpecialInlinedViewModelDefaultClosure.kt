/*
 * Builds the ViewModelOwner for Koin view-model lookup from the callbacks. The cast to
 * ViewModelStoreOwner throws if the callbacks are not one, while a missing saved-state registry
 * owner just becomes null.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class TaskReportFilterActivitySpecialInlinedViewModelDefaultClosure(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        (callbacks as ViewModelStoreOwner),
        (callbacks as? SavedStateRegistryOwner)
    )
}
