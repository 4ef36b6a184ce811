/*
 * A deferred factory that resolves a RequestScheduleViewModel through Koin's getViewModel only
 * when it is invoked. It passes along the stored qualifier, the owner supplier and the optional
 * parameters. Its owner argument has the same Function0<ViewModelOwner> shape as the
 * owner-building closure in this package.
 */
package com.brirotec.app.presentation.page.request.schedule

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class RequestScheduleActivitySpecialInlinedViewModelDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    override val arity: Int
        get() = 0

    override fun invoke(): ViewModel {
        // A null qualifier or null parameters are passed through as they are, so no qualifier or
        // extra arguments are applied.
        return callbacks.getViewModel(qualifier, RequestScheduleViewModel::class, owner, parameters)
    }

}
