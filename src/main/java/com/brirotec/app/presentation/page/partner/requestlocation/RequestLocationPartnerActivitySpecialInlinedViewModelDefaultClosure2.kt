/*
 * Wraps Koin's getViewModel call for RequestLocationPartnerViewModel in a no-argument function,
 * holding the qualifier, owner supplier and parameter factory until it is invoked.
 */
package com.brirotec.app.presentation.page.partner.requestlocation

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the [RequestLocationPartnerViewModel] for the given component. */
class RequestLocationPartnerActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> RequestLocationPartnerViewModel {
    /**
     * The owner is passed on as a supplier rather than a value, so getViewModel decides when to
     * obtain the ViewModelOwner whose store keeps the view model.
     */
    override fun invoke(): RequestLocationPartnerViewModel = callbacks.getViewModel(qualifier, RequestLocationPartnerViewModel::class, owner, parameters)
}
