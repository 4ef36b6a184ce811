/*
 * Runtime type checks: toDataType casts or returns null, and doIfResponseBody runs action for a
 * ResponseBody and elseAction for anything else.
 */
package com.brirotec.app.core.extension.data_type

import okhttp3.ResponseBody

inline fun <reified T> Any?.toDataType(): T? = this as? T

fun Any?.doIfResponseBody(elseAction: (Any?) -> Unit = {}, action: (ResponseBody) -> Unit) {
    if (this is ResponseBody) action.invoke(this)
    else elseAction.invoke(this)
}
