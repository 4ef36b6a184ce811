/*
 * Resolves MessageViewModel through Koin's getSharedViewModel each time it is invoked, forwarding
 * the stored qualifier, owner supplier and optional parameters. The instance's scope follows the
 * ViewModelOwner the owner lambda returns.
 */
package com.brirotec.app.presentation.page.message

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class MessageViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, MessageViewModel::class, owner, parameters)
    }
}
