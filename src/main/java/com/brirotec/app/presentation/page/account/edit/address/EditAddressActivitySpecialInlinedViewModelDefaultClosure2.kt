/*
 * A function object that yields an EditAddressViewModel. It keeps the four Koin lookup inputs from
 * construction and passes them on unchanged each time it is invoked.
 */
package com.brirotec.app.presentation.page.account.edit.address

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EditAddressActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
): (() -> EditAddressViewModel) {
    override fun invoke(): EditAddressViewModel {
        // Resolution is left to Koin's getViewModel, so the owner and parameter lambdas are handed
        // over here rather than called.
        return callbacks.getViewModel(
            qualifier = qualifier,
            clazz = EditAddressViewModel::class,
            owner = owner,
            parameters = parameters
        )
    }
}
