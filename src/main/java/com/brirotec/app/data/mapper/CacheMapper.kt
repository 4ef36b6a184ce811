package com.brirotec.app.data.mapper

import com.brirotec.app.data.local.entity.MetaEntity
import com.brirotec.app.data.local.entity.ProjectEntity
import com.brirotec.app.data.local.entity.QuestionEntity
import com.brirotec.app.data.local.entity.SubmissionDetailEntity
import com.brirotec.app.data.local.entity.SubmissionEntity
import com.brirotec.app.data.local.entity.TrainingEntity
import com.brirotec.app.data.remote.model.Meta
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.Questions
import com.brirotec.app.data.remote.model.Submission
import com.brirotec.app.data.remote.model.SubmissionDetail
import com.brirotec.app.data.remote.model.Training

/*
 * The repositories' offline cache: each remote model to its Room row and back, field by field.
 * Keys the repositories stamp on a row (type, category, keyName, updated_at) start empty here.
 */

/**
 * A missing page limit is stored as 0; update_at becomes the row's updated_at.
 */
fun Meta.toEntity() = MetaEntity(limit = limit ?: 0, offset = offset, total = total, updated_at = update_at)

/**
 * The reverse of Meta.toEntity renames updated_at back to update_at. A Meta whose limit was null
 * comes back with limit 0, so after a round trip "no limit" and a limit of 0 can no longer be told
 * apart.
 */
fun MetaEntity.toDomain() = Meta(limit = limit, offset = offset, total = total, update_at = updated_at)

/**
 * Project and ProjectEntity use the same snake_case names, so every argument maps name to name.
 */
fun Project.toEntity() = ProjectEntity(
    id = id, client_id = client_id, title = title, status = status, category = category,
    description = description, short_description = short_description, currency = currency,
    photo_url = photo_url, address = address, location = location, cover_photo_url = cover_photo_url,
    featured_photo_url = featured_photo_url, tags = tags, start_date = start_date, end_date = end_date,
    count_agent_submission = count_agent_submission, max_submission = max_submission,
    schema_version = schema_version, created_at = created_at, updated_at = updated_at,
    deleted_at = deleted_at, state = state, has_assignment = has_assignment, assignment = assignment,
    has_shift = has_shift, current_shifts = current_shifts, submission_id = submission_id,
    next_shift_at = next_shift_at, attendance_method = attendance_method, criteria = criteria,
    payment_info = payment_info, is_checkout_required = is_checkout_required
)

/**
 * totalDraft is not cached and reads back as its default.
 */
fun ProjectEntity.toDomain() = Project(
    id = id, client_id = client_id, title = title, status = status, category = category,
    description = description, short_description = short_description, currency = currency,
    photo_url = photo_url, address = address, location = location, cover_photo_url = cover_photo_url,
    featured_photo_url = featured_photo_url, tags = tags, start_date = start_date, end_date = end_date,
    count_agent_submission = count_agent_submission, max_submission = max_submission,
    schema_version = schema_version, created_at = created_at, updated_at = updated_at,
    deleted_at = deleted_at, state = state, has_assignment = has_assignment, assignment = assignment,
    has_shift = has_shift, current_shifts = current_shifts, submission_id = submission_id,
    next_shift_at = next_shift_at, attendance_method = attendance_method, criteria = criteria,
    payment_info = payment_info, is_checkout_required = is_checkout_required
)

/**
 * The schema version, checkout and submission counters of a list item are not cached.
 */
fun Submission.toEntity() = SubmissionEntity(
    id = id, submission_id = submissionId, agent_id = agentId, status = status, answer_schema = answerSchema,
    project_name = projectName, project_status = projectStatus, project_category = projectCategory,
    assignment_title_id = assignmentTitleId, assignment_heading = assignmentHeading,
    assignment_title = assignmentTitle, assignment_description = assignmentDescription,
    revised_at = revisedAt, created_at = createdAt, updated_at = updatedAt, deleted_at = deletedAt,
    schedule = schedule
)

/**
 * Because the counters Submission.toEntity drops are not passed here, a Submission read from the
 * cache carries its constructor defaults for them and not the values the server sent.
 */
