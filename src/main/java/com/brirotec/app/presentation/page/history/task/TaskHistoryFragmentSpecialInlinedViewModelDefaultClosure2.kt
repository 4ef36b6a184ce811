/*
 * Resolves the HistoryViewModel through Koin's getViewModel on the given component, forwarding an
 * optional qualifier, an owner supplier and optional parameters. Nothing is looked up until invoke
 * is called, so the same view model can be fetched lazily from the fragment.
 */
package com.brirotec.app.presentation.page.history.task

import android.content.ComponentCallbacks

import com.brirotec.app.presentation.page.history.HistoryViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TaskHistoryFragmentSpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> HistoryViewModel {
    override fun invoke(): HistoryViewModel {
        return callbacks.getViewModel(
            qualifier,
            HistoryViewModel::class,
            owner,
            parameters
        )
    }
}
