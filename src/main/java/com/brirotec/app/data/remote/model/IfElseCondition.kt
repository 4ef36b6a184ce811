/*
 * Holds optional if, then and else details; backticks let keywords serve as property names.
 */
package com.brirotec.app.data.remote.model

@Deprecated(message = "duplicate with :dynamicforms")
data class IfElseCondition(
    val `if`: IfElseDetail?,
    val then: IfElseDetail?,
    val `else`: IfElseDetail?,
)
