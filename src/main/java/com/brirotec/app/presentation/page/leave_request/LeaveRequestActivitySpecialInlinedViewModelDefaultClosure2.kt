/*
 * Resolves a LeaveRequestViewModel from Koin for the given component. The optional qualifier, the
 * owner supplier and the optional parameters are passed through unchanged, and the owner supplier
 * can be LeaveRequestActivitySpecialInlinedViewModelDefaultClosure.
 */
package com.brirotec.app.presentation.page.leave_request

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LeaveRequestActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * The function type is () -> ViewModel, so the LeaveRequestViewModel instance is returned
     * under its base type.
     */
    override fun invoke(): ViewModel = callbacks.getViewModel(qualifier, LeaveRequestViewModel::class, owner, parameters)
}
