/*
 * Lists the task review states, and each one pairs a color resource with a label string resource
 * for display.
 */
package com.brirotec.app.core.extension.data_type

import com.brirotec.app.R

enum class TaskBaseStatus(
    var color: Int,
    var nameRes: Int
) {
    PENDING(R.color.cool_grey, R.string.text_pending),
    APPROVED(R.color.green, R.string.text_approved),
    REJECTED(R.color.reddish, R.string.text_rejected)
}
