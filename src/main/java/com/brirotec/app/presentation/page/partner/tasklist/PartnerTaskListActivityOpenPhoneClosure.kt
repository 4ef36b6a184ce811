/*
 * Stateless singleton that maps a non-null phone string to its toPhoneFormat result.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import com.brirotec.app.core.extension.data_type.toPhoneFormat

internal object PartnerTaskListActivityOpenPhoneClosure : (String) -> String {

    override fun invoke(phone: String) = phone.toPhoneFormat()
}
