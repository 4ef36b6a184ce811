/*
 * Models a task report summary decoded by Moshi. Every field is nullable, so a JSON null for any
 * key decodes without error. The companion factory builds an instance with each field filled with
 * a placeholder.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json

data class TaskReportResponse(

	@Json(name="branch_id")
	val branchId: Int?,

	@Json(name="created_at")
	val createdAt: String?,

	@Json(name="entity_type")
	val entityType: String?,

	@Json(name="form_id")
	val formId: Int?,

	@Json(name="form_title")
	val formTitle: String?,

	@Json(name="id")
	val id: Int?,

	@Json(name="partner_id")
	val partnerId: Int?,

	@Json(name="status")
	val status: String?,

    @Json(name="form_type")
    val formType: String?
) {
    companion object {
        /**
         * formType is a non-null String here even though the field is nullable, so this factory
         * never produces a null form type. It defaults to "custom", while the other text defaults
         * repeat their field names.
         */
        fun createDummy(
            branchId: Int? = 0,
            createdAt: String? = "createdAt",
            entityType: String? = "entityType",
            formId: Int? = 0,
            formTitle: String? = "formTitle",
            id: Int? = 0,
            partnerId: Int? = 0,
            status: String? = "status",
            formType: String = "custom"
        ): TaskReportResponse {
            return TaskReportResponse(
                branchId = branchId,
                createdAt = createdAt,
                entityType = entityType,
                formId = formId,
                formTitle = formTitle,
                id = id,
                partnerId = partnerId,
                status = status,
                formType = formType,
            )
        }
    }
}