fun SubmissionEntity.toDomain() = Submission(
    id = id, submissionId = submission_id, agentId = agent_id, status = status, answerSchema = answer_schema,
    projectName = project_name, projectStatus = project_status, projectCategory = project_category,
    assignmentHeading = assignment_heading, assignmentTitle = assignment_title,
    assignmentTitleId = assignment_title_id, assignmentDescription = assignment_description,
    revisedAt = revised_at, createdAt = created_at, updatedAt = updated_at, deletedAt = deleted_at,
    schedule = schedule
)

/**
 * Unlike the list-item Submission, the detail keeps schemaVersion, requiredCheckout, maxSubmission
 * and countAgentSubmission. A detail read from the cache therefore still has the values needed to
 * check submission limits and checkout.
 */
fun SubmissionDetail.toEntity() = SubmissionDetailEntity(
    id = id, submission_id = submissionId, assignment_title_id = assignmentTitleId, agent_id = agentId,
    status = status, question_schema = questionSchema, ui_schema = uiSchema, answer_schema = answerSchema,
    rejected_reason_schema = rejectedReasonSchema, project_title = projectTitle, project_id = projectId,
    project_status = projectStatus, created_at = createdAt, updated_at = updatedAt, deleted_at = deletedAt,
    schema_version = schemaVersion, required_checkout = requiredCheckout, max_submission = maxSubmission,
    count_agent_submission = countAgentSubmission, assignment_heading = assignmentHeading,
    assignment_title = assignmentTitle, assignment_description = assignmentDescription,
    assignment_type = assignmentType, assignment_id = assignmentId, revised_at = revisedAt, schedule = schedule
)

/**
 * The exact inverse of SubmissionDetail.toEntity. All 26 fields are copied back, so a round trip
 * loses nothing.
 */
fun SubmissionDetailEntity.toDomain() = SubmissionDetail(
    id = id, submissionId = submission_id, assignmentTitleId = assignment_title_id, agentId = agent_id,
    status = status, questionSchema = question_schema, uiSchema = ui_schema, answerSchema = answer_schema,
    rejectedReasonSchema = rejected_reason_schema, projectTitle = project_title, projectId = project_id,
    projectStatus = project_status, createdAt = created_at, updatedAt = updated_at, deletedAt = deleted_at,
    schemaVersion = schema_version, requiredCheckout = required_checkout, maxSubmission = max_submission,
    countAgentSubmission = count_agent_submission, assignmentHeading = assignment_heading,
    assignmentTitle = assignment_title, assignmentDescription = assignment_description,
    assignmentType = assignment_type, assignmentId = assignment_id, revisedAt = revised_at, schedule = schedule
)

/**
 * The preferedAnswer and prefered_answer spellings must stay matched to the property names on each
 * class, or this call no longer compiles.
 */
fun Questions.toEntity() = QuestionEntity(
    id = id, project_id = projectId, project_title = projectTitle, question_schema = questionSchema,
    ui_schema = uiSchema, prefered_answer = preferedAnswer, criteria_schema = criteriaSchema,
    created_at = createdAt, updated_at = updatedAt, deleted_at = deletedAt
)

fun QuestionEntity.toDomain() = Questions(
    id = id, projectId = project_id, projectTitle = project_title, questionSchema = question_schema,
    uiSchema = ui_schema, preferedAnswer = prefered_answer, criteriaSchema = criteria_schema,
    createdAt = created_at, updatedAt = updated_at, deletedAt = deleted_at
)

/**
 * All eight fields are copied. The id is passed near the end, and this works only because the
 * arguments are named.
 */
fun Training.toEntity() = TrainingEntity(
    project_id = projectId, video_url = videoUrl, photo_url = photoUrl, description = description,
    id = id, created_at = createdAt, updated_at = updatedAt, deleted_at = deletedAt
)

/**
 * The inverse of Training.toEntity. Every field is read back from its column.
 */
fun TrainingEntity.toDomain() = Training(
    id = id, projectId = project_id, videoUrl = video_url, photoUrl = photo_url, description = description,
    createdAt = created_at, updatedAt = updated_at, deletedAt = deleted_at
)
