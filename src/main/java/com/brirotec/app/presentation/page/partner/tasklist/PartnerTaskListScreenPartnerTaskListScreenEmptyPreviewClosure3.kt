package com.brirotec.app.presentation.page.partner.tasklist

import com.brirotec.app.domain.model.TaskReport

// No-op task click callback for the empty preview.
internal object PartnerTaskListScreenPartnerTaskListScreenEmptyPreviewClosure3 : (TaskReport) -> Unit {
    /**
     * Ignores the clicked report; the empty preview has no navigation.
     */
    override fun invoke(it: TaskReport) {}
}
