/*
 * Resolves EditPersonalViewModel through Koin's getViewModel on the given ComponentCallbacks,
 * passing on the stored qualifier, owner producer and optional parameters unchanged. A producer
 * such as EditPersonalActivitySpecialInlinedViewModelDefaultClosure fits the owner slot.
 */
package com.brirotec.app.presentation.page.account.edit.personal

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EditPersonalActivitySpecialInlinedViewModelDefaultClosure2(private val callbacks: ComponentCallbacks,

                                  private val qualifier: Qualifier?,

                                  private val owner: () -> ViewModelOwner,

                                  private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return callbacks.getViewModel(qualifier, EditPersonalViewModel::class, owner, parameters)
    }
}
