/*
 * Builds a Koin ViewModelOwner from the stored component, using it as the ViewModelStore owner
 * and, if it also owns a SavedStateRegistry, as the saved-state owner.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class SalesReportSummaryActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks,
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        // The hard cast throws ClassCastException if the component is not a ViewModelStoreOwner,
        // while the safe cast gives null when saved state is absent.
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner,
        )
    }
}
