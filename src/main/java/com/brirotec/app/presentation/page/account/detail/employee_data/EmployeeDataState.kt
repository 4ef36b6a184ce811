package com.brirotec.app.presentation.page.account.detail.employee_data

import com.brirotec.app.data.remote.model.AccountDetail
import com.brirotec.app.data.remote.model.WorkRelation
import com.brirotec.app.data.remote.model.general.SystemEnum

/**
 * Screen state of the employee data (work relation) page: the loaded work relation, the system
 * enums its codes are labelled with, and the rows built from both.
 */
data class EmployeeDataState(
    val isInitializing: Boolean = false,
    val isLoadingWorkRelation: Boolean = false,
    val workRelation: WorkRelation? = null,
    val employmentTypes: List<SystemEnum> = emptyList(),
    val contractTypes: List<SystemEnum> = emptyList(),
    val workRelationDetails: List<AccountDetail> = emptyList(),
) {
    /**
     * The rows can be built once the work relation has arrived and neither request is still
     * running.
     */
    val isDataComplete: Boolean
        get() = workRelation != null && !isLoadingWorkRelation && !isInitializing
}
