/*
 * Turns server-reported answer errors into a plain-text summary. Each error holds a SKU's name and
 * code plus raw answer and UI-schema maps. The member method lists one lettered line per answer,
 * and the list extension numbers each SKU and appends that block.
 */
package com.brirotec.app.domain.model

import com.google.gson.annotations.SerializedName
import com.brirotec.app.core.common.Converts
import com.brirotec.app.core.common.provideUiSchemaV2
import com.brirotec.app.core.extension.data_type.toAlphabet

data class JsonSchemaError(
    @SerializedName("sku_name")
    val skuName: String?,
    @SerializedName("sku_code")
    val skuCode: String?,
    @SerializedName("additional_question_schema")
    val additionalQuestionSchema: Map<String, Any>?,
    @SerializedName("additional_question_ui_schema")
    val additionalQuestionUiSchema: Map<String, Any>?,
    @SerializedName("additional_question_answers")
    val additionalQuestionAnswers: Map<String, Any>?
) {
    /**
     * Walks the answers in JsonObject order and titles each one from the UI-schema entry under the
     * same key. Any exception yields null, and absent answers yield an empty string.
     */
    fun getDescriptionError(): String? {
        return runCatching {
            buildString {
                val uiSchema = additionalQuestionUiSchema?.let { Converts.convertMapStringToJsonObject(it) }
                val answers = additionalQuestionAnswers?.let { Converts.convertMapStringToJsonObject(it) }
                answers?.asJsonObject?.entrySet()?.forEachIndexed { index, entry ->
                    val item = uiSchema?.get(entry.key)?.asJsonObject
                    val uiItem = item?.provideUiSchemaV2()
                    append("     ${(index + 1).toAlphabet()}. ${uiItem?.safeTitle}\n")
                }
            }
        }.getOrNull()
    }
    companion object {
        fun List<JsonSchemaError>.getDescriptionError(): String? {
            return runCatching {
                buildString {
                    this@getDescriptionError.forEachIndexed { index, data ->
                        append("${index + 1}. ${data.skuName} (${data.skuCode})\n")
                        // Members win over extensions, so this calls the per-SKU method, not
                        // itself.
                        append(data.getDescriptionError())
                    }
                }
            }.getOrNull()
        }
    }
}
