/*
 * Resolves AdditionalQuestionViewModel through Koin's getViewModel on the given component, using
 * the optional qualifier, the parameters and the owner supplier. The owner decides which ViewModel
 * store keeps the instance.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.AdditionalQuestionViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class SalesAddProductActivitySpecialInlinedViewModelDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Only the requested class differs from the sales view-model supplier. The qualifier,
        // owner and parameters pass through unchanged, and the result is typed as a plain
        // ViewModel.
        return callbacks.getViewModel(
            qualifier,
            AdditionalQuestionViewModel::class,
            owner,
            parameters
        )
    }
}
