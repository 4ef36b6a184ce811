package com.brirotec.app.presentation.page.job

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves JobViewModel through Koin using the given qualifier, owner and parameters,
 * letting sibling fragments share one instance.
 */
class JobFragmentSpecialInlinedSharedViewModelDefaultClosure2(
    private val thisSharedViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: ParametersDefinition?,
) : Function0<JobViewModel> {
    /**
     * The owner function decides the scope; with an activity owner, every caller in that activity
     * gets the same JobViewModel.
     */
    override fun invoke(): JobViewModel = thisSharedViewModel.getSharedViewModel(
        qualifier = qualifier,
        clazz = JobViewModel::class,
        owner = owner,
        parameters = parameters
    )
}
