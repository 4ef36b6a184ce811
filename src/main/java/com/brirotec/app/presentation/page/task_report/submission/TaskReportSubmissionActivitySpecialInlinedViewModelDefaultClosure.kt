/*
 * Builds the Koin ViewModelOwner from the given component, which must be a ViewModelStoreOwner or
 * the hard cast throws ClassCastException; if it is not a SavedStateRegistryOwner, null is passed
 * instead.
 */
package com.brirotec.app.presentation.page.task_report.submission

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class TaskReportSubmissionActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks,
) : () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
    }
}
