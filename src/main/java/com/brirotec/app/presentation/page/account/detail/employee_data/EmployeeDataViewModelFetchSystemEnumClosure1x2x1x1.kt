/*
 * Reduces a system-enum resource into the screen state. It splits the list into employment types
 * and contract types and ends the loading state.
 */
package com.brirotec.app.presentation.page.account.detail.employee_data

import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.general.SystemEnumModel
import com.brirotec.app.data.remote.model.general.SystemEnumType
import com.brirotec.app.data.remote.model.general.filterByType
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class EmployeeDataViewModelFetchSystemEnumClosure1x2x1x1(
  private val resource: Resource<List<SystemEnumModel>>
) : (SimpleContext<EmployeeDataState>) -> EmployeeDataState {
  override fun invoke(context: SimpleContext<EmployeeDataState>): EmployeeDataState {
    // When the resource carries no data, the safe call skips filtering and orEmpty yields an empty
    // list, so both fields become empty rather than null.
    val employmentTypes = resource.data?.filterByType(type = SystemEnumType.EMPLOYMENT_TYPE).orEmpty()
    val contractTypes = resource.data?.filterByType(type = SystemEnumType.CONTRACT_TYPE).orEmpty()
    return context.state.copy(
      isInitializing = false,
      employmentTypes = employmentTypes,
      contractTypes = contractTypes
    )
  }
}
