/*
 * Holds the edit screen's state: loading flags, the work relation as first loaded and as currently
 * edited, and the option lists. Saving is allowed only when the two work relations differ.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import com.brirotec.app.data.remote.model.WorkRelation
import com.brirotec.app.data.remote.model.general.SystemEnum

data class EditEmployeeDataState(
    val isLoadingButtonSave: Boolean = false,

    val initialWorkRelation: WorkRelation? = null,
    val latestWorkRelation: WorkRelation? = null,

    val isLoadingGeneral: Boolean = false,
    val employmentTypes: List<SystemEnum> = emptyList(),
    val contractTypes: List<SystemEnum> = emptyList(),
) {
    /**
     * The result depends only on whether the relation changed, not on either loading flag.
     */
    fun isEnableButtonSave(): Boolean {
        return isAnyDifferent()
    }

    fun isAnyDifferent(): Boolean {
        // Uses WorkRelation's equals, and two nulls compare equal, so with nothing loaded this
        // returns false.
        return initialWorkRelation != latestWorkRelation
    }
}
