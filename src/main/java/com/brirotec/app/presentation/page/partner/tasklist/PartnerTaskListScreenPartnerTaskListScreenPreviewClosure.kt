package com.brirotec.app.presentation.page.partner.tasklist

// No-op callback for the preview.
internal object PartnerTaskListScreenPartnerTaskListScreenPreviewClosure : () -> Unit {
    /**
     * Does nothing, so the preview renders without any side effects.
     */
    override fun invoke() {}
}
