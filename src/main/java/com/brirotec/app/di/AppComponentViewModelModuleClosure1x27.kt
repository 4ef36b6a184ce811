/*
 * Builds a JobTimeSelfieSubmissionViewModel from the Koin scope. It pairs the selfie submission
 * use case with UploadFileUseCase. The view model gets both, so it can handle submitting and
 * uploading files.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.page.job.time.self_submission.JobTimeSelfieSubmissionUseCase
import com.brirotec.app.presentation.page.job.time.self_submission.JobTimeSelfieSubmissionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x27 : (Scope, ParametersHolder) -> JobTimeSelfieSubmissionViewModel {
    /**
     * Lookups run in the order written. The selfie use case is resolved first, and any resolution
     * error stops the call before a view model exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): JobTimeSelfieSubmissionViewModel =
        JobTimeSelfieSubmissionViewModel(
            jobTimeSelfieSubmissionUseCase = scope.get<JobTimeSelfieSubmissionUseCase>(),
            uploadFileUseCase = scope.get<UploadFileUseCase>()
        )
}
