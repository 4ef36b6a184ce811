/*
 * Resolves CustomOnboardingViewModel through Koin for a component, using the qualifier, owner
 * factory and parameters it was built with.
 */
package com.brirotec.app.presentation.page.on_boarding.custom

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CustomOnboardingActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner factory and parameters are handed to Koin unevaluated, and the class is fixed,
        // so every call requests the same view model type.
        return callbacks.getViewModel(qualifier, CustomOnboardingViewModel::class, owner, parameters)
    }
}
