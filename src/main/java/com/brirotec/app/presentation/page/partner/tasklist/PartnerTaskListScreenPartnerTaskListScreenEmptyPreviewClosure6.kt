package com.brirotec.app.presentation.page.partner.tasklist

// No-op task report loading callback for the empty preview.
internal object PartnerTaskListScreenPartnerTaskListScreenEmptyPreviewClosure6 : (Boolean) -> Unit {
    /**
     * Ignores the refresh flag; the empty preview never loads reports.
     */
    override fun invoke(refresh: Boolean) {}
}
