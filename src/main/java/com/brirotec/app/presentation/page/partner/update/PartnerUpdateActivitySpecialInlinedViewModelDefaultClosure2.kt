/*
 * Resolves a PartnerUpdateViewModel through Koin for the given component, applying the stored
 * qualifier, owner factory and parameters on every call.
 */
package com.brirotec.app.presentation.page.partner.update

import android.content.ComponentCallbacks

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PartnerUpdateActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : Function0<PartnerUpdateViewModel> {

    override fun invoke(): PartnerUpdateViewModel {
        // The owner is handed over as a function and is not called here. A null qualifier or null
        // parameters are passed through unchanged.
        return callbacks.getViewModel(qualifier, PartnerUpdateViewModel::class, owner, parameters)
    }
}
