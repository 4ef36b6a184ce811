/*
 * Two genders, each paired with a display string resource; getGender resolves them.
 */
package com.brirotec.app.core.extension.data_type

import com.brirotec.app.R

enum class AccountGender(
    var nameRes: Int,
    ) {
    MALE(R.string.account_gender_male),
    FEMALE(R.string.account_gender_female)
}
