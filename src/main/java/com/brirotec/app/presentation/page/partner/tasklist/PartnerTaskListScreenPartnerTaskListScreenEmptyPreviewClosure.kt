package com.brirotec.app.presentation.page.partner.tasklist

// No-op callback for the empty preview.
internal object PartnerTaskListScreenPartnerTaskListScreenEmptyPreviewClosure : () -> Unit {
    /**
     * Does nothing, so the empty preview renders without side effects.
     */
    override fun invoke() {}
}
