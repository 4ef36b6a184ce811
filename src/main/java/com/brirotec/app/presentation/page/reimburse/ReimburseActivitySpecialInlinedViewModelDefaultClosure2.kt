/*
 * Deferred factory for ReimburseViewModel: each invoke asks Koin's getViewModel for that class,
 * using the stored qualifier, the owner supplier and the optional parameter supplier. Nothing is
 * resolved until invoke is called.
 */
package com.brirotec.app.presentation.page.reimburse

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ReimburseActivitySpecialInlinedViewModelDefaultClosure2(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val owner: () -> ViewModelOwner, private val parameters: (() -> ParametersHolder)?): () -> ViewModel {
    override fun invoke(): ViewModel {
        return callbacks.getViewModel(qualifier, ReimburseViewModel::class, owner, parameters)
    }
}
