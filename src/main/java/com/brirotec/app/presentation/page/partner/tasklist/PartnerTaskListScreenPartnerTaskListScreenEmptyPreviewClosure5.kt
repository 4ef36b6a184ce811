package com.brirotec.app.presentation.page.partner.tasklist

// No-op phone click callback for the empty preview.
internal object PartnerTaskListScreenPartnerTaskListScreenEmptyPreviewClosure5 : (String, String?) -> Unit {
    /**
     * Ignores phone and message; the empty preview starts no call.
     */
    override fun invoke(phone: String, message: String?) {}
}
