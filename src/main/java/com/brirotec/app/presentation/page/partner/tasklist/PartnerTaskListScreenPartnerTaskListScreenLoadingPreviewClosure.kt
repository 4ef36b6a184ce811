package com.brirotec.app.presentation.page.partner.tasklist

// No-op callback for the loading preview.
internal object PartnerTaskListScreenPartnerTaskListScreenLoadingPreviewClosure : () -> Unit {
    /**
     * Does nothing, so the loading preview renders without side effects.
     */
    override fun invoke() {}
}
