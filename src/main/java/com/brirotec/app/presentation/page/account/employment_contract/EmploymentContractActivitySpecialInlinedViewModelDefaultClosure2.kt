/*
 * Produces an EmploymentViewModel on demand by having Koin resolve it against the given callbacks,
 * with an optional qualifier, an owner supplier and optional parameters. Its owner argument has
 * the same type as the ViewModelOwner closure, which can fill it.
 */
package com.brirotec.app.presentation.page.account.employment_contract

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class EmploymentContractActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> EmploymentViewModel {
    /**
     * Each call goes to Koin's getViewModel; the owner and parameter suppliers are handed on
     * rather than called here.
     */
    override fun invoke(): EmploymentViewModel {
        return callbacks
            .getViewModel(qualifier, EmploymentViewModel::class, owner, parameters)
    }
}
