/*
 * Gives each submission status a color and a label resource for display. WAITING_FOR_APPROVAL,
 * READY_FOR_DISBURSEMENT and PENDING share the grey pending look, and IN_PROGRESS shows as
 * approved.
 */
package com.brirotec.app.core.extension.data_type

import com.brirotec.app.R

enum class SubmissionBaseExtension(var color: Int, var nameRes: Int) {

    APPROVED(R.color.green, R.string.text_approved),
    REJECTED(R.color.reddish, R.string.text_rejected),

    COMPLETED(R.color.green, R.string.text_finish),
    WAITING_FOR_APPROVAL(R.color.cool_grey, R.string.text_pending),
    READY_FOR_DISBURSEMENT(R.color.cool_grey, R.string.text_pending),
    PENDING(R.color.cool_grey, R.string.text_pending),
    IN_PROGRESS(R.color.green, R.string.text_approved)
}
