/*
 * Resolves a DynamicFormViewModel through Koin for the given component, with an optional qualifier
 * and parameters. The result is typed only as ViewModel, so callers must cast it to
 * DynamicFormViewModel.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import com.brirotec.dynamicforms.contract.presentation.DynamicFormViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class SalesReportAdditionalQuestionsActivitySpecialInlinedViewModelDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // Passing the owner as a function lets Koin build it on demand, and a null qualifier
        // selects the unqualified definition.
        return callbacks.getViewModel(
            qualifier,
            DynamicFormViewModel::class,
            owner,
            parameters
        )
    }

}
