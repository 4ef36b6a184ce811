/*
 * Maps leave policies into dropdown entries and back by id. Both directions work on leavePolicyId
 * alone; the name and code ride along only for display and for the form's field rules.
 */
package com.brirotec.app.data.mapper

import com.brirotec.app.data.remote.model.LeavePolicyResponse
import com.brirotec.app.presentation.widget.BrirotecDropdownModel

/**
 * A leave policy as a dropdown entry: its id, its name as the title and its code as the value
 * (the leave form reads the code to decide which fields are required). A null id becomes -1.
 */
fun LeavePolicyResponse.toDropdown(): BrirotecDropdownModel {
    // getById compares raw ids, so an entry built from a null id (-1) finds no policy unless one
    // really has id -1, while getById(null) returns the first policy whose id is null.
    return BrirotecDropdownModel(
        id = leavePolicyId ?: -1,
        title = leavePolicyName.orEmpty(),
        value = leavePolicyCode
    )
}

/**
 * The policy a dropdown entry stands for, or null when no policy has that id.
 */
fun List<LeavePolicyResponse>.getById(id: Int?): LeavePolicyResponse? =
    firstOrNull { it.leavePolicyId == id }
