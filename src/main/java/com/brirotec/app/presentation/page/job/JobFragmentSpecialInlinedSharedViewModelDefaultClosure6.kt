/*
 * Resolves a MessageViewModel through Koin, scoped by the supplied owner, so fragments given the
 * same owner get one instance.
 */
package com.brirotec.app.presentation.page.job

import androidx.fragment.app.Fragment
import com.brirotec.app.presentation.page.message.MessageViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class JobFragmentSpecialInlinedSharedViewModelDefaultClosure6(
    private val thisSharedViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: ParametersDefinition?,
) : Function0<MessageViewModel> {
    /**
     * Qualifier and parameters pass through as given; the owner function is called only here, so
     * the activity must be attached at resolution time.
     */
    override fun invoke(): MessageViewModel = thisSharedViewModel.getSharedViewModel(
        qualifier = qualifier,
        clazz = MessageViewModel::class,
        owner = owner,
        parameters = parameters
    )
}
