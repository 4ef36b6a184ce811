/*
 * Resolves the SalesReportAdditionalQuestionsViewModel through Koin from the given qualifier,
 * owner supplier and optional parameters. This class caches nothing, so any reuse of an existing
 * instance comes from the owner's view model store.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class SalesReportAdditionalQuestionsActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The owner supplier is handed over as a function, so the owner is built only when Koin
        // calls it; a null parameters lambda supplies no construction parameters.
        return callbacks.getViewModel(
            qualifier,
            SalesReportAdditionalQuestionsViewModel::class,
            owner,
            parameters
        )
    }

}
