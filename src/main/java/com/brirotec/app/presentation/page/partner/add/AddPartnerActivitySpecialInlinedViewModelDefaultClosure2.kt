/*
 * Resolves AddPartnerViewModel through Koin each time it is invoked, so the view model can be
 * created lazily on first use.
 */
package com.brirotec.app.presentation.page.partner.add

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AddPartnerActivitySpecialInlinedViewModelDefaultClosure2(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val owner: () -> ViewModelOwner, private val parameters: (() -> ParametersHolder)?) : () -> AddPartnerViewModel {

    override fun invoke(): AddPartnerViewModel {
        // The owner factory picks the store that holds the view model, and a null qualifier or
        // parameters factory is passed through as is.
        return callbacks.getViewModel(qualifier, AddPartnerViewModel::class, owner, parameters)
    }
}
