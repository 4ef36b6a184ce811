/*
 * Resolves StockAddProductViewModel through Koin's getViewModel on the given component when
 * invoked. The qualifier, the owner supplier and the optional parameter supplier are passed
 * through unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StockAddProductActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The result is typed only as ViewModel, so callers need a cast to reach
        // StockAddProductViewModel members.
        return callbacks.getViewModel(
            qualifier,
            StockAddProductViewModel::class,
            owner,
            parameters
        )
    }
}
