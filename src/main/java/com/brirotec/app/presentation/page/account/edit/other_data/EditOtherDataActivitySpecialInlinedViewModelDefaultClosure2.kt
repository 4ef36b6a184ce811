/*
 * Resolves EditOtherDataViewModel through Koin's getViewModel on the host component. It forwards
 * the optional qualifier, the owner factory and the optional parameters unchanged. Each invoke
 * performs a lookup against the owner's ViewModelStore, which returns the existing instance for
 * that store when one is already present.
 */
package com.brirotec.app.presentation.page.account.edit.other_data

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class EditOtherDataActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> EditOtherDataViewModel {
    override fun invoke(): EditOtherDataViewModel {
        return callbacks.getViewModel(
            qualifier,
            EditOtherDataViewModel::class,
            owner,
            parameters
        )
    }
}
