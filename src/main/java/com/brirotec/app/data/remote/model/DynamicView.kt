/*
 * Holds the state of one form component built from a V1 JSON schema: its schema and UI rules, the
 * entered value, attached file details, and flags for validation, errors, enabling and loading.
 * The mutable fields are updated in place as the user edits. The extension below picks out
 * components whose widget takes a file.
 */
@file:JvmName("DynamicViewKt")

package com.brirotec.app.data.remote.model

import android.net.Uri

@Deprecated(
    message = "This data class is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance | duplicate with :dynamicforms)",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith(
        "ComponentModel",
        "com/brirotec/app/core/common/dynamic_view/model/DynamicModel.kt"
    )
)
/**
 * isValidated and isEnable start true, while sectionJump starts as an empty string, not null.
 */
data class DynamicView(
    val componentName: String,
    val jsonSchema: JsonSchemaRule,
    val uiSchemaRule: UiSchemaRule,
    val isRequired: Boolean,
    var isValidated: Boolean = true,
    var value: Any? = null,
    var fileName: String? = null,
    var fileUri: Uri? = null,
    var fileId: Int? = null,
    var preview: Any? = null,
    var isError: Boolean = false,
    var errorValue: String? = null,
    var isEnable: Boolean = true,
    var isOnLoading: Boolean = false,
    var sectionJump: String? = "",
    var filePath: String? = null
)

fun DynamicView.isFileType(): Boolean {
    /**
     * A null widget becomes an empty string, so it matches none of the names and the result is
     * false. The match is exact and case-sensitive, so "File" returns false.
     */
    val typeWidget = this.uiSchemaRule.uiWidget ?: ""
    return typeWidget == "file" ||
            typeWidget == "photo" ||
            typeWidget == "camera"
}
