/*
 * Maps a raw phone string through toPhoneFormat for the caller, and null input is never formatted.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.core.extension.data_type.toPhoneFormat

/**
 * Formats a partner's phone number before it is used to place a call; a null number stays null.
 */
internal object JobFragmentOpenPhoneClosure : (String?) -> String? {
    override fun invoke(phone: String?): String? = phone?.toPhoneFormat()
}
