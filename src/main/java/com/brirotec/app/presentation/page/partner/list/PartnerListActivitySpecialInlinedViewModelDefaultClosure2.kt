/*
 * Resolves a PartnerListViewModel through Koin's getViewModel on the given component, using the
 * qualifier, the owner provider and the optional parameter provider fixed at construction.
 */
package com.brirotec.app.presentation.page.partner.list

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PartnerListActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> PartnerListViewModel {
    /**
     * A null qualifier or null parameter provider is passed straight through to getViewModel as it
     * is.
     */
    override fun invoke(): PartnerListViewModel =
        callbacks.getViewModel(qualifier, PartnerListViewModel::class, owner, parameters)
}
