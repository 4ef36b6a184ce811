/*
 * Produces an AssignmentListViewModel on demand through Koin's getViewModel, using the stored
 * qualifier, owner supplier and optional parameters. The owner supplier has the type that the
 * other closure in this package implements.
 */
package com.brirotec.app.presentation.page.assignment.list

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AssignmentListActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ViewModel> {
    /**
     * Returned as the plain ViewModel type, so callers cast it to AssignmentListViewModel.
     */
    override fun invoke(): ViewModel {
        return callbacks.getViewModel(
            qualifier,
            AssignmentListViewModel::class,
            owner,
            parameters
        )
    }
}
