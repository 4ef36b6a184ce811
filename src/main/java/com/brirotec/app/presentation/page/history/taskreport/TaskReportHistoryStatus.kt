/*
 * Turns a task report's status string, given as the API value or its displayed label in any letter
 * case, into one of five sealed subtypes. Each subtype holds the label to show and the text and
 * background colours for its badge. The companion's String extension does the parsing. orUndefined
 * supplies a fallback when no status object exists.
 */
package com.brirotec.app.presentation.page.history.taskreport

import androidx.compose.ui.graphics.Color
import com.brirotec.app.presentation.component.theme.Colors

/**
 * Every subtype overrides all four properties and passes them up here, so callers can read the
 * label and colours through the base type without a when.
 */
sealed class TaskReportHistoryStatus(
    open val backgroundColor: Color,
    open val textColor: Color,
    open val enum: String,
    open val text: String,
) {

    /**
     * Constructors are internal, so instances only come from the companion's parsing and fallback
     * functions, and each status's colours stay fixed.
     */
    data class Approve internal constructor(
        override val enum: String,
        override val text: String,
        override val textColor: Color,
        override val backgroundColor: Color,
    ) : TaskReportHistoryStatus(backgroundColor, textColor, enum, text)

    data class Reject internal constructor(
        override val enum: String,
        override val text: String,
        override val textColor: Color,
        override val backgroundColor: Color,
    ) : TaskReportHistoryStatus(backgroundColor, textColor, enum, text)

    data class PendingApproval internal constructor(
        override val enum: String,
        override val text: String,
        override val textColor: Color,
        override val backgroundColor: Color,
    ) : TaskReportHistoryStatus(backgroundColor, textColor, enum, text)

    data class NeedRevision internal constructor(
        override val enum: String,
        override val text: String,
        override val textColor: Color,
        override val backgroundColor: Color,
    ) : TaskReportHistoryStatus(backgroundColor, textColor, enum, text)

    /**
     * Keeps the unrecognised input as enum, with label "-" and the same neutral colours as
     * PendingApproval, so unknown statuses look like pending ones.
     */
    data class Undefined internal constructor(
        override val enum: String,
        override val text: String,
        override val textColor: Color,
        override val backgroundColor: Color,
    ) : TaskReportHistoryStatus(backgroundColor, textColor, enum, text)

    companion object {
        /**
         * These lowercase API values are also what each branch writes back as enum, so the label
         * input "Ditolak" yields enum "reject".
         */
        private const val APPROVE = "approve"
        private const val REJECT = "reject"
        private const val PENDING_APPROVAL = "pending_approval"
        private const val NEED_REVISION = "need_revision"

        // Accepts both the API value and the displayed label.
        fun String.toTaskReportHistoryStatus(): TaskReportHistoryStatus =
            when (this@toTaskReportHistoryStatus.lowercase()) {
                // Matching runs on the lowercased input, so "APPROVE" reaches this branch.
                // Whitespace is not trimmed, so " approve" falls through to Undefined.
                APPROVE, "diterima" -> Approve(
                    enum = APPROVE,
                    text = "Diterima",
                    textColor = Colors.green50,
                    backgroundColor = Colors.green5,
                )

                REJECT, "ditolak" -> Reject(
                    enum = REJECT,
                    text = "Ditolak",
                    textColor = Colors.red60,
                    backgroundColor = Colors.red5,
                )

                PENDING_APPROVAL, "menunggu" -> PendingApproval(
                    enum = PENDING_APPROVAL,
                    text = "Menunggu",
                    textColor = Colors.neutral40,
                    backgroundColor = Colors.neutral5,
                )

                // The label match needs exactly one space, so "perlu_perbaikan" goes to Undefined.
                NEED_REVISION, "perlu perbaikan" -> NeedRevision(
                    enum = NEED_REVISION,
                    text = "Perlu Perbaikan",
                    textColor = Colors.orange50,
                    backgroundColor = Colors.orange5,
                )

                else -> Undefined(
                    enum = this,
                    text = "-",
                    textColor = Colors.neutral40,
                    backgroundColor = Colors.neutral5,
                )
            }

        /**
         * Only null is replaced, so an existing Undefined passes through with its raw enum. Here
         * enum is "-" because there is no input to keep.
         */
        fun TaskReportHistoryStatus?.orUndefined(): TaskReportHistoryStatus =
            this ?: Undefined(
                enum = "-",
                text = "-",
                textColor = Colors.neutral40,
                backgroundColor = Colors.neutral5,
            )
    }

    override fun toString(): String =
        text
}
