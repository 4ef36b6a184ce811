/*
 * Koin definition lambda that builds an AssignmentListUseCase from ProjectRepository,
 * SubmissionRepository and SharedPreferences resolved in the scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.repository.ProjectRepository
import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.presentation.page.assignment.list.AssignmentListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The three dependencies are resolved in constructor order, and resolution throws if any is
 * missing. Lookup parameters are unused.
 */
internal val AppComponentUseCaseModuleClosure1x16: Scope.(ParametersHolder) -> AssignmentListUseCase = {
    AssignmentListUseCase(
        get<ProjectRepository>(),
        get<SubmissionRepository>(),
        get<SharedPreferences>(),
    )
}
