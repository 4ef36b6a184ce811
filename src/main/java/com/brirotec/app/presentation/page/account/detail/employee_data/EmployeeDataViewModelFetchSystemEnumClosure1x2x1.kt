package com.brirotec.app.presentation.page.account.detail.employee_data

import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.general.SystemEnumModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Handles each system enum [Resource] emitted while fetching system enums.
 *
 * Success and loading results are reduced into the state; an error result is reduced and then
 * posted to the view as an [EmployeeDataEffect.ShowError] side effect.
 *
 * @param syntax The intent's syntax used to reduce state and post side effects.
 */
internal class EmployeeDataViewModelFetchSystemEnumClosure1x2x1(
    private val syntax: SimpleSyntax<EmployeeDataState, EmployeeDataEffect>
) : suspend (Resource<List<SystemEnumModel>>) -> Unit {

    override suspend fun invoke(resource: Resource<List<SystemEnumModel>>) {
        // Statuses other than SUCCESS, ERROR and LOADING are ignored, leaving state unchanged and
        // posting nothing.
        when (resource.status) {
            Status.SUCCESS -> {

                syntax.reduce(EmployeeDataViewModelFetchSystemEnumClosure1x2x1x1(resource))
            }

            Status.ERROR -> {

                // The state is reduced before the error is posted, so the view already holds the
                // post-error state when it handles ShowError.
                syntax.reduce(EmployeeDataViewModelFetchSystemEnumClosure1x2x1x2)

                postError(resource)
            }

            Status.LOADING -> syntax.reduce(EmployeeDataViewModelFetchSystemEnumClosure1x2x1x3(resource))

            else -> Unit
        }
    }

    /**
     * Code and error body are null when the resource carries no error response, leaving only the
     * exception to describe the failure.
     */
    private suspend fun postError(resource: Resource<List<SystemEnumModel>>) {
        val error = ResultState.Error(
            errorCode = resource.error?.code(),
            exception = resource.exception,
            data = resource.error?.errorBody()
        )

        syntax.postSideEffect(EmployeeDataEffect.ShowError(error))
    }
}
