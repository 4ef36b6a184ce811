/*
 * Formats a nullable number with toPhoneFormat, the same way as the phone mapping. A null input
 * gives an empty string.
 */
package com.brirotec.app.presentation.page.partner.detail

import com.brirotec.app.core.extension.data_type.toPhoneFormat

internal object PartnerDetailActivityOpenWhatsappClosure : (String?) -> String {
    override fun invoke(s: String?): String = s?.toPhoneFormat() ?: ""
}
