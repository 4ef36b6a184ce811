/*
 * Resolves PrivyRegistrationViewModel through Koin's getViewModel on the given component, passing
 * along the stored qualifier, owner factory and parameters. The lookup happens only when invoke
 * runs, not when this object is built, and the result is returned as a plain ViewModel.
 */
package com.brirotec.app.presentation.page.on_boarding.privy.registration

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PrivyRegistrationActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
): () -> ViewModel {

    override operator fun invoke(): ViewModel {
        return callbacks.getViewModel(qualifier, PrivyRegistrationViewModel::class, owner, parameters)
    }

}
