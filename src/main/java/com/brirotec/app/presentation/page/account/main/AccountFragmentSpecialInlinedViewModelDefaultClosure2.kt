/*
 * Lazily creates an AccountViewModel through Koin's getViewModel, using the qualifier, owner
 * supplier and parameters fixed at construction. An instance of the sibling owner closure fits the
 * owner argument.
 */
package com.brirotec.app.presentation.page.account.main

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AccountFragmentSpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner supplier is passed on without being invoked here, and the concrete class is
        // fixed to AccountViewModel.
        return callbacks.getViewModel(
            qualifier,
            AccountViewModel::class,
            owner,
            parameters
        )
    }

}
