/*
 * Turns each system-enum fetch result into Orbit state changes for the employee-data edit screen,
 * acting as a suspend callback that receives a Resource. It holds the SimpleSyntax of the running
 * intent, so every reduce and side effect it makes goes to that one container. SUCCESS and LOADING
 * both fill employmentTypes and contractTypes by filtering the same list by type. ERROR posts a
 * general-error effect, and any other status leaves state untouched.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import com.brirotec.app.core.extension.data_type.ifNullOrEmpty
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.general.SystemEnumModel
import com.brirotec.app.data.remote.model.general.SystemEnumType
import com.brirotec.app.data.remote.model.general.filterByType
import com.brirotec.app.data.remote.model.general.provideFallbackContractTypes
import com.brirotec.app.data.remote.model.general.provideFallbackEmploymentTypes
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class EditEmployeeDataViewModelFetchSystemEnumClosure1x2x1(
    private val syntax: SimpleSyntax<EditEmployeeDataState, EditEmployeeDataEffect>
) : suspend (Resource<List<SystemEnumModel>>) -> Unit {
    /**
     * All three handled branches set isLoadingGeneral to false, so the flag ends false after
     * SUCCESS, ERROR and LOADING alike.
     */
    override suspend fun invoke(resource: Resource<List<SystemEnumModel>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // When resource.data is null the safe call skips filtering and passes null on to
                // ifNullOrEmpty; the trailing orEmpty keeps each list non-null, at worst empty.
                syntax.reduce {
                    state.copy(
                        isLoadingGeneral = false,
                        employmentTypes = resource.data?.filterByType(SystemEnumType.EMPLOYMENT_TYPE)
                            .ifNullOrEmpty(EditEmployeeDataViewModelFetchSystemEnumClosure1x2x1x1x1)
                            .orEmpty(),
                        contractTypes = resource.data?.filterByType(SystemEnumType.CONTRACT_TYPE)
                            .ifNullOrEmpty(EditEmployeeDataViewModelFetchSystemEnumClosure1x2x1x1x2)
                            .orEmpty(),
                    )
                }
            }

            Status.ERROR -> {
                syntax.reduce {
                    state.copy(
                        isLoadingGeneral = false
                    )
                }
                // This is posted after the reduce, so the loading flag is already false when the
                // error effect is emitted; errorCode and data stay null when resource.error is
                // null.
                syntax.postSideEffect(
                    EditEmployeeDataEffect.ShowGeneralError(
                        ResultState.Error(
                            errorCode = resource.error?.code(),
                            exception = resource.exception,
                            data = resource.error?.errorBody()
                        )
                    )
                )
            }

            // Unlike SUCCESS, which passes separate objects to ifNullOrEmpty, this branch passes
            // lambdas that call provideFallbackEmploymentTypes and provideFallbackContractTypes
            // directly.
            Status.LOADING -> {
                // Fills the lists from the resource, falling back to the built-in types
                syntax.reduce {
                    state.copy(
                        isLoadingGeneral = false,
                        employmentTypes = resource.data?.filterByType(SystemEnumType.EMPLOYMENT_TYPE)
                            .ifNullOrEmpty { provideFallbackEmploymentTypes() }
                            .orEmpty(),
                        contractTypes = resource.data?.filterByType(SystemEnumType.CONTRACT_TYPE)
                            .ifNullOrEmpty { provideFallbackContractTypes() }
                            .orEmpty(),
                    )
                }
            }

            else -> {}
        }
    }
}
