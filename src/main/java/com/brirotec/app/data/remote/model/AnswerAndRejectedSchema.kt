/*
 * Pairs an optional answer map and rejection reason; isEditable defaults to true.
 */
package com.brirotec.app.data.remote.model

data class AnswerAndRejectedSchema (
    val answerSchema: Map<Any, Any>? = null,
    val rejectedSchema: RejectedReasonSchema? = null,
    val isEditable: Boolean = true
)
