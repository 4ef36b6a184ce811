package com.brirotec.app.presentation.page.partner.tasklist

import com.brirotec.app.domain.model.TaskReport

// No-op task click callback for the loading preview.
internal object PartnerTaskListScreenPartnerTaskListScreenLoadingPreviewClosure3 : (TaskReport) -> Unit {
    /**
     * Ignores the clicked report; the loading preview has no navigation.
     */
    override fun invoke(it: TaskReport) {}
}
