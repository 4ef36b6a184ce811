/*
 * Parses a JSON string into a UiJsonSchemaModel with Gson and maps lists of JsonRefItem to
 * OptionModel entries.
 */
package com.brirotec.app.core.common.dynamic_view.model

import com.google.gson.Gson
import com.brirotec.app.data.remote.model.JsonRefItem

/**
 * A new Gson instance is created on every call.
 */
fun String.toUiJsonSchemaModel(): UiJsonSchemaModel = Gson().fromJson(
    this,
    UiJsonSchemaModel::class.java
)

@Deprecated("duplicate with :dynamicforms")
fun List<JsonRefItem>.toOptionModel(): List<OptionModel> {
    return map {
        // A null const becomes 0 and a null title becomes an empty string; list order is kept.
        OptionModel(
            const = it.const ?: 0,
            title = it.title ?: "",
            sectionTargetRef = it._sectionTargetRef
        )
    }
}
