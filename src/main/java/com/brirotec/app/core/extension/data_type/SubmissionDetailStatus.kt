/*
 * Gives each submission detail status a color resource and a string resource used as its display
 * label.
 */
package com.brirotec.app.core.extension.data_type

import androidx.annotation.StringRes
import com.brirotec.app.R

enum class SubmissionDetailStatus(var color: Int, @StringRes var nameRes: Int) {
    PENDING_APPROVAL(R.color.orange50, R.string.text_pending),
    APPROVE(R.color.green50, R.string.text_approved),
    REJECT(R.color.red60, R.string.text_rejected),
    NEED_REVISION(R.color.orange40, R.string.text_need_revision)
}
