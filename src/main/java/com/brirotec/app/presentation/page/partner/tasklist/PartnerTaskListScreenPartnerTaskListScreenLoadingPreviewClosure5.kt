package com.brirotec.app.presentation.page.partner.tasklist

// No-op phone click callback for the loading preview.
internal object PartnerTaskListScreenPartnerTaskListScreenLoadingPreviewClosure5 : (String, String?) -> Unit {
    /**
     * Ignores phone and message; the loading preview starts no call.
     */
    override fun invoke(phone: String, message: String?) {}
}
