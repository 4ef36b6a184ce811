/*
 * Builds a JobTaskSubmissionDraftViewModel for a Koin scope, handing it the SubmissionRepository
 * directly rather than a use case.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.presentation.page.job.task.submission.draft.JobTaskSubmissionDraftViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x52 : Function2<Scope, ParametersHolder, JobTaskSubmissionDraftViewModel> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): JobTaskSubmissionDraftViewModel {
        // Looked up without a qualifier, so the scope's default SubmissionRepository definition is
        // injected.
        return JobTaskSubmissionDraftViewModel(scope.get(SubmissionRepository::class, null, null));
    }
}
