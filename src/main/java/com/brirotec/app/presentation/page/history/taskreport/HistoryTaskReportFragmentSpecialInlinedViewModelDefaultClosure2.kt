/*
 * Resolves a HistoryTaskReportViewModel through Koin's getViewModel on the given component, using
 * the stored qualifier, owner supplier and optional parameter supplier.
 */
package com.brirotec.app.presentation.page.history.taskreport

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The lookup runs again on each invoke, and the ViewModelOwner returned by the owner supplier
 * decides which store holds the instance.
 */
class HistoryTaskReportFragmentSpecialInlinedViewModelDefaultClosure2(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val owner: () -> ViewModelOwner, private val parameters: (() -> ParametersHolder)?) : () -> HistoryTaskReportViewModel {
    override fun invoke(): HistoryTaskReportViewModel {
        return callbacks.getViewModel(qualifier, HistoryTaskReportViewModel::class, owner, parameters)
    }
}
