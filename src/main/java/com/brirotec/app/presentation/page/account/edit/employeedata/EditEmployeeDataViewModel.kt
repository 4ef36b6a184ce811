/*
 * Keeps the edit-employee-data screen state in an Orbit container and turns user actions into
 * state reductions and one-off side effects. Each public method starts an intent.
 * updateEmployeeData posts the state's latest digital signature id through the account repository
 * and maps the response, or a thrown exception, to a success or error effect. back uses
 * isAnyDifferent to choose between a confirmation dialog and leaving. fetchSystemEnum loads system
 * enums as a flow and hands each emission to a closure that gets this intent scope.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.WorkRelation
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataEffect.Back
import com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataEffect.ShowBackConfirmationDialog
import com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataEffect.ShowGeneralError
import com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataEffect.SuccessUpdateEmployeeData
import kotlinx.coroutines.flow.collectLatest
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class EditEmployeeDataViewModel(
    private val accountRepository: AccountRepository,
    private val generalRepository: GeneralRepository
) : ViewModel(), ContainerHost<EditEmployeeDataState, EditEmployeeDataEffect> {

    /**
     * Starts from a default EditEmployeeDataState, which every later reduce works from.
     */
    override val container =
        container<EditEmployeeDataState, EditEmployeeDataEffect>(EditEmployeeDataState())

    fun setInitialWorkRelation(workRelation: WorkRelation?) = intent(
        transformer = EditEmployeeDataViewModelSetInitialWorkRelationClosure(workRelation)
    )

    fun updateDigitalSignatureId(digitalSignatureId: String) = intent(
        transformer = EditEmployeeDataViewModelUpdateDigitalSignatureIdClosure(digitalSignatureId)
    )

    fun updateEmployeeData() = intent {
        // runCatching wraps both the first reduce and the network call, so an exception from
        // either goes to onFailure.
        runCatching {
            reduce(EditEmployeeDataViewModelUpdateEmployeeDataClosure1x1x1)

            // Without a digital signature id nothing is posted and the result is null
            state.latestWorkRelation?.digitalSignatureId?.let { digitalSignatureId ->
                accountRepository.postWorkRelation(digitalSignatureId)
            }
        }.onSuccess {
            reduce(EditEmployeeDataViewModelUpdateEmployeeDataClosure1x2x1)

            // A null result, when no signature id is present, counts as not successful and gives
            // an error with null code and body; a response with code 400 gives errorCode 400 plus
            // its error body.
            if (it?.isSuccessful == true) {
                // The work relation is read from state after the reduce above has run.
                postSideEffect(SuccessUpdateEmployeeData(state.latestWorkRelation))
            } else {
                postSideEffect(
                    ShowGeneralError(
                        error = ResultState.Error(errorCode = it?.code(), data = it?.errorBody())
                    )
                )
            }
        }.onFailure {
            reduce(EditEmployeeDataViewModelUpdateEmployeeDataClosure1x3x1)

            postSideEffect(ShowGeneralError(error = ResultState.Error(exception = it)))
        }
    }

    fun back() = intent {
        // If isAnyDifferent reports any difference, the user is asked to confirm before leaving.
        if (state.isAnyDifferent()) {
            postSideEffect(ShowBackConfirmationDialog)
        } else {
            postSideEffect(Back)
        }
    }

    fun fetchSystemEnum() = intent {
        runCatching {
            // isLoadingGeneral is set before the request is made.
            reduce { state.copy(isLoadingGeneral = true) }

            generalRepository.getSystemEnums(null).asFlow()
        }.onSuccess { systemEnumFlow ->
            systemEnumFlow.collectLatest(EditEmployeeDataViewModelFetchSystemEnumClosure1x2x1(this))
        }.onFailure {
            // Only exceptions thrown before collection starts reach this branch.
            postSideEffect(ShowGeneralError(error = ResultState.Error(exception = it)))
        }
    }
}
