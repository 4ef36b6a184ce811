/*
 * Produces a RequestLocationViewModel on demand by asking Koin's getViewModel with the stored
 * qualifier, owner supplier and parameters, so the model can be fetched lazily.
 */
package com.brirotec.app.presentation.page.request.location

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RequestLocationActivitySpecialInlinedViewModelDefaultClosure2(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val owner: Function0<ViewModelOwner>, private val parameters: ParametersDefinition?) : Function0<RequestLocationViewModel?> {
    override fun invoke(): RequestLocationViewModel {
        // Koin looks the model up in the store that the owner function yields, so repeated calls
        // against the same owner share one instance.
        return callbacks.getViewModel(qualifier, RequestLocationViewModel::class, owner, parameters)
    }
}
