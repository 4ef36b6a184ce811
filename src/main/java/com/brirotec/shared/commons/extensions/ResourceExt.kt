/*
 * Looks up a theme attribute's resource id; with the default fresh TypedValue, an unresolved
 * attribute yields 0.
 */
package com.brirotec.shared.commons.extensions

import android.content.Context
import android.util.TypedValue

/**
Resource
 */
fun Context.getResFromAttr(
    attrId: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrId, typedValue, resolveRefs)
    return typedValue.resourceId
}
