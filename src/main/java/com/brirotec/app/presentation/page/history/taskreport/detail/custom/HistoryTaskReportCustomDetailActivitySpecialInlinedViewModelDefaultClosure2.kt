/*
 * Each call asks Koin's getViewModel, on the given callbacks, for a
 * HistoryTaskReportCustomDetailViewModel and returns it typed as a plain ViewModel. The qualifier
 * and parameters pass through as given and may be null. The owner is supplied as a function, such
 * as this package's ViewModelOwner builder.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class HistoryTaskReportCustomDetailActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel = callbacks.getViewModel(
        qualifier,
        HistoryTaskReportCustomDetailViewModel::class,
        owner,
        parameters
    )
}
