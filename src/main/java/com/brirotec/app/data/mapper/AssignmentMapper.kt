/*
 * Converts assignment summaries and single assignment items between remote models and local
 * entities. The summary mappers copy paging values, headings and the per-status submission totals.
 * AssignmentEntity holds no item list, so the AssignmentData mappers convert items separately, one
 * item at a time. As a result, reading a summary back from its entity gives an Assignment with
 * empty data, and its items have to come from the AssignmentDataEntity mapping.
 */
package com.brirotec.app.data.mapper

import com.brirotec.app.data.local.entity.AssignmentDataEntity
import com.brirotec.app.data.local.entity.AssignmentEntity
import com.brirotec.app.data.remote.model.Assignment
import com.brirotec.app.data.remote.model.AssignmentData

/**
 * Data is always set to an empty list here because the entity carries no items. Headings and the
 * six submission totals pass through unchanged.
 */
fun AssignmentEntity.toDomain(): Assignment {
    return Assignment(
        total = total,
        limit = limit,
        offset = offset,
        data = emptyList(),
        headings = headings,
        total_of_approved_submission = total_of_approved_submission,
        total_of_undone_submission = total_of_undone_submission,
        total_of_rejected_submission = total_of_rejected_submission,
        total_of_pending_submission = total_of_pending_submission,
        total_of_achieved_submission = total_of_achieved_submission,
        total_of_not_achieved_submission = total_of_not_achieved_submission,
    )
}

fun Assignment.toEntity(): AssignmentEntity {
    // The Assignment's data list is not passed on, so saving a summary stores only its paging
    // values, headings and counts.
    return AssignmentEntity(
        total = total,
        limit = limit,
        offset = offset,
        headings = headings,
        total_of_approved_submission = total_of_approved_submission,
        total_of_undone_submission = total_of_undone_submission,
        total_of_rejected_submission = total_of_rejected_submission,
        total_of_pending_submission = total_of_pending_submission,
        total_of_achieved_submission = total_of_achieved_submission,
        total_of_not_achieved_submission = total_of_not_achieved_submission,
    )
}

fun AssignmentData.toEntity(): AssignmentDataEntity {
    // Copies each listed field one to one, including the heading and the three per-item submission
    // counts.
    return AssignmentDataEntity(
        schemaVersion = schemaVersion,
        assignmentType = assignmentType,
        status = status,
        agent_id = agent_id,
        assignment_heading_id = assignment_heading_id,
        title = title,
        description = description,
        number_of_target = number_of_target,
        external_link = external_link,
        revised_at = revised_at,
        id = id,
        created_at = created_at,
        updated_at = updated_at,
        heading = heading,
        agent_submission_id = agent_submission_id,
        project_id = project_id,
        number_of_approved_submission = number_of_approved_submission,
        number_of_rejected_submission = number_of_rejected_submission,
        number_of_pending_submission = number_of_pending_submission,
    )
}

fun AssignmentDataEntity.toDomain(): AssignmentData {
    // The stored schemaVersion is passed in as _schemaVersion. The other eighteen fields keep the
    // same names as in toEntity, so converting to an entity and back keeps all nineteen values.
    return AssignmentData(
        _schemaVersion = schemaVersion,
        assignmentType = assignmentType,
        status = status,
        agent_id = agent_id,
        assignment_heading_id = assignment_heading_id,
        title = title,
        description = description,
        number_of_target = number_of_target,
        external_link = external_link,
        revised_at = revised_at,
        id = id,
        created_at = created_at,
        updated_at = updated_at,
        heading = heading,
        agent_submission_id = agent_submission_id,
        project_id = project_id,
        number_of_approved_submission = number_of_approved_submission,
        number_of_rejected_submission = number_of_rejected_submission,
        number_of_pending_submission = number_of_pending_submission,
    )
}
