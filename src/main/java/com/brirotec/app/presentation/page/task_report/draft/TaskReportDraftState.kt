/*
 * Holds immutable screen state for draft task reports, keeping the full draft list beside a
 * filtered subset, plus loading, selection and an optional report date.
 */
package com.brirotec.app.presentation.page.task_report.draft

import com.brirotec.app.domain.model.DraftTaskReport
import java.util.Date

/**
 * Defaults describe an idle screen with no drafts, nothing selected and no date; since every field
 * is a val, changes are made through copy.
 */
data class TaskReportDraftState(
    val isLoadingGeneral: Boolean = false,

    val drafts: List<DraftTaskReport> = listOf(),
    val filteredDrafts: List<DraftTaskReport> = listOf(),

    val isEnableDeleteButton: Boolean = false,
    val checkBoxSelectAllState: CheckboxState = CheckboxState.Unchecked,

    val selectedReportDate: Date? = null
)
