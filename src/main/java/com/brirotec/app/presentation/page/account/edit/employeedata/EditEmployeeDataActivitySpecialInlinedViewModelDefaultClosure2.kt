/*
 * Resolves EditEmployeeDataViewModel from Koin each time it is invoked, combining the component,
 * an optional qualifier, an owner supplier and optional parameters.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import android.content.ComponentCallbacks

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EditEmployeeDataActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> EditEmployeeDataViewModel {

    override fun invoke(): EditEmployeeDataViewModel {
        // The owner supplier is passed uncalled, leaving getViewModel to invoke it.
        return callbacks.getViewModel(
            qualifier,
            EditEmployeeDataViewModel::class,
            owner,
            parameters
        )
    }
}
