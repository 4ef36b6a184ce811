package com.brirotec.app.presentation.page.partner.map

import com.brirotec.app.core.extension.data_type.toPhoneFormat

/** Nomor → format telepon Whatsapp (extension toPhoneFormat + fallback kosong). */
object PartnerMapActivityOpenWhatsappClosure : (String?) -> String {
  /**
   * A null number gives an empty string instead of null, so callers must treat empty as no number.
   */
  override fun invoke(phone: String?): String = phone?.toPhoneFormat().orEmpty()
}
