/*
 * Immutable state for a partner task list, with three independent loading flags, optional partner
 * details, visit duration text, task reports and a total count.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import com.brirotec.app.domain.model.TaskReport
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

/**
 * Every field has a default, so PartnerTaskListState() is idle and empty, and totalTaskReport is
 * stored apart from taskReports.size.
 */
data class PartnerTaskListState(
    val isLoadingGeneral: Boolean = false,
    val isLoadingTaskReport: Boolean = false,
    val isLoadingCheckOut: Boolean = false,
    val partnerItemUiModel: PartnerItemUiModel? = null,
    val visitDuration: String = "00:00:00",
    val taskReports: List<TaskReport> = emptyList(),
    val intentData: IntentData = IntentData(),
    val totalTaskReport: Int = 0
)
