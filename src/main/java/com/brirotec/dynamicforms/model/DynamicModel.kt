/*
 * Gson parsing of JSON into UiJsonSchemaModel, plus a JsonRefItem-to-OptionModel list mapping.
 */
package com.brirotec.dynamicforms.model

import com.google.gson.Gson

fun String.toUiJsonSchemaModel(): UiJsonSchemaModel {
    return Gson().fromJson(this, UiJsonSchemaModel::class.java)
}

fun List<JsonRefItem>.toOptionModel(): List<OptionModel> {
    return map {
        // A missing const becomes 0 and a missing title becomes an empty string.
        OptionModel(
            it.const ?: 0,
            it.title.orEmpty(),
            it._sectionTargetRef
        )
    }
}
