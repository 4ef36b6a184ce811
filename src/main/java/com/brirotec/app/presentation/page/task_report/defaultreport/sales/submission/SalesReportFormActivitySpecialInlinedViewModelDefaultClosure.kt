/*
 * Builds the ViewModelOwner that Koin uses to scope a view model, from the store and saved-state
 * registry of the callbacks object.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class SalesReportFormActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {
    /**
     * callbacks must also be a ViewModelStoreOwner. A missing SavedStateRegistryOwner is passed as
     * null.
     */
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
}
