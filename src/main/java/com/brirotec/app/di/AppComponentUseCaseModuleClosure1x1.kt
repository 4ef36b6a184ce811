/*
 * Koin definition lambda that builds a JobUseCase by resolving six dependencies from the current
 * scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.BranchRepository
import com.brirotec.app.data.repository.ConfigurationRepository
import com.brirotec.app.data.repository.ProjectRepository
import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.presentation.page.job.JobUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependencies are resolved in constructor-argument order, and resolution throws if any of them is
 * not registered. The ParametersHolder argument is never read, and each call constructs a new
 * JobUseCase.
 */
internal val AppComponentUseCaseModuleClosure1x1: Scope.(ParametersHolder) -> JobUseCase = {
    JobUseCase(
        get<ProjectRepository>(),
        get<SubmissionRepository>(),
        get<BranchRepository>(),
        get<SharedPreferences>(),
        get<AccountRepository>(),
        get<ConfigurationRepository>(),
    )
}
