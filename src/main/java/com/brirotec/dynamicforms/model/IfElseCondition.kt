/*
 * Holds the optional if, then and else details of one conditional rule.
 */
package com.brirotec.dynamicforms.model

data class IfElseCondition(
    val `if`: IfElseDetail?,
    val then: IfElseDetail?,
    val `else`: IfElseDetail?
)
