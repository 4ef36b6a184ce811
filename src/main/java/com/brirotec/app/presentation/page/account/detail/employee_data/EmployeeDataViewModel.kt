/*
 * Keeps the employee-data screen's state in an Orbit container and runs each screen action as an
 * intent against it. The loading intents wrap their work in runCatching. Results are reduced into
 * EmployeeDataState, and a thrown exception is wrapped in ResultState.Error and posted as a
 * ShowError side effect.
 */
package com.brirotec.app.presentation.page.account.detail.employee_data

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.presentation.page.account.detail.AccountDetailUseCase
import kotlinx.coroutines.flow.collectLatest
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class EmployeeDataViewModel(
  private val accountUseCase: AccountDetailUseCase,
  private val generalRepository: GeneralRepository
) : ViewModel(), ContainerHost<EmployeeDataState, EmployeeDataEffect> {
  /**
   * Starts from a default EmployeeDataState, so the screen has a state to render before any intent
   * has run.
   */
  override val container: Container<EmployeeDataState, EmployeeDataEffect> =
    container<EmployeeDataState, EmployeeDataEffect>(EmployeeDataState())

  fun getWorkRelation() = intent {
    // This reducer is applied before the use case is called, so its change is already in place
    // while the call is pending.
    reduce(EmployeeDataViewModelGetWorkRelationClosure1x1)
    runCatching {
      accountUseCase.getWorkRelation()
    }.onSuccess {
      reduce(EmployeeDataViewModelGetWorkRelationClosure1x3x1(it))
    }.onFailure {
      reduce(EmployeeDataViewModelGetWorkRelationClosure1x4x1)
      postSideEffect(EmployeeDataEffect.ShowError(ResultState.Error(exception = it)))
    }
  }

  /**
   * Each call builds a new transformer holding the given Context, and that transformer does the
   * intent's work.
   */
  fun generateWorkRelation(context: Context) =
    intent(transformer = EmployeeDataViewModelGenerateWorkRelationClosure(context))

  fun navigateToEditEmployee() =
    intent(transformer = EmployeeDataViewModelNavigateToEditEmployeeClosure())

  fun fetchSystemEnum() = intent {
    runCatching {
      // The reduce sits inside runCatching, so the loading flag is set before the repository call
      // and a failure there still reaches onFailure, which clears isInitializing again.
      reduce { state.copy(isInitializing = true) }
      // Only building the flow is guarded by runCatching. Collecting it happens in onSuccess,
      // where collectLatest cancels handling of an older emission once a newer one arrives.
      generalRepository.getSystemEnums(type = null).asFlow()
    }.onSuccess { resultFlow ->
      resultFlow.collectLatest(EmployeeDataViewModelFetchSystemEnumClosure1x2x1(this@intent))
    }.onFailure { exception ->
      reduce { state.copy(isInitializing = false) }
      postSideEffect(EmployeeDataEffect.ShowError(ResultState.Error(exception = exception)))
    }
  }
}
