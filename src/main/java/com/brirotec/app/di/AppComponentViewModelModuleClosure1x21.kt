/*
 * Creates a JobTimeShiftDetailViewModel for Koin by resolving its JobTimeShiftDetailUseCase from
 * the scope; injection parameters are not read.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.job.time.shift_detail.JobTimeShiftDetailUseCase
import com.brirotec.app.presentation.page.job.time.shift_detail.JobTimeShiftDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x21: Function2<Scope, ParametersHolder, JobTimeShiftDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JobTimeShiftDetailViewModel {
        // A new view model comes from every invoke, and get throws if the use case is unbound.
        return JobTimeShiftDetailViewModel(scope.get<JobTimeShiftDetailUseCase>())
    }
}
