/*
 * Passes a partner's phone and optional WhatsApp number to openPhoneDialog; the phone must be
 * non-null, while WhatsApp may be null.
 */
package com.brirotec.app.presentation.page.job

/**
 * A partner card's contact button: call or WhatsApp the partner's PIC.
 */
internal class JobFragmentPartnerAdapterClosure3(
    private val fragment: JobFragment
) : (String, String?) -> Unit {
    override fun invoke(phone: String, whatsapp: String?) {
        fragment.openPhoneDialog(phone, whatsapp)
    }
}
