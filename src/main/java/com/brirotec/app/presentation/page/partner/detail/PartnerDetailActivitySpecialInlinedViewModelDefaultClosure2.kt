/*
 * Resolves PartnerDetailViewModel through Koin's getViewModel and returns it as a plain ViewModel.
 */
package com.brirotec.app.presentation.page.partner.detail

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PartnerDetailActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * The owner supplier is called to choose the ViewModelStore that scopes the instance. The
     * qualifier and parameters select and configure the Koin definition.
     */
    override fun invoke(): ViewModel =
        callbacks.getViewModel(qualifier, PartnerDetailViewModel::class, owner, parameters)
}
