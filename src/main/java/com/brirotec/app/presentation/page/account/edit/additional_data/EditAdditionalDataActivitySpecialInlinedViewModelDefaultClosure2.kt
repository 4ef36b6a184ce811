/*
 * When invoked, supplies an EditAdditionalDataViewModel through Koin, using the component,
 * optional qualifier, owner supplier and optional parameter supplier that were fixed at
 * construction.
 */
package com.brirotec.app.presentation.page.account.edit.additional_data

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

// Resolves the EditAdditionalDataViewModel through Koin.
class EditAdditionalDataActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Passes the owner function itself to Koin rather than calling it here; a null qualifier or
     * parameters means none are given.
     */
    override fun invoke(): ViewModel {
        return callbacks.getViewModel(
            qualifier,
            EditAdditionalDataViewModel::class,
            owner,
            parameters)
    }
}
