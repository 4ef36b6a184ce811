/*
 * Defers the view-model lookup until invoke, then asks Koin for a BaseViewModel in the
 * ViewModelOwner that the owner factory produces, applying the optional qualifier and parameters.
 */
package com.brirotec.app.core.base

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * `getViewModel<BaseViewModel>(...)` for the activity's lazy view model.
 */
class BaseActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {

    /**
     * The owner lambda is passed through rather than called here, so the store owner is resolved
     * inside getViewModel at lookup time.
     */
    override fun invoke(): ViewModel =
        callbacks.getViewModel(qualifier, BaseViewModel::class, owner, parameters)
}
