package com.brirotec.app.presentation.page.partner.tasklist

// No-op task report loading callback for the loading preview.
internal object PartnerTaskListScreenPartnerTaskListScreenLoadingPreviewClosure6 : (Boolean) -> Unit {
    /**
     * Ignores the refresh flag; the loading preview never loads reports.
     */
    override fun invoke(refresh: Boolean) {}
}
