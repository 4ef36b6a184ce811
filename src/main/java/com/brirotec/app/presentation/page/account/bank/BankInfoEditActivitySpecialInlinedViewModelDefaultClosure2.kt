/*
 * Resolves BankInfoEditViewModel through Koin's getViewModel on the given component, passing the
 * qualifier, the owner supplier and the optional parameter supplier through unchanged.
 */
package com.brirotec.app.presentation.page.account.bank

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BankInfoEditActivitySpecialInlinedViewModelDefaultClosure2(
    private val context: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : kotlin.Function0<BankInfoEditViewModel> {
    /**
     * Each invoke performs a new lookup, so whether the same instance comes back depends on the
     * owner's ViewModel store.
     */
    override fun invoke(): BankInfoEditViewModel {
        return context.getViewModel(
            qualifier,
            BankInfoEditViewModel::class,
            owner,
            parameters
        )
    }
}
