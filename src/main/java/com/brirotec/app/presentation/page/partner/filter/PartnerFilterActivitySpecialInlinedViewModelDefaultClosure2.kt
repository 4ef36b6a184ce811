/*
 * Lazily supplies the PartnerFilterViewModel through Koin's getViewModel. It takes the qualifier,
 * the owner factory (such as the ViewModelOwner closure) and the optional parameters given at
 * construction. Each call resolves against the owner that the factory returns, so an instance
 * already stored in that owner's ViewModelStore is reused.
 */
package com.brirotec.app.presentation.page.partner.filter

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PartnerFilterActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The class is fixed to PartnerFilterViewModel, so only the qualifier and parameters
        // change which binding is chosen.
        return callbacks.getViewModel(
            qualifier = qualifier,
            clazz = PartnerFilterViewModel::class,
            owner = owner,
            parameters = parameters
        )
    }

}
