package com.brirotec.app.presentation.page.partner.all

import com.brirotec.app.core.extension.data_type.toPhoneFormat

// Formats a phone number with toPhoneFormat.
internal object AllPartnersActivityOpenPhoneClosure : (String) -> String {
    /**
     * Takes a non-null number; the WhatsApp variant handles a missing one.
     */
    override fun invoke(phone: String): String = phone.toPhoneFormat()
}
