package com.brirotec.dynamicforms.model

/**
 * JSON schema data types; value is the wire string of the schema's "type".
 */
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
