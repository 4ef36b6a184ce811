/*
 * Resolves an AccountDetailViewModel through Koin, using the given qualifier, owner provider and
 * optional parameters.
 */
package com.brirotec.app.presentation.page.account.detail

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AccountDetailActivitySpecialInlinedViewModelDefaultClosure2(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val owner: Function0<ViewModelOwner>, private val parameters: Function0<ParametersHolder>?) : Lambda<ViewModel>(0), Function0<ViewModel> {
    
    override fun invoke(): ViewModel {
        // The owner function chooses the ViewModelStore that holds the instance, so calls with the
        // same owner get the stored view model back instead of a new one.
        return this.callbacks.getViewModel(this.qualifier, AccountDetailViewModel::class, this.owner, this.parameters)
    }
}
