/*
 * Builds the ViewModelOwner that Koin uses to scope a view model lookup to the given component.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class SalesReportAdditionalQuestionsActivitySpecialInlinedViewModelDefaultClosure(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        // The hard cast throws ClassCastException unless callbacks is a ViewModelStoreOwner, while
        // the soft cast passes null when it is not a SavedStateRegistryOwner.
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
    }

}
