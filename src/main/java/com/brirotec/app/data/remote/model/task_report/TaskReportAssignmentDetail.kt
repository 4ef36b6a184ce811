/*
 * Models an assignment detail decoded by Moshi, holding a standard question/UI schema pair and an
 * optional custom form schema pair. Each pair is turned into a schema model by its own accessor,
 * and each accessor returns null when either half of its pair is empty. Callers must therefore
 * handle null before rendering. The companion factory builds an instance whose standard schemas
 * come from DataProvider.
 */
package com.brirotec.app.data.remote.model.task_report

import com.brirotec.app.core.common.DataProvider
import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.squareup.moshi.Json

data class TaskReportAssignmentDetail(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "banner_image_url")
    val bannerImageUrl: String? = null,
    @Json(name = "training_material")
    val trainingMaterial: String? = null,
    @Json(name = "digital_form_id")
    val digitalFormId: Int = 0,
    @Json(name = "question_schema")
    val questionSchema: Map<String, Any> = emptyMap(),
    @Json(name = "ui_schema")
    val uiSchema: Map<String, Any> = emptyMap(),
    @Json(name = "version")
    val version: Int = 0,
    @Json(name = "submission_limit_per_day")
    val submissionLimitPerDay: Int? = null,
    @Json(name = "number_of_submissions")
    val numberOfSubmissions: Int? = null,
    @Json(name = "submission_limit_type")
    val submissionLimitType: String? = null,
    @Json(name = "is_default_form")
    val isDefaultForm: Boolean? = null,
    @Json(name = "custom_form_question_schema")
    val customFormQuestionSchema: Map<String, Any>? = emptyMap(),
    @Json(name = "custom_form_ui_schema")
    val customFormUiSchema: Map<String, Any>? = emptyMap(),
) {
    /**
     * Both maps need at least one entry. For example, a payload whose ui_schema is an empty object
     * yields null even when question_schema is filled. Missing keys fall back to empty maps, so
     * they also yield null.
     */
    fun getUiJsonSchemaModel(): UiJsonSchemaModel? {
        return if (questionSchema.isEmpty() || uiSchema.isEmpty()) {
            null
        } else {
            UiJsonSchemaModel(questionSchema, uiSchema)
        }
    }

    /**
     * Builds the model from the com.brirotec.dynamicforms package, not the imported
     * UiJsonSchemaModel, and passes answers through as given, including null.
     */
    fun getCustomFormUiJsonSchemaModel(answers: Map<String, Any?>?): com.brirotec.dynamicforms.model.UiJsonSchemaModel? {

        // isNullOrEmpty covers a JSON null, a missing key and an empty object alike. Because the
        // properties are stable vals, the check lets the else branch pass them as non-null maps.
        return if (
            customFormQuestionSchema.isNullOrEmpty() ||
            customFormUiSchema.isNullOrEmpty()
        ) {
            null
        } else {
            com.brirotec.dynamicforms.model.UiJsonSchemaModel(
                customFormQuestionSchema,
                customFormUiSchema,
                answers,
            )
        }
    }

    companion object {
        /**
         * Leaves submissionLimitType, isDefaultForm and both custom form schemas at their
         * defaults, so getCustomFormUiJsonSchemaModel on the result returns null. The two schema
         * defaults call DataProvider.getJsonSchemaSectionV2() separately.
         */
        fun dummy(
            id: Int = 0,
            title: String = "Survei toko kelontong kby",
            description: String = "Deskripsi form",
            bannerImageUrl: String? = "https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885__480.jpg",
            trainingMaterial: String? = "<p>This is <sup>superscripted</sup> text.</p>",
            digitalFormId: Int = 0,
            questionSchema: Map<String, Any> = DataProvider.getJsonSchemaSectionV2().jsonSchema,
            uiSchema: Map<String, Any> = DataProvider.getJsonSchemaSectionV2().uiSchema,
            version: Int = 1,
            submissionLimitPerDay: Int = 5,
            numberOfSubmissions: Int = 4,
        ): TaskReportAssignmentDetail {
            return TaskReportAssignmentDetail(
                id = id,
                title = title,
                description = description,
                bannerImageUrl = bannerImageUrl,
                trainingMaterial = trainingMaterial,
                digitalFormId = digitalFormId,
                questionSchema = questionSchema,
                uiSchema = uiSchema,
                version = version,
                submissionLimitPerDay = submissionLimitPerDay,
                numberOfSubmissions = numberOfSubmissions,
            )
        }
    }
}
