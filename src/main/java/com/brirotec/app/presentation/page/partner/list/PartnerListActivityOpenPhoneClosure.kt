/*
 * A single stateless instance that formats a non-null phone string with toPhoneFormat.
 */
package com.brirotec.app.presentation.page.partner.list

import com.brirotec.app.core.extension.data_type.toPhoneFormat

internal object PartnerListActivityOpenPhoneClosure : (String) -> String {
    override fun invoke(phone: String): String = phone.toPhoneFormat()
}
