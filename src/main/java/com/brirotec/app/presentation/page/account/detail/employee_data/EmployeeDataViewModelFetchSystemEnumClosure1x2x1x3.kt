/*
 * Reduces a system-enum resource into the screen state and ends loading. Unlike the reducer that
 * keeps empty lists, it checks each type on its own before storing it.
 */
package com.brirotec.app.presentation.page.account.detail.employee_data

import com.brirotec.app.core.extension.data_type.ifNullOrEmpty
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.general.SystemEnumModel
import com.brirotec.app.data.remote.model.general.SystemEnumType
import com.brirotec.app.data.remote.model.general.filterByType
import com.brirotec.app.data.remote.model.general.provideFallbackContractTypes
import com.brirotec.app.data.remote.model.general.provideFallbackEmploymentTypes
import org.orbitmvi.orbit.syntax.simple.SimpleContext

// Uses the built-in employment and contract types when the resource has none.
internal class EmployeeDataViewModelFetchSystemEnumClosure1x2x1x3(
  private val resource: Resource<List<SystemEnumModel>>
) : (SimpleContext<EmployeeDataState>) -> EmployeeDataState {
  override fun invoke(context: SimpleContext<EmployeeDataState>): EmployeeDataState {
    // Each list is decided separately. If the data holds contract types but no employment types,
    // the employment types come from the fallback while the contract types come from the data.
    val employmentTypes = resource.data?.filterByType(type = SystemEnumType.EMPLOYMENT_TYPE)
      .ifNullOrEmpty { provideFallbackEmploymentTypes() }.orEmpty()
    // The trailing orEmpty turns a null result from this chain into an empty list, so the state
    // field is never null.
    val contractTypes = resource.data?.filterByType(type = SystemEnumType.CONTRACT_TYPE)
      .ifNullOrEmpty { provideFallbackContractTypes() }.orEmpty()
    return context.state.copy(
      isInitializing = false,
      employmentTypes = employmentTypes,
      contractTypes = contractTypes
    )
  }
}
