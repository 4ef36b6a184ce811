/*
 * Formats a WhatsApp number with toPhoneFormat; the elvis fallback means callers never get null,
 * though the type allows it.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.core.extension.data_type.toPhoneFormat

/**
 * A null number yields an empty string rather than a formatted one.
 */
internal object JobFragmentOpenWhatsappClosure : (String?) -> String? {
    override fun invoke(whatsapp: String?): String? = whatsapp?.toPhoneFormat() ?: ""
}
