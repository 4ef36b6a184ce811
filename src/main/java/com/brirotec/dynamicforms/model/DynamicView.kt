package com.brirotec.dynamicforms.model

import android.net.Uri

/**
 * Data class representing a dynamic view component.
 *
 * @property [componentName] The unique identifier for the component,
 * this will by the referenced for deciding which view type eg:
 * ShortAnswer, LongAnswer, DropDownMenu and so on.
 *
 * @property [uiSchemaRule] UI schema rule associated with the component.
 *
 * @property [jsonSchema] A schema rule for the json output, this field can be used
 * for mutate value or any children required rule.
 *
 * @property [isRequired] For marking a field, true if it mandatory or false otherwise.
 *
 * @property [isValidated] Status of validation for the component, initially set to true.
 *
 * @property [value] Value associated with the component, can be of any type, initially null.
 * @property [fileName] File name if the component is related to file uploads, can be null.
 * @property [fileUri] URI associated with the component file, can be null.
 * @property [fileId] ID of the file associated with the component, can be null.
 *
 * @property [preview] Preview data associated with the component, can be of any type, initially null.
 * @property [isError] Indicates whether the component has encountered an error, initially false.
 * @property [errorValue] Error value associated with the component, can be null.
 * @property [isEnable] Indicates whether the component is enable on screen/views, initially true.
 * @property [isOnLoading] Indicates whether the component is in loading state, initially false.
 * @property [sectionJump] Section jump reference associated with the component, can be null.
 *
 * Only supports json schema v1 and is no longer in maintenance.  */
@Deprecated(
    "This data class is only support for json schema V1, " +
            "@since v2.7.0 This feature is no longer in maintenance",
    ReplaceWith(
        expression = "ComponentModel",
        imports = [
            "com/brirotec/app/core/common/dynamic_view/model/DynamicModel.kt",
        ])
)
/**
 * Only isRequired marks a field as mandatory, while isValidated decides whether it is checked at
 * all. isError and errorValue are set together when validation fails. The file fields, fileName,
 * fileUri, fileId, preview and filePath, stay null for other components. sectionJump defaults to
 * an empty string rather than null, so callers should treat both empty and null as no jump.
 */
data class DynamicView(
    val componentName: String,
    val jsonSchema: JsonSchemaRule,
    val uiSchemaRule: UiSchemaRule,
    val isRequired: Boolean,
    var isValidated: Boolean = true, //for deciding validate or not
    //for field value
    var value: Any? = null,
    var fileName: String? = null, //only for file input component
    var fileUri: Uri? = null, //only for file input component
    var fileId: Int? = null, //only for file input component
    var preview: Any? = null, //only for file input component
    //for error
    var isError: Boolean = false,
    var errorValue: String? = null,
    //for general component state
    var isEnable: Boolean = true,
    var isOnLoading: Boolean = false, // for file input or async action,
    var sectionJump: String? = "", // for dropdown with section jump to,
    var filePath: String? = null // for file path
)
