/*
 * Supplies the screen's PartnerTaskListViewModel through Koin, resolving it with the stored
 * qualifier, owner factory and optional parameters. Its declared return type is the base
 * ViewModel, so callers receive it under that type.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PartnerTaskListActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {

    /**
     * The owner is handed over as a function rather than a built ViewModelOwner, so getViewModel
     * itself obtains the store owner.
     */
    override fun invoke() = callbacks.getViewModel<PartnerTaskListViewModel>(qualifier, owner, parameters)
}
