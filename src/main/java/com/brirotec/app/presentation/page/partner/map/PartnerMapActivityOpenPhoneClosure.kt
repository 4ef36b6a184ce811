package com.brirotec.app.presentation.page.partner.map

import com.brirotec.app.core.extension.data_type.toPhoneFormat

/** Format telepon: forward ke extension toPhoneFormat. */
object PartnerMapActivityOpenPhoneClosure : (String) -> String {
  /**
   * Formatting rules live entirely in toPhoneFormat. This only adapts it to a String-to-String
   * function.
   */
  override fun invoke(phone: String): String = phone.toPhoneFormat()
}
