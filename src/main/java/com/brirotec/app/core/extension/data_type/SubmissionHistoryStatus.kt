/*
 * Gives each submission history status a color resource and a label string resource, matched by
 * name through submissionHistoryStatusResource.
 */
package com.brirotec.app.core.extension.data_type

import androidx.annotation.StringRes
import com.brirotec.app.R

enum class SubmissionHistoryStatus(var color: Int, @StringRes var nameRes: Int) {
    PENDING(R.color.cool_grey, R.string.text_pending),
    APPROVED(R.color.green, R.string.text_approved),
    REJECTED(R.color.reddish, R.string.text_rejected),
    NEED_REVISION(R.color.yellow, R.string.text_need_revision)
}
