/*
 * Religions with display string resources; getAccountReligion matches uppercased input against
 * these names, and unmatched text gives null rather than OTHER.
 */
package com.brirotec.app.core.extension.data_type

import com.brirotec.app.R

enum class AccountReligion(
    var nameRes: Int
) {
    ISLAM(R.string.account_religion_islam),
    PROTESTANTISM(R.string.account_religion_protestantism),
    CATHOLICISM(R.string.account_religion_catholicism),
    HINDUISM(R.string.account_religion_hinduism),
    BUDDHISM(R.string.account_religion_buddhism),
    CONFUCIANISM(R.string.account_religion_confucianism),
    OTHER(R.string.account_religion_other)
}
