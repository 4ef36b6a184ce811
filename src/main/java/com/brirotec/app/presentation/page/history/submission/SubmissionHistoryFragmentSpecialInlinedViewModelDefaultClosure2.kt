/*
 * A function object that, when invoked, asks Koin through the given component callbacks for a
 * HistoryViewModel tied to the owner that the owner lambda supplies, passing along the optional
 * qualifier and parameters.
 */
package com.brirotec.app.presentation.page.history.submission

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import com.brirotec.app.presentation.page.history.HistoryViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SubmissionHistoryFragmentSpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The lookup happens only when invoke is called, not when the object is built.
        return callbacks.getViewModel(qualifier, HistoryViewModel::class, owner, parameters)
    }
}
