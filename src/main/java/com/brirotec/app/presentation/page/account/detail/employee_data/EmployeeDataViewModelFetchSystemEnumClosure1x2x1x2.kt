/*
 * A reducer that only clears isInitializing and leaves the employment and contract type lists as
 * they already were.
 */
package com.brirotec.app.presentation.page.account.detail.employee_data

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object EmployeeDataViewModelFetchSystemEnumClosure1x2x1x2 :
  (SimpleContext<EmployeeDataState>) -> EmployeeDataState {
  override fun invoke(context: SimpleContext<EmployeeDataState>): EmployeeDataState =
    context.state.copy(isInitializing = false)
}
