/*
 * Deprecated enum; each constant carries the lowercase string naming its data-point type.
 */
package com.brirotec.app.data.remote.model

@Deprecated("duplicate with :dynamicforms")
enum class DataPointType(
    val value: String
) {
    STRING(value = "string"),
    ARRAY(value = "array"),
    NUMBER(value = "number"),
    INTEGER(value = "integer"),
    BOOLEAN(value = "boolean"),
    OBJECT(value = "object")
}
