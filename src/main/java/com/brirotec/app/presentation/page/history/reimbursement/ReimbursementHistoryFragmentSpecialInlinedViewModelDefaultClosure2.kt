/*
 * Resolves a HistoryViewModel through Koin's getViewModel on every invocation, using the stored
 * qualifier, the owner supplier and the optional parameter supplier. The owner is handed over as a
 * function rather than being evaluated here.
 */
package com.brirotec.app.presentation.page.history.reimbursement

import android.content.ComponentCallbacks
import com.brirotec.app.presentation.page.history.HistoryViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ReimbursementHistoryFragmentSpecialInlinedViewModelDefaultClosure2(private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?, private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?) : Lambda<HistoryViewModel>(0),
    () -> HistoryViewModel {
    override fun invoke(): HistoryViewModel {
        return callbacks.getViewModel(qualifier, HistoryViewModel::class, owner, parameters)
    }
}
