/*
 * Pairs a component key and a mutable value with a mutable match mode, Equal or Else.
 */
package com.brirotec.app.core.common.dynamic_view.model

@Deprecated("duplicate with :dynamicforms")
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
