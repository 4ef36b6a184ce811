/*
 * Resolves SalesAddProductViewModel through Koin's getViewModel on the given component, with the
 * optional qualifier and parameters. The owner supplier chooses which ViewModel store holds the
 * instance, so repeated requests against the same store get that stored instance.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class SalesAddProductActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner supplier is passed on without being called here, which leaves Koin to invoke
        // it.
        return callbacks.getViewModel(
            qualifier,
            SalesAddProductViewModel::class,
            owner,
            parameters
        )
    }
}
