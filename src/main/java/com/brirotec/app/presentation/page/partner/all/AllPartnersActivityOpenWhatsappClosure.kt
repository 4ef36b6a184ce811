package com.brirotec.app.presentation.page.partner.all

import com.brirotec.app.core.extension.data_type.toPhoneFormat

// Formats a nullable phone number; null gives an empty string.
internal object AllPartnersActivityOpenWhatsappClosure : (String?) -> String {
    /**
     * toPhoneFormat is skipped for null, so callers get an empty string, never null.
     */
    override fun invoke(phone: String?): String = phone?.toPhoneFormat().orEmpty()
}
