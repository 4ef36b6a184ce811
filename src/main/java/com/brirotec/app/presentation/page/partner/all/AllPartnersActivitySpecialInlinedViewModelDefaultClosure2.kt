/*
 * Resolves an AllPartnersViewModel through Koin for a component, keeping the qualifier, owner
 * supplier and parameters so the lookup runs only when invoke is called.
 */
package com.brirotec.app.presentation.page.partner.all

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the AllPartnersViewModel through Koin.
class AllPartnersActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {
    /**
     * The owner supplier is handed on without being called here, and the result is typed as plain
     * ViewModel, so callers cast it back to AllPartnersViewModel.
     */
    override fun invoke(): ViewModel =
        callbacks.getViewModel(
            qualifier = qualifier,
            clazz = AllPartnersViewModel::class,
            owner = owner,
            parameters = parameters,
        )
}
