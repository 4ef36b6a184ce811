/*
 * Builds a ViewModelOwner from the given component, pairing its view model store with its saved
 * state registry when it has one.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class SalesReportAdditionalQuestionsActivitySpecialInlinedViewModelDefaultClosure3(
    private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        // Throws ClassCastException if the component is not a ViewModelStoreOwner.
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
    }

}
