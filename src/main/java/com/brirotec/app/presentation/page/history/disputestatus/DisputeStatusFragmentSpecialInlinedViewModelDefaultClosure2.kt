/*
 * Resolves HistoryViewModel through Koin's getViewModel on the stored component, passing the
 * qualifier, owner supplier and parameters unchanged. The owner is passed as a function rather
 * than a value, so the store owner is looked up inside getViewModel. The result is typed only as
 * ViewModel, so code that needs HistoryViewModel members must cast it.
 */
package com.brirotec.app.presentation.page.history.disputestatus

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import com.brirotec.app.presentation.page.history.HistoryViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DisputeStatusFragmentSpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return callbacks.getViewModel(
            qualifier,
            HistoryViewModel::class,
            owner,
            parameters
        )
    }
}
