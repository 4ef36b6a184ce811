/*
 * Describes a submission record read from JSON through Moshi, and converts this package's
 * JsonRefResponse and JsonRefItem into the dynamicforms module's types of the same names. The
 * response conversion runs each entry of its anyOf and oneOf lists through the item conversion, so
 * the two functions work as a pair.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.brirotec.dynamicforms.model.JsonRefItem as DynamicFormJsonRefItem
import com.brirotec.dynamicforms.model.JsonRefResponse as DynamicFormJsonRefResponse

/**
 * Moshi reads each property from the snake_case key named in its Json annotation; the last four
 * fields default to null when the class is built in code.
 */
data class Submission(
    @Json(name = "id") val id: Int,
    @Json(name = "submission_id") val submissionId: Int,
    @Json(name = "agent_id") val agentId: Int,
    @Json(name = "status") val status: String,
    @Json(name = "answer_schema") val answerSchema: Map<Any,Any>?,
    @Json(name = "project_name") val projectName: String,
    @Json(name = "project_status") val projectStatus: String,
    @Json(name = "project_category") val projectCategory: String,
    @Json(name = "assignment_heading") val assignmentHeading: String?,
    @Json(name = "assignment_title") val assignmentTitle: String?,
    @Json(name = "assignment_title_id") val assignmentTitleId: Int?,
    @Json(name = "assignment_description") val assignmentDescription: String?,
    @Json(name = "revised_at") val revisedAt: String?,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "deleted_at") val deletedAt: String?,
    @Json(name = "schedule") val schedule: List<String>?,
    @Json(name = "schema_version") val schemaVersion: Int? = null,
    @Json(name = "required_checkout") val requiredCheckout: Boolean? = null,
    @Json(name = "max_submission") val maxSubmission: Int? = null,
    @Json(name = "count_agent_submission") val countAgentSubmission: Int? = null
)

/**
 * A null anyOf or oneOf list stays null rather than becoming empty, and type passes through
 * unchanged.
 */
fun JsonRefResponse.toJsonRefResponse() : DynamicFormJsonRefResponse {
    return DynamicFormJsonRefResponse(
        jsonRefAnyOf = jsonRefAnyOf?.map { it.toJsonRefItem() },
        jsonRefOneOf = jsonRefOneOf?.map { it.toJsonRefItem() },
        type = type
    )
}

/**
 * Carries const, title and _sectionTargetRef across unchanged, one item at a time.
 */
fun JsonRefItem.toJsonRefItem(): DynamicFormJsonRefItem {
    return DynamicFormJsonRefItem(
        `const` = `const`,
        title = title,
        _sectionTargetRef = _sectionTargetRef
    )
}
