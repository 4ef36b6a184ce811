/*
 * Stateless singleton that formats a nullable phone string, where a null phone yields an empty
 * string instead of null.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import com.brirotec.app.core.extension.data_type.toPhoneFormat

internal object PartnerTaskListActivityOpenWhatsappClosure : (String?) -> String {

    override fun invoke(phone: String?) = phone?.toPhoneFormat().orEmpty()
}
