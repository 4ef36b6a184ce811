package com.brirotec.app.data.remote.model

import com.brirotec.dynamicforms.model.JsonRefItem as DynamicFormJsonRefItem
import com.brirotec.dynamicforms.model.JsonRefResponse as DynamicFormJsonRefResponse

/**
 * Maps the remote response into the dynamic forms model. A null list stays null rather than
 * becoming empty.
 */
fun JsonRefResponse.toJsonRefResponse() : DynamicFormJsonRefResponse {
    return DynamicFormJsonRefResponse(
        jsonRefAnyOf = jsonRefAnyOf?.map { it.toJsonRefItem() },
        jsonRefOneOf = jsonRefOneOf?.map { it.toJsonRefItem() },
        type = type
    )
}

/**
 * `const` becomes the form item's values. The other fields map one to one by name.
 */
fun JsonRefItem.toJsonRefItem(): DynamicFormJsonRefItem {
    return DynamicFormJsonRefItem(
        `const` = `const`,
        title = title,
        _sectionTargetRef = _sectionTargetRef
    )
}
