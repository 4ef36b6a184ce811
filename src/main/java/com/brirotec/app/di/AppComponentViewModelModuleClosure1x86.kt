/*
 * Supplies RequestScheduleWithoutShiftViewModel to Koin, building it from the schedule request use
 * case and the upload use case taken from the scope by type.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.request.schedule.withoutshift.RequestScheduleWithoutShiftUseCase
import com.brirotec.app.presentation.page.request.schedule.withoutshift.RequestScheduleWithoutShiftViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x86 : (Scope, ParametersHolder) -> RequestScheduleWithoutShiftViewModel {
    /**
     * The arguments are positional, so the get calls must keep the constructor's order; a missing
     * binding for either type throws during resolution.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestScheduleWithoutShiftViewModel =
        RequestScheduleWithoutShiftViewModel(
            scope.get<RequestScheduleWithoutShiftUseCase>(),
            scope.get<UploadFileUseCase>()
        )
}
