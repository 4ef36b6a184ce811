/*
 * Each invoke resolves an EmploymentContractDetailViewModel through Koin's getViewModel on the
 * given callbacks. The qualifier, owner supplier and optional parameters pass through unchanged.
 * The view model class is fixed here rather than supplied, and the result is typed only as
 * ViewModel.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EmploymentContractDetailActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return callbacks.getViewModel(qualifier, EmploymentContractDetailViewModel::class, owner, parameters)
    }
}
