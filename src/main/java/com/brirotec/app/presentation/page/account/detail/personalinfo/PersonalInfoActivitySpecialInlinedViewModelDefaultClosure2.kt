/*
 * Resolves PersonalInfoViewModel through Koin's getViewModel extension on the given component. The
 * optional qualifier, the owner supplier and the optional parameters are passed through unchanged,
 * so each call performs a fresh lookup.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PersonalInfoActivitySpecialInlinedViewModelDefaultClosure2(
    private val componentCallbacks : ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner : () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
): () -> ViewModel {
    override fun invoke(): ViewModel {
        // The class is fixed to PersonalInfoViewModel, so the result is whatever Koin provides for
        // that class and owner.
        return componentCallbacks.getViewModel(
            qualifier = qualifier,
            clazz = PersonalInfoViewModel::class,
            owner = owner,
            parameters = parameters
        )
    }
}
