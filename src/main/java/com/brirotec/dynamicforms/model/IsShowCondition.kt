/*
 * Pairs a component key and a value with a match kind, either Equal or Else.
 */
package com.brirotec.dynamicforms.model

data class IsShowCondition(
    val componentKey: String?,
    var value: Any?,
    var where: WhereCondition
) {
    sealed class WhereCondition {
        object Equal : WhereCondition()
        object Else : WhereCondition()
    }
}
